/*
 * Checks that the third page's menu leads to the filter screen: picking picture3.jpg starts
 * PsFilterActivity with the file's absolute path in the "Picture" extra.
 */
package rings.seven.show.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

import rings.seven.show.MainActivity;
import rings.seven.show.R;
import rings.seven.show.TestViews;
import rings.seven.show.activity.PsFilterActivity;

@RunWith(RobolectricTestRunner.class)
public class Tab3FramentTest {

    @Test
    public void menuPicksAPictureForTheFilters() {
        TestViews.grant(Manifest.permission.MANAGE_EXTERNAL_STORAGE);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        View page = TestViews.page(activity, 2, Tab3Frament.class).getView();
        page.findViewById(R.id.menu1).performClick();
        TestViews.idle();
        // The extra is compared with an absolute path, so the file is made absolute before it is
        // picked.
        File picture = new File("src/main/assets/pictures/picture3.jpg").getAbsoluteFile();
        TestViews.pick(activity, picture);
        Intent filter = shadowOf(activity).getNextStartedActivity();
        assertEquals(PsFilterActivity.class.getName(), filter.getComponent().getClassName());
        assertEquals(picture.getPath(), filter.getStringExtra("Picture"));
    }
}
