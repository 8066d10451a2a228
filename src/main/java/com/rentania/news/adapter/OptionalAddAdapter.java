/*
 * Shows company rows, each with an add or already-added button and like and dislike counts, split
 * into two headed sections. Each bind reads the item at its position and takes the Integer in
 * parentData as the index where the second section starts. It then sets up five click targets. The
 * center area reports to the base class's item listener; the add, already-added, like and dislike
 * controls report to the OnBtnClick listener set through setOnBtnClick. Both listeners are read
 * when a click happens, so either may be set after rows are bound.
 */
package com.rentania.news.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.droidlover.xdroidmvp.base.SimpleRecAdapter;
import cn.droidlover.xdroidmvp.imageloader.ILFactory;
import cn.droidlover.xdroidmvp.imageloader.ILoader;
import cn.droidlover.xdroidmvp.kit.KnifeKit;

import com.rentania.news.R;
import com.rentania.news.model.results.OptionalAddResults;
import com.rentania.news.utils.ResUtil;
import com.rentania.news.utils.Utils;
import com.rentania.news.utils.ViewUtils;
import com.rentania.news.widget.RadiusButton;
import com.rentania.news.widget.RoundImageView;

public class OptionalAddAdapter extends SimpleRecAdapter<OptionalAddResults.DataBean, OptionalAddAdapter.ViewHolder> {
    /**
     * Built once and reused for every row's logo load; both arguments name the same default avatar
     * image.
     */
    private ILoader.Options mOptions = new ILoader.Options(R.mipmap.ic_default_avatar, R.mipmap.ic_default_avatar);
    private Context mContext = null;

    /**
     * Every callback gets the position, item and holder. The holder's buttons and like and dislike
     * views are public, so an implementation can update the row directly.
     */
    public interface OnBtnClick {
        void onFabulousClick(int position, OptionalAddResults.DataBean item, ViewHolder holder);

        void onTrampleClick(int position, OptionalAddResults.DataBean item, ViewHolder holder);

        void onOptionalAddClick(int position, OptionalAddResults.DataBean item, ViewHolder holder);

        void onOptionalAlreadyAddClick(int position, OptionalAddResults.DataBean item, ViewHolder holder);
    }

    private OnBtnClick onBtnClick = null;

    public OnBtnClick getOnBtnClick() {
        return onBtnClick;
    }

    public void setOnBtnClick(OnBtnClick onBtnClick) {
        this.onBtnClick = onBtnClick;
    }

    public OptionalAddAdapter(Context context) {
        super(context);
        mContext = context;
    }

    @Override
    public ViewHolder newViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_optional_add_layout;
    }


    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final OptionalAddResults.DataBean item = data.get(position);

        // parentData carries the position where the "all companies" section starts
        int holderSection = 0;
        // When parentData is absent or empty, holderSection stays 0 and neither section header
        // appears. When present, it must be an Integer or the cast throws.
        if (!Utils.isEmpty(parentData)) {
            holderSection = (Integer) parentData;
        }

        // Null or empty items are skipped before any view of the row is changed.
        if (Utils.isEmpty(item)) {
            return;
        }

        // The divider is hidden on the last row and on row 2. With 10 items, rows 2 and 9 have no
        // divider and every other row shows one.
        ViewUtils.showCtrl(holder.vDivider, position != (data.size() - 1) && position != 2);

        // Header trace: with holderSection 3, row 0 gets the first header, row 3 gets the
        // all-company header, and every other row hides it. Hiding it also removes a header left
        // on a recycled holder. With holderSection 0, both branches fail their "> 0" test, so no
        // row shows a header.
        if (position == 0 && holderSection > 0) {
            ViewUtils.showCtrl(holder.tvSection, true);
            holder.tvSection.setText(ResUtil.getString(R.string.optional_some_search));
        } else if (position == holderSection && holderSection > 0) {
            ViewUtils.showCtrl(holder.tvSection, true);
            holder.tvSection.setText(ResUtil.getString(R.string.optional_all_company));
        } else {
            ViewUtils.showCtrl(holder.tvSection, false);
        }

        // Both icons are reset on every bind, so an icon that a callback changed through a
        // recycled holder does not carry over to another company.
        holder.ivFabulous.setImageResource(R.drawable.ic_like_normal);
        holder.ivTrample.setImageResource(R.drawable.ic_dislike_normal);

        ILFactory.getLoader().loadNetRoundImg(holder.ivIcon,
                item.getLogo(), mOptions);
        holder.tvCompanyName.setText(item.getName());
        holder.tvStockCode.setText(item.getCode());
        holder.tvFabulous.setText(item.getDiggs() + "");
        holder.tvTrample.setText(item.getDowns() + "");
        // The selections count is followed by a fixed text suffix rather than a string resource.
        holder.tvOptionalCount.setText(item.getSelections() + "人自选");

        // The followed flag picks exactly one of the two buttons: followed shows the already-added
        // button, and anything else shows the add button.
        ViewUtils.showCtrl(holder.rBtnOptionalAdd, !Utils.getBoolean(item.getIsFollowed()));
        ViewUtils.showCtrl(holder.rBtnOptionalAlreadyAdd, Utils.getBoolean(item.getIsFollowed()));

        // Item taps come from rlCenter rather than from the whole itemView, and 0 is passed as the
        // third argument.
        holder.rlCenter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != getRecItemClick()) {
                    getRecItemClick().onItemClick(position, item, 0, holder);
                }
            }
        });

        holder.rBtnOptionalAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no OnBtnClick set, the click does nothing. The three listeners below use
                // the same guard before calling their callback.
                if (Utils.isEmpty(getOnBtnClick())) {
                    return;
                }

                getOnBtnClick().onOptionalAddClick(position, item, holder);
            }
        });

        holder.rBtnOptionalAlreadyAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Utils.isEmpty(getOnBtnClick())) {
                    return;
                }

                getOnBtnClick().onOptionalAlreadyAddClick(position, item, holder);
            }
        });

        holder.ivFabulous.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Utils.isEmpty(getOnBtnClick())) {
                    return;
                }

                getOnBtnClick().onFabulousClick(position, item, holder);
            }
        });

        holder.ivTrample.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Utils.isEmpty(getOnBtnClick())) {
                    return;
                }

                getOnBtnClick().onTrampleClick(position, item, holder);
            }
        });
    }

    /**
     * The button, icon and like/dislike count fields are public for OnBtnClick implementations.
     * The rest stay package-visible, which is enough for the binding class.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.rl_center)
        RelativeLayout rlCenter;
        @BindView(R.id.tv_section)
        TextView tvSection;
        @BindView(R.id.v_divider)
        View vDivider;
        @BindView(R.id.iv_icon)
        RoundImageView ivIcon;
        @BindView(R.id.tv_user_name)
        TextView tvCompanyName;
        @BindView(R.id.tv_date_time)
        TextView tvStockCode;
        @BindView(R.id.rbtn_optional_add)
        public RadiusButton rBtnOptionalAdd;
        @BindView(R.id.rbtn_optional_already_add)
        public RadiusButton rBtnOptionalAlreadyAdd;
        @BindView(R.id.iv_fabulous)
        public ImageView ivFabulous;
        @BindView(R.id.tv_fabulous)
        public TextView tvFabulous;
        @BindView(R.id.iv_trample)
        public ImageView ivTrample;
        @BindView(R.id.tv_trample)
        public TextView tvTrample;
        @BindView(R.id.tv_sponsor_money)
        TextView tvOptionalCount;

        public ViewHolder(View itemView) {
            super(itemView);
            KnifeKit.bind(this, itemView);
        }
    }
}
