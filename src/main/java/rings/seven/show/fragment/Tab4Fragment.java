/*
 * Sets up a titled top bar whose right button opens the image picker through pickLauncher. The
 * result callback only evaluates isSuccess.
 */
package rings.seven.show.fragment;

import androidx.activity.result.ActivityResultLauncher;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.quexin.pickmedialib.PickerMediaContract;
import com.quexin.pickmedialib.PickerMediaParameter;

import rings.seven.show.R;
import rings.seven.show.ad.AdFragment;

public class Tab4Fragment extends AdFragment{

    @BindView(R.id.topbar)
    QMUITopBarLayout topbar;
    @BindView(R.id.list)
    RecyclerView list;

    private ActivityResultLauncher<PickerMediaParameter> pickLauncher;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tab4;
    }

    @Override
    protected void init() {
        topbar.setTitle("语录");
        // The lambda reads pickLauncher only when clicked, so it sees the launcher registered on
        // the next statement even though the listener is installed first.
        topbar.addRightTextButton("选择", R.id.topbar_right_btn).setOnClickListener(v -> {
            PickerMediaParameter pictureInfo = new PickerMediaParameter();
            pictureInfo.picture();
            pictureInfo.requestCode(1);
            pickLauncher.launch(pictureInfo);
        });
        pickLauncher = registerForActivityResult(new PickerMediaContract(), it -> it.isSuccess());
    }

    @Override
    protected void loadData() {

    }
}
