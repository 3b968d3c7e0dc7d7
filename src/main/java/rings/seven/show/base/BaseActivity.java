/*
 * Sets up every screen in a fixed order: layout, view binding, then the two init hooks, so the
 * hooks can use bound views. It keeps at most one loading dialog at a time, shows short-lived tip
 * dialogs, and releases the loading dialog and bindings on destroy. The context, activity and
 * baseActivity fields all point to this screen for subclasses.
 */
package rings.seven.show.base;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

/**
 * Base of every screen: sets the layout from getLayoutId(), binds the views, then runs the
 * initView() and initViews() hooks.
 */
public abstract class BaseActivity extends AppCompatActivity {

    protected Context context;
    protected BaseActivity activity;
    protected BaseActivity baseActivity;
    private Unbinder unbinder;
    private QMUITipDialog loadingDialog;

    protected abstract int getLayoutId();

    protected void initView() {
    }

    protected void initViews() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        activity = this;
        baseActivity = this;
        setContentView(getLayoutId());
        // Binding must follow setContentView(), because the views it looks up exist only after the
        // layout is inflated.
        unbinder = ButterKnife.bind(this);
        initView();
        initViews();
    }

    @Override
    protected void onResume() {
        super.onResume();
        checkPermissionsOnResume();
    }

    /**
     * Runs on every resume, including the return from the system permission screen.
     */
    protected void checkPermissionsOnResume() {
    }

    @Override
    public void onBackPressed() {
        // Back presses go through goBack(), so a subclass can override goBack() to change or stop
        // leaving the screen.
        goBack();
    }

    protected void goBack() {
        finish();
    }

    protected void showLoading(String text) {
        // An earlier loading dialog is dismissed first, so repeated calls never leave one behind.
        hideLoading();
        loadingDialog = new QMUITipDialog.Builder(this)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord(text)
                .create();
        loadingDialog.show();
    }

    protected void hideLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    protected void showTip(View view, String text) {
        showTipDialog(view, text, QMUITipDialog.Builder.ICON_TYPE_INFO);
    }

    protected void showSuccessToast(View view, String text) {
        showTipDialog(view, text, QMUITipDialog.Builder.ICON_TYPE_SUCCESS);
    }

    private void showTipDialog(View view, String text, int iconType) {
        QMUITipDialog dialog = new QMUITipDialog.Builder(this)
                .setIconType(iconType)
                .setTipWord(text)
                .create();
        dialog.show();
        // The tip dismisses itself after 1500 ms, posted on the given view's message queue.
        view.postDelayed(dialog::dismiss, 1500);
    }

    @Override
    protected void onDestroy() {
        hideLoading();
        if (unbinder != null) {
            unbinder.unbind();
        }
        super.onDestroy();
    }
}
