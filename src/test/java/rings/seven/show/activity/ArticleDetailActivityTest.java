/*
 * Opens the detail screen with a DataModel passed as the "model" extra, checks the fixed title and
 * the page its web view loads, then checks that the top-bar right button finishes the screen.
 */
package rings.seven.show.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import rings.seven.show.R;
import rings.seven.show.entity.DataModel;

@RunWith(RobolectricTestRunner.class)
public class ArticleDetailActivityTest {

    @Test
    public void showsTheModelsPageAndGoesBack() {
        // The model's path is a bundled asset URL, so loading needs no network; the test expects
        // it to reach the web view exactly as given.
        DataModel model = new DataModel("隐私政策", "file:///android_asset/privacy_policy.html", false);
        ArticleDetailActivity activity = Robolectric.buildActivity(ArticleDetailActivity.class,
                new Intent().putExtra("model", model)).setup().get();
        assertEquals("详情", ((QMUITopBarLayout) activity.findViewById(R.id.topbar)).getTopBar().getTitle().toString());
        // Robolectric's shadow web view records the last URL handed to it, which lets the test see
        // the load without rendering.
        assertEquals(model.path, shadowOf(activity.<android.webkit.WebView>findViewById(R.id.webView)).getLastLoadedUrl());
        activity.findViewById(R.id.topbar_right_btn).performClick();
        assertTrue(activity.isFinishing());
    }
}
