/*
 * Fills each row of a list of OtherUserOptionalListResults.DataBean items with a logo, the name
 * and code, and a selections count. It reuses the row layout of the fans and care adapters but
 * changes only the two optional add buttons, the divider and the article label; tvFans and the
 * care buttons are left as the layout has them. getLayoutId and newViewHolder give
 * SimpleRecAdapter that layout and holder, and onBindViewHolder sets content and listeners. Row
 * taps go to the base item click listener, and add and already-add taps go to the OnBtnClick set
 * through setOnBtnClick.
 */
package com.rentania.news.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import cn.droidlover.xdroidmvp.base.SimpleRecAdapter;
import cn.droidlover.xdroidmvp.imageloader.ILFactory;
import cn.droidlover.xdroidmvp.kit.KnifeKit;

import com.rentania.news.R;
import com.rentania.news.model.results.OtherUserOptionalListResults;
import com.rentania.news.utils.BusinessUtils;
import com.rentania.news.utils.ResUtil;
import com.rentania.news.utils.Utils;
import com.rentania.news.utils.ViewUtils;
import com.rentania.news.widget.RadiusButton;
import com.rentania.news.widget.RoundImageView;

public class UserOptionalListAdapter extends SimpleRecAdapter<OtherUserOptionalListResults.DataBean, UserOptionalListAdapter.ViewHolder>{

    /**
     * Receiver of the two add-button clicks. It is read on every click, so it can be set after
     * binding.
     */
    private OnBtnClick onBtnClick=null;

    public OnBtnClick getOnBtnClick() {
        return onBtnClick;
    }

    public void setOnBtnClick(OnBtnClick onBtnClick) {
        this.onBtnClick = onBtnClick;
    }

    public UserOptionalListAdapter(Context ctx){super(ctx);}

    @Override
    public int getLayoutId() {
        return R.layout.item_user_fans_or_care_layout;
    }

    @Override
    public ViewHolder newViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        OtherUserOptionalListResults.DataBean item = data.get(position);
        // An item rejected by Utils.isEmpty leaves the holder exactly as it was.
        if(Utils.isEmpty(item))return;

        // Loads the item's logo with the normal loader options rather than the user options used
        // by the other two adapters.
        ILFactory.getLoader().loadNetRoundImg(holder.ivAvatar,item.getLogo(),BusinessUtils.getLoaderNormalOptions());
        // Shown as name（code）with full-width parentheses.
        holder.tvUserName.setText(item.getName() + "（" + item.getCode() + "）");
        holder.tvArticle.setText(item.getSelections() + ResUtil.getString(R.string.optional_member_count));

        // Exactly one of the two add buttons shows, chosen by the followed flag as
        // Utils.getBoolean reads it.
        ViewUtils.showCtrl(holder.rbtnOptionalAdd,(!Utils.getBoolean(item.getIsFollowed())));
        ViewUtils.showCtrl(holder.rbtnOptionalAlreadyAdd,(Utils.getBoolean(item.getIsFollowed())));
        // The divider is hidden only for the last item: with 3 items, position 2 hides it.
        ViewUtils.showCtrl(holder.vDivider,!(position==data.size()-1));
        // A selections count of zero hides the label, while 4 shows "4" followed by the
        // optional_member_count text.
        ViewUtils.showCtrl(holder.tvArticle,item.getSelections()>0);

        // The listeners capture this bind's position and item and are replaced on every bind.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Does nothing when no item click listener is set; 0 is passed as the third
                // argument.
                if(getRecItemClick()!=null){getRecItemClick().onItemClick(position,item,0,holder);}
            }
        });

        holder.rbtnOptionalAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both button handlers return early when Utils.isEmpty reports no listener.
                // Otherwise they forward the position, item and holder.
                if(Utils.isEmpty(getOnBtnClick()))return;
                getOnBtnClick().onOptionalAddClick(position,item,holder);
            }
        });

        holder.rbtnOptionalAlreadyAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(Utils.isEmpty(getOnBtnClick()))return;
                getOnBtnClick().onOptionalAlreadyAddClick(position,item,holder);
            }
        });

    }

    /**
     * Holds every view of the shared row layout, including the fans label and care buttons that
     * this adapter never changes.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_avatar)
        RoundImageView ivAvatar;
        @BindView(R.id.tv_user_name)
        TextView tvUserName;
        @BindView(R.id.tv_article)
        TextView tvArticle;
        @BindView(R.id.tv_fans)
        TextView tvFans;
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

        public ViewHolder(View itemView) {
            super(itemView);
            // The fields must be bound here, before any onBindViewHolder reads them.
            KnifeKit.bind(this,itemView);
        }

    }

    /**
     * Callbacks for the add and already-add buttons. Each one gets the row's position, item and
     * holder.
     */
    public interface OnBtnClick{
        void onOptionalAddClick(int position, OtherUserOptionalListResults.DataBean item, UserOptionalListAdapter.ViewHolder holder);
        void onOptionalAlreadyAddClick(int position, OtherUserOptionalListResults.DataBean item, UserOptionalListAdapter.ViewHolder holder);

    }


}
