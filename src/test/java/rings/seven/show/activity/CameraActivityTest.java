/*
 * Checks a countdown shot: with the countdown on, pressing the shutter starts nothing for two
 * seconds. After the third second the picture is saved under the app's pictures folder and handed
 * to the preview screen, and the camera screen finishes.
 */
package rings.seven.show.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.time.Duration;

import rings.seven.show.App;
import rings.seven.show.R;
import rings.seven.show.TestViews;

@RunWith(RobolectricTestRunner.class)
public class CameraActivityTest {

    @Test
    public void countdownShotIsSavedAndPreviewed() {
        TestViews.grant(Manifest.permission.CAMERA, Manifest.permission.MANAGE_EXTERNAL_STORAGE);
        CameraActivity activity = Robolectric.buildActivity(CameraActivity.class).setup().get();
        // Lets the camera setup queued during start-up run before any button is pressed.
        TestViews.idle();
        // Turns the countdown on; without it the shutter would shoot at once.
        activity.findViewById(R.id.qib_countdown).performClick();
        activity.findViewById(R.id.qib_take_photo).performClick();
        // Two one-second steps, so two seconds pass with nothing started.
        for (int second = 1; second < 3; second++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
        assertNull(shadowOf(activity).getNextStartedActivity());

        // The third second completes the countdown: 3 s in total before the shot is taken and the
        // preview opens.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Intent preview = shadowOf(activity).getNextStartedActivity();
        assertEquals(PreViewActivity.class.getName(), preview.getComponent().getClassName());
        File shot = new File(preview.getStringExtra("img"));
        // The shot's path comes back as the "img" extra, and its parent folder must be the app's
        // pictures path.
        assertEquals(new File(App.getInstance().getPicturesPath()), shot.getParentFile());
        assertTrue(shot.length() > 0);
        assertTrue(activity.isFinishing());
    }
}
