/*
 * About screen: it shows a title, a right-side back button that closes the activity, and a version
 * label.
 */
package rings.seven.show.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import rings.seven.show.R;
import rings.seven.show.base.BaseActivity;

/**
 * 关于我们
 */
public class AboutActivity extends BaseActivity {


    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;

    @BindView(R.id.version)
    TextView version;

    @Override
    protected int getLayoutId() {
        return R.layout.about_ui;
    }

    @Override
    protected void initView() {
        topBar.setTitle("关于我们");
        // The back icon is placed in the right-hand slot of the top bar; tapping it only finishes
        // this activity.
        topBar.addRightImageButton(R.mipmap.back_white_icon, R.id.topbar_right_btn).setOnClickListener(v -> onTopBarBack(v));
        // The version shown is the fixed text "V1.2", not a value read from the package.
        version.setText("V" + "1.2");
    }


    private void onTopBarBack(View v) {
        finish();
    }
}
