/*
 * Shows a RecyclerView list of TodayModel.Item rows in three layouts: several images, one image,
 * or none. Each item's own view type picks the layout in onCreateViewHolder, and each layout has a
 * matching holder whose fields are bound to views by id. onBindViewHolder then fills the text and
 * images from the item, using neighbouring items too. It shows the day label only where the day
 * changes, gives the last row extra bottom padding, and hides counts and buttons that have nothing
 * to show. Every row then forwards its clicks to the item-click callback with the position, item
 * and view type.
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
import com.rentania.news.model.TodayModel;
import com.rentania.news.utils.ResUtil;
import com.rentania.news.utils.Utils;
import com.rentania.news.utils.ViewUtils;
import com.rentania.news.widget.DashedLineView;
import com.rentania.news.widget.RadiusButton;

import java.math.BigDecimal;

/**
 * Rows are TodayModel.Item values held in the inherited data list. Holders are typed loosely as
 * RecyclerView.ViewHolder because three unrelated holder classes share the list.
 */
public class TodayAdapter extends SimpleRecAdapter<TodayModel.Item, RecyclerView.ViewHolder> {

    /**
     * Log tag for exceptions swallowed while binding a row.
     */
    private static final String TAG = "TodayAdapter";
    /**
     * One shared options object passed to every network image load below, built from the light
     * colour resource given twice.
     */
    private ILoader.Options mOptions = new ILoader.Options(R.color.colorLight, R.color.colorLight);

    /**
     * getItemViewType returns the item's own getViewType, so items must carry one of these three
     * values for onCreateViewHolder to match a layout.
     */
    public static final int TAG_VIEW_MULT_IMAGE = 1;//多张图片
    public static final int TAG_VIEW_ONLY_ONE_IMAGE = 2;//只有一张图片
    public static final int TAG_VIEW_NO_HAVE_IMAGE = 3;//没有图片

