package rings.seven.show.ad;

import static org.junit.Assert.assertEquals;

import android.view.View;

import com.bytedance.sdk.openadsdk.TTAdSdk;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import rings.seven.show.MainActivity;
import rings.seven.show.R;

@RunWith(RobolectricTestRunner.class)
public class AdLayerTest {

    /**
     * adClosed is static, so it is set back after the test so that it does not carry into later
     * tests.
     */
    @After
    public void openAdsAgain() {
        AdConfig.adClosed = false;
    }

    @Test
    public void everyStepThatWaitsForAnAdGoesOnWithoutOne() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        List<String> steps = new ArrayList<>();

        // With ads switched off, showFullScreen must still call its callback.
        AdConfig.adClosed = true;
        AdManager.getInstance().showFullScreen(activity, () -> steps.add("closed"));

        AdConfig.adClosed = false;
        AdSdkManager.init(new TTAdSdk.InitCallback() {
            @Override
            public void success() {
                steps.add("sdk");
            }

            @Override
            public void fail(int code, String message) {
            }
        });
        AdManager.getInstance().showFullScreen(activity, () -> steps.add("full screen"));
        AdManager.getInstance().showReward(activity, () -> steps.add("reward"));
        activity.loadBanner(activity.findViewById(R.id.bannerView), activity.findViewById(R.id.bannerView2));

        // This order only matches if each callback ran synchronously inside its own call; with no
        // banner ad, both banner views end up gone.
        assertEquals(List.of("closed", "sdk", "full screen", "reward"), steps);
        assertEquals(View.GONE, activity.findViewById(R.id.bannerView).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.bannerView2).getVisibility());
    }
}
