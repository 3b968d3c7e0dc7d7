/*
 * Shows a web page for one item: it reads a DataModel from the "model" extra and loads its path
 * into the progress web view, under a top bar with a close button.
 */
package rings.seven.show.activity;

import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import rings.seven.show.R;
import rings.seven.show.ad.BaseAdActivity;
import rings.seven.show.entity.DataModel;
import rings.seven.show.view.ProgressWebView;

public class ArticleDetailActivity extends BaseAdActivity {


    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;

    @BindView(R.id.webView)
    ProgressWebView webView;

    @BindView(R.id.bannerView)
    ViewGroup bannerView;

    @Override
    protected int getLayoutId() {
        return R.layout.web_ui;
    }

    @Override
    protected void initView() {
        topBar.addRightImageButton(R.mipmap.back_white_icon, R.id.topbar_right_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The caller must put a DataModel under "model"; without it this is null and the path
        // lookup below throws.
        final DataModel serializableExtra = (DataModel) getIntent().getSerializableExtra("model");
        topBar.setTitle("详情");
        webView.loadUrl(serializableExtra.path);

    }

}
