/*
 * Checks which page the privacy screen loads: the "type" extra picks between the privacy policy
 * (0) and the user agreement (1). The page comes from the server when it has one and from the
 * bundled assets when it has none or is down.
 */
package rings.seven.show.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import rings.seven.show.R;
import rings.seven.show.TestServer;
import rings.seven.show.TestViews;

@RunWith(RobolectricTestRunner.class)
public class PrivacyActivityTest {

    @After
    public void stopServer() {
        TestServer.stop();
    }

    /**
     * Each call builds a new activity, and the URL is read once the web view has been given one,
     * since the choice is made after a server request.
     */
    private static String loadedUrl(int type) {
        Intent intent = new Intent().putExtra("type", type);
        PrivacyActivity activity = Robolectric.buildActivity(PrivacyActivity.class, intent).setup().get();
        WebView webView = activity.findViewById(R.id.webView);
        TestViews.waitFor(() -> shadowOf(webView).getLastLoadedUrl() != null);
        return shadowOf(webView).getLastLoadedUrl();
    }

    @Test
    public void loadsTheServersPageForEachDocument() throws Exception {
        TestServer.start();
        // The expected URLs are built from the baseUrl system property, which points at the test
        // server.
        assertEquals(System.getProperty("baseUrl") + "pages/privacy.html", loadedUrl(0));
        assertEquals(System.getProperty("baseUrl") + "pages/agreement.html", loadedUrl(1));
    }

    @Test
    public void fallsBackToTheBundledPages() throws Exception {
        // This server directory has no pages, so the bundled privacy policy is loaded instead.
        TestServer.start("src/test/resources/server-empty");
        assertEquals("file:///android_asset/privacy_policy.html", loadedUrl(0));
        // With the server stopped, the agreement also falls back to its bundled page, covering a
        // server that cannot be reached.
        TestServer.stop();
        assertEquals("file:///android_asset/user_agreement.html", loadedUrl(1));
    }
}
