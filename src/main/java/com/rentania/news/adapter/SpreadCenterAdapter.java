/*
 * Shows SpreadCenterResults.Item rows in a RecyclerView using three row layouts: several images,
 * one image, or no image. getItemViewType reads each item's own view type, and onCreateViewHolder
 * inflates the matching layout and wraps it in the matching holder. onBindViewHolder tells the
 * holders apart by class, then fills in text, loads images and toggles visibility. All three
 * methods read the inherited data list, and the registered item-click listener receives taps on
 * any row.
 */
package com.rentania.news.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.droidlover.xdroidmvp.base.SimpleRecAdapter;
import cn.droidlover.xdroidmvp.imageloader.ILFactory;
import cn.droidlover.xdroidmvp.imageloader.ILoader;
import cn.droidlover.xdroidmvp.kit.KnifeKit;

import com.rentania.news.R;
import com.rentania.news.model.results.SpreadCenterResults;
import com.rentania.news.utils.ResUtil;
import com.rentania.news.utils.Utils;
import com.rentania.news.utils.ViewUtils;
import com.rentania.news.widget.RadiusButton;

public class SpreadCenterAdapter extends SimpleRecAdapter<SpreadCenterResults.Item, RecyclerView.ViewHolder> {

    private static final String TAG = "SpreadCenterAdapter";
    /**
     * These values must match what Item.getViewType() returns, because getItemViewType hands that
     * value unchanged to onCreateViewHolder.
     */
    public static final int TAG_VIEW_MULT_IMAGE = 1; //多张图片
    public static final int TAG_VIEW_ONLY_ONE_IMAGE = 2; //只有一张图片
    public static final int TAG_VIEW_NO_HAVE_IMAGE = 3; //没有图片
    /**
     * One Options object is shared by every image load in onBindViewHolder, and both of its
     * resource arguments are R.color.colorLight.
     */
    private ILoader.Options mOptions = new ILoader.Options(R.color.colorLight, R.color.colorLight);


    public SpreadCenterAdapter(Context context) {
        super(context);
    }

    /**
     * Layouts are picked per view type in onCreateViewHolder, so no single layout id is supplied
     * here.
     */
    @Override
    public int getLayoutId() {
        return 0;
    }

    /**
     * Chooses the layout and holder by viewType. For example, viewType 2 inflates the one-image
     * headline layout and returns an OnlyOneImageViewHolder. Types 1 and 2 reuse the home headline
     * item layouts, while type 3 uses its own spread-center layout.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (TAG_VIEW_MULT_IMAGE == viewType) {
            // Inflating with parent but attachToRoot false gives the row the parent's layout
            // params and leaves attaching to the RecyclerView.
            View headlineView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_headline_mult_image_layout, parent, false);
            return new MultImageViewHolder(headlineView);
        } else if (TAG_VIEW_ONLY_ONE_IMAGE == viewType) {
            View headlineView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_headline_only_one_image_layout, parent, false);
            return new OnlyOneImageViewHolder(headlineView);
        } else if (TAG_VIEW_NO_HAVE_IMAGE == viewType) {
            View headlineView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_spread_center_no_have_image_layout, parent, false);
            return new NoHaveImageViewHolder(headlineView);
        }

        return null;
    }

    /**
     * onCreateViewHolder is overridden and builds its holders directly, so this factory returns no
     * holder.
     */
    @Override
    public RecyclerView.ViewHolder newViewHolder(View view) {
        return null;
    }

    /**
     * The type comes from the item itself, so a row's layout follows its data rather than its
     * position.
     */
    @Override
    public int getItemViewType(int position) {
        return data.get(position).getViewType();
    }

