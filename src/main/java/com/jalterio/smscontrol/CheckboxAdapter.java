/*
 * Backs a device list with one row per map, showing its "ItemTitle" as the check box label and its
 * "ItemText" below. The public state map is shared: getView sets each box from it, and each box's
 * listener writes back into it, keyed by row position. Because the keys are positions, they stop
 * matching rows if listData is reordered or shortened without state being cleared.
 */
package com.jalterio.smscontrol;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.jalterio.loredatools.R;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Device rows with a check box: the title is the box, and state holds a key for each checked
 * position.
 */
public class CheckboxAdapter extends BaseAdapter {
	protected ArrayList<HashMap<String, String>> listData;
	/**
	 * A checked position has a key and an unchecked one has none; getView tests only whether the
	 * key is present, so the stored value is never read.
	 */
	public HashMap<Integer, Boolean> state = new HashMap<Integer, Boolean>();
	private Context context;
	private int layout, title_id, text_id;

	public CheckboxAdapter(Context context,
			ArrayList<HashMap<String, String>> listData) {
		// Plain rows use device_list_item; CheckboxSelAdapter passes its own layout and ids
		// through the protected constructor.
		this(context, listData, R.layout.device_list_item,
				R.id.sedev_item_title, R.id.sedev_item_text);
	}

	protected CheckboxAdapter(Context context,
			ArrayList<HashMap<String, String>> listData, int layout,
			int title_id, int text_id) {
		this.context = context;
		this.listData = listData;
		this.layout = layout;
		this.title_id = title_id;
		this.text_id = text_id;
	}

	public int getCount() {
		return listData.size();
	}

	public Object getItem(int position) {
		return listData.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(final int position, View convertView, ViewGroup parent) {
		// Inflates only when no recycled row is given; a reused row keeps its views, and the lines
		// below overwrite them.
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(layout, parent,
					false);
		}
		HashMap<String, String> map = listData.get(position);
		CheckBox check = (CheckBox) convertView.findViewById(title_id);
		check.setText(map.get("ItemTitle"));
		((TextView) convertView.findViewById(text_id)).setText(map
				.get("ItemText"));

		// A reused row still has the listener of its old position.
		check.setOnCheckedChangeListener(null);
		check.setChecked(state.get(position) != null);
		// The listener captures this row's position, so ticking adds that key and unticking
		// removes it.
		check.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			public void onCheckedChanged(CompoundButton buttonView,
					boolean isChecked) {
				if (isChecked) {
					state.put(position, true);
				} else {
					state.remove(position);
				}
			}
		});
		return convertView;
	}
}
