/*
 * Assigns the top bar and version label of AboutActivity from the inflated view; a missing or
 * wrongly typed view makes findRequiredViewAsType throw, and unbind leaves the fields set.
 */
package rings.seven.show.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import rings.seven.show.R;

/**
 * 关于我们
 */
public class AboutActivity_ViewBinding implements Unbinder {


  public AboutActivity_ViewBinding(AboutActivity target, View source) {
    target.topBar = Utils.findRequiredViewAsType(
        source, R.id.topbar, "field 'topBar'", QMUITopBarLayout.class);
    target.version = Utils.findRequiredViewAsType(
        source, R.id.version, "field 'version'", TextView.class);
  }

  @Override
  public void unbind() {
  }
}
