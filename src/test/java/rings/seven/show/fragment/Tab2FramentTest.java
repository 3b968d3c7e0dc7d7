/*
 * Checks the second page of the main activity. Its first tab shows a grid of 100 pictures from the
 * assets, with spacing between cells, and its second tab shows 100 GIF items. Tapping a GIF opens
 * ImagePreviewActivity, whose download button copies that GIF byte for byte into the public
 * Pictures folder. The page menus pick a picture for PreViewActivity and open CameraActivity.
 */
package rings.seven.show.fragment;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Environment;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;

import e.a.a.ImagePreviewActivity;
import rings.seven.show.MainActivity;
import rings.seven.show.R;
import rings.seven.show.TestViews;
import rings.seven.show.activity.CameraActivity;
import rings.seven.show.activity.PreViewActivity;
import rings.seven.show.adapter.ImageGridAdapter;

@RunWith(RobolectricTestRunner.class)
public class Tab2FramentTest {

    @Test
    public void gridOfPicturesThenGifRowsAndATapOpensThePreviewThatDownloads() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        View page = TestViews.page(activity, 1, Tab2Frament.class).getView();
        RecyclerView list = page.findViewById(R.id.list);
        ImageGridAdapter grid = (ImageGridAdapter) list.getAdapter();
        assertEquals(100, grid.getItemCount());
        assertEquals("file:///android_asset/pictures/picture1.jpg", grid.getItem(0));
        // Three columns share 8dp of spacing; rows after the first get 8dp above them.
        RecyclerView.LayoutManager cells = list.getLayoutManager();
        // The spacing in pixels is 8dp times the density, rounded; at density 1.0 it is 8, so the
        // lefts are 0, 8/3 = 2, 16/3 = 5 and then 0 again.
        int spacing = Math.round(8 * activity.getResources().getDisplayMetrics().density);
        // Position 3 starts the second row, so its left is 0 again and only it gets the spacing on
        // top.
        int[] lefts = {0, spacing / 3, 2 * spacing / 3, 0};
        for (int position = 0; position < 4; position++) {
            View cell = list.findViewHolderForAdapterPosition(position).itemView;
            assertEquals(lefts[position], cells.getLeftDecorationWidth(cell));
            assertEquals(position < 3 ? 0 : spacing, cells.getTopDecorationHeight(cell));
        }

        page.findViewById(R.id.tab2).performClick();
        TestViews.idle();
        // The tab switch keeps 100 items but turns them into GIF URLs.
        assertEquals(100, grid.getItemCount());
        // Row 50 of dongtai is the first shown.
        assertEquals("file:///android_asset/gif/gif3.gif", grid.getItem(0));
        assertEquals("file:///android_asset/gif/gif3.gif", grid.getItem(99));

        // Position 1 opens gif1.gif, a different GIF from position 0.
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        TestViews.idle();
        Intent preview = shadowOf(activity).getNextStartedActivity();
        assertEquals(ImagePreviewActivity.class.getName(), preview.getComponent().getClassName());
        assertEquals("file:///android_asset/gif/gif1.gif", preview.getStringExtra("path"));

        // Robolectric records the start but does not launch the activity, so the recorded intent
        // is used to build the preview here.
        ImagePreviewActivity shown = Robolectric.buildActivity(ImagePreviewActivity.class, preview).setup().get();
        TestViews.clickText(shown.getWindow().getDecorView(), "下载");
        // The copy keeps the asset's file name, and its bytes must equal the asset's.
        File saved = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "gif1.gif");
        assertEquals("已保存到 " + saved, ShadowToast.getTextOfLatestToast());
        assertArrayEquals(Files.readAllBytes(Paths.get("src/main/assets/gif/gif1.gif")), Files.readAllBytes(saved.toPath()));
    }

    @Test
    public void menusPickAPictureForThePreviewAndOpenTheCamera() {
        // Storage is granted for the picker and the camera permission for menu2.
        TestViews.grant(Manifest.permission.MANAGE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        View page = TestViews.page(activity, 1, Tab2Frament.class).getView();
        page.findViewById(R.id.menu1).performClick();
        TestViews.idle();
        File picture = new File("src/main/assets/pictures/picture2.jpg").getAbsoluteFile();
        TestViews.pick(activity, picture);
        // The path of the picked file arrives in PreViewActivity's "img" extra.
        Intent preview = shadowOf(activity).getNextStartedActivity();
        assertEquals(PreViewActivity.class.getName(), preview.getComponent().getClassName());
        assertEquals(picture.getPath(), preview.getStringExtra("img"));

        page.findViewById(R.id.menu2).performClick();
        TestViews.idle();
        assertEquals(CameraActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
