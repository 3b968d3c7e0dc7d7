/*
 * Starts the ad SDK with the app id from AdConfig and the app's display name, and creates SDK ad
 * loaders for a context. It also stores a personalised-recommendation flag in the private "ad_sdk"
 * preferences file.
 */
package rings.seven.show.ad;

import android.content.Context;
import android.content.SharedPreferences;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;

import rings.seven.show.App;
import rings.seven.show.R;

/**
 * Starts the ad SDK and keeps the personalised-recommendation setting, which survives restarts.
 */
public class AdSdkManager {

    private static final AdSdkManager INSTANCE = new AdSdkManager();
    private static final String PREFS = "ad_sdk";
    private static final String KEY_RECOMMEND = "recommend";

    public static AdSdkManager getInstance() {
        return INSTANCE;
    }

    public static void init(TTAdSdk.InitCallback callback) {
        App app = App.getInstance();
        TTAdConfig config = new TTAdConfig.Builder()
                .appId(AdConfig.getAppKey())
                .appName(app.getString(R.string.app_name))
                .build();
        // The callback reports the outcome; AdManager and BaseAdActivity load ads only while
        // TTAdSdk.isInitSuccess() is true, so ads stay off until this succeeds.
        TTAdSdk.init(app, config, callback);
    }

    public TTAdNative createAdNative(Context context) {
        return TTAdSdk.getAdManager().createAdNative(context);
    }

    private static SharedPreferences prefs() {
        return App.getInstance().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static boolean isRecommendEnabled() {
        // Defaults to true when the user has never changed it.
        return prefs().getBoolean(KEY_RECOMMEND, true);
    }

    public static void setRecommendEnabled(boolean enabled) {
        prefs().edit().putBoolean(KEY_RECOMMEND, enabled).apply();
    }
}
