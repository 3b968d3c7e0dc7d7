/*
 * Sets up process-wide state when the application starts and gives other code shared access to it.
 * onCreate stores the static instance, initialises the database, analytics and call libraries, and
 * wires CallManager so that each incoming call id opens CallShowActivity. Lifecycle callbacks keep
 * a list of live activities so finishAllActivities can close them all at once. The path helpers
 * build a temp folder under the cache directory, and Downloads and Pictures folders named after
 * the app, passing each one to FileUtils.c before returning it.
 */
package rings.seven.show;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.os.Environment;

import androidx.multidex.MultiDex;

import com.change.pifu.god.call.CallManager;
import com.qmuiteam.qmui.arch.e_2;
import com.quexin.pickmedialib.FileUtils;
import com.umeng.commonsdk.UMConfigure;

import f.c.a.i_2;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;

import org.litepal.LitePal;

import rings.seven.show.activity.CallShowActivity;
import rings.seven.show.ad.AdConfig;
import rings.seven.show.util.NetworkInitializer;

public class App extends Application {

    /**
     * Assigned at the start of onCreate, so getInstance returns null before then.
     */
    private static App instance;
    /**
     * Holds activities in creation order; onActivityCreated adds them and onActivityDestroyed
     * removes them.
     */
    private final ArrayList<Activity> activities = new ArrayList<>();

    public static App getInstance() {
        return instance;
    }

    /**
     * Finishes every tracked activity that is not already finishing, then empties the list, so the
     * destroy callbacks that follow have nothing left to remove.
     */
    public void finishAllActivities() {
        Iterator<Activity> iterator = activities.iterator();
        while (iterator.hasNext()) {
            Activity activity = iterator.next();
            if (activity != null && !activity.isFinishing()) {
                activity.finish();
            }
        }
        activities.clear();
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // MultiDex is installed here rather than in onCreate so classes from secondary dex files
        // can be loaded before onCreate runs.
        MultiDex.install(this);
    }


    public String getTempCachePath() {
        // This reads the static instance, so calling it before onCreate throws a
        // NullPointerException.
        String dir = instance.getCacheDir().getAbsolutePath() + "/temp";
        FileUtils.c(dir);
        return dir;
    }

    /**
     * 下载的路径
     */
    public String getDownloadPath() {
        File downloadDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        // The folder is named after the app, for example the public Download directory plus "/"
        // plus the app_name string; println prints what FileUtils.c returns.
        String dir = downloadDir.getAbsolutePath() + "/" + getText(R.string.app_name);
        System.out.println(FileUtils.c(dir));
        return dir;
    }

    /**
     * 图片的路径
     */
    public String getPicturesPath() {
        File path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        String dir = path.getAbsolutePath() + "/" + getText(R.string.app_name);
        System.out.println(FileUtils.c(dir));
        return dir;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before any library is initialised so the callbacks registered below can already
        // reach getInstance.
        instance = this;

        i_2.i(true);
        LitePal.initialize(this);
        e_2.d(this);
        NetworkInitializer.init(this);
        UMConfigure.preInit(this, AdConfig.umengAppKey, getString(R.string.channel));
        // Each call id reported by CallManager starts CallShowActivity with isForeground false;
        // the App is not an Activity, so start2 adds FLAG_ACTIVITY_NEW_TASK.
        CallManager.Companion.getInstance().init(this, (context, callId) -> CallShowActivity.Companion.start2(context, callId, false));
        // Only creation and destruction are tracked; the other callbacks are left empty.
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                activities.add(activity);
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                activities.remove(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }
        });
    }
}
