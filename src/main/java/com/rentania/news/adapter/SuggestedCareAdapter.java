/*
 * Fills each row of a recycler list of suggested accounts from a SuggestedCareResults.DataBean:
 * avatar, name, article and fan counts, profile text, and which follow buttons appear. The base
 * SimpleRecAdapter holds the data list and creates rows from getLayoutId and newViewHolder. A tap
 * on the row's centre goes to the base class's item-click callback, while the four buttons report
 * to an OnBtnClick listener given through setOnBtnClick. Either callback may be absent, in which
 * case the tap does nothing.
 */
package com.rentania.news.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.droidlover.xdroidmvp.base.SimpleRecAdapter;
import cn.droidlover.xdroidmvp.imageloader.ILFactory;
import cn.droidlover.xdroidmvp.kit.KnifeKit;

import com.rentania.news.R;
import com.rentania.news.model.results.SuggestedCareResults;
import com.rentania.news.utils.BusinessUtils;
import com.rentania.news.utils.ResUtil;
import com.rentania.news.utils.Utils;
import com.rentania.news.utils.ViewUtils;
import com.rentania.news.widget.RadiusButton;
import com.rentania.news.widget.RoundImageView;

/**
 * ***********************************************
 *
 * @description: 建议关注
 * ***********************************************
 */
public class SuggestedCareAdapter extends SimpleRecAdapter<SuggestedCareResults.DataBean,
        SuggestedCareAdapter.ViewHolder> {

    /**
     * Receives the four button taps; it may stay null, and every button handler checks it before
     * calling.
     */
    private OnBtnClick onBtnClick = null;

    public SuggestedCareAdapter(Context ctx) {
        super(ctx);
    }

    public OnBtnClick getOnBtnClick() {
        return onBtnClick;
    }

    public void setOnBtnClick(OnBtnClick onBtnClick) {
        this.onBtnClick = onBtnClick;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_suggested_care_layout;
    }

    @Override
    public ViewHolder newViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // When Utils.isEmpty reports the item as empty, the method returns before touching any
        // view, so a recycled row keeps whatever the previous item bound into it.
        final SuggestedCareResults.DataBean item = data.get(position);
        if (Utils.isEmpty(item)) {
            return;
        }

        ILFactory.getLoader().loadNetRoundImg(holder.ivAvatar, item.getImage(),
                BusinessUtils.getLoaderUserOptions());
        holder.tvUserName.setText(item.getName());
        // The count and label are joined with no separator: 12 articles and the label string give
        // "12" directly followed by that label.
        holder.tvArticle.setText(item.getArticles() + ResUtil.getString(R.string.home_article));
        holder.tvFans.setText(item.getFans() + ResUtil.getString(R.string.home_fans));
        holder.tvIntroduction.setText(item.getProfile());

        // For a given item only one of the two follow buttons is asked to show, chosen by
        // getIsFollowed read through Utils.getBoolean; when BusinessUtils.isMe is true for the
        // item's id, both are asked to hide.
        ViewUtils.showCtrl(holder.rbtnCare,
                !Utils.getBoolean(item.getIsFollowed()) && !BusinessUtils.isMe(item.getId()));
        ViewUtils.showCtrl(holder.rbtnAlreadyCare,
                Utils.getBoolean(item.getIsFollowed()) && !BusinessUtils.isMe(item.getId()));
        // The two optional-add buttons are always asked to hide in this adapter, whatever the item
        // holds.
        ViewUtils.showCtrl(holder.rbtnOptionalAdd, false);
        ViewUtils.showCtrl(holder.rbtnOptionalAlreadyAdd, false);
        // The section header appears only on the first row and the divider on every row but the
        // last: with 3 items, rows 0 and 1 show a divider and row 2 does not.
        ViewUtils.showCtrl(holder.tvSection, position == 0);
        ViewUtils.showCtrl(holder.vDivider, position != data.size() - 1);
        // A count of zero or less hides its text instead of showing "0" with the label.
        ViewUtils.showCtrl(holder.tvArticle, item.getArticles() > 0);
        ViewUtils.showCtrl(holder.tvFans, item.getFans() > 0);

        // The item-click callback is read when the tap happens, so one set after the row was bound
        // still receives it; 0 is always passed as its third argument.
        holder.rlCenter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getRecItemClick() != null) {
                    getRecItemClick().onItemClick(position, item, 0, holder);
                }
            }
        });
        holder.rbtnOptionalAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is fetched at tap time, so setting it after rows are bound still
                // works; position and item are the values captured when this row was last bound.
                if (Utils.isEmpty(getOnBtnClick())) {
                    return;
                }

                getOnBtnClick().onOptionalAddClick(position, item, holder);
            }
        });
        holder.rbtnOptionalAlreadyAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Utils.isEmpty(getOnBtnClick())) {
                    return;
                }

                getOnBtnClick().onOptionalAlreadyAddClick(position, item, holder);
            }
        });
        holder.rbtnCare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Utils.isEmpty(getOnBtnClick())) {
                    return;
                }

                getOnBtnClick().onCareClick(position, item, holder);
            }
        });
        holder.rbtnAlreadyCare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Utils.isEmpty(getOnBtnClick())) {
                    return;
                }

                getOnBtnClick().onAlreadyCareClick(position, item, holder);
            }
        });
    }

    /**
     * Holds one row's views; KnifeKit.bind in the constructor fills the annotated fields, so they
     * are only usable once construction has finished.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_section)
        TextView tvSection;
        @BindView(R.id.rl_center)
        RelativeLayout rlCenter;
        @BindView(R.id.iv_avatar)
        RoundImageView ivAvatar;
        @BindView(R.id.tv_user_name)
        TextView tvUserName;
        @BindView(R.id.tv_article)
        TextView tvArticle;
        @BindView(R.id.tv_fans)
        TextView tvFans;
        @BindView(R.id.tv_introduction)
        TextView tvIntroduction;
        /**
         * The four buttons are public, so code in other packages that receives this holder through
         * OnBtnClick can reach them, unlike the package-private fields above.
         */
        @BindView(R.id.rbtn_optional_add)
        public RadiusButton rbtnOptionalAdd;
        @BindView(R.id.rbtn_optional_already_add)
        public RadiusButton rbtnOptionalAlreadyAdd;
        @BindView(R.id.rbtn_care)
        public RadiusButton rbtnCare;
        @BindView(R.id.rbtn_already_care)
        public RadiusButton rbtnAlreadyCare;
        @BindView(R.id.v_divider)
        View vDivider;

        public ViewHolder(View view) {
            super(view);
            KnifeKit.bind(this, view);
        }
    }

    /**
     * Each callback receives the bound position, the row's item and its holder, letting the
     * listener change the buttons after a follow action.
     */
    public interface OnBtnClick{
        void onOptionalAddClick(int position, SuggestedCareResults.DataBean item, ViewHolder
                holder);
        void onOptionalAlreadyAddClick(int position, SuggestedCareResults.DataBean item,
                                       ViewHolder holder);
        void onCareClick(int position, SuggestedCareResults.DataBean item, ViewHolder holder);
        void onAlreadyCareClick(int position, SuggestedCareResults.DataBean item, ViewHolder
                holder);
    }
}
