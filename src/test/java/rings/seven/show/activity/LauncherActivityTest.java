/*
 * Checks that the launcher always goes on to MainActivity, whatever the ad config server returns.
 * The server's answer is read back from static fields in AdConfig and BaseAdActivity. Those fields
 * persist across tests in the same JVM, so each test ends by stopping the server and restoring
 * their starting values.
 */
package rings.seven.show.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import rings.seven.show.MainActivity;
import rings.seven.show.TestServer;
import rings.seven.show.TestViews;
import rings.seven.show.ad.AdConfig;
import rings.seven.show.ad.BaseAdActivity;

@RunWith(RobolectricTestRunner.class)
public class LauncherActivityTest {

    @After
    public void reset() {
        // Static flags outlive a test, so they are reset here or the next test would start from
        // this test's server answer.
        TestServer.stop();
        AdConfig.appKey = "1";
        AdConfig.adCodeId = "";
        AdConfig.adClosed = false;
        AdConfig.adMode = 0;
        AdConfig.splashEnabled = false;
        BaseAdActivity.adDelayMillis = 0;
    }

    private static void assertMainOpens() {
        LauncherActivity activity = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        ShadowActivity shadow = shadowOf(activity);
        // A one-element array lets the lambda store the intent it finds.
        Intent[] next = new Intent[1];
        // The launcher moves on only after its config request ends, so the test polls for the
        // started activity.
        TestViews.waitFor(() -> (next[0] = shadow.getNextStartedActivity()) != null);
        assertEquals(MainActivity.class.getName(), next[0].getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void configByPackageNameSetsTheFlagsThenMainOpens() throws Exception {
        // The default server files answer for this app's package name with ad mode 2, a 60,000 ms
        // ad delay and the splash turned on.
        TestServer.start();
        assertMainOpens();
        assertEquals(2, AdConfig.adMode);
        assertEquals(60_000, BaseAdActivity.adDelayMillis);
        assertTrue(AdConfig.splashEnabled);
        // The app has no ad code id, so ads close.
        assertTrue(AdConfig.adClosed);
    }

    @Test
    public void unknownAppKeyStartsTheAdSdkAndMainOpensWithoutASplash() throws Exception {
        TestServer.start();
        // With a key the server does not know, ads stay open and the mode stays 0, yet the
        // launcher still reaches MainActivity without a splash.
        AdConfig.appKey = "unknown-key";
        AdConfig.adCodeId = "code";
        AdConfig.splashEnabled = true;
        assertMainOpens();
        assertFalse(AdConfig.adClosed);
        assertEquals(0, AdConfig.adMode);
    }

    @Test
    public void channelUnderReviewClosesAds() throws Exception {
        // This server directory marks the channel as under review, which must close ads.
        TestServer.start("src/test/resources/server-review");
        AdConfig.appKey = "review-key";
        AdConfig.adCodeId = "code";
        assertMainOpens();
        assertTrue(AdConfig.adClosed);
    }

    @Test
    public void serverDownStillOpensMain() {
        // No server is started, so the request fails; the mode keeps its default of 0 and the main
        // screen still opens.
        assertMainOpens();
        assertEquals(0, AdConfig.adMode);
    }
}
