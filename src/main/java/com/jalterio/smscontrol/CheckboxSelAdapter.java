package com.jalterio.smscontrol;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalterio.loredatools.R;
import com.jalterio.smscontrol.data.language;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Rows of the full device list: as CheckboxAdapter, plus the list the device is on.
 */
public class CheckboxSelAdapter extends CheckboxAdapter {

	public CheckboxSelAdapter(Context context,
			ArrayList<HashMap<String, String>> listData) {
		super(context, listData, R.layout.deviceselectitem,
				R.id.sedevls_item_title, R.id.sedevls_item_text);
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		// The base class binds the box, the text and the check listener. This adds only the type
		// label, read from the same row map.
		View view = super.getView(position, convertView, parent);
		// ItemType "1" is a device on the send list, any other an idle one.
		((TextView) view.findViewById(R.id.sedevls_item_type)).setText("1"
				.equals(listData.get(position).get("ItemType")) ? language
				.lang()[16] : language.lang()[17]);
		return view;
	}
}
