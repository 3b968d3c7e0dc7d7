/*
 * Drives the incoming-call screen end to end: a fake ringing Call is handed to CallService, which
 * starts CallShowActivity. The test then checks the caller's number, region text and background
 * picture. A recording in-call adapter captures the telephony commands the buttons send. The
 * screen ends the process after a disconnect or an answer, so a security manager turns each exit
 * into an exception that the test can catch, and it is removed after every test.
 */
package rings.seven.show.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.telecom.Call;
import android.widget.ImageView;
import android.widget.TextView;

import com.change.pifu.god.call.CallService;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.lang.reflect.Proxy;
import java.security.Permission;
import java.util.ArrayList;
import java.util.List;

import rings.seven.show.R;
import rings.seven.show.TestViews;

@RunWith(RobolectricTestRunner.class)
public class CallShowActivityTest {

    /**
     * The screen ends the whole process after an answer; the test's JVM must outlive it.
     */
    private static final class NoExit extends SecurityManager {
        /**
         * Allows every other permission check, so installing this manager blocks nothing but
         * process exit.
         */
        @Override
        public void checkPermission(Permission perm) {
        }

        @Override
        public void checkExit(int status) {
            // Turns System.exit into an exception that unwinds back to the test instead of
            // stopping the JVM.
            throw new SecurityException("exit");
        }
    }

    @After
    public void allowExit() {
        // Removes the manager so the runner and later tests can exit normally, even when a test
        // fails midway.
        System.setSecurityManager(null);
    }

    /**
     * A ringing call from number whose telephony commands are recorded in commands.
     */
    private static Call ringingCall(String number, List<String> commands) throws Exception {
        // The call is built without its framework setup, so its callback list, details and adapter
        // are all filled in by hand below.
        Call call = Shadow.newInstanceOf(Call.class);
        // Gives the call the list that registered callbacks go into, so the service and the screen
        // can listen for state changes.
        ReflectionHelpers.setField(call, "mCallbackRecords", new java.util.concurrent.CopyOnWriteArrayList<>());
        Call.Details details = Shadow.newInstanceOf(Call.Details.class);
        // A tel: handle carries the number; the screen shows it as the caller's name when contacts
        // give no match.
        ReflectionHelpers.setField(details, "mHandle", Uri.fromParts("tel", number, null));
        shadowOf(call).setDetails(details);
        shadowOf(call).setState(Call.STATE_RINGING);
        Class<?> adapterInterface = Class.forName("com.android.internal.telecom.IInCallAdapter");
        // Each method called through the adapter interface is recorded by name only, so the test
        // can check which commands were sent and in what order.
        Object recorder = Proxy.newProxyInstance(adapterInterface.getClassLoader(), new Class<?>[]{adapterInterface},
                (proxy, method, args) -> commands.add(method.getName()));
        // Wraps the recorder in the framework InCallAdapter, so calls such as answer on the Call
        // reach the proxy.
        shadowOf(call).setInCallAdapter(ReflectionHelpers.callConstructor(Class.forName("android.telecom.InCallAdapter"),
                ClassParameter.from(adapterInterface, recorder)));
        return call;
    }

    /**
     * Stores background as the show's picture, lets call ring and returns the screen it starts.
     */
    private static Intent ringWithBackground(String background, Call call) {
        // commit rather than apply writes the background path synchronously, so the screen reads
        // it as soon as it is started.
        RuntimeEnvironment.getApplication().getSharedPreferences("myShow", Context.MODE_PRIVATE).edit().putString("showPath", background).commit();
        // Adding the call to the service is what starts the show screen; the started intent is
        // taken from the application.
        Robolectric.setupService(CallService.class).onCallAdded(call);
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /**
     * Passes only when the action calls exit and NoExit throws; fail raises an AssertionError,
     * which this catch does not swallow.
     */
    private static void assertEndsTheProcess(Runnable action) {
        try {
            action.run();
            fail("the process should have ended");
        } catch (SecurityException expected) {
            assertNotNull(expected);
        }
    }

    @Test
    public void ringingCallOpensTheShowAndTheButtonsReachTheCall() throws Exception {
        // Reading contacts is allowed so the caller lookup can run; 13800138000 is not a contact,
        // so its name falls back to the number.
        TestViews.grant(Manifest.permission.READ_CONTACTS);
        String picture = new java.io.File("src/main/assets/pictures/picture5.jpg").getAbsolutePath();
        List<String> commands = new ArrayList<>();
        Call call = ringingCall("13800138000", commands);
        Intent started = ringWithBackground(picture, call);
        assertEquals(CallShowActivity.class.getName(), started.getComponent().getClassName());

        CallShowActivity activity = Robolectric.buildActivity(CallShowActivity.class, started).setup().get();
        TextView name = activity.findViewById(R.id.tv_name);
        // The name is filled in after setup, so the test waits instead of reading it at once.
        TestViews.waitFor(() -> name.getText().length() > 0);
        assertEquals("13800138000", name.getText().toString());
        // The region and carrier text comes from a lookup on the number and is compared word for
        // word.
        assertEquals("北京市 中国移动", ((TextView) activity.findViewById(R.id.tv_address)).getText().toString());
        ImageView background = activity.findViewById(R.id.image_view);
        TestViews.waitFor(() -> background.getDrawable() != null);

        // Installed only after the screen is set up, so that the setup steps run without the
        // manager in place.
        System.setSecurityManager(new NoExit());
        // A disconnect ends the process on its own and sends no command, which is why only two
        // commands are recorded.
        assertEndsTheProcess(() -> shadowOf(call).triggerStateChanged(Call.STATE_DISCONNECTED));
        assertEndsTheProcess(() -> activity.findViewById(R.id.tv_accept).performClick());
        // Accepting a ringing call sends unhold first and then answer; the order is part of the
        // check.
        assertEquals(List.of("unholdCall", "answerCall"), commands);
    }

    @Test
    public void backgroundWhoseTypeTheNameDoesNotTellStillShows() throws Exception {
        // The picture is copied into the cache directory under a non-ASCII name, and the screen
        // must still decode it from that path.
        java.io.File picture = new java.io.File(RuntimeEnvironment.getApplication().getCacheDir(), "来电背景.jpg");
        java.nio.file.Files.copy(java.nio.file.Paths.get("src/main/assets/pictures/picture5.jpg"), picture.toPath());
        Intent started = ringWithBackground(picture.getPath(), ringingCall("13800138000", new ArrayList<>()));

        ImageView background = Robolectric.buildActivity(CallShowActivity.class, started).setup().get().findViewById(R.id.image_view);
        TestViews.waitFor(() -> background.getDrawable() != null);
    }
}
