/*
 * Looks up the views of a chat row, covering the timestamp and, for each side of the conversation,
 * an avatar, a message bubble and their container, and stores them in the ViewHolder fields. The
 * constructor fills every field before the adapter binds a message, and unbind nulls them again
 * once.
 */
package com.rentania.news.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.library.bubbleview.BubbleTextView;
import com.rentania.news.R;
import com.rentania.news.widget.RoundImageView;

public class ChatPageAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ChatPageAdapter.ViewHolder target;

  @UiThread
  public ChatPageAdapter$ViewHolder_ViewBinding(ChatPageAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup fails on a missing id or a view of another type, quoting the field name in the
    // error; avatars must be RoundImageView and messages BubbleTextView.
    target.tvDateTime = Utils.findRequiredViewAsType(source, R.id.tv_date_time, "field 'tvDateTime'", TextView.class);
    target.ivFriendAvatar = Utils.findRequiredViewAsType(source, R.id.iv_friend_avatar, "field 'ivFriendAvatar'", RoundImageView.class);
    target.tvFriendMsg = Utils.findRequiredViewAsType(source, R.id.tv_friend_msg, "field 'tvFriendMsg'", BubbleTextView.class);
    target.rlFriends = Utils.findRequiredViewAsType(source, R.id.rl_friends, "field 'rlFriends'", RelativeLayout.class);
    target.ivMyAvatar = Utils.findRequiredViewAsType(source, R.id.iv_my_avatar, "field 'ivMyAvatar'", RoundImageView.class);
    target.tvMyMsg = Utils.findRequiredViewAsType(source, R.id.tv_my_msg, "field 'tvMyMsg'", BubbleTextView.class);
    target.rlMyself = Utils.findRequiredViewAsType(source, R.id.rl_myself, "field 'rlMyself'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChatPageAdapter.ViewHolder target = this.target;
    // A second unbind throws because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDateTime = null;
    target.ivFriendAvatar = null;
    target.tvFriendMsg = null;
    target.rlFriends = null;
    target.ivMyAvatar = null;
    target.tvMyMsg = null;
    target.rlMyself = null;
  }
}
