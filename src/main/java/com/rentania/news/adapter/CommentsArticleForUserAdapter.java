/*
 * Fills a RecyclerView list with article comments written either by the signed-in user or by
 * another user whose profile is open. The constructor picks which one from the context's exact
 * class. onBindViewHolder then takes the avatar and nickname from the shared current-user
 * accessors or from the UserCommentsActivity field. Each row's time, likes, content, article title
 * and target come from its DataBean. Taps on the content block go to an optional OnBtnClick
 * listener set through setOnBtnClick.
 */
package com.rentania.news.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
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
import com.rentania.news.model.results.CommentsArticleResults;
import com.rentania.news.ui.personalcenter.user.MyCommentActivity;
import com.rentania.news.ui.personalcenter.user.UserCommentsActivity;
import com.rentania.news.utils.BusinessUtils;
import com.rentania.news.utils.DateUtils;
import com.rentania.news.utils.Utils;
import com.rentania.news.utils.ViewUtils;
import com.rentania.news.widget.RoundImageView;

public class CommentsArticleForUserAdapter extends
        SimpleRecAdapter<CommentsArticleResults.DataBean, CommentsArticleForUserAdapter.ViewHolder> {

    private OnBtnClick onBtnClick = null;
    /**
     * Set only by the constructor. True means the header shows the profile held by
     * UserCommentsActivity instead of the current user's.
     */
    private boolean isOtherUser = false; //他人评论

    public CommentsArticleForUserAdapter(Context context) {
        super(context);
        Class aClass = context.getClass();
        // Only an exact MyCommentActivity matches. A subclass of it, or any other context, sets
        // isOtherUser to true; for example, a UserCommentsActivity context shows another person's
        // header.
        if (aClass.equals(MyCommentActivity.class)) {
            isOtherUser = false;
        } else {
            isOtherUser = true;
        }

    }

    public OnBtnClick getOnBtnClick() {
        return onBtnClick;
    }

    public void setOnBtnClick(OnBtnClick onBtnClick) {
        this.onBtnClick = onBtnClick;
    }

    /**
     * Callback for taps on a row's content block; it receives the bound position, the DataBean and
     * the holder.
     */
    public interface OnBtnClick {
        void onCommQuoteClick(final int position, CommentsArticleResults.DataBean item, ViewHolder holder);
    }

    @Override
    public ViewHolder newViewHolder(View view) {
        return new ViewHolder(view);
    }


    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final CommentsArticleResults.DataBean item = data.get(position);

        String avatar = "", nickName = "";
        if (isOtherUser) {
            // If the context is not a UserCommentsActivity or its user info is missing, the cast
            // or call throws. The error is only logged, and avatar and nickName keep their initial
            // values for this row.
            try {
                //他人评论
                UserCommentsActivity activity = (UserCommentsActivity) context;
                avatar = activity.mUserInfoTransmit.getAvatar();
                nickName = activity.mUserInfoTransmit.getNikeName();
            } catch (Exception e) {
                Log.d("CommentsArFUsAdapter", "onBindViewHolder: " + e.toString());
            }
        } else {
            //自己的评论
            avatar = BusinessUtils.returnUserAvatar();
            nickName = BusinessUtils.returnUserNickName();
        }
        ILFactory.getLoader().loadNetRoundImg(holder.ivAvatar, avatar, BusinessUtils.getLoaderUserOptions());
        holder.tvUserName.setText(nickName);
        holder.tvDynamicDateTime.setText(DateUtils.getNormalFormatDate(item.getCommentTime()));
        // Concatenation hands setText a string. If getDiggs returns an int, passing it directly
        // would pick the overload that treats it as a resource id.
        holder.tvFabulous.setText("" + item.getDiggs());
        holder.tvContent.setText(item.getContent());
        holder.tvQuote.setText(item.getTitle());
        holder.tvObject.setText(item.getTarget());

        // Every row except the last shows a divider. With three comments, positions 0 and 1 show
        // it and position 2 hides it.
        ViewUtils.showCtrl(holder.vDivider, (position != data.size() - 1));
        ViewUtils.showCtrl(holder.tvQuote, !Utils.isEmpty(item.getTitle()));


        holder.llContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, the tap is ignored. The listener is read at click time, so
                // one set after binding still receives taps.
                if (Utils.isEmpty(getOnBtnClick())) {
                    return;
                }
                getOnBtnClick().onCommQuoteClick(position, item, holder);
            }
        });

    }

    @Override
    public int getLayoutId() {
        return R.layout.item_comments_self_layout;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.rl_header)
        RelativeLayout rlHeader;
        @BindView(R.id.iv_vip)
        ImageView ivVip;
        @BindView(R.id.iv_avatar)
        RoundImageView ivAvatar;
        @BindView(R.id.tv_user_name)
        TextView tvUserName;
        @BindView(R.id.tv_dynamic_date_time)
        TextView tvDynamicDateTime;
        @BindView(R.id.tv_fabulous)
        public TextView tvFabulous;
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


        public ViewHolder(View itemView) {
            super(itemView);
            KnifeKit.bind(this, itemView);
        }
    }

}
