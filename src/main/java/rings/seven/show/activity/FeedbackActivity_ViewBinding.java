package rings.seven.show.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.b.b_2;
import butterknife.b.c_2;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import rings.seven.show.R;

public class FeedbackActivity_ViewBinding implements Unbinder {
    public FeedbackActivity_ViewBinding(FeedbackActivity target, View source) {
        target.topBar = c_2.c(source, R.id.topbar, "field 'topBar'", QMUITopBarLayout.class);
        target.etContent = c_2.c(source, R.id.etContent, "field 'etContent'", EditText.class);
        target.etContent1 = c_2.c(source, R.id.etContent1, "field 'etContent1'", EditText.class);
        target.etContent2 = c_2.c(source, R.id.etContent2, "field 'etContent2'", EditText.class);

        View view;
        view = c_2.b(source, R.id.btnSubmit, "method 'onViewClick'");
        view.setOnClickListener(new b_2() {
            @Override
            public void a(View view)
            {
                target.onViewClick(view);
            }
        });
    }
}
