/*
 * Fills each row of a fans list from UserFansListResults.DataBean items, where the item's type
 * picks between two row forms. Type 1 rows show a user with article and fans counts and the care
 * buttons. Other rows show the name with its code and a selections count, and type 2 rows also get
 * the optional add buttons. getLayoutId and newViewHolder give SimpleRecAdapter the shared row
 * layout and holder, and onBindViewHolder sets text, visibility and listeners. Row taps go to the
 * base class's item click listener, and the four button taps go to the OnBtnClick set through
 * setOnBtnClick.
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
import com.rentania.news.model.results.UserFansListResults;
import com.rentania.news.utils.BusinessUtils;
import com.rentania.news.utils.ResUtil;
import com.rentania.news.utils.Utils;
import com.rentania.news.utils.ViewUtils;
import com.rentania.news.widget.RadiusButton;
import com.rentania.news.widget.RoundImageView;

public class UserFansListAdapter extends SimpleRecAdapter<UserFansListResults.DataBean, UserFansListAdapter.ViewHolder>{

    /**
     * Receiver of all four button clicks. It is read on every click, so it can be set or replaced
     * after rows are bound.
     */
    private OnBtnClick onBtnClick=null;

    public OnBtnClick getOnBtnClick() {
        return onBtnClick;
    }

    public void setOnBtnClick(OnBtnClick onBtnClick) {
        this.onBtnClick = onBtnClick;
    }

    public UserFansListAdapter(Context ctx){super(ctx);}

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
        UserFansListResults.DataBean item = data.get(position);
        // An item rejected by Utils.isEmpty returns at once, so a recycled holder keeps its old
        // content.
        if(Utils.isEmpty(item))return;

        // The avatar loads with the user loader options whatever the type.
        ILFactory.getLoader().loadNetRoundImg(holder.ivAvatar,item.getImage(),BusinessUtils.getLoaderUserOptions());
        // Only type 1 writes tvFans. Other types leave its old text in place, and the visibility
        // check below hides it for them.
        if (item.getType() == 1) {
            holder.tvUserName.setText(item.getName());
            holder.tvArticle.setText(item.getArticles() + ResUtil.getString(R.string.home_article));
            holder.tvFans.setText(item.getFans() + ResUtil.getString(R.string.home_fans));
        }else {
            // Rows that are not type 1 show the code in full-width parentheses after the name, as
            // name（code）.
            holder.tvUserName.setText(item.getName() + "（" + item.getCode() + "）");
            // For these rows the article label holds the selections count: 3 gives "3" followed by
            // the optional_member_count text.
            holder.tvArticle.setText(item.getSelections() + ResUtil.getString(R.string.optional_member_count));
        }

        // Each of the four buttons requires a specific type and a followed state; the user buttons
        // also require that the id is not the current user's. A row therefore shows at most one
        // button, and one whose type is neither 1 nor 2 shows none.
        ViewUtils.showCtrl(holder.rbtnCare,(item.getType()==1)&&(!Utils.getBoolean(item.getIsFollowed()))&&(!BusinessUtils.isMe(item.getId())));
        ViewUtils.showCtrl(holder.rbtnAlreadyCare,(item.getType()==1)&&(Utils.getBoolean(item.getIsFollowed()))&&(!BusinessUtils.isMe(item.getId())));
        ViewUtils.showCtrl(holder.rbtnOptionalAdd,(item.getType()==2)&&(!Utils.getBoolean(item.getIsFollowed())));
        ViewUtils.showCtrl(holder.rbtnOptionalAlreadyAdd,(item.getType()==2)&&(Utils.getBoolean(item.getIsFollowed())));
        // The fans label shows only on type 1 rows with a fans count above zero.
        ViewUtils.showCtrl(holder.tvFans,item.getType()==1&&item.getFans()>0);
        // The divider is hidden only under the last row: with 10 items, position 9 hides it.
        ViewUtils.showCtrl(holder.vDivider,!(position==data.size()-1));
        // The label hides at zero: type 1 rows hold the articles count, others the selections.
        ViewUtils.showCtrl(holder.tvArticle,(item.getType()==1?item.getArticles():item.getSelections())>0);

        // Each bind resets these listeners with this bind's position and item.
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
                // Each button handler checks the listener with Utils.isEmpty and then forwards the
                // row's position, item and holder to its own callback.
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

        holder.rbtnCare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(Utils.isEmpty(getOnBtnClick()))return;
                getOnBtnClick().onCareClick(position,item,holder);
            }
        });

        holder.rbtnAlreadyCare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(Utils.isEmpty(getOnBtnClick()))return;
                getOnBtnClick().onAlreadyCareClick(position,item,holder);
            }
        });

    }

    /**
     * Holds the same fields as the other two adapters' holders, because all three bind the same
     * row layout. The public buttons can be read by OnBtnClick handlers.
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
            // Binding in the constructor puts every field in place before the first
            // onBindViewHolder.
            KnifeKit.bind(this,itemView);
        }

    }

    /**
     * One callback per button: the optional pair belongs to type 2 rows and the care pair to type
     * 1 rows.
     */
    public interface OnBtnClick{
        void onOptionalAddClick(int position, UserFansListResults.DataBean item, UserFansListAdapter.ViewHolder holder);
        void onOptionalAlreadyAddClick(int position, UserFansListResults.DataBean item, UserFansListAdapter.ViewHolder holder);
        void onCareClick(int position, UserFansListResults.DataBean item, UserFansListAdapter.ViewHolder holder);
        void onAlreadyCareClick(int position, UserFansListResults.DataBean item, UserFansListAdapter.ViewHolder holder);
    }


}
