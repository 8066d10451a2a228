/*
 * RecyclerView adapter for the bottom list dialog. Each string in the inherited data list becomes
 * one row from item_dialog_bottom_list, and a row click goes to the item-click listener returned
 * by getRecItemClick.
 */
package com.rentania.news.widget.CustomDialog.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import cn.droidlover.xdroidmvp.base.SimpleRecAdapter;
import cn.droidlover.xdroidmvp.kit.KnifeKit;

import com.rentania.news.R;

/**
 * Description:屏幕底部显示列表DLG的Adapter（每行一段文字）
 */
public class DialogForBottomListAdapter extends SimpleRecAdapter<String, DialogForBottomListAdapter.ViewHolder> {

	public DialogForBottomListAdapter(Context context) {
		super(context);
	}

	public static class ViewHolder extends RecyclerView.ViewHolder {
		@BindView(R.id.tv_menu_name)
		TextView tvMenuName;

		public ViewHolder(View v) {
			super(v);
			// Binds the @BindView fields, so tvMenuName is set once the holder exists.
			KnifeKit.bind(this, v);
		}
	}

	@Override
	public int getLayoutId() {
		return R.layout.item_dialog_bottom_list;
	}

	@Override
	public ViewHolder newViewHolder(View view) {
		return new ViewHolder(view);
	}

	@Override
	public void onBindViewHolder(final ViewHolder holder, final int position) {
		final String menuName = data.get(position);

		// 文字
		holder.tvMenuName.setText(menuName);

		// Each bind to another position replaces the row's click listener with a new one.
		holder.itemView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (getRecItemClick() != null) {
					// Passes the bind-time position, the row's text, 0 as the tag and the holder;
					// nothing happens when no listener is set.
					getRecItemClick().onItemClick(position, menuName, 0, holder);
				}
			}
		});
	}
}
