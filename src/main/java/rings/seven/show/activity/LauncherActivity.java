/*
 * Runs the launch screen: it fetches remote ad settings, writes them into static fields of
 * AdConfig and BaseAdActivity, starts analytics and the ad SDK, and then either shows a splash ad
 * or goes straight to MainActivity. initView picks one of two config loaders. Each loader ends in
 * scheduleAdInit, either after a response or once its retries run out, and scheduleAdInit waits
 * 500 ms before calling initAdSdk. Closed ads, a failed SDK init, a disabled splash, a failed
 * splash load or render, and a closed splash ad all end in navigateToMain, which opens the main
 * screen and finishes this one.
 */
package rings.seven.show.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.CSJAdError;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.rxjava.rxlife.h_2;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import io.reactivex.rxjava3.observers.DefaultObserver;

import j.f.i.o;
import j.f.i.q;

import java.util.Map;

import rings.seven.show.MainActivity;
import rings.seven.show.R;
import rings.seven.show.ad.AdConfig;
import rings.seven.show.ad.AdSdkManager;
import rings.seven.show.ad.AdSizeUtils;
import rings.seven.show.ad.BaseAdActivity;
import rings.seven.show.base.BaseActivity;
import rings.seven.show.entity.AdConfigModel;
import rings.seven.show.entity.ApiConfig;

/**
 * 启动页 —— 开屏广告优先展示
 * 流程：获取配置 → SDK 初始化 → 显示开屏广告 → 广告关闭后进入主页
 * 无广告时直接进入主页
 */
public class LauncherActivity extends BaseActivity {

    // ──────────── 视图 ────────────
    @BindView(R.id.splash_container)
    FrameLayout mSplashContainer;


    // ──────────── 成员变量 ────────────
    private int retryCount = 1;

    // ──────────── 绑定布局 ────────────
    @Override
    protected int getLayoutId() {
        return R.layout.activity_launcher;
    }

    // ──────────── 初始化 ────────────
    @Override
    protected void initView() {
        // 界面已被带到前台时直接关闭
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish();
            return;
        }
        // Clears the splash timing kept in BaseAdActivity's static fields and sets splashReady
        // before any request starts.
        BaseAdActivity.splashStartTime = 0L;
        BaseAdActivity.splashEndTime = 0L;
        BaseAdActivity.splashReady = true;

