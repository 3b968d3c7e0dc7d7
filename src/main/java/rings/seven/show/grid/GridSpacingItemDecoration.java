/*
 * Spaces the items of a RecyclerView grid evenly across columns and adds a gap above every row
 * except the first.
 */
package rings.seven.show.grid;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {

    private int spanCount;
    private int spacing;
    private int topOffset;

    /**
     * The argument order puts the row gap before the column spacing.
     */
    public GridSpacingItemDecoration(int spanCount, int topOffset, int spacing) {
        this.spanCount = spanCount;
        this.topOffset = topOffset;
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int column = position % spanCount;
        // Example with spanCount 3 and spacing 30: the columns get left/right 0/20, 10/10 and
        // 20/0, so each item gives up 20 and every gap between columns totals 30.
        outRect.left = column * spacing / spanCount;
        outRect.right = spacing - (column + 1) * spacing / spanCount;
        if (position >= spanCount) {
            outRect.top = topOffset;
        }
    }

}
