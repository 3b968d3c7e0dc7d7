/*
 * Follows the app's launch chain under Robolectric: it builds the launcher activity, accepts the
 * agreement dialog if one shows, then waits up to five seconds for that activity to start another.
 * It repeats with each started intent until nothing new starts. The last activity's decor view is
 * then drawn into a bitmap and saved as a PNG.
 */
package rings.seven.show;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.FileOutputStream;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app from the manifest's launcher against the config server replacement, prints each
 * activity that comes to the front and writes target/front.png of the last one. Run it with
 * mvn test -Dtest=AppRun (it is not part of the test suite).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppRun {

    @Test
    public void run() throws Exception {
        TestServer.start();
        Context app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity front = null;
        while (intent != null) {
            // Each intent's component class is built with setup(), which takes it through create,
            // start and resume.
            front = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
            System.out.println("front: " + front.getClass().getName());
            Dialog dialog = ShadowDialog.getLatestDialog();
            // Only a showing dialog that contains an agree button is clicked, so other dialogs are
            // left as they are.
            if (dialog != null && dialog.isShowing() && TestViews.findText(dialog.getWindow().getDecorView(), "同意") != null) {
                TestViews.clickText(dialog.getWindow().getDecorView(), "同意");
            }
            Activity current = front;
            // The five-second deadline ends the wait with a null intent instead of a failure, and
            // that null intent ends the loop; waitFor's own ten-second limit is never reached.
            long end = System.currentTimeMillis() + 5000;
            Intent[] next = new Intent[1];
            TestViews.waitFor(() -> (next[0] = shadowOf(current).getNextStartedActivity()) != null || System.currentTimeMillis() > end);
            intent = next[0];
        }
        View screen = front.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/front.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen: target/front.png");
        TestServer.stop();
    }
}
