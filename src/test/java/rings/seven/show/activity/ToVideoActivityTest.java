package rings.seven.show.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.content.Intent;

import com.qmuiteam.qmui.widget.QMUIEmptyView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import rings.seven.show.App;
import rings.seven.show.R;
import rings.seven.show.TestViews;

@RunWith(RobolectricTestRunner.class)
public class ToVideoActivityTest {

    @Test
    public void twoPicturesMakeATwoSecondVideo() throws Exception {
        TestViews.grant(Manifest.permission.MANAGE_EXTERNAL_STORAGE);
        ArrayList<String> paths = new ArrayList<>(List.of(new File("src/main/assets/pictures/picture1.jpg").getAbsolutePath(),
                new File("src/main/assets/pictures/picture2.jpg").getAbsolutePath()));
        ToVideoActivity activity = Robolectric.buildActivity(ToVideoActivity.class,
                new Intent().putStringArrayListExtra("imagePaths", paths)).setup().get();
        activity.onBackPressed();
        assertEquals("正在处理中，请稍后...", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());

        QMUIEmptyView empty = activity.findViewById(R.id.empty_view);
        TestViews.waitFor(() -> !empty.isLoading());
        assertTrue(TestViews.findText(empty, "图片转视频成功~").isShown());
        File video = new File(App.getInstance().getDownloadPath()).listFiles()[0];
        Process probe = new ProcessBuilder("ffprobe", "-v", "error", "-show_entries", "format=duration",
                "-of", "csv=p=0", video.getPath()).start();
        assertEquals(2.0, Double.parseDouble(new String(probe.getInputStream().readAllBytes()).trim()), 0.1);
    }

    @Test
    public void aFileThatIsNoPictureEndsInTheFailureMessage() {
        TestViews.grant(Manifest.permission.MANAGE_EXTERNAL_STORAGE);
        ArrayList<String> paths = new ArrayList<>(List.of(new File("pom.xml").getAbsolutePath()));
        ToVideoActivity activity = Robolectric.buildActivity(ToVideoActivity.class,
                new Intent().putStringArrayListExtra("imagePaths", paths)).setup().get();
        QMUIEmptyView empty = activity.findViewById(R.id.empty_view);
        TestViews.waitFor(() -> !empty.isLoading());
        assertTrue(TestViews.findText(empty, "图片转视频失败！").isShown());
    }

    @Test
    public void noPicturesToastsAndCloses() {
        ToVideoActivity activity = Robolectric.buildActivity(ToVideoActivity.class).setup().get();
        assertEquals("图片有误或不存在！", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
    }
}
