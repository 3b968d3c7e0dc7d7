/*
 * Drives the first page of the main activity. It checks the banner of four asset pictures and the
 * list of three audio clips. It plays clips so that only one plays at a time, downloads the third
 * clip into the download folder and taps the banner to open the preview.
 */
package rings.seven.show.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.youth.banner.Banner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.File;

import rings.seven.show.App;
import rings.seven.show.MainActivity;
import rings.seven.show.R;
import rings.seven.show.TestViews;
import rings.seven.show.activity.PreViewActivity;
import rings.seven.show.adapter.MediaListAdapter;

@RunWith(RobolectricTestRunner.class)
public class HomeFramentTest {

    /**
     * findViewHolderForAdapterPosition gives null for rows that are not laid out, so this only
     * works for positions on screen.
     */
    static View row(RecyclerView list, int position, int id) {
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    @Test
    public void bannersAndClipsFromAssetsPlayOneAtATimeAndDownload() {
        // Every MediaPlayer source is reported as 2000 ms long with no preparation delay, so
        // Robolectric's shadow player can prepare the asset clips.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(2000, 0));
        TestViews.grant(Manifest.permission.MANAGE_EXTERNAL_STORAGE);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        View page = TestViews.page(activity, 0, HomeFrament.class).getView();
        Banner banner = page.findViewById(R.id.banner);
        RecyclerView list = page.findViewById(R.id.list);
        MediaListAdapter clips = (MediaListAdapter) list.getAdapter();
        assertEquals(4, banner.getRealCount());
        assertEquals(3, clips.getItemCount());
        assertEquals("tone1", clips.getItem(0).title);

        // Starting clip 1 must stop clip 0, and a second tap on the playing clip stops it, so at
        // most one isPlay is true.
        row(list, 0, R.id.play).performClick();
        row(list, 1, R.id.play).performClick();
        assertFalse(clips.getItem(0).isPlay);
        assertTrue(clips.getItem(1).isPlay);
        row(list, 1, R.id.play).performClick();
        assertFalse(clips.getItem(1).isPlay);

        row(list, 2, R.id.download).performClick();
        File folder = new File(App.getInstance().getDownloadPath());
        // The folder is listed again on each check because the saved file name is not known in
        // advance; the dialog must name that exact path.
        TestViews.waitFor(() -> folder.list().length == 1 && TestViews.dialogShows("下载成功，保存路径：" + folder + "/" + folder.list()[0]));
        // The same length as tone3.mp3 shows that row 2 downloads its own clip, whole.
        assertEquals(new File("src/main/assets/voice/tone3.mp3").length(), folder.listFiles()[0].length());

        ((View) banner.findViewById(R.id.image).getParent()).performClick();
        Intent preview = shadowOf(activity).getNextStartedActivity();
        assertEquals(PreViewActivity.class.getName(), preview.getComponent().getClassName());
        assertNotNull(preview.getStringExtra("assetImgPath"));
        assertTrue(preview.getStringExtra("assetImgPath").startsWith("file:///android_asset/banner/banner"));
    }
}
