/*
 * Shows either the privacy policy or the user agreement in a WebView, chosen by the "type" Intent
 * extra that start() sets: 0 gives the policy and any other value the agreement. Each loader shows
 * a loading state and requests page info. On a success code it loads baseUrl plus the returned
 * page path; on any other code or on an error it loads a bundled asset page. After any page
 * finishes loading, the WebViewClient calls two JavaScript functions on it to insert the company
 * name and the app name.
 */
package rings.seven.show.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.rxjava.rxlife.h_2;

import io.reactivex.rxjava3.observers.DefaultObserver;

import j.f.i.o;
import j.f.i.q;

import rings.seven.show.R;
import rings.seven.show.base.BaseActivity;
import rings.seven.show.entity.ApiConfig;
import rings.seven.show.entity.ChannelIdConfig;
import rings.seven.show.entity.PolicyInfoModel;
import rings.seven.show.entity.PolicyModel;

public class PrivacyActivity extends BaseActivity {

    @BindView(R.id.webView)
    WebView webView;

    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;

    @Override
    protected int getLayoutId() {
        return R.layout.privacy_ui;
    }

    @Override
    protected void initView() {
        // A missing extra reads as 0, so the privacy policy is the default.
        int type = getIntent().getIntExtra("type", 0);
        // JavaScript has to be enabled for the evaluateJavascript calls in onPageFinished to run
        // the page's setCompany and textModify functions.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDefaultTextEncodingName("UTF-8");
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // 调用JavaScript方法，传递需要替换的文本
                webView.evaluateJavascript("setCompany('" + getString(R.string.companyname) + "')", new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String value) {

                    }
                });
                webView.evaluateJavascript("textModify('" + getString(R.string.app_name) + "')", new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String value) {

                    }
                });
            }
        });
        if (type == 0) {
            topBar.setTitle("隐私政策");
            loadPrivacyPolicy();
        } else {
            topBar.setTitle("用户协议");
            loadUserAgreement();
        }
        topBar.addLeftBackImageButton().setOnClickListener(this::onBackClick);
    }

    private void loadPrivacyPolicy() {
        // The loading indicator is hidden by whichever of onError, onNext or onComplete arrives.
        showLoading("加载中...");
        o request = o.n(ApiConfig.getPolicyInfo);
        // Apart from the fallback asset, the "umengid" value is the only difference between the
        // two loaders' requests: the package name here, and the package name plus ".UserRule" in
        // loadUserAgreement.
        request.d("umengid", "rings.seven.show");
        request.d("channelId", ChannelIdConfig.getValue());
        ((q) request).b(PolicyInfoModel.class)
                .to(h_2.c(this))
                .a(new DefaultObserver<PolicyInfoModel>() {
                    @Override
                    public void onError(Throwable e) {
                        // On any error the bundled privacy page is shown, so the screen still has
                        // content.
                        hideLoading();
                        System.out.println("onError: " + e.getMessage());
                        webView.loadUrl("file:///android_asset/privacy_policy.html");
                    }

                    @Override
                    public void onComplete() {
                        System.out.println("onComplete");
                        hideLoading();
                    }

                    @Override
                    public void onNext(PolicyInfoModel policyInfoModel) {
                        System.out.println("onNext: " + policyInfoModel);
                        hideLoading();
                        // Only a success code uses the server path, ApiConfig.baseUrl joined with
                        // getPageUrl() of the returned obj. Any other code falls back to the
                        // bundled privacy page.
                        if (policyInfoModel.getCode() == PolicyModel.SUCCESSCODE) {
                            webView.loadUrl(ApiConfig.baseUrl + policyInfoModel.getObj().getPageUrl());
                        } else {
                            webView.loadUrl("file:///android_asset/privacy_policy.html");
                        }
                    }
                });
    }

    private void loadUserAgreement() {
        showLoading("加载中...");
        o request = o.n(ApiConfig.getPolicyInfo);
        request.d("umengid", "rings.seven.show.UserRule");
        request.d("channelId", ChannelIdConfig.getValue());
        ((q) request).b(PolicyInfoModel.class)
                .to(h_2.c(this))
                .a(new DefaultObserver<PolicyInfoModel>() {
                    @Override
                    public void onError(Throwable e) {
                        hideLoading();
                        System.out.println("onError: " + e.getMessage());
                        // Same fallback as the privacy loader, but with the bundled user agreement
                        // page.
                        webView.loadUrl("file:///android_asset/user_agreement.html");
                    }

                    @Override
                    public void onComplete() {
                        System.out.println("onComplete");
                        hideLoading();
                    }

                    @Override
                    public void onNext(PolicyInfoModel policyInfoModel) {
                        System.out.println("onNext: " + policyInfoModel);
                        hideLoading();
                        // A success code loads baseUrl plus the returned page path; any other code
                        // loads the bundled agreement page.
                        if (policyInfoModel.getCode() == PolicyModel.SUCCESSCODE) {
                            webView.loadUrl(ApiConfig.baseUrl + policyInfoModel.getObj().getPageUrl());
                        } else {
                            webView.loadUrl("file:///android_asset/user_agreement.html");
                        }
                    }
                });
    }

    private void onBackClick(View view) {
        finish();
    }

    /**
     * Callers pass 0 for the privacy policy and any other int for the user agreement.
     */
    public static void start(Context ctx, int type) {
        Intent intent = new Intent(ctx, PrivacyActivity.class);
        intent.putExtra("type", type);
        ctx.startActivity(intent);
    }
}
