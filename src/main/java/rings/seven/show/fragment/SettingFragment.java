/*
 * Builds the settings screen: a titled top bar, entries that open the privacy text, the policy
 * text and the feedback screen, and a personalised-recommendation toggle. init sets the toggle's
 * icon from AdSdkManager's current flag. Each tap flips both the icon and the flag and shows a
 * short toast, so the icon and the stored flag change together. The toggle is shown only when the
 * channel string resource matches one fixed value; otherwise it is removed from the layout.
 */
package rings.seven.show.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import rings.seven.show.R;
import rings.seven.show.activity.FeedbackActivity;
import rings.seven.show.activity.PrivacyActivity;
import rings.seven.show.ad.AdFragment;
import rings.seven.show.ad.AdSdkManager;

public class SettingFragment extends AdFragment {

    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;
    @BindView(R.id.qib_user_notice)
    ImageView qib_user_notice;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_setting_ui;
    }

    @Override
    protected void init() {
        topBar.setTitle("个人中心");
        // The icon reflects the flag at creation time. Later changes come only through viewClick.
        if (AdSdkManager.isRecommendEnabled()) {
            qib_user_notice.setImageResource(R.mipmap.icon_set_notice_open);
        } else {
            qib_user_notice.setImageResource(R.mipmap.icon_set_notice_close);
        }

        String channel = getString(R.string.channel);
        if ("vivo".equals(channel)) {
            qib_user_notice.setVisibility(View.VISIBLE);
        } else {
            qib_user_notice.setVisibility(View.GONE);
        }
    }

    /**
     * Reached from the listeners that the binding class attaches to the four ids. PrivacyActivity
     * receives 0 for the privacy entry and 1 for the policy entry.
     */
    @OnClick
    public void viewClick(View view) {
        switch (view.getId()) {
            case R.id.layoutPrivacy:
                PrivacyActivity.start(getContext(),0);
                break;
            case R.id.feedback:
                startActivity(new Intent(getActivity(), FeedbackActivity.class));
                break;
            case R.id.policy:
                PrivacyActivity.start(getContext(),1);
                break;
            case R.id.qib_user_notice:
                if (AdSdkManager.isRecommendEnabled()) {
                    qib_user_notice.setImageResource(R.mipmap.icon_set_notice_close);
                    AdSdkManager.setRecommendEnabled(false);
                    Toast.makeText(getActivity(), "个性化推荐已关闭", Toast.LENGTH_SHORT).show();
                } else {
                    qib_user_notice.setImageResource(R.mipmap.icon_set_notice_open);
                    AdSdkManager.setRecommendEnabled(true);
                    Toast.makeText(getActivity(), "个性化推荐已开启", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }
}
