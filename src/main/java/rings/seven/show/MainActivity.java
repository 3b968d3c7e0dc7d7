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
import com.qmuiteam.qmui.widget.tab.a;
import com.qmuiteam.qmui.widget.tab.c_2;

import f.d.a.p.e_2;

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
     * The order here must match the order of the tabs added in initTabs: pager page n is tab n.
     */
    private ArrayList<BaseFragment> fragments;
    private HashMap<Integer, String> tabTitles = new HashMap<>();

    @BindView
    QMUITabSegment tabSegment;

    @BindView
    QMUIViewPager viewPager;

    @BindView
    FrameLayout bannerView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    /**
     * initTabs runs first, then initFragments links tabSegment to the pager.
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
        // Swiping is off, so pages change only through the tab bar.
        viewPager.setSwipeable(false);
        tabSegment.M(viewPager, false);
    }


    /**
     * Skipped entirely when ads are closed. For ad type 2, the ad manager is attached with
     * auto-show off before the banner loads.
     */
    private void initBanner() {
        if (AdConfig.adClosed) {
            return;
        }
        if (AdConfig.adType == 2) {
            AdManager adManager = AdManager.getInstance();
            adManager.attach(this);
            adManager.setAutoShow(false);
        }
        loadBanner(bannerView, (ViewGroup) findViewById(R.id.bannerView2));


    }


    /**
     * One builder is reused for all four tabs. Settings made before the first tab carry over, and
     * each tab only resets its icons and title before builder.a creates it.
     */
    private void initTabs() {
        c_2 builder = tabSegment.G();
        builder.j(null, Typeface.DEFAULT_BOLD);
        builder.g(1.0f);
        builder.i(e_2.k(this, 13), e_2.k(this, 13));
        builder.b(false);
        builder.e(ContextCompat.getDrawable(this, R.mipmap.tab1_nor));
        builder.f(ContextCompat.getDrawable(this, R.mipmap.tab1_sel));
        builder.h("首页");
        builder.b(false);
        builder.k(false);
        a tabItem1 = builder.a(this);

        builder.e(ContextCompat.getDrawable(this, R.mipmap.tab2_nor));
        builder.f(ContextCompat.getDrawable(this, R.mipmap.tab2_sel));
        builder.h("制作");
        builder.b(false);
        builder.k(false);
        a tabItem2 = builder.a(this);

        builder.e(ContextCompat.getDrawable(this, R.mipmap.tab3_nor));
        builder.f(ContextCompat.getDrawable(this, R.mipmap.tab3_sel));
        builder.h("特效");
        builder.b(false);
        builder.k(false);
        a tabItem3 = builder.a(this);

        builder.e(ContextCompat.getDrawable(this, R.mipmap.tab4_nor));
        builder.f(ContextCompat.getDrawable(this, R.mipmap.tab4_sel));
        builder.h("我的");
        builder.b(false);
        builder.k(false);
        a tabItem4 = builder.a(this);

        // The order tabs are added sets their positions and must follow the fragment order in
        // initFragments.
        tabSegment.p(tabItem1);
        tabSegment.p(tabItem2);
        tabSegment.p(tabItem3);
        tabSegment.p(tabItem4);
        tabSegment.A();
    }


    /**
     * Pager adapter over a fixed list. Each position indexes straight into the list, so the list
     * must not shrink while the adapter is attached.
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
