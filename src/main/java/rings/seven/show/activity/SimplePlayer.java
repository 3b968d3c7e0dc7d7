/*
 * Plays one video whose title and rawId come from intent extras, using a NiceVideoPlayer with a
 * TxVideoPlayerController. Playback starts as soon as the views are set up.
 */
package rings.seven.show.activity;

import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.xiao.nicevideoplayer.NiceVideoPlayer;
import com.xiao.nicevideoplayer.TxVideoPlayerController;
import com.xiao.nicevideoplayer.f_2;

import rings.seven.show.R;
import rings.seven.show.ad.BaseAdActivity;

public class SimplePlayer extends BaseAdActivity {
    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;
    @BindView(R.id.video_player)
    NiceVideoPlayer videoPlayer;
    @BindView(R.id.bannerView)
    ViewGroup bannerView;

    private void initPlayer() {
        String title = getIntent().getStringExtra("title");
        String rawId = getIntent().getStringExtra("rawId");
        topBar.setTitle(title);
        // The right-hand top bar button closes the activity.
        topBar.addRightImageButton(R.mipmap.back_white_icon, R.id.topbar_right_btn).setOnClickListener(v -> onBackClick(v));

        videoPlayer.setPlayerType(222);
        videoPlayer.l(rawId, null);

        TxVideoPlayerController controller = new TxVideoPlayerController(this);
        // The controller shows the same title as the top bar.
        controller.setTitle(title);
        videoPlayer.setController(controller);

        videoPlayer.start();
    }

    private void onBackClick(View v) {
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_simple_play;
    }

    @Override
    protected void initViews() {
        initPlayer();
    }

    @Override
    protected void onDestroy() {
        // f_2.a().b() is called before super.onDestroy, while the activity is still alive.
        f_2.a().b();
        super.onDestroy();
    }

    @Override
    protected void goBack() {
        // When videoPlayer.b() returns true, videoPlayer.c() consumes the back press and the
        // activity stays open. Otherwise normal back handling runs. The null check covers the case
        // where the field was never bound.
        if (videoPlayer != null && videoPlayer.b()) {
            videoPlayer.c();
            return;
        }
        super.goBack();
    }
}