    public TodayAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder newViewHolder(View view) {
        return null;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (TAG_VIEW_MULT_IMAGE == viewType) {//多张图片
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_home_today_mult_image_layout, parent, false);
            return new MultImageViewHolder(view);
        } else if (TAG_VIEW_ONLY_ONE_IMAGE == viewType) {//只有一张图片
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_home_today_only_one_image_layout, parent, false);
            return new OnlyOneImageViewHolder(view);
        } else if (TAG_VIEW_NO_HAVE_IMAGE == viewType) {//没有图片
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_home_today_no_have_image_layout, parent, false);
            return new NoHaveImageViewHolder(view);
        }
        return null;
    }

    /**
     * The choice of layout is decided by the data, not by the position: for example, an item whose
     * getViewType is 2 always gets the single-image layout wherever it sits.
     */
    @Override
    public int getItemViewType(int i) {
        return data.get(i).getViewType();
    }

    /**
     * All binding is wrapped in one try block. An unexpected missing field stops binding for that
     * row and only logs it, leaving the rest of the recycled row
     * showing old values. The click listener is still attached afterward.
     */
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // The item is read before the try block, so a position outside data throws here instead of
        // being logged.
        final TodayModel.Item item = data.get(position);
        try {
            if (holder instanceof MultImageViewHolder) {
                MultImageViewHolder itemHolder = (MultImageViewHolder) holder;

                // Texts are set before visibility so a recycled row never keeps a previous item's
                // text even when the view is later hidden.
                itemHolder.tvDayTime.setText(item.getDayTime());
                itemHolder.tvCurrTime.setText(item.getCurrTime());


                itemHolder.tvTitle.setText(item.getTitle());
                // The three image views are loaded only when the item has exactly three URLs, in
                // order left, centre, right. With any other count all three keep whatever the
                // recycled row last showed.
                if (item.getImages().size() == 3) {
                    ILFactory.getLoader().loadNet(itemHolder.ivLeftImg, item.getImages().get(0), mOptions);
                    ILFactory.getLoader().loadNet(itemHolder.ivCenterImg, item.getImages().get(1), mOptions);
                    ILFactory.getLoader().loadNet(itemHolder.ivRightImg, item.getImages().get(2), mOptions);
                }
                itemHolder.tvAuth.setText(item.getTarget());
                // The count is concatenated with a localised suffix, so a like count of 12 shows
                // as 12 followed by the optional_like string. The view is hidden further down when
                // the count is 0.
                itemHolder.tvLike.setText(item.getLikeCount() + ResUtil.getString(R.string.optional_like));
                itemHolder.tvComm.setText(item.getCommCount() + ResUtil.getString(R.string.optional_comm));
                // A null amount leaves the text unset. The button's visibility is set later.
                if (item.getMoney() != null) {
                    // Utils.getNormalNumber formats the amount as a double before the home_money
                    // suffix is appended.
                    itemHolder.rbtnMoney.setText(Utils.getNormalNumber(item.getMoney().doubleValue()) + ResUtil.getString(R.string.home_money));
                }
                // Only the final row in data gets the larger general_max_gap as bottom padding on
                // its divider container; all others get default_normal_gap top and bottom. Because
                // this branch runs on every bind, a row that moves away from the end gets its
                // normal padding back.
                if (position == data.size() - 1) {
                    itemHolder.rlVDivider.setPadding(0, (int) ResUtil.getDimens(R.dimen.default_normal_gap), 0, (int) ResUtil.getDimens(R.dimen.general_max_gap));
                } else {
                    itemHolder.rlVDivider.setPadding(0, (int) ResUtil.getDimens(R.dimen.default_normal_gap), 0, (int) ResUtil.getDimens(R.dimen.default_normal_gap));
                }
                // The day label acts as a group header: it is shown on the first row and otherwise
                // only when the day text differs from the row above. For days A, A, B the label
                // shows at positions 0 and 2 and is hidden at 1. An item with a null day text
                // throws here, and the catch below stops the rest of this row's binding.
                if (position > 0) {
                    ViewUtils.showCtrl(itemHolder.tvDayTime, !item.getDayTime().equals(data.get(position - 1).getDayTime()));
                } else {
                    ViewUtils.showCtrl(itemHolder.tvDayTime, true);
                }
                // Counts are shown only when strictly positive, so a zero like or comment count
                // hides its text entirely.
                ViewUtils.showCtrl(itemHolder.tvLike, item.getLikeCount() > 0);
                ViewUtils.showCtrl(itemHolder.tvComm, item.getCommCount() > 0);
                // The money button is visible only when the amount is not empty by Utils.isEmpty
                // and compareTo against zero returns 1. An amount of 0 gives compareTo 0, which
                // hides it; 5 gives 1, which shows it; a negative amount also hides it.
                ViewUtils.showCtrl(itemHolder.rbtnMoney, !(Utils.isEmpty(item.getMoney()) || 0 >= item.getMoney().compareTo(new BigDecimal("0"))));
                // The flag goes through Utils.getBoolean rather than being unboxed here.
                ViewUtils.showCtrl(itemHolder.rbtnNews, Utils.getBoolean(item.getShowNews()));
            } else if (holder instanceof OnlyOneImageViewHolder) {
                // The single-image branch repeats the multi-image steps. It differs in loading one
                // image into the right-hand view and in also toggling the report button.
                OnlyOneImageViewHolder itemHolder = (OnlyOneImageViewHolder) holder;
                itemHolder.tvDayTime.setText(item.getDayTime());
                itemHolder.tvCurrTime.setText(item.getCurrTime());

                itemHolder.tvTitle.setText(item.getTitle());
                // The first image loads only when the list is not empty.
                if (!item.getImages().isEmpty()) {
                    ILFactory.getLoader().loadNet(itemHolder.ivRightImg, item.getImages().get(0), mOptions);
                }
                itemHolder.tvAuth.setText(item.getTarget());
                itemHolder.tvLike.setText(item.getLikeCount() + ResUtil.getString(R.string.optional_like));
                itemHolder.tvComm.setText(item.getCommCount() + ResUtil.getString(R.string.optional_comm));
                if (item.getMoney() != null) {
                    itemHolder.rbtnMoney.setText(Utils.getNormalNumber(item.getMoney().doubleValue()) + ResUtil.getString(R.string.home_money));
                }
                // Same last-row padding rule as the multi-image branch, since any layout can be
                // the last row.
                if (position == data.size() - 1) {
                    itemHolder.rlVDivider.setPadding(0, (int) ResUtil.getDimens(R.dimen.default_normal_gap), 0, (int) ResUtil.getDimens(R.dimen.general_max_gap));
                } else {
                    itemHolder.rlVDivider.setPadding(0, (int) ResUtil.getDimens(R.dimen.default_normal_gap), 0, (int) ResUtil.getDimens(R.dimen.default_normal_gap));
                }
                if (position > 0) {
                    ViewUtils.showCtrl(itemHolder.tvDayTime, !item.getDayTime().equals(data.get(position - 1).getDayTime()));
                } else {
                    ViewUtils.showCtrl(itemHolder.tvDayTime, true);
                }
                ViewUtils.showCtrl(itemHolder.tvLike, item.getLikeCount() > 0);
                ViewUtils.showCtrl(itemHolder.tvComm, item.getCommCount() > 0);
                ViewUtils.showCtrl(itemHolder.rbtnMoney, !(Utils.isEmpty(item.getMoney()) || 0 >= item.getMoney().compareTo(new BigDecimal("0"))));
                ViewUtils.showCtrl(itemHolder.rbtnNews, Utils.getBoolean(item.getShowNews()));
                // The report button exists only in this holder, so only single-image rows can show
                // it.
                ViewUtils.showCtrl(itemHolder.rbtnReport, Utils.getBoolean(item.getShowReport()));
            } else if (holder instanceof NoHaveImageViewHolder) {
                // Rows without images have no money or news button. They show the item's notice
                // date and a notice button instead.
                NoHaveImageViewHolder itemHolder = (NoHaveImageViewHolder) holder;

                itemHolder.tvDayTime.setText(item.getDayTime());
                itemHolder.tvCurrTime.setText(item.getCurrTime());

                itemHolder.tvTitle.setText(item.getTitle());
                itemHolder.tvAuth.setText(item.getTarget());
                itemHolder.tvLike.setText(item.getLikeCount() + ResUtil.getString(R.string.optional_like));
                itemHolder.tvComm.setText(item.getCommCount() + ResUtil.getString(R.string.optional_comm));
                // The notice date is filled from getNoticeDate and has no visibility rule of its
                // own.
                itemHolder.tvDateTime.setText(item.getNoticeDate());
                if (position == data.size() - 1) {
                    itemHolder.rlVDivider.setPadding(0, (int) ResUtil.getDimens(R.dimen.default_normal_gap), 0, (int) ResUtil.getDimens(R.dimen.general_max_gap));
                } else {
                    itemHolder.rlVDivider.setPadding(0, (int) ResUtil.getDimens(R.dimen.default_normal_gap), 0, (int) ResUtil.getDimens(R.dimen.default_normal_gap));
                }
                if (position > 0) {
                    ViewUtils.showCtrl(itemHolder.tvDayTime, !item.getDayTime().equals(data.get(position - 1).getDayTime()));
                } else {
                    ViewUtils.showCtrl(itemHolder.tvDayTime, true);
                }
                ViewUtils.showCtrl(itemHolder.tvLike, item.getLikeCount() > 0);
                ViewUtils.showCtrl(itemHolder.tvComm, item.getCommCount() > 0);
                // The notice button's visibility follows getShowNotice through Utils.getBoolean.
                ViewUtils.showCtrl(itemHolder.rbtnNotice, Utils.getBoolean(item.getShowNotice()));
            }
        } catch (Exception ex) {
            // Any exception, including a NullPointerException from a missing image list or day
            // text, is only logged at debug level. Views already set for this row keep their new
            // values and the rest keep old ones.
            Log.d(TAG, "onBindViewHolder: " + ex.toString());
        }
        // A new listener replaces the previous one on every bind. It captures this call's position
        // and item, so a click reports them even if data has changed since the last bind.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The callback is fetched at click time rather than bind time, so a callback set
                // after the row was bound is still used, and a missing one makes clicks do
                // nothing.
                if (getRecItemClick() != null) {
                    getRecItemClick().onItemClick(position, item, getItemViewType(position), holder);
                }
            }
        });
    }

    /**
     * Holder for three-image rows. Its annotated fields are filled by the generated binding when
     * the constructor binds, and the field names must match those the binding writes.
     */
    public static class MultImageViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_day_time)
        TextView tvDayTime;
        @BindView(R.id.tv_curr_time)
        TextView tvCurrTime;
        @BindView(R.id.v_time_h_divider)
        View vTimeHDivider;
        @BindView(R.id.rl_v_divider)
        RelativeLayout rlVDivider;
        @BindView(R.id.iv_v_divider)
        DashedLineView ivVDivider;
        @BindView(R.id.rl_time)
        RelativeLayout rlTime;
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

        /**
         * Fields are bound here, at construction, so every holder reaching onBindViewHolder
         * already has all its views.
         */
        public MultImageViewHolder(View view) {
            super(view);
            KnifeKit.bind(this, view);
        }

    }

    /**
     * Holder for single-image rows. It binds only the right-hand image view and is the only holder
     * with a report button.
     */
    public static class OnlyOneImageViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_day_time)
        TextView tvDayTime;
        @BindView(R.id.tv_curr_time)
        TextView tvCurrTime;
        @BindView(R.id.v_time_h_divider)
        View vTimeHDivider;
        @BindView(R.id.rl_v_divider)
        RelativeLayout rlVDivider;
        @BindView(R.id.iv_v_divider)
        DashedLineView ivVDivider;
        @BindView(R.id.tv_title)
        TextView tvTitle;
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
        @BindView(R.id.rbtn_report)
        RadiusButton rbtnReport;

        public OnlyOneImageViewHolder(View view) {
            super(view);
            KnifeKit.bind(this, view);
        }

    }

    /**
     * Holder for rows without images. It has no money or news button but has the notice date text
     * and notice button.
     */
    public static class NoHaveImageViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_day_time)
        TextView tvDayTime;
        @BindView(R.id.tv_curr_time)
        TextView tvCurrTime;
        @BindView(R.id.v_time_h_divider)
        View vTimeHDivider;
        @BindView(R.id.rl_v_divider)
        RelativeLayout rlVDivider;
        @BindView(R.id.iv_v_divider)
        DashedLineView ivVDivider;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_auth)
        TextView tvAuth;
        @BindView(R.id.tv_like)
        TextView tvLike;
        @BindView(R.id.tv_comm)
        TextView tvComm;
        @BindView(R.id.tv_date_time)
        TextView tvDateTime;
        @BindView(R.id.rbtn_notice)
        RadiusButton rbtnNotice;

        public NoHaveImageViewHolder(View view) {
            super(view);
            KnifeKit.bind(this, view);
        }

    }
}
