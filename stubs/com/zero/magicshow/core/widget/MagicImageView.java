// Stand-in for the filter library's image view (a GPU renderer in the original): filters run as colour matrices on the CPU.
package com.zero.magicshow.core.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import f.e.a.h.b.c.b_2;

public class MagicImageView extends AppCompatImageView {
    private b_2 filterType = b_2.NONE;
    private Bitmap source;
    private Bitmap rendered;

    public MagicImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Kept from the GPU view's interface; an image view has no surface to order.
     */
    public void setZOrderOnTop(boolean onTop) {
    }

    @Override
    public void setImageBitmap(Bitmap bitmap) {
        source = bitmap;
        rendered = bitmap;
        super.setImageBitmap(bitmap);
    }

    public b_2 getFilterType() {
        return filterType;
    }

    /**
     * Shows the picture through the filter; h() renders it into a bitmap.
     */
    public void setFilter(b_2 type) {
        filterType = type;
        setColorFilter(new ColorMatrixColorFilter(new ColorMatrix(type.getMatrix())));
    }

    /**
     * Renders the source picture through the current filter; getBitmap() then returns the result.
     */
    public void h() {
        if (source == null) {
            return;
        }
        Bitmap out = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        Paint paint = new Paint();
        paint.setColorFilter(new ColorMatrixColorFilter(new ColorMatrix(filterType.getMatrix())));
        new Canvas(out).drawBitmap(source, 0, 0, paint);
        rendered = out;
    }

    public Bitmap getBitmap() {
        return rendered;
    }
}
