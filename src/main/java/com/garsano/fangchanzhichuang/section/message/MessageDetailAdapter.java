/*
 * Binds MessageedListBean entries to chat-style rows for the thread screen. It keeps the caller's
 * list by reference, so MessageDetailActivity refills that list and calls notifyDataSetChanged.
 * Each row layout holds a left and a right bubble, and getView shows one and hides the other. Type
 * 1 goes left with headUrl and type 0 goes right with avatarUrl. Type 2 and every other type go
 * right when the logged-in account id equals the bean's broker id and left otherwise, using
 * headUrl for type 2 and toheadUrl for the rest. Row views are reused through a ViewHolder kept in
 * the view's tag.
 */
package com.garsano.fangchanzhichuang.section.message;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garsano.fangchanzhichuang.R;
import com.garsano.fangchanzhichuang.general.marco.ApiConfig;
import com.garsano.fangchanzhichuang.general.util.AsyncImageLoader;
import com.garsano.fangchanzhichuang.general.util.DateFormatUtils;
import com.garsano.fangchanzhichuang.general.widget.CircleImageView;
import com.garsano.fangchanzhichuang.section.account.AccountConfig;
import com.garsano.fangchanzhichuang.section.message.entity.MessageedListBean;

import java.util.List;

/**
 * 项目名称：Fangchanzhichuang
 *
 */
public class MessageDetailAdapter extends BaseAdapter {

	private Context mContext;
	/**
	 * Held by reference, not copied; getCount and getView read whatever the owner currently has in
	 * it.
	 */
	private List<MessageedListBean> mList;
	
	public MessageDetailAdapter(Context context, List<MessageedListBean> list) {
		this.mContext = context;
		this.mList = list;
	}

	@Override
	public int getCount() {
		return mList.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns the position rather than the bean, so callers of getItem get an Integer.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@SuppressLint("InflateParams")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		MessageedListBean bean = mList.get(position);
		// Views are inflated only when the ListView has none to recycle; otherwise the cached
		// holder avoids repeated findViewById calls.
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = LayoutInflater.from(mContext).inflate(R.layout.view_messagedt_item, null);

			holder.mItem_message_head_left = (CircleImageView) convertView.findViewById(R.id.item_message_head_left);
			holder.mItem_message_time_left = (TextView) convertView.findViewById(R.id.item_message_time_left);
			holder.mItem_message_content_left = (TextView) convertView.findViewById(R.id.item_message_content_left);
			holder.mItem_message_head_right = (CircleImageView) convertView.findViewById(R.id.item_message_head_right);
			holder.mItem_message_time_right = (TextView) convertView.findViewById(R.id.item_message_time_right);
			holder.mItem_message_content_right = (TextView) convertView.findViewById(R.id.item_message_content_right);
			holder.rl_message_left = (RelativeLayout) convertView.findViewById(R.id.rl_message_left);
			holder.rl_message_right = (RelativeLayout) convertView.findViewById(R.id.rl_message_right);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// Every branch sets both bubbles' visibility because a recycled row may still be showing
		// the opposite side from its previous item.
		if (bean.getMessageType() == 1) {
			holder.rl_message_left.setVisibility(View.VISIBLE);
			holder.rl_message_right.setVisibility(View.GONE);
			AsyncImageLoader.setAsynAvatarImagesInfo(holder.mItem_message_head_left, ApiConfig.getImageUrl(bean.getHeadUrl()));
			holder.mItem_message_time_left.setText(DateFormatUtils.formatWithYMDHm(bean.getMessageTime()));
			holder.mItem_message_content_left.setText(bean.getMessageContent());
		} else if(bean.getMessageType() == 0) {
			holder.rl_message_right.setVisibility(View.VISIBLE);
			holder.rl_message_left.setVisibility(View.GONE);
			AsyncImageLoader.setAsynAvatarImagesInfo(holder.mItem_message_head_right, ApiConfig.getImageUrl(bean.getAvatarUrl()));
			holder.mItem_message_time_right.setText(DateFormatUtils.formatWithYMDHm(bean.getMessageTime()));
			holder.mItem_message_content_right.setText(bean.getMessageContent());
		} else if (bean.getMessageType() == 2) {
			// The account id is stored as a string and parsed here, so a non-numeric id throws
			// NumberFormatException. A match with the bean's broker id puts the message on the
			// right.
			if (Integer.parseInt(AccountConfig.getAccountId()) == bean.getBrokerId()) {
				holder.rl_message_right.setVisibility(View.VISIBLE);
				holder.rl_message_left.setVisibility(View.GONE);
				AsyncImageLoader.setAsynAvatarImagesInfo(holder.mItem_message_head_right, ApiConfig.getImageUrl(bean.getHeadUrl()));
				holder.mItem_message_time_right.setText(DateFormatUtils.formatWithYMDHm(bean.getMessageTime()));
				holder.mItem_message_content_right.setText(bean.getMessageContent());
			} else {
				holder.rl_message_left.setVisibility(View.VISIBLE);
				holder.rl_message_right.setVisibility(View.GONE);
				AsyncImageLoader.setAsynAvatarImagesInfo(holder.mItem_message_head_left, ApiConfig.getImageUrl(bean.getHeadUrl()));
				holder.mItem_message_time_left.setText(DateFormatUtils.formatWithYMDHm(bean.getMessageTime()));
				holder.mItem_message_content_left.setText(bean.getMessageContent());
			}
		} else {
			// Any type other than 0, 1 or 2 uses the same side rule as type 2 but shows toheadUrl
			// as the avatar.
			if (Integer.parseInt(AccountConfig.getAccountId()) == bean.getBrokerId()) {
				holder.rl_message_right.setVisibility(View.VISIBLE);
				holder.rl_message_left.setVisibility(View.GONE);
				AsyncImageLoader.setAsynAvatarImagesInfo(holder.mItem_message_head_right, ApiConfig.getImageUrl(bean.getToheadUrl()));
				holder.mItem_message_time_right.setText(DateFormatUtils.formatWithYMDHm(bean.getMessageTime()));
				holder.mItem_message_content_right.setText(bean.getMessageContent());
			} else {
				holder.rl_message_left.setVisibility(View.VISIBLE);
				holder.rl_message_right.setVisibility(View.GONE);
				AsyncImageLoader.setAsynAvatarImagesInfo(holder.mItem_message_head_left, ApiConfig.getImageUrl(bean.getToheadUrl()));
				holder.mItem_message_time_left.setText(DateFormatUtils.formatWithYMDHm(bean.getMessageTime()));
				holder.mItem_message_content_left.setText(bean.getMessageContent());
			}
		}
		return convertView;
	}

	/**
	 * Caches the eight child views of one row layout so getView can rebind a recycled row without
	 * searching its view tree.
	 */
	public class ViewHolder {
		private CircleImageView mItem_message_head_left;
		private TextView mItem_message_time_left;
		private TextView mItem_message_content_left;
		private CircleImageView mItem_message_head_right;
		private TextView mItem_message_time_right;
		private TextView mItem_message_content_right;
		private RelativeLayout rl_message_left;
		private RelativeLayout rl_message_right;
	}
}
