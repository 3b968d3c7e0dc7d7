/*
 * Shows a three-column image grid with two tabs that swap its contents, plus two menu entries.
 * Actions that need an ad first are deferred. After permission is granted, a menu entry stores its
 * id in pendingMenuId; a grid tap stores the item in pendingPath; each then calls showAd.
 * handlePending, posted from loadData, performs the stored action and resets both fields. Menu one
 * opens the picker, whose result opens the preview screen, and menu two opens the camera screen.
 */
package rings.seven.show.fragment;

import android.Manifest;
import android.content.Intent;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.quexin.pickmedialib.MediaModel;
import com.quexin.pickmedialib.PickerMediaContract;
import com.quexin.pickmedialib.PickerMediaParameter;
import com.quexin.pickmedialib.PickerMediaResult;

import com.qmuiteam.qmui.util.QMUIDisplayHelper;

import rings.seven.show.R;
import rings.seven.show.activity.CameraActivity;
import rings.seven.show.activity.PreViewActivity;
import rings.seven.show.ad.AdFragment;
import rings.seven.show.adapter.ImageGridAdapter;
import rings.seven.show.grid.GridSpacingItemDecoration;
import rings.seven.show.util.LocalDbHelper;
import rings.seven.show.util.PermissionHelper;

public class Tab2Frament extends AdFragment {

    @BindView(R.id.tab1)
    QMUIAlphaImageButton tab1;
    @BindView(R.id.tab2)
    QMUIAlphaImageButton tab2;
    @BindView(R.id.list)
    RecyclerView list;

    /**
     * Tracks which tab button is highlighted, so that the old one can be deselected on a switch.
     */
    private QMUIAlphaImageButton selectedTab;
    private ImageGridAdapter imageAdapter;
    private int pendingMenuId = -1;  // use -1 as "null"
    private String pendingPath;
    private ActivityResultLauncher<PickerMediaParameter> pickLauncher;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tab2;
    }

    @Override
    protected void init() {
        initTabs();
        initList();
        // Registered in init, so the launch in handlePending relies on init having run first.
        pickLauncher = registerForActivityResult(new PickerMediaContract(),
                this::onPickResult);
    }

    @Override
    protected void loadData() {
        // Posting defers the pending action until the list's message queue runs it, after the
        // current work on the main thread.
        list.post(() -> handlePending());
    }

    private void initList() {
        imageAdapter = new ImageGridAdapter();
        list.setLayoutManager(new GridLayoutManager(getContext(), 3));
        // The column count matches the layout manager's span of 3. Both spacing arguments are 8dp
        // converted to pixels for the screen density.
        list.addItemDecoration(new GridSpacingItemDecoration(3, QMUIDisplayHelper.dp2px(getContext(), 8), QMUIDisplayHelper.dp2px(getContext(), 8)));
        list.setAdapter(imageAdapter);
        imageAdapter.setOnItemClickListener(this::onItemClick);
        imageAdapter.setList(LocalDbHelper.getBigPictures());
    }

    private void initTabs() {
        tab1.setSelected(true);
        tab2.setSelected(false);
        selectedTab = tab1;
    }

    @OnClick
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.menu1: {
                PermissionHelper.requestPermission(requireActivity(),
                        this::onMenu1Permitted,
                        Manifest.permission.MANAGE_EXTERNAL_STORAGE);
            }
            break;
            case R.id.menu2: {
                PermissionHelper.requestPermission(requireActivity(),
                        this::onMenu2Permitted,
                        Manifest.permission.MANAGE_EXTERNAL_STORAGE,
                        Manifest.permission.CAMERA);
            }
            break;
            case R.id.tab1: {
                // The previous selection is cleared first. tab1 and tab2 are then set explicitly,
                // so exactly one of them is selected.
                selectedTab.setSelected(false);
                tab1.setSelected(true);
                tab2.setSelected(false);
                selectedTab = tab1;
                imageAdapter.setList(LocalDbHelper.getBigPictures());
            }
            break;
            case R.id.tab2: {
                selectedTab.setSelected(false);
                tab1.setSelected(false);
                tab2.setSelected(true);
                selectedTab = tab2;
                // Shows entries 50 through 149 of the GIF list, 100 items in all. subList throws
                // IndexOutOfBoundsException unless the list holds at least 150 entries.
                imageAdapter.setList(LocalDbHelper.getGifUrls().subList(50, 150));
            }
            break;
        }
    }

    /**
     * The permission callbacks only record the request. The picker or camera opens later, in
     * handlePending.
     */
    private void onMenu1Permitted() {
        pendingMenuId = R.id.menu1;
        showAd();
    }

    private void onMenu2Permitted() {
        pendingMenuId = R.id.menu2;
        showAd();
    }

    private void handlePending() {
        // A pending menu id takes priority over a stored path. If both are set, the reset below
        // drops the path.
        if (pendingMenuId != -1) {
            switch (pendingMenuId) {
                case R.id.menu1: {
                    PickerMediaParameter pictureInfo = new PickerMediaParameter();
                    pictureInfo.picture();
                    pictureInfo.requestCode(0);
                    pickLauncher.launch(pictureInfo);
                    break;
                }
                case R.id.menu2: {
                    Intent intent = new Intent(getContext(), CameraActivity.class);
                    startActivity(intent);
                    break;
                }
            }
        } else if (pendingPath != null) {
            // This branch runs only for a grid tap and uses the stored item path.
            e.a.a.a psOption = e.a.a.a.l();
            psOption.F(requireContext());
            psOption.G(pendingPath);
            psOption.H(true);
            psOption.I(true);
            psOption.J();
        }
        // Both fields are reset on every call, so each stored action runs at most once.
        pendingMenuId = -1;
        pendingPath = null;
    }

    /**
     * Only the first picked item is used, so a successful result must carry a non-empty list.
     */
    private void onPickResult(PickerMediaResult result) {
        if (result.isSuccess()) {
            MediaModel file = result.getResultData().get(0);
            String path = file.getPath();
            PreViewActivity.Starter.start(getContext(), "", "", path);
        }
    }

    /**
     * The item is stored instead of being opened directly, so it is acted on in handlePending.
     */
    private void onItemClick(BaseQuickAdapter adapter, View view, int pos) {
        pendingPath = imageAdapter.getItem(pos);
        showAd();
    }
}
