/*
 * Checks the first-run gate: the first start shows a dialog and starts nothing until 同意 is
 * clicked. It then opens LauncherActivity and finishes. Later starts skip the dialog because the
 * answer is stored, while 不同意 finishes with nothing started.
 */
package rings.seven.show.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import rings.seven.show.TestViews;

@RunWith(RobolectricTestRunner.class)
public class StartActivityTest {

    @Test
    public void firstRunAsksOnceThenGoesOnToLauncher() {
        StartActivity first = Robolectric.buildActivity(StartActivity.class).setup().get();
        // Nothing starts before the user answers the dialog.
        assertNull(shadowOf(first).getNextStartedActivity());
        TestViews.clickText(TestViews.latestDialog(), "同意");
        assertEquals(LauncherActivity.class.getName(), shadowOf(first).getNextStartedActivity().getComponent().getClassName());
        assertTrue(first.isFinishing());

        // The stored agreement makes the second start go straight to the launcher, with no dialog.
        StartActivity second = Robolectric.buildActivity(StartActivity.class).setup().get();
        assertEquals(LauncherActivity.class.getName(), shadowOf(second).getNextStartedActivity().getComponent().getClassName());
        assertTrue(second.isFinishing());
    }

    @Test
    public void refusingTheGateCloses() {
        StartActivity activity = Robolectric.buildActivity(StartActivity.class).setup().get();
        // Refusing ends the screen without opening the launcher, and nothing is stored, so the
        // gate shows again next time.
        TestViews.clickText(TestViews.latestDialog(), "不同意");
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertTrue(activity.isFinishing());
    }
}
