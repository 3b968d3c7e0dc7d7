/*
 * Checks the filter screen against a real picture: holding the compare button shows the original
 * image. The first filter applies on tap, while the one at position 3 applies only after the
 * looper runs. Confirm opens PsSaveActivity for a result, with a gray thumbnail stored in
 * MediaRepository. A picture that fails to load shows an error dialog, and confirm then stays on
 * the screen.
 */
package rings.seven.show.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.zero.magicshow.core.widget.MagicImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

import f.e.a.h.b.c.b_2;
import rings.seven.show.R;
import rings.seven.show.TestViews;
import rings.seven.show.util.MediaRepository;

/**
 * Native graphics gives real bitmap pixels, so the gray check on the thumbnail is meaningful.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PsFilterActivityTest {

    @Test
    public void freeFilterAppliesAtOnceALaterOneAfterTheRewardAndConfirmHandsItOn() {
        // The static preview is cleared first, so the wait below sees this test's bitmap and not
        // one left over.
        MediaRepository.previewBitmap = null;
        String picture = new File("src/main/assets/pictures/picture1.jpg").getAbsolutePath();
        PsFilterActivity activity = Robolectric.buildActivity(PsFilterActivity.class,
                new android.content.Intent().putExtra("Picture", picture)).setup().get();
        TestViews.waitFor(() -> MediaRepository.previewBitmap != null);
        MagicImageView image = activity.findViewById(R.id.magic_image);
        RecyclerView filters = activity.findViewById(R.id.recycler_filter);
        // Holding 对比 shows the original picture until the finger lifts.
        View contrast = TestViews.findText(activity.findViewById(android.R.id.content), "对比");
        View original = activity.findViewById(R.id.image_original);
        // While the finger is down, the original image is shown over the filtered one.
        contrast.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        assertTrue(contrast.isShown() && original.isShown());
        // Lifting the finger hides the original again.
        contrast.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 1, 1, 0));
        assertFalse(original.isShown());

        // Position 1 applies at once and sets filter type b_2.values()[1].
        filters.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals(b_2.values()[1], image.getFilterType());
        // Position 3 applies only after the queued work runs, which idle() lets happen.
        filters.findViewHolderForAdapterPosition(3).itemView.performClick();
        TestViews.idle();
        assertEquals(b_2.GRAY, image.getFilterType());

        TestViews.clickText(activity.findViewById(R.id.topBar), "确定");
        TestViews.waitFor(() -> shadowOf(activity).peekNextStartedActivityForResult() != null);
        assertEquals(PsSaveActivity.class.getName(), shadowOf(activity).getNextStartedActivityForResult().intent.getComponent().getClassName());
        // A gray pixel has nearly equal channels: red, green and blue must each be within 2 of the
        // next.
        int pixel = MediaRepository.thumbnailBitmap.getPixel(10, 10);
        assertEquals(Color.red(pixel), Color.green(pixel), 2);
        assertEquals(Color.green(pixel), Color.blue(pixel), 2);
    }

    @Test
    public void confirmWithoutAFilterOnAPictureThatFailedToLoadStaysOnTheScreen() {
        // A path with no file behind it makes loading fail, which shows the error dialog.
        PsFilterActivity activity = Robolectric.buildActivity(PsFilterActivity.class,
                new android.content.Intent().putExtra("Picture", "/sdcard/missing.jpg")).setup().get();
        TestViews.waitFor(() -> TestViews.dialogShows("图片错误"));
        TestViews.clickText(activity.findViewById(R.id.topBar), "确定");
        assertFalse(activity.isFinishing());
        // Nothing is started for a result, since there is no filtered picture to pass on.
        assertEquals(null, shadowOf(activity).peekNextStartedActivityForResult());
    }
}
