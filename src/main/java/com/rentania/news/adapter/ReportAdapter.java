/*
 * Shows a list of report items in a RecyclerView with three row layouts, chosen per item.
 * getItemViewType reads each item's own view type. onCreateViewHolder inflates the matching layout
 * and wraps it in one of the three nested holders. onBindViewHolder fills that holder from the
 * item and decides which views to show. The item list data and the item-click callback come from
 * SimpleRecAdapter, and each row click is passed to that callback with the row's position, item,
 * view type and holder.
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
import cn.droidlover.xdroidmvp.kit.KnifeKit;

import com.rentania.news.R;
import com.rentania.news.model.results.ReportResults;
import com.rentania.news.utils.BusinessUtils;
import com.rentania.news.utils.ResUtil;
import com.rentania.news.utils.Utils;
import com.rentania.news.utils.ViewUtils;
import com.rentania.news.widget.RadiusButton;

import java.math.BigDecimal;

public class ReportAdapter extends SimpleRecAdapter<ReportResults.Item, RecyclerView.ViewHolder> {
    /**
     * View-type codes expected from ReportResults.Item.getViewType(). onCreateViewHolder maps 1, 2
     * and 3 to the multi-image, single-image and no-image layouts.
     */
    public static final int TAG_VIEW_MULT_IMAGE = 1;
    public static final int TAG_VIEW_ONLY_ONE_IMAGE = 2;
    public static final int TAG_VIEW_NO_HAVE_IMAGE = 3;
    /**
     * Log tag used when binding a row throws.
     */
    private static final String TAG = "HeadLineAdapter";

    public ReportAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder newViewHolder(View view) {
        return null;
    }

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each branch inflates with attachToRoot false, so the parent's layout params apply while
        // RecyclerView adds the row itself.
        if (TAG_VIEW_MULT_IMAGE == viewType) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_home_headline_mult_image_layout, parent, false);
            return new MultImageViewHolder(view);
        } else if (TAG_VIEW_ONLY_ONE_IMAGE == viewType) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_home_headline_only_one_image_layout, parent, false);
            return new OnlyOneImageViewHolder(view);
        } else if (TAG_VIEW_NO_HAVE_IMAGE == viewType) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_home_headline_no_have_image_layout, parent, false);
            return new NoHaveImageViewHolder(view);
        } else {
            return null;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The type comes from the item, not from its image count. An item of type 2 gets the
        // single-image layout even when its image list is empty.
        return data.get(position).getViewType();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        // Read outside the try so the click listener below can capture it even when filling the
        // views fails.
        final ReportResults.Item item = data.get(position);
        // An exception while filling views is caught and logged below. Views set before the
        // failure keep their new values, and later ones keep whatever the reused holder showed
        // last.
        try {

            // The holder's class, not the view type, picks the branch. A holder matching none of
            // the three is left unfilled but still gets a click listener.
            if (holder instanceof MultImageViewHolder) {
                MultImageViewHolder multHolder = (MultImageViewHolder) holder;
                multHolder.tvTitle.setText(item.getTitle());
                // Images load only when there are exactly three URLs. With two or four, the three
                // image views are not updated on this bind.
                if (item.getImages().size() == 3) {
                    ILFactory.getLoader().loadNet(
                            multHolder.ivLeftImg,
                            item.getImages().get(0),
                            BusinessUtils.getLoaderNormalOptions());
                    ILFactory.getLoader().loadNet(
                            multHolder.ivCenterImg,
                            item.getImages().get(1),
                            BusinessUtils.getLoaderNormalOptions());
                    ILFactory.getLoader().loadNet(
                            multHolder.ivRightImg,
                            item.getImages().get(2),
                            BusinessUtils.getLoaderNormalOptions());
                }
                multHolder.tvAuth.setText(item.getTarget());
                // The count comes before the localized suffix. For example, 12 likes gives "12"
                // followed by the optional_like string.
                multHolder.tvLike.setText(item.getLikeCount() + ResUtil.getString(R.string.optional_like));
                multHolder.tvDateTime.setText(item.getReleaseDate());
                multHolder.tvComm.setText(item.getCommCount() + ResUtil.getString(R.string.optional_comm));
                // The money text is set only for a non-null amount; the showCtrl call below hides
                // the button otherwise.
                if (item.getMoney() != null) {
                    // doubleValue() passes the BigDecimal amount to Utils.getNormalNumber, and the
                    // home_money string is appended to the result.
                    multHolder.rbtnMoney.setText(Utils.getNormalNumber(item.getMoney().doubleValue()
                    ) + ResUtil.getString(R.string.home_money));
                }
                // The flag is true only for counts above 0. For example, 0 likes passes false.
                ViewUtils.showCtrl(multHolder.tvLike, item.getLikeCount() > 0);
                ViewUtils.showCtrl(multHolder.tvComm, item.getCommCount() > 0);
                // && short-circuits, so compareTo runs only when Utils.isEmpty returns false.
                // compareTo ignores scale, so an amount of 0.00 counts as zero and gives false.
                ViewUtils.showCtrl(multHolder.rbtnMoney, !Utils.isEmpty(item.getMoney()) && item.getMoney().compareTo(new BigDecimal("0")) > 0);
                ViewUtils.showCtrl(multHolder.rbtnNews, Utils.getBoolean(item.getShowNews()));
                ViewUtils.showCtrl(multHolder.tvDateTime, true);
                // False only on the last row. With 5 items, position 4 equals data.size() - 1, so
                // its divider gets false.
                ViewUtils.showCtrl(multHolder.vDivider, position != data.size() - 1);

            } else if (holder instanceof OnlyOneImageViewHolder) {
                OnlyOneImageViewHolder onlyOneHolder = (OnlyOneImageViewHolder) holder;
                onlyOneHolder.tvTitle.setText(item.getTitle());
                // This branch has no size check, so an empty image list throws here. The catch
                // logs it, and the rest of this row is not updated.
                ILFactory.getLoader().loadNet(
                        onlyOneHolder.ivRightImg,
                        item.getImages().get(0),
                        BusinessUtils.getLoaderNormalOptions());
                onlyOneHolder.tvAuth.setText(item.getTarget());
                onlyOneHolder.tvLike.setText(item.getLikeCount() + ResUtil.getString(R.string.optional_like));
                onlyOneHolder.tvDateTime.setText(item.getReleaseDate());
                onlyOneHolder.tvComm.setText(item.getCommCount() + ResUtil.getString(R.string.optional_comm));
                if (item.getMoney() != null) {
                    onlyOneHolder.rbtnMoney.setText(Utils.getNormalNumber(item.getMoney().doubleValue()
                    ) + ResUtil.getString(R.string.home_money));
                }
                ViewUtils.showCtrl(onlyOneHolder.tvLike, item.getLikeCount() > 0);
                ViewUtils.showCtrl(onlyOneHolder.tvComm, item.getCommCount() > 0);
                ViewUtils.showCtrl(onlyOneHolder.rbtnMoney, !Utils.isEmpty(item.getMoney()) && item.getMoney().compareTo(new BigDecimal("0")) > 0);
                ViewUtils.showCtrl(onlyOneHolder.rbtnNews, Utils.getBoolean(item.getShowNews()));
                // Only the single-image layout has a report button. Its flag comes from the item's
                // show-report value.
                ViewUtils.showCtrl(onlyOneHolder.rbtnReport, Utils.getBoolean(item.getShowReport()));
                ViewUtils.showCtrl(onlyOneHolder.tvDateTime, true);
                ViewUtils.showCtrl(onlyOneHolder.vDivider, position != data.size() - 1);

            } else if (holder instanceof NoHaveImageViewHolder) {
                NoHaveImageViewHolder noImageHolder = (NoHaveImageViewHolder) holder;
                noImageHolder.tvTitle.setText(item.getTitle());
                noImageHolder.tvAuth.setText(item.getTarget());
                noImageHolder.tvLike.setText(item.getLikeCount() + ResUtil.getString(R.string.optional_like));
                noImageHolder.tvComm.setText(item.getCommCount() + ResUtil.getString(R.string.optional_comm));
                noImageHolder.tvDateTime.setText(item.getReleaseDate());
                if (item.getMoney() != null) {
                    noImageHolder.rbtnMoney.setText(Utils.getNormalNumber(item.getMoney().doubleValue()
                    ) + ResUtil.getString(R.string.home_money));
                }

                ViewUtils.showCtrl(noImageHolder.rbtnMoney, !Utils.isEmpty(item.getMoney()) && item.getMoney().compareTo(new BigDecimal("0")) > 0);
                ViewUtils.showCtrl(noImageHolder.tvLike, item.getLikeCount() > 0);
                ViewUtils.showCtrl(noImageHolder.tvComm, item.getCommCount() > 0);
                // The no-image layout has no news button. rbtnNotice takes its place and follows
                // getShowNotice.
                ViewUtils.showCtrl(noImageHolder.rbtnNotice, Utils.getBoolean(item.getShowNotice()));
                ViewUtils.showCtrl(noImageHolder.tvDateTime, true);
                ViewUtils.showCtrl(noImageHolder.vDivider, position != data.size() - 1);

            }

        } catch (Exception ex) {
            // Only the exception's toString is logged, at debug level, with no stack trace.
            Log.d(TAG, "onBindViewHolder: " + ex.toString());
        }

        // 点击事件
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The callback is looked up at click time, so one registered after binding still
                // receives clicks. position is the value captured at bind time, and
                // getItemViewType re-reads the type from data when the click happens.
                if (getRecItemClick() != null)
                    getRecItemClick().onItemClick(position, item,
                            getItemViewType(position), holder);
            }
        });
    }

    /**
     * Holder for the three-image row. Its fields are package-private so
     * ReportAdapter$MultImageViewHolder_ViewBinding, in the same package, can assign them.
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
        @BindView(R.id.tv_date_time)
        TextView tvDateTime;

        public MultImageViewHolder(View view) {
            super(view);
            // Binding happens once, when the holder is created, not again on each
            // onBindViewHolder.
            KnifeKit.bind(this, view);
        }
    }

    /**
     * Holder for the single-image row, the only layout with a report button.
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
        @BindView(R.id.tv_date_time)
        TextView tvDateTime;

        public OnlyOneImageViewHolder(View view) {
            super(view);
            KnifeKit.bind(this, view);
        }
    }

    /**
     * Holder for the row without images. It carries rbtnNotice instead of a news button.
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
        @BindView(R.id.tv_date_time)
        TextView tvDateTime;
        @BindView(R.id.rbtn_money)
        RadiusButton rbtnMoney;
        @BindView(R.id.rbtn_notice)
        RadiusButton rbtnNotice;
        @BindView(R.id.v_divider)
        View vDivider;

        public NoHaveImageViewHolder(View view) {
            super(view);
            KnifeKit.bind(this, view);
        }
    }
}
