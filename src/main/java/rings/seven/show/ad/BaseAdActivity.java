/*
 * Gives screens a banner loader and two ad hooks. showAd() ends in onAdClosed() and
 * showRewardVideo() ends in restoreFilterSelection() once AdManager is done; subclasses override
 * these empty hooks to carry on. The banner goes into the first container, and every failure path
 * hides both containers so no empty space stays. The static splash timing fields are shared by all
 * screens and are not read here.
 */
package rings.seven.show.ad;

import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import java.util.List;

import rings.seven.show.base.BaseActivity;

/**
 * A screen with ads: a banner area, a full-screen ad before a step (onAdClosed) and a reward ad
 * before a paid filter (restoreFilterSelection).
 */
public abstract class BaseAdActivity extends BaseActivity {

    public static long splashStartTime = 0L;
    public static long splashEndTime = 0L;
    public static boolean splashReady = false;
    public static long adDelayMillis = 0L;

    /**
     * Loads a banner into the first container; with no banner both containers are hidden.
     */
    protected void loadBanner(ViewGroup container, ViewGroup secondContainer) {
        if (!AdConfig.isAdAllowed() || !TTAdSdk.isInitSuccess()) {
            hideBanner(container, secondContainer);
            return;
        }
        AdSlot slot = new AdSlot.Builder().setCodeId(AdConfig.getAdCodeId())
                .setExpressViewAcceptedSize(AdSizeUtils.getExpressWidth(this), 60).build();
        AdSdkManager.getInstance().createAdNative(this).loadBannerExpressAd(slot,
                new TTAdNative.NativeExpressAdListener() {
                    @Override
                    public void onError(int code, String message) {
                        hideBanner(container, secondContainer);
                    }

                    @Override
                    public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                        // The container is only null-checked here, after loading, so a null
                        // container still costs a load and then takes the hide path.
                        if (ads.isEmpty() || container == null) {
                            hideBanner(container, secondContainer);
                            return;
                        }
                        // Clearing first means a second loadBanner() on the same container
                        // replaces the old banner instead of stacking a second one.
                        container.removeAllViews();
                        container.addView(ads.get(0).getExpressAdView());
                        ads.get(0).render();
                    }
                });
    }

    private static void hideBanner(ViewGroup container, ViewGroup secondContainer) {
        if (container != null) {
            container.setVisibility(View.GONE);
        }
        if (secondContainer != null) {
            secondContainer.setVisibility(View.GONE);
        }
    }

    protected void showAd() {
        AdManager.getInstance().showFullScreen(this, this::onAdClosed);
    }

    /**
     * Empty by default; a subclass overrides it to take the step that the full-screen ad comes
     * before.
     */
    protected void onAdClosed() {
    }

    protected void showRewardVideo() {
        AdManager.getInstance().showReward(this, this::restoreFilterSelection);
    }

    protected void restoreFilterSelection() {
    }
}
