/*
 * Adapter for the bottom grid dialog: each cell shows a DialogBottomMenuModel's name and icon and
 * reports clicks to the registered item callback. Unlike DialogAdapter it keeps no checked state,
 * so a click never rebinds the grid.
 */
package com.rentania.news.widget.CustomDialog.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import cn.droidlover.xdroidmvp.base.SimpleRecAdapter;
import cn.droidlover.xdroidmvp.kit.KnifeKit;

import com.rentania.news.R;
import com.rentania.news.widget.CustomDialog.model.DialogBottomMenuModel;

/**
 * 屏幕底部显示网格列表DLG的Adapter
 */
public class DialogForBottomGridAdapter extends SimpleRecAdapter<DialogBottomMenuModel, DialogForBottomGridAdapter.ViewHolder> {

	public DialogForBottomGridAdapter(Context context) {
		super(context);
	}

	public static class ViewHolder extends RecyclerView.ViewHolder {
		@BindView(R.id.iv_menu_icon)
		ImageView ivMenuIcon;
		@BindView(R.id.tv_menu_name)
		TextView tvMenuName;

		public ViewHolder(View v) {
			super(v);
			KnifeKit.bind(this, v);
		}
	}

	@Override
	public int getLayoutId() {
		return R.layout.view_dialog_item_bottom_share_layout;
	}

	@Override
	public ViewHolder newViewHolder(View view) {
		return new ViewHolder(view);
	}

	@Override
	public void onBindViewHolder(final ViewHolder holder, final int position) {
		final DialogBottomMenuModel menuInfo = data.get(position);

		// 文字
		holder.tvMenuName.setText(menuInfo.getMenuName());
		// getMenuIconRes must return a drawable resource id, since setImageResource loads it
		// directly.
		holder.ivMenuIcon.setImageResource(menuInfo.getMenuIconRes());

		holder.itemView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (getRecItemClick() != null) {
					// The callback gets the position, the item, a fixed 0 as third argument and
					// the holder; with no callback set, a click does nothing.
					getRecItemClick().onItemClick(position, menuInfo, 0, holder);
				}
			}
		});

	}
}
