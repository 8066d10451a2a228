/*
 * Pages through a list of intro views in a ViewPager, adding and removing the same view instances
 * as pages come and go. On the last page, the enter button shows the app's version name. Tapping
 * it stores the current version code under "lastVersion", opens MainActivity and finishes the
 * hosting activity.
 */
package com.rentania.news.adapter;

import android.app.Activity;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.rentania.news.R;
import com.rentania.news.ui.MainActivity;
import com.rentania.news.utils.AppUtils;
import com.rentania.news.utils.ResUtil;
import com.rentania.news.utils.SPUtil;

import java.util.List;

/**
 * @desc 功能介绍Adapter
 **/
public class GuidePagerAdapter extends PagerAdapter {
    /**
     * May be null, in which case getCount reports no pages.
     */
    private List<View> views;
    private Activity activity;

    public GuidePagerAdapter(List<View> views, Activity activity) {
        this.views = views;
        this.activity = activity;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removes the same instance that instantiateItem added for this position.
        container.removeView(views.get(position));
    }

    @Override
    public int getCount() {
        return null == views ? 0 : views.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The page is inserted as child 0 of the container.
        container.addView(views.get(position), 0);
        if (position == views.size() - 1) {
            // Looked up in the whole container rather than in the page view, so the button is
            // found wherever it sits among the attached pages.
            TextView tvGuideEnter = (TextView) container.findViewById(R.id.tv_guide_enter);
            tvGuideEnter.setText(String.format(ResUtil.getString(R.string.guide_enter), AppUtils.getVersionName(activity)));
            tvGuideEnter.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The version code is saved as a string before leaving the guide.
                    SPUtil.put("lastVersion", String.valueOf(AppUtils.getVersionCode(activity)));
                    MainActivity.launch(activity);
                    activity.finish();
                }
            });
        }
        return views.get(position);
    }

    @Override
    public boolean isViewFromObject(View arg0, Object arg1) {
        // instantiateItem returns the page view itself, so identity comparison is enough.
        return arg0 == arg1;
    }
}
