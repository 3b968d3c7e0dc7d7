package rings.seven.show.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.b.b_2;
import butterknife.b.c_2;

import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;

import rings.seven.show.R;

/**
 * Binds the list and the header image by id. Clicks on the back and preview views go to the
 * activity's onClick, which tells them apart by view id.
 */
public class ChooseMusciActivity_ViewBinding implements Unbinder {
  public ChooseMusciActivity_ViewBinding(ChooseMusciActivity target, View source) {
    target.list = c_2.c(
        source, R.id.list, "field 'list'", RecyclerView.class);
    target.img = c_2.c(
        source, R.id.img, "field 'img'", QMUIRadiusImageView2.class);

    View view;
    view = c_2.b(source, R.id.back, "method 'onClick'");
    view.setOnClickListener(new b_2() {
      @Override
      public void a(View clicked) {
        target.onClick(clicked);
      }
    });
    view = c_2.b(source, R.id.pre, "method 'onClick'");
    view.setOnClickListener(new b_2() {
      @Override
      public void a(View clicked) {
        target.onClick(clicked);
      }
    });
  }
}
