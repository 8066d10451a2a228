/*
 * Feeds headline items to a RecyclerView in three row layouts: three images, one image, or text
 * only. Each item's own view type picks the layout in onCreateViewHolder. onBindViewHolder
 * recognises the holder by its class and fills in the title, author, like and comment counts,
 * money button and flag buttons. Each holder binds its view fields through KnifeKit when it is
 * built. Type lookup, binding, the last-row divider rule and the click callback all read the same
 * data list.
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
import com.rentania.news.model.results.HeadLineResults;
import com.rentania.news.utils.BusinessUtils;
import com.rentania.news.utils.ResUtil;
import com.rentania.news.utils.Utils;
import com.rentania.news.utils.ViewUtils;
import com.rentania.news.widget.RadiusButton;

import java.math.BigDecimal;

/**
 * 描述：首页头条适配器
 */
public class HeadLineAdapter extends SimpleRecAdapter<HeadLineResults.Item, RecyclerView.ViewHolder> {
    private static final String TAG = "HeadLineAdapter";

    /**
     * View type codes. getItemViewType returns the item's getViewType() unchanged, so items must
     * carry one of these values for onCreateViewHolder to match a layout.
     */
    public static final int TAG_VIEW_MULT_IMAGE = 1;
    public static final int TAG_VIEW_ONLY_ONE_IMAGE = 2;
    public static final int TAG_VIEW_NO_HAVE_IMAGE = 3;

    public HeadLineAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder newViewHolder(View view) {
        return null;
    }

