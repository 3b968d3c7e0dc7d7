package rings.seven.show.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.b.b_2;
import butterknife.b.c_2;

import com.youth.banner.Banner;

import rings.seven.show.R;

public class MakeShowActivity_ViewBinding implements Unbinder {
    public MakeShowActivity_ViewBinding(MakeShowActivity target, View source) {
        target.title = c_2.c(source, R.id.title, "field 'title'", TextView.class);
        target.mBanner = c_2.c(source, R.id.banner, "field 'mBanner'", Banner.class);

        View view;
        view = c_2.b(source, R.id.back, "method 'onClick'");
        view.setOnClickListener(new b_2() {
            @Override
            public void a(View view)
            {
                target.onClick(view);
            }
        });
        view = c_2.b(source, R.id.preview, "method 'onClick'");
        view.setOnClickListener(new b_2() {
            @Override
            public void a(View view)
            {
                target.onClick(view);
            }
        });
    }
}
