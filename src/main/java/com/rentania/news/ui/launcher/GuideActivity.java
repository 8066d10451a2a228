/*
 * Shows three guide pages in a ViewPager and keeps three indicator dots in step with the page on
 * screen. initData inflates the pages and hands them to GuidePagerAdapter. It also registers a
 * listener whose onPageSelected marks the dot at the selected index active and the other two
 * normal. The pager and dots are fields so the listener can reach them after initData returns.
 */
package com.rentania.news.ui.launcher;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import cn.droidlover.xdroidmvp.mvp.XActivity;

import com.rentania.news.R;
import com.rentania.news.adapter.GuidePagerAdapter;
import com.rentania.news.router.Router;

import java.util.ArrayList;
import java.util.List;

public class GuideActivity extends XActivity {
    private ViewPager mViewPager;
    private ImageView ivGuidePoint01, ivGuidePoint02, ivGuidePoint03;
    /**
     * Pages in swipe order; the page at index i pairs with dot i+1 in onPageSelected.
     */
    private List<View> views;

    /**
     * Opens this screen through Router with an empty Bundle, so nothing is passed in.
     */
    public static void launch(Activity context) {
        Router.newIntent(context).to(GuideActivity.class).data(new Bundle()).launch();
    }

    /**
     * No presenter is created for this screen.
     */
    @Override
    public Object newP() {
        return null;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        views = new ArrayList<View>();

        LayoutInflater inflater = LayoutInflater.from(this);
        mViewPager = findViewById(R.id.viewpager_guide);
        ivGuidePoint01 = findViewById(R.id.iv_guide_point_01);
        ivGuidePoint02 = findViewById(R.id.iv_guide_point_02);
        ivGuidePoint03 = findViewById(R.id.iv_guide_point_03);

        // Pages are inflated without a parent; the order of these three adds sets the page order
        // and must match the dot switch below.
        views.add(inflater.inflate(R.layout.view_guide_01, null));
        views.add(inflater.inflate(R.layout.view_guide_02, null));
        views.add(inflater.inflate(R.layout.view_guide_03, null));

        GuidePagerAdapter adapter = new GuidePagerAdapter(views, this);
        mViewPager.setAdapter(adapter);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // For example, selecting position 1 sets dot 2 to the active drawable and dots 1
                // and 3 to the normal one; a position above 2 leaves every dot as it was.
                switch (position) {
                    case 0:
                        ivGuidePoint01.setImageResource(R.drawable.ic_guide_active_point);
                        ivGuidePoint02.setImageResource(R.drawable.ic_guide_normal_point);
                        ivGuidePoint03.setImageResource(R.drawable.ic_guide_normal_point);
                        break;
                    case 1:
                        ivGuidePoint01.setImageResource(R.drawable.ic_guide_normal_point);
                        ivGuidePoint02.setImageResource(R.drawable.ic_guide_active_point);
                        ivGuidePoint03.setImageResource(R.drawable.ic_guide_normal_point);
                        break;
                    case 2:
                        ivGuidePoint01.setImageResource(R.drawable.ic_guide_normal_point);
                        ivGuidePoint02.setImageResource(R.drawable.ic_guide_normal_point);
                        ivGuidePoint03.setImageResource(R.drawable.ic_guide_active_point);
                        break;
                    default:
                        break;
                }

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * initData looks up the pager and the three dots by id, so this layout must contain those ids.
     */
    @Override
    public int getLayoutId() {
        return R.layout.activity_guide;
    }
}
