/*
 * Checks the settings page, which is page 3 of the main activity. Its privacy, agreement and
 * feedback rows open their activities, and its toggle switches AdSdkManager.isRecommendEnabled
 * from on to off.
 */
package rings.seven.show.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import rings.seven.show.MainActivity;
import rings.seven.show.R;
import rings.seven.show.TestViews;
import rings.seven.show.activity.FeedbackActivity;
import rings.seven.show.activity.PrivacyActivity;
import rings.seven.show.ad.AdSdkManager;

@RunWith(RobolectricTestRunner.class)
public class SettingFragmentTest {

    @Test
    public void rowsOpenTheirPagesAndTheToggleFlipsTheStoredFlag() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        View page = TestViews.page(activity, 3, SettingFragment.class).getView();
        ShadowActivity shadow = shadowOf(activity);

        // getNextStartedActivity takes the intent off Robolectric's queue, so after each click it
        // reads the intent of that click.
        TestViews.clickText(page, "隐私政策");
        Intent privacy = shadow.getNextStartedActivity();
        assertEquals(PrivacyActivity.class.getName(), privacy.getComponent().getClassName());
        // The default -1 makes a missing "type" fail; the privacy policy sends 0 and the user
        // agreement sends 1.
        assertEquals(0, privacy.getIntExtra("type", -1));
        TestViews.clickText(page, "用户协议");
        assertEquals(1, shadow.getNextStartedActivity().getIntExtra("type", -1));
        TestViews.clickText(page, "意见反馈");
        assertEquals(FeedbackActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());

        // The toggle is looked up from the activity, not from the page view.
        View toggle = activity.findViewById(R.id.qib_user_notice);
        assertEquals(View.VISIBLE, toggle.getVisibility());
        // The recommendation starts on, and one tap of the toggle must turn it off.
        assertTrue(AdSdkManager.isRecommendEnabled());
        toggle.performClick();
        TestViews.idle();
        assertFalse(AdSdkManager.isRecommendEnabled());
    }
}
