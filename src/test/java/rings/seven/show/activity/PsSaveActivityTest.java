/*
 * Checks the save screen, which takes its picture from MediaRepository.thumbnailBitmap. Save
 * writes one file to the download folder, shows a toast and finishes with RESULT_OK. Preview opens
 * PreViewActivity with the path of the file it wrote.
 */
package rings.seven.show.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import rings.seven.show.App;
import rings.seven.show.TestViews;
import rings.seven.show.util.MediaRepository;

@RunWith(RobolectricTestRunner.class)
public class PsSaveActivityTest {

    private static PsSaveActivity start() {
        TestViews.grant(Manifest.permission.MANAGE_EXTERNAL_STORAGE);
        // Any bitmap will do; a 40×30 blank one is enough to give the saved file a non-zero size.
        MediaRepository.thumbnailBitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        return Robolectric.buildActivity(PsSaveActivity.class).setup().get();
    }

    @Test
    public void saveWritesThePictureAndReportsOk() {
        PsSaveActivity activity = start();
        TestViews.clickText(activity.getWindow().getDecorView(), "保存");
        // The download folder starts empty, so exactly one file must appear.
        File[] saved = new File(App.getInstance().getDownloadPath()).listFiles();
        assertEquals(1, saved.length);
        assertTrue(saved[0].length() > 0);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        // RESULT_OK tells the filter screen, which started this one for a result, that the save
        // succeeded.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void previewOpensTheSavedPicture() {
        PsSaveActivity activity = start();
        TestViews.clickText(activity.getWindow().getDecorView(), "预览");
        Intent preview = shadowOf(activity).getNextStartedActivity();
        assertEquals(PreViewActivity.class.getName(), preview.getComponent().getClassName());
        // Preview also writes the picture first, and the path it passes is that file's.
        assertEquals(new File(App.getInstance().getDownloadPath()).listFiles()[0].getPath(), preview.getStringExtra("img"));
    }
}
