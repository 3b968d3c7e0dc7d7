// Replacement for the permission-check library (not served); it hands the checks on to PermissionX.
package lib.permission.core;

import android.content.Context;
import android.os.Build;
import android.os.Environment;

import com.permissionx.guolindev.PermissionX;

public final class Permissions {
    private Permissions() {
    }

    public static boolean isGranted(Context context, String... permissions) {
        for (String permission : permissions) {
            boolean granted = "android.permission.MANAGE_EXTERNAL_STORAGE".equals(permission)
                    ? Build.VERSION.SDK_INT < Build.VERSION_CODES.R || Environment.isExternalStorageManager()
                    : PermissionX.isGranted(context, permission);
            if (!granted) {
                return false;
            }
        }
        return true;
    }
}
