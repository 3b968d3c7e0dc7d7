/*
 * Checks the simple player: it shows the title it is given and plays from "rawId". Pressing back
 * first turns the player's b() from true to false and keeps the screen open. Only a second back
 * press finishes the screen.
 */
package rings.seven.show.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.xiao.nicevideoplayer.NiceVideoPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;

import rings.seven.show.R;
import rings.seven.show.TestViews;

@RunWith(RobolectricTestRunner.class)
public class SimplePlayerTest {

    @Test
    public void playsTheVideoAndBackLeavesFullScreenFirst() {
        // Every source is reported as 5000 ms long, so the shadow media player can prepare the
        // video.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(5000, 0));
        // "rawId" carries a file URI here, not a resource number.
        Intent intent = new Intent().putExtra("title", "示例视频").putExtra("rawId", "file:///sdcard/demo.mp4");
        SimplePlayer activity = Robolectric.buildActivity(SimplePlayer.class, intent).setup().get();
        assertEquals("示例视频", ((QMUITopBarLayout) activity.findViewById(R.id.topbar)).getTopBar().getTitle().toString());
        NiceVideoPlayer player = activity.findViewById(R.id.video_player);
        TestViews.clickText(player, "全屏");
        assertTrue(player.b());

        // The first back press goes to the player and turns b() false, so the activity is not
        // finishing.
        activity.onBackPressed();
        assertFalse(player.b());
        assertFalse(activity.isFinishing());
        // The second back press finishes the activity.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
