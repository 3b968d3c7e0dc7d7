/*
 * The home screen: four bottom tabs drive a pager of four fragments, with a banner ad underneath.
 * initView plays a fade transition, builds the tabs, then attaches the fragments to the pager and
 * links them to the tab bar, and finally loads the banner unless ads are switched off. Tab
 * positions and fragment positions must stay in the same order, because the tab bar and the pager
 * are joined only by index.
 */
package rings.seven.show;

import android.graphics.Typeface;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUIViewPager;
import com.qmuiteam.qmui.widget.tab.QMUITabSegment;
import com.qmuiteam.qmui.widget.tab.QMUITab;
import com.qmuiteam.qmui.widget.tab.QMUITabBuilder;

import com.qmuiteam.qmui.util.QMUIDisplayHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import rings.seven.show.ad.AdConfig;
import rings.seven.show.ad.AdManager;
import rings.seven.show.ad.BaseAdActivity;
import rings.seven.show.base.BaseFragment;
import rings.seven.show.fragment.HomeFrament;
import rings.seven.show.fragment.SettingFragment;
import rings.seven.show.fragment.Tab2Frament;
import rings.seven.show.fragment.Tab3Frament;

/**
 * 首页
 */
public class MainActivity extends BaseAdActivity {

    /**
     * Index order is home, make, effects, settings, matching the order in which initTabs adds the
     * tabs.
     */
    private ArrayList<BaseFragment> fragments;
    private HashMap<Integer, String> tabTitles = new HashMap<>();

    @BindView(R.id.tabs)
    QMUITabSegment tabSegment;

    @BindView(R.id.pager)
    QMUIViewPager viewPager;

    @BindView(R.id.bannerView)
    FrameLayout bannerView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    /**
     * Tabs must exist before initFragments calls setupWithViewPager, which joins the existing tabs
     * to the pager pages by position.
     */
    @Override
    protected void initView() {
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        f.e.a.g.b.c_2.a = this;
        initTabs();
        initFragments();
        initBanner();
    }

    private void initFragments() {
        fragments = new ArrayList<>();
        fragments.add(new HomeFrament());
        fragments.add(new Tab2Frament());
        fragments.add(new Tab3Frament());
        fragments.add(new SettingFragment());
        viewPager.setAdapter(new FragmentAdapter(getSupportFragmentManager(), fragments));
        // With swiping off, the page changes only when the user taps a tab.
        viewPager.setSwipeable(false);
        // Passing false keeps the tabs built in initTabs instead of building them from adapter
        // titles.
        tabSegment.setupWithViewPager(viewPager, false);
    }


    private void initBanner() {
        // When ads are closed, neither AdManager nor the banner is touched.
        if (AdConfig.adClosed) {
            return;
        }
        // Only ad type 2 attaches AdManager, with auto-show off; every other type goes straight to
        // loadBanner.
        if (AdConfig.adType == 2) {
            AdManager adManager = AdManager.getInstance();
            adManager.attach(this);
            adManager.setAutoShow(false);
        }
        // The second container is not a bound field, so it is looked up here by id.
        loadBanner(bannerView, (ViewGroup) findViewById(R.id.bannerView2));


    }


    /**
     * One builder is reused for all four tabs. Settings made before the first tab carry over, and
     * each tab only resets its icons and title before builder.build creates it.
     */
    private void initTabs() {
        QMUITabBuilder builder = tabSegment.tabBuilder();
        builder.setTypeface(null, Typeface.DEFAULT_BOLD);
        builder.setSelectedIconScale(1.0f);
        builder.setTextSize(QMUIDisplayHelper.sp2px(this, 13), QMUIDisplayHelper.sp2px(this, 13));
        builder.setDynamicChangeIconColor(false);
        builder.setNormalDrawable(ContextCompat.getDrawable(this, R.mipmap.tab1_nor));
        builder.setSelectedDrawable(ContextCompat.getDrawable(this, R.mipmap.tab1_sel));
        builder.setText("首页");
        builder.setDynamicChangeIconColor(false);
        builder.skinChangeWithTintColor(false);
        QMUITab tabItem1 = builder.build(this);

        builder.setNormalDrawable(ContextCompat.getDrawable(this, R.mipmap.tab2_nor));
        builder.setSelectedDrawable(ContextCompat.getDrawable(this, R.mipmap.tab2_sel));
        builder.setText("制作");
        builder.setDynamicChangeIconColor(false);
        builder.skinChangeWithTintColor(false);
        QMUITab tabItem2 = builder.build(this);

        builder.setNormalDrawable(ContextCompat.getDrawable(this, R.mipmap.tab3_nor));
        builder.setSelectedDrawable(ContextCompat.getDrawable(this, R.mipmap.tab3_sel));
        builder.setText("特效");
        builder.setDynamicChangeIconColor(false);
        builder.skinChangeWithTintColor(false);
        QMUITab tabItem3 = builder.build(this);

        builder.setNormalDrawable(ContextCompat.getDrawable(this, R.mipmap.tab4_nor));
        builder.setSelectedDrawable(ContextCompat.getDrawable(this, R.mipmap.tab4_sel));
        builder.setText("我的");
        builder.setDynamicChangeIconColor(false);
        builder.skinChangeWithTintColor(false);
        QMUITab tabItem4 = builder.build(this);

        // The tabs are added in the same order as the fragments list, and notifyDataChanged runs
        // once after all four are added so the bar is laid out only once.
        tabSegment.addTab(tabItem1);
        tabSegment.addTab(tabItem2);
        tabSegment.addTab(tabItem3);
        tabSegment.addTab(tabItem4);
        tabSegment.notifyDataChanged();
    }


    /**
     * Serves pages from the shared fragments list by position; getCount is the list size, four
     * here.
     */
    private class FragmentAdapter extends FragmentPagerAdapter {

        private List<BaseFragment> pages;

        public FragmentAdapter(FragmentManager fm, List<BaseFragment> pages) {
            super(fm);
            this.pages = pages;
        }

        @Override
        public int getCount() {
            return pages.size();
        }

        @Override
        public Fragment getItem(int position) {
            return pages.get(position);
        }
    }
}
