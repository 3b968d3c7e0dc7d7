/*
 * Loads full-screen and reward video ads from the ad SDK for an activity and passes the caller's
 * follow-up step along. The step runs at once when ads are off or the load fails; otherwise it
 * becomes the loaded ad's interaction listener. One shared instance keeps the autoShow flag, which
 * attach() reads only when its posted task runs.
 */
package rings.seven.show.ad;

import android.app.Activity;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;

/**
 * Full-screen and reward ads. Whatever happens to the ad (closed, none to be had, ads off), the
 * given step runs afterwards, so no flow waits on an ad.
 */
public class AdManager {

    private static final AdManager INSTANCE = new AdManager();
    private boolean autoShow = true;

    public static AdManager getInstance() {
        return INSTANCE;
    }

    /**
     * Shows a full-screen ad once the activity's window is up, unless auto-show is turned off
     * before then.
     */
    public void attach(Activity activity) {
        // Posting to the decor view delays the check until the window's queue runs, so a screen
        // can still call setAutoShow(false) during its own setup.
        activity.getWindow().getDecorView().post(() -> {
            if (autoShow) {
                // The automatic ad has no follow-up step, so an empty runnable is passed.
                showFullScreen(activity, () -> {
                });
            }
        });
    }

    public void setAutoShow(boolean autoShow) {
        this.autoShow = autoShow;
    }

    /**
     * Ads count as off when AdConfig forbids them (closed, or the channel is under review) or the
     * SDK did not start successfully; both show methods skip loading then.
     */
    private static boolean adsOff() {
        return !AdConfig.isAdAllowed() || !TTAdSdk.isInitSuccess();
    }

    private static AdSlot slot() {
        return new AdSlot.Builder().setCodeId(AdConfig.getAdCodeId()).build();
    }

    public void showFullScreen(Activity activity, Runnable then) {
        if (adsOff()) {
            then.run();
            return;
        }
        AdSdkManager.getInstance().createAdNative(activity).loadFullScreenVideoAd(slot(),
                new TTAdNative.FullScreenVideoAdListener() {
                    @Override
                    public void onError(int code, String message) {
                        then.run();
                    }

                    @Override
                    public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                        // The step is handed to the ad's interaction listener instead of being run
                        // here, so it does not run merely because the ad loaded.
                        ad.setFullScreenVideoAdInteractionListener(then::run);
                        ad.showFullScreenVideoAd(activity);
                    }
                });
    }

    public void showReward(Activity activity, Runnable then) {
        if (adsOff()) {
            then.run();
            return;
        }
        AdSdkManager.getInstance().createAdNative(activity).loadRewardVideoAd(slot(),
                new TTAdNative.RewardVideoAdListener() {
                    @Override
                    public void onError(int code, String message) {
                        then.run();
                    }

                    @Override
                    public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                        ad.setRewardAdInteractionListener(then::run);
                        ad.showRewardVideoAd(activity);
                    }
                });
    }
}
