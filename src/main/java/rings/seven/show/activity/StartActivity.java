/*
 * Entry screen that either shows a splash ad and waits for its listener, or goes straight to
 * LauncherActivity.
 */
package rings.seven.show.activity;

import android.content.Intent;

import rings.seven.show.R;
import rings.seven.show.base.BaseActivity;
import rings.seven.show.view.SplashAd;
import rings.seven.show.view.SplashAd.SplashAdListener;

public class StartActivity extends BaseActivity {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_start_ui;
    }

    @Override
    protected void initViews() {
        // When showIfNeeded returns false, the launcher opens at once. Otherwise onNext opens it
        // through goMain, and onExit only closes this screen. Every path calls finish, so this
        // screen leaves the back stack.
        if (!SplashAd.showIfNeeded(this, new SplashAdListener() {
            @Override
            public void onNext() {
                goMain();
            }

            @Override
            public void onExit() {
                finish();
            }
        })) {
            startActivity(new Intent(this, LauncherActivity.class));
            finish();
        }
    }

    private void goMain() {
        startActivity(new Intent(baseActivity, LauncherActivity.class));
        finish();
    }

}
