/*
 * Checks the make-show screen: the banner models arrive with the first one chosen. Tapping another
 * page moves the choice to that model and shows its mark. Preview then hands the chosen image and
 * the incoming path to the preview screen, which is opened to confirm the image decodes.
 */
package rings.seven.show.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import cc.shinichi.library.view.photoview.PhotoView;

import com.youth.banner.Banner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

import rings.seven.show.R;
import rings.seven.show.TestViews;
import rings.seven.show.entity.HomeBannerModel;
import rings.seven.show.util.MediaRepository;

@RunWith(RobolectricTestRunner.class)
public class MakeShowActivityTest {

    @Test
    public void pickingAnotherModelMovesTheChoiceAndPreviewOpensIt() {
        TestViews.grant(Manifest.permission.MANAGE_EXTERNAL_STORAGE);
        // Loads the real banner list, and the first model is marked chosen before it is passed in.
        ArrayList<HomeBannerModel> models = MediaRepository.loadBanners();
        models.get(0).isChoose = true;
        Intent intent = new Intent().putExtra("title", "制作").putExtra("path", "/sdcard/show.jpg")
                .putParcelableArrayListExtra("models", models);
        MakeShowActivity activity = Robolectric.buildActivity(MakeShowActivity.class, intent).setup().get();
        Banner banner = activity.findViewById(R.id.banner);
        // ViewPager2 keeps its pages in a RecyclerView that is its first child, so view holders
        // can be looked up by position.
        RecyclerView pages = (RecyclerView) ((ViewPager2) banner.getViewPager2()).getChildAt(0);

        ((ViewPager2) banner.getViewPager2()).setCurrentItem(3, false);
        // Lets the page switch settle so the view holder for position 3 exists.
        TestViews.idle();
        View third = pages.findViewHolderForAdapterPosition(3).itemView;
        third.performClick();
        TestViews.idle();
        // In this banner, pager position 3 holds the model at data index 2, so that model must now
        // be the chosen one.
        HomeBannerModel chosen = (HomeBannerModel) banner.getAdapter().getData(2);
        assertTrue(chosen.isChoose);
        assertEquals(View.VISIBLE, third.findViewById(R.id.choose).getVisibility());

        activity.findViewById(R.id.preview).performClick();
        TestViews.idle();
        Intent preview = shadowOf(activity).getNextStartedActivity();
        assertEquals(PreViewActivity.class.getName(), preview.getComponent().getClassName());
        // The chosen image goes out as "assetImgPath", and the incoming "path" extra is passed on
        // as "music".
        assertEquals(chosen.img, preview.getStringExtra("assetImgPath"));
        assertEquals("/sdcard/show.jpg", preview.getStringExtra("music"));
        assertTrue(activity.isFinishing());
        // Opening the preview confirms that the handed-over image actually loads into its photo
        // view.
        PhotoView shown = Robolectric.buildActivity(PreViewActivity.class, preview).setup().get().findViewById(R.id.photo_view);
        TestViews.waitFor(() -> shown.getDrawable() != null);
    }
}
