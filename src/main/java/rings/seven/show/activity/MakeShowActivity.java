/*
 * Lets the user pick one of several banner models passed in the launch Intent, then starts the
 * preview for the chosen one. The Intent supplies the title, a file path, the model list and a
 * start position. selectedModel tracks the choice, and onBannerSelected keeps the models' isChoose
 * flags in step with it. The preview button reads the selected image, requests
 * MANAGE_EXTERNAL_STORAGE through PermissionHelper, and from its callback calls
 * PreViewActivity.Starter.start and finishes this screen.
 */
package rings.seven.show.activity;

import android.Manifest;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.youth.banner.Banner;

import java.util.ArrayList;

import rings.seven.show.R;
import rings.seven.show.ad.BaseAdActivity;
import rings.seven.show.adapter.HomeBannerAdapter;
import rings.seven.show.entity.HomeBannerModel;
import rings.seven.show.util.PermissionHelper;

public class MakeShowActivity extends BaseAdActivity {
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.banner)
    Banner mBanner;

    private HomeBannerModel selectedModel;
    private String filePath;

    @OnClick
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.back) {
            finish();
            return;
        }
        if (id == R.id.preview) {
            // The full asset path is shown by the preview, which cuts it at "banner" for its download.
            String finalImg = selectedModel.img;
            PermissionHelper.requestPermission(activity, () -> {
                openPreview(finalImg);
            }, Manifest.permission.MANAGE_EXTERNAL_STORAGE);

        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_make_show;

    }

    @Override
    protected void initView() {
        title.setText(getIntent().getStringExtra("title"));
        filePath = getIntent().getStringExtra("path");
        initBanner();
    }

    private void initBanner() {
        ArrayList<HomeBannerModel> models = getIntent().getParcelableArrayListExtra("models");
        // If several models arrive with isChoose set, the last one in the list becomes
        // selectedModel.
        for (HomeBannerModel model : models) {
            if (model.isChoose) {
                selectedModel = model;
            }
        }
        HomeBannerAdapter adapter = new HomeBannerAdapter(models);
        mBanner.setAdapter(adapter);
        adapter.setOnBannerListener((data, position) -> onBannerSelected(adapter, data, position));

        // The two gallery-effect values are passed to the Banner as given. Auto-looping is off, so
        // the banner does not advance by itself; it starts at the "pos" extra, or 0 when that
        // extra is absent.
        mBanner.setBannerGalleryEffect(34, 18);
        mBanner.isAutoLoop(false);

        mBanner.setCurrentItem(getIntent().getIntExtra("pos", 0));

    }

    private void onBannerSelected(HomeBannerAdapter adapter, HomeBannerModel data, int position) {
        // Moves the isChoose flag from the previous selection to the tapped item and refreshes
        // every page so the highlight follows.
        selectedModel.isChoose = false;
        data.isChoose = true;
        adapter.notifyDataSetChanged();
        selectedModel = data;
    }

    private void openPreview(String img) {
        PreViewActivity.Starter.start(context, img, filePath, selectedModel.img);
        finish();
    }
}