        // An app key of "1" or an empty ad code id sends startup through loadConfigFallback, which
        // uses the package name as the lookup key. With an empty ad code id, scheduleAdInit later
        // forces adClosed, so that path always ends at the main screen.
        if ("1".equals(AdConfig.getAppKey()) || TextUtils.isEmpty(AdConfig.getAdCodeId())) {
            loadConfigFallback();
        } else {
            loadAdConfig();
        }
    }

    // ──────────── 获取广告配置 ────────────
    private void loadAdConfig() {
        // The observer below receives an AdConfigModel. Its onNext and its final onError both lead
        // to scheduleAdInit.
        o request = o.n(ApiConfig.queryConfigByKey);
        request.d("key", AdConfig.getAppKey());
        ((q) request).b(AdConfigModel.class)
                .to(h_2.c(this))
                .a(new DefaultObserver<AdConfigModel>() {
                    @Override
                    public void onError(Throwable e) {
                        // retryCount starts at 1. A first error raises it to 2 and retries, a
                        // second raises it to 3 and retries, and a third error (3 > 2) gives up.
                        // At most three requests are made before startup continues without remote
                        // settings.
                        if (retryCount > 2) {
                            // 失败不影响启动，直接继续
                            scheduleAdInit();
                        } else {
                            retryCount++;
                            loadAdConfig();
                        }
                    }

                    // Completion does nothing; all the work happens in onNext.
                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onNext(AdConfigModel model) {
                        // A non-success code, or a success with no obj map, only assigns adClosed
                        // from getCloseAd() == 1, and every other setting keeps its current value.
                        if (model.getCode() == AdConfigModel.SUCCESSCODE) {
                            Map<String, String> config = model.getObj();
                            if (config != null) {
                                // status 为 0 且当前渠道的值为 1.2 时关闭广告
                                if ("0".equals(config.get("status"))
                                        && "1.2".equalsIgnoreCase(config.get(getString(R.string.channel)))) {
                                    // Inside this branch both checks can only switch ads off.
                                    // adClosed is never set back to false here, so an earlier true
                                    // value stays.
                                    AdConfig.adClosed = true;
                                }
                                if (model.getCloseAd() == 1) {
                                    AdConfig.adClosed = true;
                                }
                                // getVacation() gives the default mode, which a config "adMode" of
                                // exactly "1" to "5" overrides. Any other or missing value, such
                                // as "7" or null, leaves the getVacation() value in place.
                                AdConfig.adMode = model.getVacation();
                                String adMode = config.get("adMode");
                                if ("1".equals(adMode)) {
                                    AdConfig.adMode = 1;
                                } else if ("2".equals(adMode)) {
                                    AdConfig.adMode = 2;
                                } else if ("3".equals(adMode)) {
                                    AdConfig.adMode = 3;
                                } else if ("4".equals(adMode)) {
                                    AdConfig.adMode = 4;
                                } else if ("5".equals(adMode)) {
                                    AdConfig.adMode = 5;
                                }
                                // 广告延迟设置（分钟转毫秒）
                                String adDelay = config.get("adDelay");
                                if (!TextUtils.isEmpty(adDelay)) {
                                    try {
                                        // Converts minutes to milliseconds, so "5" gives 5 * 60 *
                                        // 1000 = 300000. A value that is not an integer is only
                                        // logged, and adDelayMillis keeps its previous value.
                                        BaseAdActivity.adDelayMillis = Integer.parseInt(adDelay) * 60 * 1000;
                                    } catch (NumberFormatException e) {
                                        e.printStackTrace();
                                    }
                                }
                                // 根据 zol、广告模式与 isAdAllowed 决定是否展示开屏广告
                                if (TextUtils.isEmpty(config.get("zol")) && AdConfig.adMode != 3 || !AdConfig.isAdAllowed()) {
                                    // The condition groups as (zol empty && adMode != 3) ||
                                    // !isAdAllowed(). With zol empty and adMode 2 the splash is
                                    // enabled. With zol set, or with adMode 3, it is enabled only
                                    // when AdConfig.isAdAllowed() returns false.
                                    AdConfig.splashEnabled = true;
                                } else {
                                    AdConfig.splashEnabled = false;
                                }
                            } else {
                                AdConfig.adClosed = model.getCloseAd() == 1;
                            }
                        } else {
                            AdConfig.adClosed = model.getCloseAd() == 1;
                        }
                        // Reached after every branch above, so any response moves startup on to
                        // the SDK step.
                        scheduleAdInit();
                    }
                });
    }

    /**
     * 以包名为 key 获取配置（用于 AppKey 为 "1" 或广告ID 为空时），
     * 并保存应用名与各渠道配置。
     */
    private void loadConfigFallback() {
        // Uses the same retry counter and the same parsing as loadAdConfig, but the lookup key is
        // the package name literal rather than the app key.
        o request = o.n(ApiConfig.queryConfigByKey);
        request.d("key", "rings.seven.show");
        ((q) request).b(AdConfigModel.class)
                .to(h_2.c(this))
                .a(new DefaultObserver<AdConfigModel>() {
                    @Override
                    public void onError(Throwable e) {
                        // Shares retryCount with loadAdConfig. Because initView calls only one of
                        // the two loaders, this still allows three attempts.
                        if (retryCount > 2) {
                            // 失败不影响启动，直接继续
                            scheduleAdInit();
                        } else {
                            retryCount++;
                            loadConfigFallback();
                        }
                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onNext(AdConfigModel model) {
                        if (model.getCode() == AdConfigModel.SUCCESSCODE) {
                            Map<String, String> config = model.getObj();
                            if (config != null) {
                                // Only this loader stores the app name and the per-channel values
                                // from the map, and it has no "status" check against
                                // R.string.channel.
                                AdConfig.setAppName(config.get("appName"));
                                AdConfig.setHuaweiChannel(config.get("huawei"));
                                AdConfig.setVivoChannel(config.get("vivo"));
                                AdConfig.setXiaomiChannel(config.get("xiaomi"));
                                AdConfig.setOppoChannel(config.get("oppo"));
                                AdConfig.setThreeChannel(config.get("three"));
                                if (model.getCloseAd() == 1) {
                                    AdConfig.adClosed = true;
                                }
                                // Same mode rule as loadAdConfig: getVacation() applies unless
                                // "adMode" is exactly "1" to "5".
                                AdConfig.adMode = model.getVacation();
                                String adMode = config.get("adMode");
                                if ("1".equals(adMode)) {
                                    AdConfig.adMode = 1;
                                } else if ("2".equals(adMode)) {
                                    AdConfig.adMode = 2;
                                } else if ("3".equals(adMode)) {
                                    AdConfig.adMode = 3;
                                } else if ("4".equals(adMode)) {
                                    AdConfig.adMode = 4;
                                } else if ("5".equals(adMode)) {
                                    AdConfig.adMode = 5;
                                }
                                String adDelay = config.get("adDelay");
                                if (!TextUtils.isEmpty(adDelay)) {
                                    try {
                                        // Same minute-to-millisecond conversion, so "2" gives
                                        // 120000.
                                        BaseAdActivity.adDelayMillis = Integer.parseInt(adDelay) * 60 * 1000;
                                    } catch (NumberFormatException e) {
                                        e.printStackTrace();
                                    }
                                }
                                // 根据 zol、广告模式与 isAdAllowed 决定是否展示开屏广告
                                if (TextUtils.isEmpty(config.get("zol")) && AdConfig.adMode != 3 || !AdConfig.isAdAllowed()) {
                                    AdConfig.splashEnabled = true;
                                } else {
                                    AdConfig.splashEnabled = false;
                                }
                            } else {
                                AdConfig.adClosed = model.getCloseAd() == 1;
                            }
                        } else {
                            AdConfig.adClosed = model.getCloseAd() == 1;
                        }
                        // Any response, whatever its code or map, continues to scheduleAdInit.
                        scheduleAdInit();
                    }
                });
    }

    /**
     * 广告ID 为空时关闭广告，并在 500ms 后初始化广告 SDK。
     */
    private void scheduleAdInit() {
        // An empty ad code id forces adClosed even when the config left ads on, so initAdSdk goes
        // straight to the main screen.
        if (TextUtils.isEmpty(AdConfig.getAdCodeId())) {
            AdConfig.adClosed = true;
        }

        // The no-argument Handler binds to the calling thread's looper, and initAdSdk runs on it
        // 500 ms later.
        new Handler().postDelayed(this::initAdSdk, 500);
    }

    // ──────────── 初始化友盟 ────────────
    private void initUmeng() {
        // Registers with the analytics SDK using AdConfig.umengAppKey and the R.string.channel
        // value, with page tracking set to automatic.
        UMConfigure.init(this, AdConfig.umengAppKey, getString(R.string.channel), UMConfigure.DEVICE_TYPE_PHONE, "");
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
    }

    // ──────────── 初始化广告 SDK ────────────
    private void initAdSdk() {
        // 检查是否关闭广告
        if (AdConfig.adClosed) {
            // When ads are closed, analytics and the ad SDK are both skipped.
            navigateToMain();
            return;
        }
        // Analytics starts only on the ad path, after the adClosed check.
        initUmeng();
        Log.i("广告TAG", "开始初始化");
        //判断广告sdk是否初始化成功，若未初始化先初始化
        if (!TTAdSdk.isInitSuccess()) {
            //带回调的初始化，成功后再请求广告
            AdSdkManager.init(new TTAdSdk.InitCallback() {
                @Override
                public void success() {
                    // On success the callback calls showSplashAd directly, but it posts navigation
                    // through runOnUiThread. The fail callback also sets adClosed before
                    // navigating.
                    Log.i("广告TAG", "初始化成功");
                    // 初始化成功后展示开屏广告
                    if (AdConfig.splashEnabled) {
                        showSplashAd();
                    } else {
                        runOnUiThread(() -> navigateToMain());
                    }
                }

                @Override
                public void fail(int code, String message) {
                    Log.i("广告TAG", "初始化失败");
                    AdConfig.adClosed = true;
                    runOnUiThread(() -> navigateToMain());
                }
            });
        } else {
            // When the SDK was already initialized earlier in this process, the choice is made at
            // once without any callback.
            Log.i("广告TAG", "初始化成功1");
            // 已经初始化，直接展示开屏广告
            if (AdConfig.splashEnabled) {
                showSplashAd();
            } else {
                navigateToMain();
            }
        }
    }

    // ──────────── 展示开屏广告 ────────────
    private void showSplashAd() {
        // The slot asks for an express view sized by AdSizeUtils and an image as large as the
        // screen, both measured from this activity.
        int screenWidth = AdSizeUtils.getScreenWidth(this);
        int screenHeight = AdSizeUtils.getScreenHeight(this);
        float expressViewWidth = AdSizeUtils.getExpressWidth(this);
        float expressViewHeight = AdSizeUtils.getExpressHeight(this, screenHeight);

        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(AdConfig.getAdCodeId())
                .setExpressViewAcceptedSize(expressViewWidth, expressViewHeight)
                .setImageAcceptedSize(screenWidth, screenHeight)
                .build();


        TTAdNative ttAdNative = AdSdkManager.getInstance().createAdNative(this);
        // 3500 is the splash load timeout given to the SDK. A load failure or a render failure
        // goes straight to the main screen.
        ttAdNative.loadSplashAd(adSlot, new TTAdNative.CSJSplashAdListener() {

            @Override
            public void onSplashRenderSuccess(CSJSplashAd ad) {
                // A null ad returns without showing anything or navigating.
                if (ad == null) {
                    return;
                }
                // The container is made visible before showSplashView draws the ad into it.
                mSplashContainer.setVisibility(View.VISIBLE);
                ad.showSplashView(mSplashContainer);
                ad.setSplashAdListener(new CSJSplashAd.SplashAdListener() {
                    @Override
                    public void onSplashAdShow(CSJSplashAd csjSplashAd) {
                        Log.d("广告TAG", "onAdShow");
                    }

                    @Override
                    public void onSplashAdClick(CSJSplashAd csjSplashAd) {
                        Log.d("广告TAG", "onAdClicked");
                    }

                    // Of these callbacks only onSplashAdClose leaves the splash for the main
                    // screen; show and click are just logged.
                    @Override
                    public void onSplashAdClose(CSJSplashAd csjSplashAd, int i) {
                        navigateToMain();
                    }
                });
            }

            // Load success does nothing, because the ad is shown only after it renders.
            @Override
            public void onSplashLoadSuccess() {
            }

            @Override
            public void onSplashLoadFail(CSJAdError csjAdError) {
                navigateToMain();
            }

            @Override
            public void onSplashRenderFail(CSJSplashAd csjSplashAd, CSJAdError csjAdError) {
                navigateToMain();
            }
        }, 3500);
    }


    // ──────────── 进入主页 ────────────
    private void navigateToMain() {
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);

        // The null check guards the cleanup of any splash ad view. finish() then goes through the
        // override below, which turns off the transition.
        if (mSplashContainer != null) {
            mSplashContainer.removeAllViews();
        }
        finish();
    }


    // ──────────── 禁用启动动画 ────────────
    @Override
    public void finish() {
        // Calling overridePendingTransition(0, 0) after super.finish() removes the exit animation
        // for every finish of this activity, including the early one in initView.
        super.finish();
        overridePendingTransition(0, 0);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // Both window settings come before super.onCreate, because Android requires
        // requestWindowFeature to be called before any content view is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
    }

}
