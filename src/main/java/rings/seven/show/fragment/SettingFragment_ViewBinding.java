/*
 * Binds the top bar and the recommendation icon to the fragment's fields, and routes clicks on the
 * feedback, policy, icon and privacy views to viewClick. Each listener is a
 * DebouncingOnClickListener, which ignores repeat clicks until its posted reset runs, so a quick
 * double tap reaches viewClick once. The required lookups throw if a view id is absent from the
 * layout.
 */
package rings.seven.show.fragment;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import rings.seven.show.R;

public class SettingFragment_ViewBinding implements Unbinder {
  public SettingFragment_ViewBinding(final SettingFragment target, View view) {
    target.topBar = Utils.findRequiredViewAsType(view, R.id.topbar, "field 'topBar'", QMUITopBarLayout.class);
    target.qib_user_notice = Utils.findRequiredViewAsType(view, R.id.qib_user_notice, "field 'qib_user_notice'", ImageView.class);
    View view1;
    view1 = Utils.findRequiredView(view, R.id.feedback, "method 'viewClick'");
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewClick(v);
      }
    });
    view1 = Utils.findRequiredView(view, R.id.policy, "method 'viewClick'");
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewClick(v);
      }
    });
    // The icon view is already bound above, so its listener is set on the field without a second
    // lookup.
    target.qib_user_notice.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewClick(v);
      }
    });
    view1 = Utils.findRequiredView(view, R.id.layoutPrivacy, "method 'viewClick'");
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewClick(v);
      }
    });
  }

  @Override
  public void unbind() {
  }
}
