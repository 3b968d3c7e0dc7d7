/*
 * Binds each string item, a URL or file path, to the image view of an item_image cell by loading
 * it with Glide.
 */
package rings.seven.show.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import rings.seven.show.R;

/**
 * Grid cells of pictures given by URL or path.
 */
public class ImageGridAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public ImageGridAdapter() {
        super(R.layout.item_image);
    }

    @Override
    protected void convert(BaseViewHolder holder, String item) {
        // Glide is tied to the adapter's context, so the load follows that context's lifecycle.
        Glide.with(getContext()).load(item).into((ImageView) holder.getView(R.id.image));
    }
}
