/*
 * Loads media lists from assets and stores a chosen call-show path. The banner and voice lists are
 * rebuilt from asset folder listings on every call. applyShowPath works in a fixed order: a device
 * support check, a runtime permission request, an enabled check in CallManager, then a write to
 * the SharedPreferences file myShow followed by the caller's callback.
 */
package rings.seven.show.util;

import android.app.Activity;
import android.content.res.AssetManager;
import android.graphics.Bitmap;

import com.change.pifu.god.call.CallManager;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import rings.seven.show.App;
import rings.seven.show.entity.AnyCallback;
import rings.seven.show.entity.DataModel;
import rings.seven.show.entity.HomeBannerModel;

public class MediaRepository {

    public static Bitmap thumbnailBitmap;
    public static Bitmap previewBitmap;

    public static ArrayList<HomeBannerModel> loadBanners() {
        AssetManager assets = App.getInstance().getAssets();
        ArrayList<HomeBannerModel> homeBannerModels = new ArrayList<>();
        try {
            List<String> strings = Arrays.asList(assets.list("banner/"));
            for (String string : strings) {
                HomeBannerModel homeBannerModel = new HomeBannerModel();
                homeBannerModel.img = "file:///android_asset/banner/" + string;
                homeBannerModel.isChoose = false;
                homeBannerModels.add(homeBannerModel);
            }

        } catch (IOException e) {
            e.printStackTrace();
        }
        return homeBannerModels;
    }

    public static List<DataModel> loadVoices() {
        List<DataModel> voices = new ArrayList<>();
        try {
            String[] voiceFiles = App.getInstance().getAssets().list("voice/");
            if (voiceFiles != null && voiceFiles.length > 0) {
                for (String s : voiceFiles) {
                    DataModel dataModel = new DataModel();
                    // The title drops the last extension: rain.mp3 gives rain and a.b.mp3 gives
                    // a.b. A name with no dot makes substring throw; the catch swallows it, so the
                    // list holds only the entries before that name.
                    dataModel.title = s.substring(0, s.lastIndexOf("."));
                    // The path is relative to the assets root, not a file URL like the banner
                    // entries.
                    dataModel.path = "voice/" + s;
                    voices.add(dataModel);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return voices;
    }

    public static void applyShowPath(Activity mActivity, String path, AnyCallback anyCallback) {
        // An unsupported device gets a notice that cannot be cancelled, and nothing is requested
        // or saved.
        if (!CallManager.Companion.getInstance().isSupported()) {
            QMUIDialog.MessageDialogBuilder builder = new QMUIDialog.MessageDialogBuilder(mActivity);
            builder.setCancelable(false);
            builder.setCanceledOnTouchOutside(false);
            builder.setMessage("手机不支持修改！无法设置");
            builder.addAction("知道了", (dialogInterface, i) -> dialogInterface.dismiss());
            builder.show();
            return;
        }
        PermissionHelper.requestPermission(mActivity, () -> {
            // This runs only after every listed permission is granted. If CallManager is not
            // enabled, requestEnable starts and the path is neither saved nor reported, so the
            // caller must call again once it is enabled for the path to be stored.
            if (CallManager.Companion.getInstance().isEnabled()) {
                new SharedPrefsHelper(mActivity, "myShow")
                        .putString("showPath", path);
                if (anyCallback != null) anyCallback.onBack();
            } else {
                CallManager.Companion.getInstance().requestEnable(mActivity);
            }

        }, "android.permission.MANAGE_EXTERNAL_STORAGE", "android.permission.READ_PHONE_STATE",
                "android.permission.CALL_PHONE", "android.permission.USE_SIP",
                "android.permission.READ_PHONE_NUMBERS", "android.permission.ANSWER_PHONE_CALLS",
                "com.android.voicemail.permission.ADD_VOICEMAIL", "android.permission.READ_CALL_LOG",
                "android.permission.WRITE_CALL_LOG", "android.permission.READ_CONTACTS");
    }
}
