/*
 * Full-screen incoming-call display. Launcher.start2 puts the main call id and any second call id
 * from CallManager into the intent, and initView or onNewIntent reads them and refreshes the
 * screen. updateCallView shows the saved background image or video, takes the main call off hold,
 * registers for its state changes, and fills in the contact name, location and operator.
 * Accepting, rejecting, any state change away from ringing, or the screen stopping all go through
 * exitApp, which finishes every activity and kills the process.
 */
package rings.seven.show.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Process;
import android.provider.ContactsContract;
import android.telecom.Call;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.change.pifu.god.call.CallManager;
import com.change.pifu.god.call.CallStateCallback;
import com.change.pifu.god.call.PhoneAddressHelper;

import lib.permission.core.Permissions;

import java.io.File;
import java.util.HashMap;
import java.util.Objects;

import rings.seven.show.App;
import rings.seven.show.R;
import rings.seven.show.ViewIds;
import rings.seven.show.base.BaseActivity;
import rings.seven.show.util.SharedPrefsHelper;
import rings.seven.show.view.CustomVideoView;

/**
 * 来电秀界面
 */
public final class CallShowActivity extends BaseActivity {

    /**
     * Never null: readCallIds stores "" when the extra is missing.
     */
    private String mainCallId = "";
    /**
     * May be null; onMainCallEnded promotes it once and then clears it.
     */
    private String subCallId;
    /**
     * Registered only for the main call; any state other than ringing, such as answered or
     * disconnected, ends the whole process.
     */
    private CallStateCallback callStateListener = new CallStateCallback() {

        @Override
        public void onCallStateChanged(Call call, int state) {
            System.out.println("onCallStateChaned: " + mainCallId + ", " + subCallId + " state = " + state);
            if (state != Call.STATE_RINGING) {
                exitApp();
            }
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_call_show;
    }

    @Override
    protected void initView() {
        System.out.println("CallShow: init");

        // The ids must be read first because updateCallView looks up the call by mainCallId.
        readCallIds(getIntent());

        updateCallView();


        findCachedView(ViewIds.tv_accept).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // The screen does not stay open during the call: accepting and rejecting both end
                // the process right away.
                CallManager.Companion.getInstance().accept(mainCallId);
                exitApp();
            }
        });
        findCachedView(ViewIds.tv_reject).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                CallManager.Companion.getInstance().reject(mainCallId);
                exitApp();
            }
        });

    }

    /**
     * If the main call is gone and there is no second call, the app exits. Otherwise the second
     * call becomes the main one and the second id is cleared, so the recursion through
     * updateCallView stops: with main "A" gone and sub "B", main becomes "B"; if "B" is also gone,
     * this runs again with a null sub and exits.
     */
    private void onMainCallEnded() {
        if (subCallId == null) {
            exitApp();
        } else {
            setMainCallId(subCallId);
            subCallId = null;
            updateCallView();
        }
    }

    /**
     * Finishes the tracked activities first, then kills this process; System.exit is the last
     * step.
     */
    private final void exitApp() {
        System.out.println("CallShow: exitApp");

        App.getInstance().finishAllActivities();
        Process.killProcess(Process.myPid());
        System.exit(0);
    }

    private final void loadContactName(String number) {
        // Without contacts permission the name view is left as the layout set it.
        if (!Permissions.isGranted(this, "android.permission.READ_CONTACTS")) {
            return;
        }

        // A one-element array lets the worker thread hand the name to the UI runnable; it starts
        // as the number, so an unmatched number is shown as is.
        final String[] nameHolder = {number};
        new Thread(new Runnable() {
            @Override
            public final void run() {
                String[] projection = new String[]{"display_name", "data1"};
                ContentResolver contentResolver = getContentResolver();
                Uri uri = ContactsContract.CommonDataKinds.Phone.CONTENT_URI;
                // The query matches the number against stored numbers with spaces removed, or with
                // hyphens removed. For example, a stored "555-0100" matches "5550100" through the
                // second clause, but a number stored with both spaces and hyphens matches neither.
                String[] selectionArgs = new String[]{" ", "", number, "-", "", number};
                Cursor cursor = contentResolver.query(uri, projection, "REPLACE(data1, ?, ?)=? or REPLACE(data1, ?, ?)=?", selectionArgs, null);
                if (cursor != null) {
                    // When several contacts match, only the first row's name is used.
                    if (cursor.moveToFirst()) {
                        nameHolder[0] = cursor.getString(cursor.getColumnIndex("display_name"));
                    }
                    cursor.close();
                }
                runOnUiThread(new Runnable() {
                    @Override
                    public final void run() {
                        ((TextView) findCachedView(ViewIds.tv_name)).setText(nameHolder[0]);
                    }
                });
            }
        }).start();
    }

    @SuppressLint("SetTextI18n")
    private final void updateCallView() {
        if (CallManager.Companion.getInstance().getCall(mainCallId) == null) {
            onMainCallEnded();
        } else if (Objects.equals(mainCallId, subCallId)) {
            // 主通话与副通话相同，不刷新
        } else {
            // The background comes from key "showPath" in prefs file "myShow"; the default ""
            // means no background.
            showCallBackground(new SharedPrefsHelper(this, "myShow").getString("showPath", ""));

            CallManager call = CallManager.Companion.getInstance();
            // The main call is taken off hold before the callback is registered, so the screen
            // follows the call it shows.
            call.setHold(mainCallId, false);
            call.registerCallback(mainCallId, callStateListener);

            // The same raw number feeds the contact lookup and the location and operator text.
            String rawPhone = call.getPhoneNumber(mainCallId);
            loadContactName(rawPhone);

            ((TextView) findCachedView(ViewIds.tv_address)).setText(PhoneAddressHelper.INSTANCE.getLocation(rawPhone) + " " + PhoneAddressHelper.INSTANCE.getOperator(rawPhone));
        }
    }

    /**
     * A blank path shows nothing. An http path not ending in ".mp4" is loaded as an image. An http
     * ".mp4" path uses the same URL with ".jpg" as a cover image and then streams the video, so
     * "a.mp4" gets "a.jpg". A local path that is missing shows nothing; one that exists is shown
     * as an image and is played only if its MIME type contains "video".
     */
    private void showCallBackground(String path) {
        if (path.length() == 0) {
            return;
        }
        if (path.startsWith("http")) {
            if (!path.endsWith(".mp4")) {
                Glide.with(this).load(path).into((ImageView) findCachedView(ViewIds.image_view));
                return;
            }
            String coverUrl = path.replace(".mp4", ".jpg");
            Glide.with(this).load(coverUrl).into((ImageView) findCachedView(ViewIds.image_view));
        } else if (!new File(path).exists()) {
            return;
        } else {
            Glide.with(this).load(path).into((ImageView) findCachedView(ViewIds.image_view));
            // The MIME type is derived from the file extension and is null for unknown
            // extensions; such a file stays a still image.
            String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(MimeTypeMap.getFileExtensionFromUrl(path));
            if (type == null || !type.contains("video")) {
                return;
            }
        }
        playVideo(path);
    }

    /**
     * The video is muted, and the still image is hidden only once playback is prepared, so the
     * picture stays on screen until the video can start. On completion it seeks to 0 and starts
     * again, looping for as long as the screen lasts; any exception is printed and the image
     * remains.
     */
    private void playVideo(String value) {
        try {
            ((CustomVideoView) findCachedView(ViewIds.video_view)).setVideoPath(value);
            ((CustomVideoView) findCachedView(ViewIds.video_view)).setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public final void onPrepared(MediaPlayer mp) {
                    mp.setVolume(0.0f, 0.0f);
                    findCachedView(ViewIds.image_view).setVisibility(View.GONE);
                    ((CustomVideoView) findCachedView(ViewIds.video_view)).start();
                }
            });
            ((CustomVideoView) findCachedView(ViewIds.video_view)).setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public final void onCompletion(MediaPlayer mp) {
                    ((CustomVideoView) findCachedView(ViewIds.video_view)).seekTo(0);
                    ((CustomVideoView) findCachedView(ViewIds.video_view)).start();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Creates the cache on first use and stores each lookup by id. A null result is stored too,
     * but get returns null for it, so the next call looks the view up again.
     */
    public View findCachedView(int resId) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap<>();
        }
        View view = this.viewCache.get(resId);
        if (view == null) {
            View found = findViewById(resId);
            this.viewCache.put(resId, found);
            return found;
        }
        return view;
    }

    private HashMap<Integer, View> viewCache;

    @Override
    protected void onNewIntent(Intent intent) {
        // A new intent replaces both ids, including a null second id, and then redraws for the new
        // main call.
        super.onNewIntent(intent);
        readCallIds(intent);

        updateCallView();
    }

    private final void readCallIds(Intent intent) {
        if (intent != null) {
            String mainId = intent.getStringExtra("extra_main_call_id");
            // A missing main id becomes "", which CallManager is then asked about like any other
            // id.
            setMainCallId(mainId != null ? mainId : "");
            subCallId = intent.getStringExtra("extra_sub_call_id");
        }
    }

    /**
     * Besides storing the id, this tells CallManager which call is now active.
     */
    private final void setMainCallId(String mainId) {
        mainCallId = mainId;
        CallManager.Companion.getInstance().setActiveCall(mainCallId);
    }

    @Override
    protected void onStop() {
        super.onStop();
        exitApp();
    }

    /**
     * Exposed as Companion so other code can call CallShowActivity.Companion.start2.
     */
    public static final class Launcher {

        private Launcher() {
        }

        public final void start2(Context context, String mainCallId, Boolean isForeground) {
            Intent intent = new Intent(context, CallShowActivity.class);
            // Starting an activity from a context that is not an Activity, such as the
            // Application, requires FLAG_ACTIVITY_NEW_TASK.
            if (!(context instanceof Activity)) {
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            intent.putExtra("extra_main_call_id", mainCallId);
            // The second call id is read from CallManager at launch time, not when the screen
            // draws.
            intent.putExtra("extra_sub_call_id", CallManager.Companion.getInstance().getSubCallId(mainCallId));
            intent.putExtra("extra_is_foreground", isForeground);
            context.startActivity(intent);
            System.out.println("actionStart");
        }
    }

    public static final Launcher Companion = new Launcher();
}
