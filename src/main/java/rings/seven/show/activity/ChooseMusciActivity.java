/*
 * Lets the user pick background music for a chosen picture or video. Voices from MediaRepository
 * fill a list; tapping an item's play control previews it from assets through one shared
 * MediaPlayer, and tapping an item selects it. The "pre" button opens PreViewActivity with the
 * selected audio and the media path that came in as the "path" extra. The player is released on
 * pause or destroy and created again on the next play tap.
 */
package rings.seven.show.activity;

import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;

import java.io.IOException;

import rings.seven.show.App;
import rings.seven.show.R;
import rings.seven.show.ad.BaseAdActivity;
import rings.seven.show.adapter.MediaListAdapter;
import rings.seven.show.entity.DataModel;
import rings.seven.show.util.MediaRepository;

public class ChooseMusciActivity extends BaseAdActivity {

    @BindView(R.id.list)
    RecyclerView list;
    @BindView(R.id.img)
    QMUIRadiusImageView2 img;
    private MediaListAdapter adapter;
    private DataModel selectedModel;
    /**
     * The last item toggled; its isPlay flag is cleared when a different item is toggled.
     */
    private DataModel playingModel = null;
    /**
     * releasePlayer sets this to null, and togglePlay creates a new one on demand.
     */
    private MediaPlayer player = new MediaPlayer();
    /**
     * The "path" extra of the launching intent, used for the header image and passed on to the
     * preview.
     */
    private String musicPath;
    private boolean playing = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_choose_music;
    }

    @Override
    protected void initView() {
        initData();
        loadBanner((ViewGroup) findViewById(R.id.bannerView), (ViewGroup) findViewById(R.id.bannerView2));

    }

    private void initList() {
        adapter = new MediaListAdapter();
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(adapter);
        adapter.setOnSelectListener(this::setSelected);
        adapter.setOnPlayClick(this::togglePlay);
        adapter.setList(MediaRepository.loadVoices());
    }

    private void initData() {
        musicPath = getIntent().getStringExtra("path");
        Glide.with(activity).load(musicPath).placeholder(R.mipmap.launcher_icon).into(img);
        initList();
    }

    private void setSelected(DataModel dm) {
        selectedModel = dm;
    }

    /**
     * Tapping item A plays it and marks it playing. Tapping B next stops A's audio, starts B,
     * clears A's flag and refreshes both rows. Tapping B again stops it and marks it not playing.
     * If playAsset fails, the item stays unmarked.
     */
    private void togglePlay(DataModel model) {
        // 播放器在 onPause 中已释放时重新创建
        if (player == null) {
            player = new MediaPlayer();
        }
        if (!model.isPlay) {
            player.stop();
            showLoading("");
            playing = playAsset(model.path);
        } else {
            player.stop();
            playing = false;
        }
        if (model != playingModel && playingModel != null) {
            playingModel.isPlay = false;
            adapter.notifyItemChanged(adapter.getItemPosition(playingModel));
        }
        playingModel = model;
        model.isPlay = playing;
        adapter.notifyItemChanged(adapter.getItemPosition(model));
    }

    /**
     * The ids are wired in ChooseMusciActivity_ViewBinding to back and pre; any other id falls
     * into default and does nothing.
     */
    @OnClick
    public void onClick(View v) {
        switch (v.getId()) {
            default:
                break;
            case R.id.back:
                finish();
                break;
            case R.id.pre:
                if (selectedModel == null) {
                    // With nothing selected, the "pick music" tip is posted to the list instead of
                    // opening the preview.
                    list.post(() -> showPickHint());
                } else {
                    // The first argument is passed as "", followed by the selected audio path and
                    // the picture or video path.
                    PreViewActivity.Starter.start(activity, "", selectedModel.path, musicPath);
                }
                break;
        }
    }



    private void showPickHint() {
        showTip(list, "请选择音乐");
    }


    /**
     * reset returns the player to idle whatever state it was in, which setDataSource requires. The
     * asset is read through its descriptor with offset and length because it lives inside the
     * package, and prepare runs synchronously before start.
     */
    private boolean playAsset(String path) {
        try {
            player.reset();
            AssetFileDescriptor fd = App.getInstance().getAssets().openFd(path);
            player.setDataSource(fd.getFileDescriptor(), fd.getStartOffset(), fd.getLength());
            fd.close();
            player.prepare();
            player.start();
            player.setOnPreparedListener((mp) -> onPrepared(mp));
            return true;
        } catch (IOException e) {
            // On failure the loading indicator is dismissed and the item is not marked as playing.
            hideLoading();
            e.printStackTrace();
            return false;
        }
    }

    private void onPrepared(MediaPlayer mp) {
        hideLoading();
    }

    /**
     * The null check lets both onPause and onDestroy call this; the second call does nothing.
     */
    private void releasePlayer() {
        if (player != null) {
            player.stop();
            player.release();
            player = null;
            hideLoading();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        releasePlayer();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        releasePlayer();
    }
}
