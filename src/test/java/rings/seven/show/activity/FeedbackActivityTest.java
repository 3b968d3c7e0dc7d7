/*
 * Checks the feedback form: a body of only spaces is refused with a toast and the screen stays
 * open. Once the second field holds text, submitting succeeds and the screen finishes.
 */
package rings.seven.show.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import rings.seven.show.R;
import rings.seven.show.TestViews;

@RunWith(RobolectricTestRunner.class)
public class FeedbackActivityTest {

    @Test
    public void emptyFormIsRefusedAndTextIsSent() {
        FeedbackActivity activity = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.etContent1)).setText("   ");
        // Three spaces count as no input, so the form shows the empty-input toast and stays open.
        TestViews.clickText(activity.findViewById(R.id.btnSubmit), "提交");
        assertEquals("未输入内容", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());

        ((EditText) activity.findViewById(R.id.etContent2)).setText("a@b.cn");
        // The first field is still blank, so text in the second field is enough for the submission
        // to succeed.
        TestViews.clickText(activity.findViewById(R.id.btnSubmit), "提交");
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
    }
}
