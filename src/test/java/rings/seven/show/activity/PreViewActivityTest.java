/*
 * Checks download and apply on the preview screen: a bundled banner is copied into the download
 * folder. Its confirm dialog then offers to set it as the call show. Only a device with telephony
 * where the app holds the dialer role stores the path; otherwise the screen says it cannot set it
 * and stores nothing.
 */
package rings.seven.show.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.role.RoleManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

import rings.seven.show.App;
import rings.seven.show.R;
import rings.seven.show.TestViews;

@RunWith(RobolectricTestRunner.class)
public class PreViewActivityTest {

    /**
     * Every permission the apply step may ask for is granted, so no permission prompt blocks the
     * flow.
     */
    private static final String[] CALL_PERMISSIONS = {Manifest.permission.MANAGE_EXTERNAL_STORAGE,
            Manifest.permission.READ_PHONE_STATE, Manifest.permission.CALL_PHONE, Manifest.permission.USE_SIP,
            Manifest.permission.READ_PHONE_NUMBERS, Manifest.permission.ANSWER_PHONE_CALLS,
            "com.android.voicemail.permission.ADD_VOICEMAIL", Manifest.permission.READ_CALL_LOG,
            Manifest.permission.WRITE_CALL_LOG, Manifest.permission.READ_CONTACTS};

    /**
     * Downloads the banner picture, then answers the dialog with 设置来电秀; returns the copy.
     */
    private static File downloadAndApply() {
        TestViews.grant(CALL_PERMISSIONS);
        // An empty "music" extra leaves the preview with a picture only.
        Intent intent = new Intent().putExtra("assetImgPath", "file:///android_asset/banner/banner2.jpg").putExtra("music", "");
        PreViewActivity activity = Robolectric.buildActivity(PreViewActivity.class, intent).setup().get();
        activity.findViewById(R.id.download).performClick();
        File folder = new File(App.getInstance().getDownloadPath());
        // The copy runs in the background; its end is signalled by the confirm dialog.
        TestViews.waitFor(() -> TestViews.dialogShows("设置来电秀"));
        // The download folder starts empty, so the only file there is the new copy.
        File copy = folder.listFiles()[0];
        assertTrue(TestViews.dialogShows("保存路径:" + copy + ",是否设置来电秀？"));
        // A byte-for-byte copy has the same length as the asset in the source tree.
        assertEquals(new File("src/main/assets/banner/banner2.jpg").length(), copy.length());
        TestViews.clickText(TestViews.latestDialog(), "设置来电秀");
        return copy;
    }

    private static String showPath() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("myShow", Context.MODE_PRIVATE).getString("showPath", "");
    }

    @Test
    public void downloadThenSetAsCallShowWhenThisIsThePhoneApp() {
        // Telephony support and the dialer role together are the case in which setting the show
        // succeeds.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setSystemFeature(PackageManager.FEATURE_TELEPHONY, true);
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(RoleManager.class)).addHeldRole(RoleManager.ROLE_DIALER);
        File copy = downloadAndApply();
        assertEquals(copy.getPath(), showPath());
        TestViews.waitFor(() -> TestViews.dialogShows("设置成功"));
    }

    @Test
    public void deviceWithoutCallsSaysSoAndStoresNothing() {
        downloadAndApply();
        assertTrue(TestViews.dialogShows("手机不支持修改！无法设置"));
        // With no key stored, showPath returns the default "", which proves nothing was written.
        assertEquals("", showPath());
    }
}
