/*
 * Checks the music chooser: it lists three clips. Preview with no clip chosen shows a prompt and
 * starts nothing. After a clip is picked, preview opens with that clip and the picture path that
 * came in.
 */
package rings.seven.show.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import rings.seven.show.R;
import rings.seven.show.TestViews;

@RunWith(RobolectricTestRunner.class)
public class ChooseMusciActivityTest {

    @Test
    public void previewNeedsAClipThenOpensWithIt() {
        Intent intent = new Intent().putExtra("path", "file:///android_asset/pictures/picture1.jpg");
        ChooseMusciActivity activity = Robolectric.buildActivity(ChooseMusciActivity.class, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.list);
        // The list holds three clips, indexed 0 to 2.
        assertEquals(3, list.getAdapter().getItemCount());

        // With no clip chosen, preview is refused with a dialog instead of opening a screen.
        TestViews.clickText(activity.getWindow().getDecorView(), "预览");
        assertTrue(TestViews.dialogShows("请选择音乐"));
        assertNull(shadowOf(activity).getNextStartedActivity());

        // Position 1 is the second clip, which the preview intent must carry as "voice/tone2.mp3".
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        TestViews.clickText(activity.getWindow().getDecorView(), "预览");
        Intent preview = shadowOf(activity).getNextStartedActivity();
        assertEquals(PreViewActivity.class.getName(), preview.getComponent().getClassName());
        assertEquals("voice/tone2.mp3", preview.getStringExtra("music"));
        // The incoming "path" extra goes on unchanged as "img".
        assertEquals("file:///android_asset/pictures/picture1.jpg", preview.getStringExtra("img"));
    }
}
