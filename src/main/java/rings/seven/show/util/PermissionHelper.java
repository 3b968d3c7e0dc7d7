package rings.seven.show.util;

import android.app.Activity;

import com.qmuiteam.qmui.widget.dialog.b_2;

import f.c.a.c_2;

import java.util.List;

public class PermissionHelper {


    /**
     * Asks for all permissions in one request. onGranted runs only when a is called with b true.
     */
    public static void requestPermissions(Activity activity, PermissionCallback callback, String... permissions) {
        f.c.a.i_2 request = f.c.a.i_2.l(activity);
        request.g(permissions);
        request.h(new c_2() {
            // 授权提示只弹出一次
            boolean handled = false;

            @Override
            public void a(List<String> list, boolean b) {
                // Both denial paths open the same dialog, and the handled flag limits it to one
                // showing per request.
                if (b) {
                    if (callback != null) {
                        callback.onGranted();
                    }
                } else if (!handled) {
                    showPermissionDialog(activity, list);
                    handled = true;
                }
            }

            @Override
            public void b(List<String> list, boolean b) {
                if (!handled) {
                    showPermissionDialog(activity, list);
                    handled = true;
                }
            }
        });


    }

    /**
     * Choosing 是 passes the list to i_2.j. Choosing 否 only closes the dialog.
     */
    private static void showPermissionDialog(Activity activity, List<String> list) {
        b_2.a builder = new b_2.a(activity);
        builder.C("未授予相关权限，功能无法正常使用，是否去授权？");
        builder.c("否", (dialogInterface, i) -> dialogInterface.dismiss());
        builder.c("是", (dialogInterface, i) -> {
            dialogInterface.dismiss();
            f.c.a.i_2.j(activity, list);
        });
        builder.w();
    }

    public interface PermissionCallback {
        void onGranted();
    }
}
