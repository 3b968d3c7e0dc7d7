package rings.seven.show.ad;

import rings.seven.show.App;
import rings.seven.show.R;

/**
 * Ad settings: the flags LauncherActivity applies from the config server, and the ids the ad SDK
 * is started with. The app ships without an ad app id or code id, so ads stay closed.
 */
public class AdConfig {

    public static boolean adClosed = false;
    public static int adMode = 0;
    /**
     * 2: full-screen ads are attached to the main screen but shown only on request.
     */
    public static int adType = 1;
    public static boolean splashEnabled = false;
    public static String umengAppKey = "";

    /**
     * "1" stands for no app id of our own; the config is then asked for by package name.
     */
    public static String appKey = "1";
    public static String adCodeId = "";

    private static String appName;
    private static String huaweiChannel;
    private static String vivoChannel;
    private static String xiaomiChannel;
    private static String oppoChannel;
    private static String threeChannel;

    public static String getAppKey() {
        return appKey;
    }

    public static String getAdCodeId() {
        return adCodeId;
    }

    /**
     * A channel whose stored value is this app's version (1.2) is under review there: no ads.
     */
    public static boolean isAdAllowed() {
        if (adClosed) {
            return false;
        }
        String channel = App.getInstance().getString(R.string.channel);
        String reviewVersion;
        switch (channel) {
            case "huawei":
                reviewVersion = huaweiChannel;
                break;
            case "vivo":
                reviewVersion = vivoChannel;
                break;
            case "xiaomi":
                reviewVersion = xiaomiChannel;
                break;
            case "oppo":
                reviewVersion = oppoChannel;
                break;
            default:
                reviewVersion = threeChannel;
                break;
        }
        return !"1.2".equalsIgnoreCase(reviewVersion);
    }

    public static void setAppName(String name) {
        appName = name;
    }

    public static void setHuaweiChannel(String value) {
        huaweiChannel = value;
    }

    public static void setVivoChannel(String value) {
        vivoChannel = value;
    }

    public static void setXiaomiChannel(String value) {
        xiaomiChannel = value;
    }

    public static void setOppoChannel(String value) {
        oppoChannel = value;
    }

    public static void setThreeChannel(String value) {
        threeChannel = value;
    }
}
