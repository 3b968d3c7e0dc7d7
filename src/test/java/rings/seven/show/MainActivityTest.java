/*
 * Starts the main screen under Robolectric and checks that it has four tabs. It then chooses the
 * third tab and checks that the pager moved there, that its Tab3Frament page is resumed and that
 * bannerView2 is hidden.
 */
package rings.seven.show;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.qmuiteam.qmui.widget.QMUIViewPager;
import com.qmuiteam.qmui.widget.tab.QMUITabSegment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import rings.seven.show.fragment.Tab3Frament;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void fourTabsAndChoosingOneShowsItsPage() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        QMUITabSegment tabs = activity.findViewById(R.id.tabs);
        QMUIViewPager pager = activity.findViewById(R.id.pager);
        assertEquals(4, tabs.getTabCount());

        // Index 2 is the third tab; TestViews.page() selects it and runs the main looper before
        // looking up the page.
        Fragment shown = TestViews.page(activity, 2, Tab3Frament.class);
        assertEquals(2, pager.getCurrentItem());
        assertTrue(shown.isResumed());
        assertEquals(View.GONE, activity.findViewById(R.id.bannerView2).getVisibility());
    }
}
