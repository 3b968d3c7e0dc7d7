/*
 * Sets up a tab page: it inflates getLayoutId(), stores the host activity, binds views and calls
 * init(), then calls initViews() once the view exists. Loading and tip calls go to the host, which
 * must be a BaseActivity or baseActivity() fails its cast.
 */
package rings.seven.show.base;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base of the tab pages: inflates getLayoutId(), binds the views, then runs init() and initViews().
 * loadData() runs when the page's ad step ends.
 */
public abstract class BaseFragment extends Fragment {

    protected Activity activity;
    private Unbinder unbinder;

    protected abstract int getLayoutId();

    protected void init() {
    }

    protected void initViews() {
    }

    protected void loadData() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        // Stored before init() so the hooks and the loading helpers can use the host.
        activity = requireActivity();
        unbinder = ButterKnife.bind(this, view);
        init();
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews();
    }

    protected BaseActivity baseActivity() {
        return (BaseActivity) activity;
    }

    protected void showLoading(String text) {
        baseActivity().showLoading(text);
    }

    protected void hideLoading() {
        baseActivity().hideLoading();
    }

    protected void showTip(View view, String text) {
        baseActivity().showTip(view, text);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Bindings are released with the view rather than the fragment, because a pager can keep
        // the fragment while its view is destroyed and later recreated.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }
}
