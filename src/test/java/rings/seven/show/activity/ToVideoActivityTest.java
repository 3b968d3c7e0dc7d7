/*
 * Tests the activity that turns the picture paths in its "imagePaths" extra into a video, and what
 * it does when a back press arrives mid-run, when a file is not an image and when there are no
 * pictures. convert starts the activity on real picture files. framesOfVideo then waits for the
 * empty view to stop loading and checks the success text. It counts the frames of the video with
 * the ffprobe program, checks the duration against that count and deletes the file. The two
 * success checks in one test depend on that delete, because each check reads the first file in the
 * download folder.
 */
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

    /**
     * Each name is resolved under src/main/assets/pictures to an absolute path, so the activity
     * reads plain files from disk, not assets; setup() takes the activity through create, start
     * and resume, so the conversion begins before this returns.
     */
    private static ToVideoActivity convert(String... pictures) {
        ArrayList<String> paths = new ArrayList<>();
        for (String picture : pictures) {
            paths.add(new File("src/main/assets/pictures/" + picture).getAbsolutePath());
        }
        return Robolectric.buildActivity(ToVideoActivity.class,
                new Intent().putStringArrayListExtra("imagePaths", paths)).setup().get();
    }

    /**
     * Waits for the conversion, then counts the frames of the video it saved (one a second) and removes it.
     */
    private static int framesOfVideo(ToVideoActivity activity) throws Exception {
        QMUIEmptyView empty = activity.findViewById(R.id.empty_view);
        TestViews.waitFor(() -> !empty.isLoading());
        assertTrue(TestViews.findText(empty, "图片转视频成功~").isShown());
        // The first listed file is taken as the new video, which holds only while the folder has
        // nothing else in it; that is why the video is deleted before returning.
        File video = new File(App.getInstance().getDownloadPath()).listFiles()[0];
        // ffprobe must be on the PATH; -count_frames makes it decode the first video stream, and
        // the parse below takes the first printed value as the frame count and the second as the
        // duration in seconds.
        Process probe = new ProcessBuilder("ffprobe", "-v", "error", "-select_streams", "v:0", "-count_frames",
                "-show_entries", "stream=nb_read_frames:format=duration", "-of", "default=nw=1:nk=1", video.getPath()).start();
        String[] framesAndSeconds = new String(probe.getInputStream().readAllBytes()).trim().split("\\s+");
        int frames = Integer.parseInt(framesAndSeconds[0]);
        // At one frame a second the seconds should equal the frames: three pictures give 3 frames
        // and about 3.0 s, and a gap of up to 0.1 s is accepted.
        assertEquals(frames, Double.parseDouble(framesAndSeconds[1]), 0.1);
        assertTrue(video.delete());
        return frames;
    }

    @Test
    public void eachVideoHoldsOneFrameForEachOfItsOwnPictures() throws Exception {
        // The storage permission is granted before convert, because setup() starts the conversion
        // at once.
        TestViews.grant(Manifest.permission.MANAGE_EXTERNAL_STORAGE);
        ToVideoActivity activity = convert("picture1.jpg", "picture2.jpg", "picture3.jpg");
        // A back press during the conversion only shows the busy toast; the activity must not
        // start finishing.
        activity.onBackPressed();
        assertEquals("正在处理中，请稍后...", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        assertEquals(3, framesOfVideo(activity));

        // A second run with fewer pictures in another order must give 2 frames, not 5, so each
        // video is built from its own pictures only.
        assertEquals(2, framesOfVideo(convert("picture3.jpg", "picture1.jpg")));
    }

    @Test
    public void aFileThatIsNoPictureEndsInTheFailureMessage() {
        TestViews.grant(Manifest.permission.MANAGE_EXTERNAL_STORAGE);
        // pom.xml exists but is not an image, so this reaches the conversion and its failure text,
        // not the missing-pictures toast.
        ArrayList<String> paths = new ArrayList<>(List.of(new File("pom.xml").getAbsolutePath()));
        ToVideoActivity activity = Robolectric.buildActivity(ToVideoActivity.class,
                new Intent().putStringArrayListExtra("imagePaths", paths)).setup().get();
        QMUIEmptyView empty = activity.findViewById(R.id.empty_view);
        TestViews.waitFor(() -> !empty.isLoading());
        assertTrue(TestViews.findText(empty, "图片转视频失败！").isShown());
    }

    @Test
    public void noPicturesToastsAndCloses() {
        // With no "imagePaths" extra at all, the toast and the finish already happen during
        // setup().
        ToVideoActivity activity = Robolectric.buildActivity(ToVideoActivity.class).setup().get();
        assertEquals("图片有误或不存在！", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
    }
}
