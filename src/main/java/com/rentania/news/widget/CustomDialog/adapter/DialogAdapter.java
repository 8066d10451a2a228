/*
 * Adapter for the dialog list: each row shows a menu name, a check icon and an optional right-hand
 * area. A click reports the item to the registered callback and moves the check mark to that row.
 * mChecked holds the single checked position for all rows; setCheckedIndex or a click sets it, and
 * every row is then rebound.
 */
package com.rentania.news.widget.CustomDialog.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.droidlover.xdroidmvp.base.SimpleRecAdapter;
import cn.droidlover.xdroidmvp.kit.KnifeKit;

import com.rentania.news.R;
import com.rentania.news.utils.Utils;
import com.rentania.news.utils.ViewUtils;
import com.rentania.news.widget.CustomDialog.model.DialogItem;

public class DialogAdapter extends SimpleRecAdapter<DialogItem, DialogAdapter.ViewHolder> {
	private Context mContext = null;
	/**
	 * -1 matches no position, so until an index is set every row shows ic_check_normal.
	 */
	private int mChecked = -1;

	public DialogAdapter(Context context) {
		super(context);
		mContext = context;
	}

	public void setCheckedIndex(int index) {
		this.mChecked = index;
	}

	public static class ViewHolder extends RecyclerView.ViewHolder {
		@BindView(R.id.v_divider)
		View vDivider;
		@BindView(R.id.v_check_item_divider)
		View vCheckItemDivider;
		@BindView(R.id.tv_menu_name)
		TextView tvMenuName;
		@BindView(R.id.iv_check)
		ImageView ivCheck;
		@BindView(R.id.rl_right)
		RelativeLayout rlRight;

		public ViewHolder(View v) {
			super(v);
			KnifeKit.bind(this, v);
		}
	}

	@Override
	public int getLayoutId() {
		return R.layout.item_dialog_list_layout;
	}

	@Override
	public ViewHolder newViewHolder(View view) {
		return new ViewHolder(view);
	}

	@Override
	public void onBindViewHolder(final ViewHolder holder, final int position) {
		final DialogItem menuInfo = data.get(position);
		if (Utils.isEmpty(menuInfo)) {
			return;
		}
		// 显示右侧
		if (menuInfo.isShowRightIcon()) {
			ViewUtils.showCtrl(holder.rlRight, true);
		} else {
			ViewUtils.showCtrl(holder.rlRight, false);
		}
		// 显示check的图标
		if (mChecked == position) {
			holder.ivCheck.setImageResource(R.drawable.ic_check_active);
		} else {
			holder.ivCheck.setImageResource(R.drawable.ic_check_normal);
		}

		// 文字
		holder.tvMenuName.setText(menuInfo.getMenuName());
		//分割线
		ViewUtils.showCtrl(holder.vDivider, position != data.size() - 1 && !menuInfo.isShowRightIcon());
		ViewUtils.showCtrl(holder.vCheckItemDivider, position != data.size() - 1 && menuInfo.isShowRightIcon() ? true : false);

		holder.itemView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Without a registered callback a click does nothing, not even move the check
				// mark.
				if (getRecItemClick() != null) {
					getRecItemClick().onItemClick(position, menuInfo, 0, holder);

					setCheckedIndex(position);
					// A full refresh is needed so the previously checked row also switches back to
					// the normal icon.
					notifyDataSetChanged();

				}
			}
		});

	}
}
