package rings.seven.show.view;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import com.qmuiteam.qmui.widget.dialog.QMUIDialog;

import rings.seven.show.R;

/**
 * First-run gate: until the user has agreed once, a dialog asks to accept the privacy policy and
 * user agreement before the app goes on.
 */
public class SplashAd {

    private static final String PREFS = "splash";
    private static final String KEY_AGREED = "agreed";

    public interface SplashAdListener {
        void onNext();

        void onExit();
    }

    /**
     * Returns false when nothing needs showing; no listener method is called then.
     */
    public static boolean showIfNeeded(Activity activity, SplashAdListener listener) {
        SharedPreferences prefs = activity.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        if (prefs.getBoolean(KEY_AGREED, false)) {
            return false;
        }
        new QMUIDialog.MessageDialogBuilder(activity)
                .setTitle("用户协议与隐私政策")
                .setMessage("欢迎使用" + activity.getString(R.string.app_name)
                        + "！请阅读并同意《用户协议》和《隐私政策》后开始使用。")
                .setCancelable(false)
                .setCanceledOnTouchOutside(false)
                .addAction("不同意", (dialog, index) -> {
                    dialog.dismiss();
                    listener.onExit();
                })
                .addAction("同意", (dialog, index) -> {
                    prefs.edit().putBoolean(KEY_AGREED, true).apply();
                    dialog.dismiss();
                    listener.onNext();
                })
                .show();
        return true;
    }
}