    /**
     * The instanceof chain relies on onCreateViewHolder having built the holder class that matches
     * this item's view type. Counts, money and flags are written as text first, and showCtrl then
     * sets each optional view's visibility from the same values.
     */
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, final int position) {
        final SpreadCenterResults.Item item = data.get(position);
        // An exception in a branch is caught and logged, and the rest of that branch is skipped.
        // The click listener below is still attached.
        try {
            if (viewHolder instanceof MultImageViewHolder) {  //多张图片
                MultImageViewHolder multImageViewHolder = (MultImageViewHolder) viewHolder;
                multImageViewHolder.tvTitle.setText(item.getTitle());

                // Images load only when the list holds exactly three URLs, in left, center, right
                // order. With two or four URLs, none of the three views gets a new image.
                if (item.getImages().size() == 3) {
                    ILFactory.getLoader().loadNet(multImageViewHolder.ivLeftImg, item.getImages().get(0), mOptions);
                    ILFactory.getLoader().loadNet(multImageViewHolder.ivCenterImg, item.getImages().get(1), mOptions);
                    ILFactory.getLoader().loadNet(multImageViewHolder.ivRightImg, item.getImages().get(2), mOptions);
                }

                multImageViewHolder.tvAuth.setText(item.getTarget());
                // The count and label are joined as strings, so a like count of 12 shows as 12
                // followed by the optional_like text.
                multImageViewHolder.tvLike.setText(item.getLikeCount() + ResUtil.getString(R.string.optional_like));
                multImageViewHolder.tvComm.setText(item.getCommCount() + ResUtil.getString(R.string.optional_comm));
                // Only this branch passes the money value through Utils.getNormalNumber before
                // appending the home_money label.
                multImageViewHolder.rbtnMoney.setText(Utils.getNormalNumber(item.getMoney()) + ResUtil.getString(R.string.home_money));

                ViewUtils.showCtrl(multImageViewHolder.tvLike, item.getLikeCount() > 0);
                ViewUtils.showCtrl(multImageViewHolder.tvComm, item.getCommCount() > 0);
                // isEmpty is evaluated first, so the greater-than-zero comparison runs only when
                // it returns false.
                ViewUtils.showCtrl(multImageViewHolder.rbtnMoney, !Utils.isEmpty(item.getMoney()) && item.getMoney() > 0);
                ViewUtils.showCtrl(multImageViewHolder.rbtnNews, Utils.getBoolean(item.getShowNews()));
                // Hides the divider under the last row. With five items, position 4 hides it and
                // positions 0 to 3 show it.
                ViewUtils.showCtrl(multImageViewHolder.vDivider, position != data.size() - 1);
            } else if (viewHolder instanceof OnlyOneImageViewHolder) {
                OnlyOneImageViewHolder onlyOneImageViewHolder = (OnlyOneImageViewHolder) viewHolder;
                onlyOneImageViewHolder.tvTitle.setText(item.getTitle());
                // Only the first URL in the image list is used, for the single right-side image.
                ILFactory.getLoader().loadNet(onlyOneImageViewHolder.ivRightImg, item.getImages().get(0), mOptions);
                onlyOneImageViewHolder.tvAuth.setText(item.getTarget());
                onlyOneImageViewHolder.tvLike.setText(item.getLikeCount() + ResUtil.getString(R.string.optional_like));
                onlyOneImageViewHolder.tvComm.setText(item.getCommCount() + ResUtil.getString(R.string.optional_comm));
                onlyOneImageViewHolder.rbtnMoney.setText(item.getMoney() + ResUtil.getString(R.string.home_money));

                ViewUtils.showCtrl(onlyOneImageViewHolder.tvLike, item.getLikeCount() > 0);
                ViewUtils.showCtrl(onlyOneImageViewHolder.tvComm, item.getCommCount() > 0);
                ViewUtils.showCtrl(onlyOneImageViewHolder.rbtnMoney, !Utils.isEmpty(item.getMoney()) && item.getMoney() > 0);
                ViewUtils.showCtrl(onlyOneImageViewHolder.rbtnNews, Utils.getBoolean(item.getShowNews()));
                // Only the one-image and no-image holders have a report button, so the multi-image
                // branch has no matching step.
                ViewUtils.showCtrl(onlyOneImageViewHolder.rbtnReport, Utils.getBoolean(item.getShowReport()));
                ViewUtils.showCtrl(onlyOneImageViewHolder.vDivider, position != data.size() - 1);
            } else if (viewHolder instanceof NoHaveImageViewHolder) {
                NoHaveImageViewHolder noHaveImageViewHolder = (NoHaveImageViewHolder) viewHolder;
                noHaveImageViewHolder.tvTitle.setText(item.getTitle());
                noHaveImageViewHolder.tvAuth.setText(item.getTarget());
                noHaveImageViewHolder.tvLike.setText(item.getLikeCount() + ResUtil.getString(R.string.optional_like));
                noHaveImageViewHolder.tvComm.setText(item.getCommCount() + ResUtil.getString(R.string.optional_comm));
                noHaveImageViewHolder.rbtnMoney.setText(item.getMoney() + ResUtil.getString(R.string.home_money));

                ViewUtils.showCtrl(noHaveImageViewHolder.tvLike, item.getLikeCount() > 0);
                ViewUtils.showCtrl(noHaveImageViewHolder.tvComm, item.getCommCount() > 0);
                ViewUtils.showCtrl(noHaveImageViewHolder.rbtnMoney, !Utils.isEmpty(item.getMoney()) && item.getMoney() > 0);
                ViewUtils.showCtrl(noHaveImageViewHolder.rbtnNews, Utils.getBoolean(item.getShowNews()));
                ViewUtils.showCtrl(noHaveImageViewHolder.rbtnReport, Utils.getBoolean(item.getShowReport()));
                ViewUtils.showCtrl(noHaveImageViewHolder.vDivider, position != data.size() - 1);
            }
        } catch (Exception e) {
            // Failures are logged at debug level only, using the exception's toString text.
            Log.d(TAG, "onBindViewHolder: " + e.toString());
        }

        // Each bind sets a new listener, replacing the previous one on this recycled row view.
        // getRecItemClick is read at click time, so a listener registered after binding still
        // receives taps with the position and item from this bind.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (getRecItemClick() != null)
                    getRecItemClick().onItemClick(position, item, getItemViewType(position), viewHolder);
            }
        });
    }

    /**
     * 多张图片
     */
    public static class MultImageViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.iv_left_img)
        ImageView ivLeftImg;
        @BindView(R.id.iv_center_img)
        ImageView ivCenterImg;
        @BindView(R.id.iv_right_img)
        ImageView ivRightImg;
        @BindView(R.id.tv_auth)
        TextView tvAuth;
        @BindView(R.id.tv_like)
        TextView tvLike;
        @BindView(R.id.tv_comm)
        TextView tvComm;
        @BindView(R.id.rbtn_money)
        RadiusButton rbtnMoney;
        @BindView(R.id.rbtn_news)
        RadiusButton rbtnNews;

        @BindView(R.id.v_divider)
        View vDivider;

        public MultImageViewHolder(View view) {
            super(view);
            KnifeKit.bind(this, view);
        }
    }

    /**
     * 只有一张图片
     */
    public static class OnlyOneImageViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.iv_right_img)
        ImageView ivRightImg;
        @BindView(R.id.rl_top)
        RelativeLayout rlTop;
        @BindView(R.id.tv_auth)
        TextView tvAuth;
        @BindView(R.id.tv_like)
        TextView tvLike;
        @BindView(R.id.tv_comm)
        TextView tvComm;
        @BindView(R.id.rbtn_money)
        RadiusButton rbtnMoney;
        @BindView(R.id.rbtn_news)
        RadiusButton rbtnNews;
        @BindView(R.id.rbtn_report)
        RadiusButton rbtnReport;
        @BindView(R.id.v_divider)
        View vDivider;

        public OnlyOneImageViewHolder(View view) {
            super(view);
            KnifeKit.bind(this, view);
        }
    }

    /**
     * 没有图片
     */
    public static class NoHaveImageViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_auth)
        TextView tvAuth;
        @BindView(R.id.tv_like)
        TextView tvLike;
        @BindView(R.id.tv_comm)
        TextView tvComm;
        @BindView(R.id.rbtn_money)
        RadiusButton rbtnMoney;
        @BindView(R.id.rbtn_news)
        RadiusButton rbtnNews;
        @BindView(R.id.rbtn_report)
        RadiusButton rbtnReport;
        @BindView(R.id.v_divider)
        View vDivider;

        public NoHaveImageViewHolder(View view) {
            super(view);
            KnifeKit.bind(this, view);
        }
    }
}
