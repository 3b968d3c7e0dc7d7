/*
 * Shows a banner carousel and a list of voice clips, where each row can be played from the app's
 * bundled assets or copied to the download folder. A play tap goes through togglePlay, which
 * drives a single MediaPlayer and keeps each row's isPlay flag in step with playingModel and
 * isPlaying, refreshing the affected rows. A download tap asks for storage permission, copies the
 * clip on a new thread and posts the success tip back through the list view. onPause and onDestroy
 * both stop and release the player, so leaving the screen ends playback.
 */
package rings.seven.show.fragment;

import android.Manifest;
import android.content.res.AssetFileDescriptor;
import android.media.AudioManager;
import android.media.MediaPlayer;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.quexin.pickmedialib.FileUtils;
import com.youth.banner.Banner;

import java.io.IOException;
import java.util.ArrayList;

import rings.seven.show.App;
import rings.seven.show.R;
import rings.seven.show.activity.PreViewActivity;
import rings.seven.show.ad.AdFragment;
import rings.seven.show.adapter.HomeBannerAdapter;
import rings.seven.show.adapter.MediaListAdapter;
import rings.seven.show.util.AssetCopier;
import rings.seven.show.util.MediaRepository;
import rings.seven.show.util.PermissionHelper;
import rings.seven.show.entity.DataModel;
import rings.seven.show.entity.HomeBannerModel;

public class HomeFrament extends AdFragment {

    /**
     * At most one player exists: playAsset releases the old one through stopPlayer before creating
     * a new one, and stopPlayer sets this field back to null.
     */
    private MediaPlayer mediaPlayer;
    private MediaListAdapter adapter;
    @BindView(R.id.list)
    RecyclerView list;
    @BindView(R.id.banner)
    Banner mBanner;
    /**
     * Row whose state was toggled last. togglePlay uses it to clear the previous row's flag when
     * another row is tapped, and onPlaybackComplete clears it when the clip ends.
     */
    private DataModel playingModel = null;
    private boolean isPlaying = false;

    /**
     * The copy runs off the main thread, so downloadFile posts back to the list view to show the
     * tip.
     */
    private void downloadInBackground(DataModel model) {
        new Thread(() -> downloadFile(model)).start();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_ui;
    }

    @Override
    protected void init() {
        initBanner();
        initList();
    }

    @Override
    protected void loadData() {

    }


    /**
     * The click listener captures the same list that was handed to the adapter, so the position it
     * receives indexes into data.
     */
    private void initBanner() {
        ArrayList<HomeBannerModel> data = MediaRepository.loadBanners();
        HomeBannerAdapter adapter = new HomeBannerAdapter(data);
        mBanner.setAdapter(adapter);
        adapter.setOnBannerClickListener(position -> {
            onBannerClick(data,position);
        });
        mBanner.setBannerGalleryEffect(34, 18);
    }

    private void initList() {
        adapter = new MediaListAdapter();
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        list.setAdapter(adapter);
        adapter.setOnDownloadClick(this::requestDownload);
        adapter.setOnPlayClick(this::togglePlay);
        adapter.setList(MediaRepository.loadVoices());
    }

    /**
     * The image is read from a freshly loaded banner list at the same position, so the position
     * must be valid in both lists. The isChoose flag is set on the item from data, not on the item
     * whose img is passed on.
     */
    private void onBannerClick(ArrayList<HomeBannerModel> data, int position) {
        HomeBannerModel model = data.get(position);
        model.isChoose = true;
        ArrayList<HomeBannerModel> list = MediaRepository.loadBanners();
        HomeBannerModel bannerModel = list.get(position);
        PreViewActivity.Starter.start(activity, bannerModel.img, "", "");
    }

    /**
     * The download starts only in the callback that PermissionHelper runs once the storage
     * permission is granted.
     */
    private void requestDownload(DataModel model) {
        PermissionHelper.requestPermission(requireActivity(),
                () -> downloadInBackground(model), Manifest.permission.MANAGE_EXTERNAL_STORAGE);
    }

    /**
     * Example: row A is playing and the user taps row B. B is not playing, so playAsset starts B,
     * which also releases A's player. A's flag is then cleared and refreshed, playingModel becomes
     * B, and B's flag copies isPlaying. Tapping B again stops the player and sets its flag to
     * false. If playAsset fails, isPlaying is false and the row stays unmarked.
     */
    private void togglePlay(DataModel model) {
        if (!model.isPlay) {
            showLoading("");
            isPlaying = playAsset(model.path);
        } else {
            stopPlayer();
            isPlaying = false;
        }
        // This is a reference comparison. It is skipped on the first tap, when nothing has played
        // yet.
        if (model != playingModel && playingModel != null) {
            playingModel.isPlay = false;
            adapter.notifyItemChanged(adapter.getItemPosition(playingModel));
        }
        playingModel = model;
        model.isPlay = isPlaying;
        adapter.notifyItemChanged(adapter.getItemPosition(model));
    }

    /**
     * Returns true once playback has started. prepare() is synchronous and blocks until the data
     * source is ready.
     */
    private boolean playAsset(String assetPath) {
        try {
            stopPlayer();
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mediaPlayer.setOnCompletionListener(this::onPlaybackComplete);
            // 获取 AssetFileDescriptor，MediaPlayer 支持 file descriptor 方式
            AssetFileDescriptor afd = App.getInstance().getAssets().openFd(assetPath);
            // The offset and length select the asset's bytes inside the package file behind the
            // descriptor.
            mediaPlayer.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
            afd.close();
            mediaPlayer.prepare();
            mediaPlayer.start();
            mediaPlayer.setOnPreparedListener(this::onPrepared);
            return true;
        } catch (IOException e) {
            // openFd fails with an IOException for compressed assets. The loading indicator is
            // hidden and the row is not marked as playing.
            hideLoading();
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Does nothing when no player exists, so onPause and onDestroy can call it unconditionally. It
     * also hides the loading indicator that togglePlay shows.
     */
    private void stopPlayer() {
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
            hideLoading();
        }
    }

    private void onPrepared(MediaPlayer mp) {
        hideLoading();
    }

    /**
     * Only the flags are cleared, so the row shows as stopped. The finished player stays allocated
     * until the next stopPlayer call releases it.
     */
    private void onPlaybackComplete(MediaPlayer mp) {
        isPlaying = false;
        if (playingModel != null) {
            playingModel.isPlay = false;
            adapter.notifyItemChanged(adapter.getItemPosition(playingModel));
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        stopPlayer();
    }

    /**
     * Runs on the worker thread started by downloadInBackground, so views are touched only through
     * list.post. The file is an .mp3 under the app's download directory, named by
     * FileUtils.createFileName.
     */
    private void downloadFile(DataModel model) {
        String fileName = FileUtils.createFileName();
        String fullPath = App.getInstance().getDownloadPath() + "/" + fileName + ".mp3";
        AssetCopier.copyAsset(activity, model.path, fullPath);
        // 返回主线程提示
        list.post(() -> showDownloadSuccess(fullPath));
    }

    private void showDownloadSuccess(String finalPath) {
        showTip(list, "下载成功，保存路径：" + finalPath);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        stopPlayer();
    }
}
