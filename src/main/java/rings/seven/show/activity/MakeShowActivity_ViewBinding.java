/*
 * Binds the title and banner fields of MakeShowActivity and sends clicks on both R.id.back and
 * R.id.preview to the same onClick method, which tells them apart by view id. Each button gets its
 * own DebouncingOnClickListener, so rapid repeat taps on a button are dropped.
 */
package rings.seven.show.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.youth.banner.Banner;

import rings.seven.show.R;

public class MakeShowActivity_ViewBinding implements Unbinder {
    public MakeShowActivity_ViewBinding(MakeShowActivity target, View source) {
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mBanner'", Banner.class);

        View view;
        view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view)
            {
                target.onClick(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.preview, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view)
            {
                target.onClick(view);
            }
        });
    }

    @Override
    public void unbind() {
    }
}
