// Replacement for the runtime-permission library (not served); it hands the requests on to PermissionX.
package f.c.a;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;

import androidx.fragment.app.FragmentActivity;

import com.permissionx.guolindev.PermissionX;

import java.util.Arrays;
import java.util.List;

public final class i_2 {
    private static boolean checkMode;
    private final FragmentActivity activity;
    private String[] permissions = new String[0];

    private i_2(FragmentActivity activity) {
        this.activity = activity;
    }

    /**
     * With the check on, asking for a permission the manifest does not declare throws.
     */
    public static void i(boolean check) {
        checkMode = check;
    }

    public static i_2 l(Activity activity) {
        // The cast throws for an activity that is not a FragmentActivity, which PermissionX needs;
        // the library accepts any activity.
        return new i_2((FragmentActivity) activity);
    }

    public i_2 g(String... permissions) {
        this.permissions = permissions;
        return this;
    }

    public void h(c_2 callback) {
        if (checkMode) {
            checkDeclared();
        }
        PermissionX.init(activity).permissions(permissions).request((allGranted, granted, denied) -> {
            if (!granted.isEmpty()) {
                callback.a(granted, allGranted);
            }
            if (!denied.isEmpty()) {
                // Here never is always false, even after the user chose not to be asked again; the
                // library passes true in that case.
                callback.b(denied, false);
            }
        });
    }

    private void checkDeclared() {
        try {
            PackageInfo info = activity.getPackageManager()
                    .getPackageInfo(activity.getPackageName(), PackageManager.GET_PERMISSIONS);
            List<String> declared = info.requestedPermissions == null
                    ? List.of() : Arrays.asList(info.requestedPermissions);
            for (String permission : permissions) {
                if (!declared.contains(permission)) {
                    throw new IllegalStateException(permission + " is not declared in the manifest");
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Opens the screen where the user can grant what was denied.
     */
    public static void j(Activity activity, List<String> permissions) {
        Uri uri = Uri.fromParts("package", activity.getPackageName(), null);
        String action = permissions.contains("android.permission.MANAGE_EXTERNAL_STORAGE")
                ? Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION
                : Settings.ACTION_APPLICATION_DETAILS_SETTINGS;
        activity.startActivity(new Intent(action, uri));
    }
}
