/*
 * Shows a settings-style menu list in which each GroupListMenuModel.Item switches on or off the
 * parts of one shared row layout. Those parts are three dividers, a right-hand area, small and
 * large icons, a section label, right-hand text, a switch, and one of three bodies (content,
 * button or header). On each bind, onBindViewHolder sets the visibility of each of these parts and
 * then fills the texts and loads the avatar. This keeps a recycled row from keeping a flag of the
 * item it showed before. A row tap and a press on the switch both go to the inherited item-click
 * callback with tag 0.
 */
package com.rentania.news.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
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
import com.rentania.news.model.GroupListMenuModel;
import com.rentania.news.utils.Utils;
import com.rentania.news.utils.ViewUtils;
import com.rentania.news.widget.SwitchButton;

/**
 * @Class GroupListAdapter.java
 */
public class GroupListAdapter extends SimpleRecAdapter<GroupListMenuModel.Item,
        GroupListAdapter.ViewHolder> {

    /**
     * Both constructor arguments are the default avatar resource; used only when loading ivAvatar.
     */
    private ILoader.Options mOptions = null;

    /**
     * Kept to resolve right-text colors through ContextCompat.getColor.
     */
    private Context mContext = null;

    public GroupListAdapter(Context context) {
        super(context);
        mOptions = new ILoader.Options(R.mipmap.ic_default_avatar
                , R.mipmap.ic_default_avatar);
        mContext = context;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_group_list_layout;
    }

    @Override
    public ViewHolder newViewHolder(View v) {
        return new ViewHolder(v);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        final GroupListMenuModel.Item menuInfo = data.get(position);
        // An item that Utils.isEmpty reports empty returns before any view or listener is set for
        // this row.
        if (Utils.isEmpty(menuInfo)) return;
        if (menuInfo.isShowDivider()) {
            ViewUtils.showCtrl(holder.vDivider, true);
        } else {
            ViewUtils.showCtrl(holder.vDivider, false);
        }
        if (menuInfo.isShowBottomDivider()) {
            ViewUtils.showCtrl(holder.vBottomDivider, true);
        } else {
            ViewUtils.showCtrl(holder.vBottomDivider, false);
        }
        if (menuInfo.isShowBottomMaxDivider()) {
            ViewUtils.showCtrl(holder.vBottomMaxDivider, true);
        } else {
            ViewUtils.showCtrl(holder.vBottomMaxDivider, false);
        }
        if (menuInfo.isShowRightIcon()) {
            ViewUtils.showCtrl(holder.rlRight, true);
        } else {
            ViewUtils.showCtrl(holder.rlRight, false);
        }
        // The three body checks run in order, and a later true flag hides the earlier bodies. For
        // example, content and header both true ends with only the header visible, and all flags
        // false hides all three.
        if (menuInfo.isShowContentLayout()) {
            ViewUtils.showCtrl(holder.rlContentLayout, true);
            ViewUtils.showCtrl(holder.rlButtonLayout, false);
            ViewUtils.showCtrl(holder.rlHeaderLayout, false);
        } else {
            ViewUtils.showCtrl(holder.rlContentLayout, false);
        }
        if (menuInfo.isShowBtnLayout()) {
            ViewUtils.showCtrl(holder.rlButtonLayout, true);
            ViewUtils.showCtrl(holder.rlContentLayout, false);
            ViewUtils.showCtrl(holder.rlHeaderLayout, false);
        } else {
            ViewUtils.showCtrl(holder.rlButtonLayout, false);
        }
        if (menuInfo.isShowHeaderLayout()) {
            ViewUtils.showCtrl(holder.rlHeaderLayout, true);
            ViewUtils.showCtrl(holder.rlButtonLayout, false);
            ViewUtils.showCtrl(holder.rlContentLayout, false);
        } else {
            ViewUtils.showCtrl(holder.rlHeaderLayout, false);
        }
        // Right text is shown only when non-empty. Its color comes from the item's color resource,
        // or from colorLight otherwise.
        if (!Utils.isEmpty(menuInfo.getStrRightTxt())) {
            ViewUtils.showCtrl(holder.tvRightTxt, true);
            //设置右侧文本
            holder.tvRightTxt.setText(menuInfo.getStrRightTxt());
            //设置文本颜色
            if (!Utils.isEmpty(menuInfo.getStrRightTxtColorRes())) {
                holder.tvRightTxt.setTextColor(ContextCompat
                        .getColor(mContext, menuInfo.getStrRightTxtColorRes()));
            } else {
                // Setting the default color explicitly stops a recycled row from keeping a custom
                // color from a previous item.
                holder.tvRightTxt.setTextColor(ContextCompat
                        .getColor(mContext, R.color.colorLight));
            }
        } else {
            ViewUtils.showCtrl(holder.tvRightTxt, false);
        }
        // Small and large icons both draw getIntIconRes, and a resource id of 0 hides them even
        // when the flag is set.
        if (menuInfo.isShowMenuIcon() && menuInfo.getIntIconRes() != 0) {
            ViewUtils.showCtrl(holder.ivIcon, true);
            holder.ivIcon.setImageResource(menuInfo.getIntIconRes());
        } else {
            ViewUtils.showCtrl(holder.ivIcon, false);
        }
        if (menuInfo.isShowMenuMaxIcon() && menuInfo.getIntIconRes() != 0) {
            ViewUtils.showCtrl(holder.ivMaxIcon, true);
            holder.ivMaxIcon.setImageResource(menuInfo.getIntIconRes());
        } else {
            ViewUtils.showCtrl(holder.ivMaxIcon, false);
        }
        // The checked state is applied from isOnSwitch on every bind. This is the only place it
        // changes, because touches never reach the switch.
        if (menuInfo.isShowSwitch()) {
            ViewUtils.showCtrl(holder.switchOnOff, true);
            holder.switchOnOff.setChecked(menuInfo.isOnSwitch());
        } else {
            ViewUtils.showCtrl(holder.switchOnOff, false);
        }
        if (!Utils.isEmpty(menuInfo.getStrSection())) {
            ViewUtils.showCtrl(holder.tvSection, true);
            holder.tvSection.setText(menuInfo.getStrSection());
        } else {
            ViewUtils.showCtrl(holder.tvSection, false);
        }
        // These texts are set whatever the body flags say, so hidden layouts still hold the
        // current item's values.
        holder.tvMenuName.setText(menuInfo.getStrMenuName());
        holder.tvNickName.setText(menuInfo.getStrUserName());
        holder.tvPhone.setText(menuInfo.getStrUserPhone());
        holder.tvBtnName.setText(menuInfo.getStrBtnTxt());
        ILFactory.getLoader().loadNetRoundImg(holder.ivAvatar
                , menuInfo.getStrAvatar(), mOptions);
        //条目点击监听
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A row tap reports position, item, tag 0 and holder only when a callback is
                // registered.
                if (getRecItemClick() != null)
                    getRecItemClick().onItemClick(position, menuInfo, 0, holder);
            }
        });
        // The switch reports the press as an item click and consumes the touch itself
        holder.switchOnOff.setOnTouchListener((v, event) -> {
            // Only ACTION_DOWN reports, so one press calls the callback once rather than once per
            // move or up event.
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                if (getRecItemClick() != null) {
                    getRecItemClick().onItemClick(position
                            , menuInfo, 0, holder);
                }
            }
            // Returning true for every event keeps SwitchButton's own touch handling from running,
            // so the switch does not toggle by itself.
            return true;
        });
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.v_divider)
        View vDivider;
        @BindView(R.id.v_bottom_divider)
        View vBottomDivider;
        @BindView(R.id.iv_icon)
        ImageView ivIcon;
        @BindView(R.id.iv_max_icon)
        ImageView ivMaxIcon;
        @BindView(R.id.tv_menu_name)
        TextView tvMenuName;
        @BindView(R.id.tv_section)
        TextView tvSection;
        @BindView(R.id.rl_right)
        RelativeLayout rlRight;
        @BindView(R.id.tv_right_txt)
        public TextView tvRightTxt;
        @BindView(R.id.rl_button)
        RelativeLayout rlButtonLayout;
        @BindView(R.id.rl_content)
        RelativeLayout rlContentLayout;
        @BindView(R.id.rl_header)
        RelativeLayout rlHeaderLayout;
        @BindView(R.id.tv_btn_name)
        TextView tvBtnName;
        @BindView(R.id.iv_avatar_right_icon)
        ImageView ivAvatarRightIcon;
        @BindView(R.id.iv_avatar)
        ImageView ivAvatar;
        @BindView(R.id.tv_nickname)
        TextView tvNickName;
        @BindView(R.id.tv_phone)
        TextView tvPhone;
        @BindView(R.id.switch_on_off)
        public SwitchButton switchOnOff;
        @BindView(R.id.v_bottom_max_divider)
        View vBottomMaxDivider;

        public ViewHolder(View itemView) {
            super(itemView);
            KnifeKit.bind(this, itemView);
        }
    }
}
