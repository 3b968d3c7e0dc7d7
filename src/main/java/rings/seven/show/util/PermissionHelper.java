/*
 * Wraps a runtime permission request: the request handlers either report success through
 * PermissionCallback or show one dialog that offers to open permission settings.
 */
package rings.seven.show.util;

import android.app.Activity;

import com.qmuiteam.qmui.widget.dialog.QMUIDialog;

import f.c.a.c_2;

import java.util.List;

public class PermissionHelper {


    /**
     * Asks for all permissions in one request. onGranted runs only when every permission is granted.
     */
    public static void requestPermission(Activity activity, PermissionCallback callback, String... permissions) {
        f.c.a.i_2 request = f.c.a.i_2.l(activity);
        request.g(permissions);
        request.h(new c_2() {
            // 授权提示只弹出一次
            boolean handled = false;

            // A full grant reaches the callback. Otherwise the dialog appears, unless this request
            // has already shown it.
            @Override
            public void a(List<String> list, boolean all) {
                if (all) {
                    if (callback != null) {
                        callback.onGranted();
                    }
                } else if (!handled) {
                    showPermissionDialog(activity, list);
                    handled = true;
                }
            }

            // The second handler shows the same dialog and checks the same handled flag, so one
            // request produces at most one dialog, in whatever order the handlers are called.
            @Override
            public void b(List<String> list, boolean never) {
                if (!handled) {
                    showPermissionDialog(activity, list);
                    handled = true;
                }
            }
        });


    }

    /**
     * Choosing 是 opens the permission settings for the list. Choosing 否 only closes the dialog.
     */
    private static void showPermissionDialog(Activity activity, List<String> list) {
        QMUIDialog.MessageDialogBuilder builder = new QMUIDialog.MessageDialogBuilder(activity);
        builder.setMessage("未授予相关权限，功能无法正常使用，是否去授权？");
        builder.addAction("否", (dialogInterface, i) -> dialogInterface.dismiss());
        builder.addAction("是", (dialogInterface, i) -> {
            dialogInterface.dismiss();
            f.c.a.i_2.j(activity, list);
        });
        builder.show();
    }

    /**
     * Callers such as MediaRepository.applyShowPath implement this to continue only after a full
     * grant.
     */
    public interface PermissionCallback {
        void onGranted();
    }
}
