/*
 * Binds the grid and the two tab buttons, and routes clicks on both tabs and both menu entries to
 * onClick. Each tab view is fetched once with findRequiredView, then castView checks its type
 * before assignment, so the same view carries both the field and the listener. Every listener
 * debounces rapid repeat taps.
 */
package rings.seven.show.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;

import rings.seven.show.R;

public class Tab2Frament_ViewBinding implements Unbinder {
  public Tab2Frament_ViewBinding(final Tab2Frament target, View view) {
    target.list = Utils.findRequiredViewAsType(view, R.id.list, "field 'list'", RecyclerView.class);
    View view1;
    // The description names both the field and the method, so a missing view reports which binding
    // failed.
    view1 = Utils.findRequiredView(view, R.id.tab1, "field 'tab1' and method 'onClick'");
    target.tab1 = Utils.castView(view1, R.id.tab1, "field 'tab1'", QMUIAlphaImageButton.class);
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view1 = Utils.findRequiredView(view, R.id.tab2, "field 'tab2' and method 'onClick'");
    target.tab2 = Utils.castView(view1, R.id.tab2, "field 'tab2'", QMUIAlphaImageButton.class);
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The menu entries have no field; only their clicks are wired.
    view1 = Utils.findRequiredView(view, R.id.menu1, "method 'onClick'");
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view1 = Utils.findRequiredView(view, R.id.menu2, "method 'onClick'");
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
  }
}
