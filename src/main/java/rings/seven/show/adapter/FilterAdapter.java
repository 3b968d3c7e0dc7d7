/*
 * Shows every b_2 value as a row, in declaration order, and keeps one selected position, which
 * starts at the first row.
 */
package rings.seven.show.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.ArrayList;
import java.util.Arrays;

import f.e.a.h.b.c.b_2;
import rings.seven.show.R;

/**
 * Row of every filter type, NONE first, with one selected.
 */
public class FilterAdapter extends BaseQuickAdapter<b_2, BaseViewHolder> {

    private int selected = 0;

    public FilterAdapter() {
        super(R.layout.item_filter, new ArrayList<>(Arrays.asList(b_2.values())));
    }

    public int selectedPosition() {
        return selected;
    }

    /**
     * Both the old and the new row are redrawn so only one row shows as selected; selecting the
     * current row again just redraws it.
     */
    public void select(int position) {
        int previous = selected;
        selected = position;
        notifyItemChanged(previous);
        notifyItemChanged(position);
    }

    @Override
    protected void convert(BaseViewHolder holder, b_2 item) {
        holder.setText(R.id.name, item.getTitle());
        holder.itemView.setSelected(getItemPosition(item) == selected);
    }
}
