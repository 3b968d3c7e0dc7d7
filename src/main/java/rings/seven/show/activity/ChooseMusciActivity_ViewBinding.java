/*
 * Assigns the music list and the header image of ChooseMusciActivity from the inflated view, and
 * sends clicks on the back and pre views to its onClick. DebouncingOnClickListener suppresses
 * rapid repeated clicks, and findRequiredView throws when a view is missing.
 */
package rings.seven.show.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;

import rings.seven.show.R;

public class ChooseMusciActivity_ViewBinding implements Unbinder {
  public ChooseMusciActivity_ViewBinding(ChooseMusciActivity target, View source) {
    target.list = Utils.findRequiredViewAsType(
        source, R.id.list, "field 'list'", RecyclerView.class);
    target.img = Utils.findRequiredViewAsType(
        source, R.id.img, "field 'img'", QMUIRadiusImageView2.class);

    View view;
    // Both views share one onClick handler, which tells them apart by view id.
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.pre, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  /**
   * Nothing is cleared here, so the fields and click listeners remain in place after unbind.
   */
  @Override
  public void unbind() {
  }
}
