/*
 * Shows a MyItem list as settinglist rows, each an icon and a title. A newly inflated row keeps
 * its two views in a ViewHolder set as its tag, so recycled rows skip the findViewById lookups.
 */
package com.jalterio.smscontrol;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalterio.loredatools.R;

import java.util.List;

/**
 * Rows of layout settinglist, an icon and a title for each MyItem.
 */
public class ListViewAdapter extends BaseAdapter {
	private Context context;
	private List<MyItem> list;

	public ListViewAdapter(Context context, List<MyItem> list) {
		this.context = context;
		this.list = list;
	}

	public int getCount() {
		return list.size();
	}

	public Object getItem(int position) {
		return list.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.settinglist, parent, false);
			holder = new ViewHolder();
			holder.imgView = (ImageView) convertView
					.findViewById(R.id.setting_list_icon);
			holder.textView = (TextView) convertView
					.findViewById(R.id.setting_list_text);
			// The else branch reads this tag back, so every row this adapter inflates must carry a
			// holder.
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		MyItem item = list.get(position);
		holder.imgView.setImageResource(item.getImg());
		holder.textView.setText(item.getTitle());
		return convertView;
	}
}
