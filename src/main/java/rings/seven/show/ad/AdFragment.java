package rings.seven.show.ad;

import rings.seven.show.base.BaseFragment;

/**
 * A tab page whose actions wait for a full-screen ad; loadData() carries them out afterwards.
 */
public abstract class AdFragment extends BaseFragment {

    protected void showAd() {
        AdManager.getInstance().showFullScreen(activity, this::loadData);
    }
}
