/*
 * Offers two menu views; a tap on either stores the tapped view and calls showAd. On loadData it
 * asks for storage permission and then opens the image picker. The picker launcher is registered
 * in onAttach, and its result sends the first picked path to the filter screen. Views are found
 * through findCachedView, which memoises findViewById results per id in viewCache. onDestroyView
 * clears that cache, so the next view hierarchy is searched afresh.
 */
package rings.seven.show.fragment;

import android.Manifest;
import android.content.Context;
import android.view.View;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;

import com.quexin.pickmedialib.PickerMediaContract;
import com.quexin.pickmedialib.PickerMediaParameter;
import com.quexin.pickmedialib.PickerMediaResult;

import java.util.HashMap;

import rings.seven.show.R;
import rings.seven.show.ViewIds;
import rings.seven.show.activity.PsFilterActivity;
import rings.seven.show.ad.AdFragment;
import rings.seven.show.util.PermissionHelper;

public final class Tab3Frament extends AdFragment{

  private ActivityResultLauncher<PickerMediaParameter> pickLauncher;
  private HashMap<Integer, View> viewCache;

  private View clickedView;


  protected int getLayoutId() {
      return R.layout.fragment_tab3;
  }

    /**
     * Both handlers behave the same way. Which of the two views was tapped is kept in clickedView.
     */
    @Override
    protected void initViews() {
        super.initViews();
        findCachedView(ViewIds.menu1).setOnClickListener((new View.OnClickListener() {
            public final void onClick(View view) {
                clickedView = view;
                showAd();
            }
        }));
        findCachedView(ViewIds.menu2).setOnClickListener((new View.OnClickListener() {
            public final void onClick(View view) {
                clickedView = view;
                showAd();
            }
        }));

    }

    /**
     * registerForActivityResult must be called before the fragment is created. onAttach runs
     * before that, so the launcher is already valid when loadData launches it.
     */
    public void onAttach(Context context) {
        super.onAttach(context);
        pickLauncher = this.registerForActivityResult(new PickerMediaContract(), new ActivityResultCallback<PickerMediaResult>() {
            public final void onActivityResult(PickerMediaResult it) {
                if (it.isSuccess()) {
                    String path = it.getResultData().get(0).getPath();
                    PsFilterActivity.Companion.start(getContext(), path);
                }

            }
        });
    }

    public void onDestroyView() {
        super.onDestroyView();
        clearViewCache();
    }
    /**
     * Posting onto the menu view runs the request on the view's message queue. The null check on
     * pickLauncher skips the launch if no launcher was registered.
     */
    protected void loadData() {
        findCachedView(ViewIds.menu1).post((new Runnable() {
            public final void run() {
                PermissionHelper.requestPermission( requireActivity(),  new PermissionHelper.PermissionCallback() {
                    public final void onGranted() {
                        PickerMediaParameter parameter;
                        if (pickLauncher != null) {
                            parameter = new PickerMediaParameter();
                            parameter.picture();
                            parameter.requestCode(1);
                            pickLauncher.launch(parameter);
                        }

                    }
                }, Manifest.permission.MANAGE_EXTERNAL_STORAGE);
            }
        }));
    }
    public void clearViewCache() {
        if (this.viewCache != null) {
            this.viewCache.clear();
        }

    }

    /**
     * A cache hit skips the lookup. On a miss it returns null if the fragment has no view yet.
     * Otherwise it stores whatever findViewById returns, including null, and a stored null counts
     * as a miss, so that id is looked up again next time.
     */
    public View findCachedView(int id) {

        if (this.viewCache == null) {
            this.viewCache = new HashMap<>();
        }

        View view = viewCache.get(id);
        if (view == null) {
            view = getView();
            if (view == null) {
                return null;
            }

            view = view.findViewById(id);
            viewCache.put(id, view);
        }

        return view;
    }
}