    @Override
    public int getItemViewType(int position) {
        // No mapping is applied, so the item itself decides its layout. For example, an item whose
        // getViewType() is 2 gets the single-image row.
        return data.get(position).getViewType();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = null;
        if (TAG_VIEW_MULT_IMAGE == viewType) {
            // Inflated with attachToRoot false because the RecyclerView attaches the returned row
            // itself.
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_headline_mult_image_layout, parent, false);
            return new MultImageViewHolder(view);

        } else if (TAG_VIEW_ONLY_ONE_IMAGE == viewType) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_headline_only_one_image_layout, parent, false);
            return new OnlyOneImageViewHolder(view);

        } else if (TAG_VIEW_NO_HAVE_IMAGE == viewType) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_headline_no_have_image_layout, parent, false);
            return new NoHaveImageViewHolder(view);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // Read once and captured by the click listener below, so a click reports the item and
        // position as they were at bind time.
        final HeadLineResults.Item model = data.get(position);

        // Any exception while filling the row is logged at debug level and swallowed. The fields
        // after the failing step keep their earlier values, and the click listener below is still
        // attached.
        try {
            if (holder instanceof HeadLineAdapter.MultImageViewHolder) {
                MultImageViewHolder multHolder = (MultImageViewHolder) holder;

                multHolder.tvTitle.setText(model.getTitle());

                // Images are loaded only when exactly three URLs are present. With two or four
                // URLs, none of the three image views receives a new image.
                if (model.getImages().size() == 3) {
                    ILFactory.getLoader().loadNet(multHolder.ivLeftImg, model.getImages().get(0), BusinessUtils.getLoaderNormalOptions());
                    ILFactory.getLoader().loadNet(multHolder.ivCenterImg, model.getImages().get(1), BusinessUtils.getLoaderNormalOptions());
                    ILFactory.getLoader().loadNet(multHolder.ivRightImg, model.getImages().get(2), BusinessUtils.getLoaderNormalOptions());
                }

                multHolder.tvAuth.setText(model.getTarget());
                // The count and the label string are joined directly. A count of 0 still gets
                // text, but the visibility check below hides it.
                multHolder.tvLike.setText(model.getLikeCount() + ResUtil.getString(R.string.optional_like));
                multHolder.tvComm.setText(model.getCommCount() + ResUtil.getString(R.string.optional_comm));
                // The text is set only for a non-empty amount; an empty one is hidden by the
                // visibility check below.
                if (!Utils.isEmpty(model.getMoney())) {
                    multHolder.rbtnMoney.setText(Utils.getNormalNumber(model.getMoney().doubleValue()) + ResUtil.getString(R.string.home_money));
                }

                ViewUtils.showCtrl(multHolder.tvLike, model.getLikeCount() > 0);
                ViewUtils.showCtrl(multHolder.tvComm, model.getCommCount() > 0);

                // The button shows only for a non-empty amount above zero. An amount of 5 passes,
                // while 0 or -1 fail compareTo(...) > 0 and hide the button even though its text
                // was set above.
                ViewUtils.showCtrl(multHolder.rbtnMoney, !(Utils.isEmpty(model.getMoney())) && model.getMoney().compareTo(new BigDecimal("0")) > 0);
                ViewUtils.showCtrl(multHolder.rbtnNews, Utils.getBoolean(model.getShowNews()));

                // Every row except the last shows a divider. With 5 items, positions 0 to 3 show
                // it and position 4 hides it.
                ViewUtils.showCtrl(multHolder.vDivider, (position != data.size() - 1) ? true : false);

            } else if (holder instanceof HeadLineAdapter.OnlyOneImageViewHolder) {
                OnlyOneImageViewHolder onlyOneHolder = (OnlyOneImageViewHolder) holder;

                onlyOneHolder.tvTitle.setText(model.getTitle());
                // Only the first URL is used. An empty image list makes get(0) throw; the catch
                // below logs it, and the rest of this row is not updated.
                ILFactory.getLoader().loadNet(onlyOneHolder.ivRightImg, model.getImages().get(0), BusinessUtils.getLoaderNormalOptions());

                onlyOneHolder.tvAuth.setText(model.getTarget());
                onlyOneHolder.tvLike.setText(model.getLikeCount() + ResUtil.getString(R.string.optional_like));
                onlyOneHolder.tvComm.setText(model.getCommCount() + ResUtil.getString(R.string.optional_comm));
                if (!Utils.isEmpty(model.getMoney())) {
                    onlyOneHolder.rbtnMoney.setText(Utils.getNormalNumber(model.getMoney().doubleValue()) + ResUtil.getString(R.string.home_money));
                }

                ViewUtils.showCtrl(onlyOneHolder.tvLike, model.getLikeCount() > 0);
                ViewUtils.showCtrl(onlyOneHolder.tvComm, model.getCommCount() > 0);

                ViewUtils.showCtrl(onlyOneHolder.rbtnMoney, !(Utils.isEmpty(model.getMoney())) && model.getMoney().compareTo(new BigDecimal("0")) > 0);
                ViewUtils.showCtrl(onlyOneHolder.rbtnNews, Utils.getBoolean(model.getShowNews()));
                // Unlike the three-image row, this layout also has a report button, driven by the
                // item's report flag.
                ViewUtils.showCtrl(onlyOneHolder.rbtnReport, Utils.getBoolean(model.getShowReport()));
                ViewUtils.showCtrl(onlyOneHolder.vDivider, (position != data.size() - 1) ? true : false);

            } else if (holder instanceof HeadLineAdapter.NoHaveImageViewHolder) {
                NoHaveImageViewHolder noImageHolder = (NoHaveImageViewHolder) holder;

                noImageHolder.tvTitle.setText(model.getTitle());
                noImageHolder.tvAuth.setText(model.getTarget());
                noImageHolder.tvLike.setText(model.getLikeCount() + ResUtil.getString(R.string.optional_like));
                noImageHolder.tvComm.setText(model.getCommCount() + ResUtil.getString(R.string.optional_comm));
                // The notice date is always set as text, but like the notice button it is visible
                // only when the item's notice flag is true.
                noImageHolder.tvDateTime.setText(model.getNoticeDate());
                if (!Utils.isEmpty(model.getMoney())) {
                    noImageHolder.rbtnMoney.setText(Utils.getNormalNumber(model.getMoney().doubleValue()) + ResUtil.getString(R.string.home_money));
                }

                ViewUtils.showCtrl(noImageHolder.rbtnMoney, !(Utils.isEmpty(model.getMoney())) && model.getMoney().compareTo(new BigDecimal("0")) > 0);
                ViewUtils.showCtrl(noImageHolder.rbtnNews, Utils.getBoolean(model.getShowNews()));
                ViewUtils.showCtrl(noImageHolder.rbtnReport, Utils.getBoolean(model.getShowReport()));
                ViewUtils.showCtrl(noImageHolder.rbtnNotice, Utils.getBoolean(model.getShowNotice()));

                ViewUtils.showCtrl(noImageHolder.tvLike, model.getLikeCount() > 0);
                ViewUtils.showCtrl(noImageHolder.tvComm, model.getCommCount() > 0);
                ViewUtils.showCtrl(noImageHolder.tvDateTime, Utils.getBoolean(model.getShowNotice()));
                ViewUtils.showCtrl(noImageHolder.vDivider, (position != data.size() - 1) ? true : false);
            }
        } catch (Exception e) {
            Log.d(TAG, "onBindViewHolder: " + e.toString());
        }

        // A new listener is set on every bind, replacing the one from the item this recycled row
        // showed before. It forwards only when getRecItemClick() returns a non-null handler.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getRecItemClick() != null) {
                    // The view type is read again from data at click time, using the captured
                    // position.
                    getRecItemClick().onItemClick(position, model, getItemViewType(position), holder);
                }
            }
        });
    }

    @Override
    public int getLayoutId() {
        return 0;
    }

    /**
     * Holder for the three-image row. Its fields are bound in the constructor and filled in
     * onBindViewHolder.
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
            // This must run in the constructor so the fields are set before onBindViewHolder reads
            // them.
            KnifeKit.bind(this, view);
        }
    }

    /**
     * Holder for the single-image row. It has a report button and a top container that the
     * three-image holder lacks.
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
     * Holder for the text-only row, the only layout with a date field and a notice button.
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
