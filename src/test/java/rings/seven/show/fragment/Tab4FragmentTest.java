/*
 * Adds Tab4Fragment straight into the activity's content view, outside the page set, and checks
 * its top bar title. It then taps the 选择 action and picks a picture. There is no check after the
 * pick, so the test passes as long as nothing throws.
 */
package rings.seven.show.fragment;

import static org.junit.Assert.assertEquals;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

import rings.seven.show.MainActivity;
import rings.seven.show.R;
import rings.seven.show.TestViews;

@RunWith(RobolectricTestRunner.class)
public class Tab4FragmentTest {

    @Test
    public void quotesPageOpensThePicturePicker() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Tab4Fragment page = new Tab4Fragment();
        // commitNow adds the fragment synchronously, so getView() is set on the next line.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        QMUITopBarLayout topbar = page.getView().findViewById(R.id.topbar);
        assertEquals("语录", topbar.getTopBar().getTitle().toString());
        TestViews.clickText(topbar, "选择");
        // This path is relative, unlike the absolute files picked in the other tests.
        TestViews.pick(activity, new File("src/main/assets/pictures/picture4.jpg"));
    }
}
