/*
 * Fills the rows of a friend-activity list from FriendsCircleResults.DataBean entries. Each row
 * shows an avatar, a user name and a relative time, and the entry's item type decides which of the
 * content, quote and object texts are shown and what goes into them. Rows are inflated from the
 * layout id given by getLayoutId and wrapped by newViewHolder, and onBindViewHolder fills them
 * from the inherited data list. Taps on the content area and on the header go to the OnBtnClick
 * listener set through setOnBtnClick, along with the row position, its entry and its holder. Taps
 * are ignored while Utils.isEmpty reports that listener empty.
 */
package com.rentania.news.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.droidlover.xdroidmvp.base.SimpleRecAdapter;
import cn.droidlover.xdroidmvp.imageloader.ILFactory;
import cn.droidlover.xdroidmvp.kit.KnifeKit;

import com.rentania.news.R;
import com.rentania.news.model.results.FriendsCircleResults;
import com.rentania.news.utils.BusinessUtils;
import com.rentania.news.utils.DateUtils;
import com.rentania.news.utils.Utils;
import com.rentania.news.utils.ViewUtils;
import com.rentania.news.widget.RoundImageView;

/**
 * @desc 朋友圈列表适配器
 **/
public class FriendsCircleAdapter extends SimpleRecAdapter<FriendsCircleResults.DataBean, FriendsCircleAdapter.ViewHolder> {
    //点击
    private OnBtnClick onBtnClick = null;

    /**
     * Only hands the context to SimpleRecAdapter; this class keeps no reference of its own.
     */
    public FriendsCircleAdapter(Context context) {
        super(context);
    }

    public OnBtnClick getOnBtnClick() {
        return onBtnClick;
    }

    public void setOnBtnClick(OnBtnClick onBtnClick) {
        this.onBtnClick = onBtnClick;
    }

    @Override
    public ViewHolder newViewHolder(View itemView) {
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final FriendsCircleResults.DataBean item = data.get(position);
        // Loads the avatar from the entry's image with the shared user options from BusinessUtils.
        ILFactory.getLoader().loadNetRoundImg(holder.ivAvatar, item.getImage(), BusinessUtils.getLoaderUserOptions());
        holder.tvUserName.setText(item.getUserName());
        // The raw operate time is turned into a display string by DateUtils.getTimeTips.
        holder.tvDynamicDateTime.setText(DateUtils.getTimeTips(item.getOperateTime()));
        // Types 1 to 5 each set the visibility of both tvQuote and tvContent, because the holder
        // may have been showing an entry of another type.
        switch (item.getItemType()) {
            // Html.fromHtml renders the B tag, so item2 appears bold inside the sentence, and
            // tvObject also gets item2.
            case 1:
                //添加自选
                holder.tvContent.setText(Html.fromHtml("添加 <B>" + item.getItem2() + "</B> 至自选"));
                holder.tvObject.setText(item.getItem2());
                ViewUtils.showCtrl(holder.tvQuote, false);
                ViewUtils.showCtrl(holder.tvContent, true);
                break;
            // Type 2 quotes item3, hides the content line and names item2 as the object.
            case 2:
                holder.tvQuote.setText(item.getItem3());
                holder.tvObject.setText(item.getItem2());
                ViewUtils.showCtrl(holder.tvQuote, true);
                ViewUtils.showCtrl(holder.tvContent, false);
                break;
            // Type 3 draws on other fields than type 2: item2 becomes the quote and item4 the
            // object.
            case 3:
                holder.tvQuote.setText(item.getItem2());
                holder.tvObject.setText(item.getItem4());
                ViewUtils.showCtrl(holder.tvQuote, true);
                ViewUtils.showCtrl(holder.tvContent, false);
                break;
            // The content line shows only when item3 is non-empty. For example, an entry with
            // item3 empty gives a row with just quote and object.
            case 4:
                holder.tvContent.setText(item.getItem3());
                holder.tvQuote.setText(item.getItem2());
                holder.tvObject.setText(item.getItem4());
                ViewUtils.showCtrl(holder.tvQuote, true);
                ViewUtils.showCtrl(holder.tvContent, !Utils.isEmpty(item.getItem3()));
                break;
            // Same fields as type 4, but the content line is shown even when item3 is empty.
            case 5:
                holder.tvContent.setText(item.getItem3());
                holder.tvQuote.setText(item.getItem2());
                holder.tvObject.setText(item.getItem4());
                ViewUtils.showCtrl(holder.tvQuote, true);
                ViewUtils.showCtrl(holder.tvContent, true);
                break;
            default:
                break;
        }
        // Hides the divider only on the last row. With 3 entries, position 2 equals size minus 1,
        // so that row has no divider.
        ViewUtils.showCtrl(holder.vDivider, position != data.size() - 1);
        // The VIP badge follows isBigV as read by Utils.getBoolean.
        ViewUtils.showCtrl(holder.ivVip, Utils.getBoolean(item.getIsBigV()));
        // Listeners are replaced on every bind, so each one captures the position, entry and
        // holder of that bind.
        holder.llContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Utils.isEmpty(getOnBtnClick())) return;
                getOnBtnClick().onCommQuoteClick(position, item, holder);
            }
        });
        holder.rlHeader.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Utils.isEmpty(getOnBtnClick())) return;
                getOnBtnClick().onAvatarClick(position, item, holder);
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_friends_circle_layout;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_avatar)
        RoundImageView ivAvatar;
        @BindView(R.id.tv_user_name)
        TextView tvUserName;
        @BindView(R.id.iv_vip)
        ImageView ivVip;
        @BindView(R.id.tv_dynamic_date_time)
        TextView tvDynamicDateTime;
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.tv_quote)
        TextView tvQuote;
        @BindView(R.id.tv_object)
        TextView tvObject;
        @BindView(R.id.v_divider)
        View vDivider;
        @BindView(R.id.ll_content)
        LinearLayout llContent;
        @BindView(R.id.rl_header)
        RelativeLayout rlHeader;

        public ViewHolder(View itemView) {
            super(itemView);
            KnifeKit.bind(this, itemView);
        }
    }

    /**
     * Both callbacks get the row position, its entry and its holder. The content-area tap calls
     * onCommQuoteClick, and the header tap calls onAvatarClick.
     */
    public interface OnBtnClick {
        void onCommQuoteClick(int position, FriendsCircleResults.DataBean data
                , FriendsCircleAdapter.ViewHolder viewHolder);

        void onAvatarClick(int position, FriendsCircleResults.DataBean data
                , FriendsCircleAdapter.ViewHolder viewHolder);
    }
}
