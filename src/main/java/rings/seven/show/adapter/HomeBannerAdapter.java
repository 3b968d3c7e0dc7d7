/*
 * Turns a list of HomeBannerModel entries into banner pages. Each page loads the model's img with
 * Glide and shows the choose mark only when isChoose is set. Clicks reach a
 * HomeImageClickUseListener as the page position alone.
 */
package rings.seven.show.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

import rings.seven.show.R;
import rings.seven.show.entity.HomeBannerModel;
import rings.seven.show.entity.HomeImageClickUseListener;

/**
 * Banner pages of pictures; the chosen one shows a mark.
 */
public class HomeBannerAdapter extends BannerAdapter<HomeBannerModel, HomeBannerAdapter.Holder> {

    public HomeBannerAdapter(List<HomeBannerModel> models) {
        super(models);
    }

    public void setOnBannerClickListener(HomeImageClickUseListener listener) {
        // The banner library's listener also supplies the data item, but only the position is
        // forwarded, so the receiver must look the model up itself.
        setOnBannerListener((data, position) -> listener.click(position));
    }

    @Override
    public Holder onCreateHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false because the banner's pager attaches the page view
        // itself.
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_banner, parent, false));
    }

    @Override
    public void onBindView(Holder holder, HomeBannerModel data, int position, int size) {
        Glide.with(holder.itemView).load(data.img).into(holder.image);
        holder.choose.setVisibility(data.isChoose ? View.VISIBLE : View.GONE);
    }

    static class Holder extends RecyclerView.ViewHolder {
        final ImageView image;
        final View choose;

        Holder(View view) {
            super(view);
            image = view.findViewById(R.id.image);
            choose = view.findViewById(R.id.choose);
        }
    }
}
