/*
 * Reads a context's display metrics to give screen sizes in pixels and to convert pixel sizes into
 * dp for express ad slots.
 */
package rings.seven.show.ad;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * Screen sizes in pixels and express-ad sizes in dp.
 */
public class AdSizeUtils {

    private static DisplayMetrics metrics(Context context) {
        return context.getResources().getDisplayMetrics();
    }

    public static int getScreenWidth(Context context) {
        return metrics(context).widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return metrics(context).heightPixels;
    }

    public static float getExpressWidth(Context context) {
        // Dividing by density turns pixels into dp: a 1080-pixel-wide screen at density 3.0 gives
        // 360.
        return getScreenWidth(context) / metrics(context).density;
    }

    public static float getExpressHeight(Context context, int screenHeight) {
        return screenHeight / metrics(context).density;
    }
}
