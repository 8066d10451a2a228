/*
 * Renders a chat conversation where every row holds a bubble for other senders and one for the
 * signed-in user, and binding shows exactly one of them. A message counts as the user's own when
 * its user id equals the id in App.userInfo, so that object must be loaded before any row is
 * bound. Tapping an avatar opens a company page, the main screen's last tab or another user's home
 * page, depending on the sender.
 */
package com.rentania.news.adapter;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.droidlover.xdroidmvp.base.SimpleRecAdapter;
import cn.droidlover.xdroidmvp.imageloader.ILFactory;
import cn.droidlover.xdroidmvp.imageloader.ILoader;
import cn.droidlover.xdroidmvp.kit.KnifeKit;

import com.github.library.bubbleview.BubbleTextView;
import com.rentania.news.R;
import com.rentania.news.app.App;
import com.rentania.news.model.results.ChatPageResults;
import com.rentania.news.model.transmit.OptionalTransmit;
import com.rentania.news.model.transmit.UserInfoTransmit;
import com.rentania.news.ui.MainActivity;
import com.rentania.news.ui.optional.CompanyHomeActivity;
import com.rentania.news.ui.personalcenter.user.UserHomePageActivity;
import com.rentania.news.utils.DateUtils;
import com.rentania.news.utils.Utils;
import com.rentania.news.utils.ViewUtils;
import com.rentania.news.widget.RoundImageView;

public class ChatPageAdapter extends SimpleRecAdapter<ChatPageResults.DataBean, ChatPageAdapter.ViewHolder> {
    /**
     * Kept as an Activity because the avatar handlers launch other screens from it.
     */
    private Activity mContext;

    private ILoader.Options mOptions = new ILoader.Options(R.color.colorLight, R.color.colorLight);

    public ChatPageAdapter(Activity context) {
        super(context);
        this.mContext = context;
    }

    @Override
    public ViewHolder newViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final ChatPageResults.DataBean model = data.get(position);
        // The first row always shows its time; later rows show it only when
        // DateUtils.isDateGreaterThanCurrDateFiveMinute returns true for the previous and this
        // message time, so consecutive messages can share one timestamp.
        if (position > 0) {
            ViewUtils.showCtrl(holder.tvDateTime, DateUtils.isDateGreaterThanCurrDateFiveMinute(data.get(position-1).getMessageTime(),
                    model.getMessageTime()));
        } else {
            ViewUtils.showCtrl(holder.tvDateTime, true);
        }
        // The text is set even while the label is hidden, so a recycled row shows this message's
        // time whenever it becomes visible.
        holder.tvDateTime.setText(DateUtils.getMsgDateTime(model.getMessageTime()));

        // Both branches set the visibility of both containers, because a recycled row may last
        // have shown the other side.
        if (model.getUserId() == App.userInfo.getData().getUserInfo().getUserId()) {
            ViewUtils.showCtrl(holder.rlMyself, true);
            ViewUtils.showCtrl(holder.rlFriends, false);
            ILFactory.getLoader().loadNetRoundImg(holder.ivMyAvatar, model.getImage(), mOptions);
            holder.tvMyMsg.setText(model.getContent());
        } else {
            ViewUtils.showCtrl(holder.rlMyself, false);
            ViewUtils.showCtrl(holder.rlFriends, true);
            ILFactory.getLoader().loadNetRoundImg(holder.ivFriendAvatar, model.getImage(), mOptions);
            holder.tvFriendMsg.setText(model.getContent());
        }

        holder.itemView.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                if (getRecItemClick() != null) {
                    getRecItemClick().onItemClick(position, model, 0, holder);
                }
            }
        });

         // Both avatars get the same handler although only one is visible; a new listener is built
         // on each bind so it carries this row's model.
         holder.ivMyAvatar.setOnClickListener(avatarOnClick(model));

         holder.ivFriendAvatar.setOnClickListener(avatarOnClick(model));
    }

    @NonNull
    private android.view.View.OnClickListener avatarOnClick(final ChatPageResults.DataBean model) {
        return new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                // User type 2 opens a company page, using the sender's user id and name as the
                // company id and name.
                if(model.getUserType() == 2) {
                    OptionalTransmit transmit = new OptionalTransmit();
                    transmit.setCompanyID(model.getUserId());
                    transmit.setCompanyName(model.getUserName());
                    CompanyHomeActivity.launch(mContext, transmit);
                } else {
                    // For the user's own avatar, selects the last tab of MainActivity's static
                    // navigation controller, e.g. index 3 of four tabs, then launches
                    // MainActivity; that controller must already exist.
                    if (!Utils.isEmpty(App.userInfo) && model.getUserId() == App.userInfo.getData().getUserInfo().getUserId()) {
                        MainActivity.navigationController.setSelect(MainActivity.navigationController.getItemCount()-1);
                        MainActivity.launch(mContext);
                    } else {
                        // Any other sender opens the user home page with their id, avatar and
                        // name.
                        UserInfoTransmit transmit=new UserInfoTransmit();
                        transmit.setUserID(model.getUserId());
                        transmit.setAvatar(model.getImage());
                        transmit.setNikeName(model.getUserName());
                        UserHomePageActivity.launch(mContext,transmit);
                    }
                }
            }
        };
    }



    @Override
    public int getLayoutId() {
        return R.layout.item_chat_page;
    }

    /**************************************
     * ViewHolder
     **************************************/
    public static class ViewHolder extends RecyclerView.ViewHolder {


        @BindView(R.id.tv_date_time)
        TextView tvDateTime;
        @BindView(R.id.iv_friend_avatar)
        public RoundImageView ivFriendAvatar;
        @BindView(R.id.tv_friend_msg)
        BubbleTextView tvFriendMsg;
        @BindView(R.id.rl_friends)
        RelativeLayout rlFriends;
        @BindView(R.id.iv_my_avatar)
        public RoundImageView ivMyAvatar;
        @BindView(R.id.tv_my_msg)
        BubbleTextView tvMyMsg;
        @BindView(R.id.rl_myself)
        RelativeLayout rlMyself;

        public ViewHolder(View view) {
            super(view);
            KnifeKit.bind(this, view);
        }
    }
}
