/*
 * Settings tab with a single list row, built from the parallel arrays m_title and imgResId;
 * tapping that row opens SettingPhoneEmail. The row is recognised by its icon resource, not its
 * position, so added rows need distinct icons. The back key exits only on a second press within
 * two seconds; the first press shows a hint toast.
 */
package com.jalterio.smscontrol;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import com.jalterio.loredatools.R;
import com.jalterio.smscontrol.data.language;

import java.util.ArrayList;
import java.util.List;

/**
 * Common settings tab: one entry that opens the phone number or email screen.
 */
public class CyActivity extends Activity {

	private ListView listview;
	private ListViewAdapter adapter;
	private List<MyItem> list;
	/**
	 * Read once when the class loads, so the title keeps whatever language was active then.
	 */
	public static final String[] m_title = { language.lang()[24] };
	public static final int[] imgResId = { R.drawable.ic_menu_email };
	private long exitTime = 0;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE); // cancel the window title

		setContentView(R.layout.loredasecondsetting);

		listview = (ListView) findViewById(R.id.cy_list);

		list = new ArrayList<MyItem>();

		// Loops over imgResId, so m_title needs at least as many entries.
		for (int i = 0; i < imgResId.length; i++) {
			list.add(new MyItem(imgResId[i], m_title[i]));
		}

		adapter = new ListViewAdapter(this, list);
		listview.setAdapter(adapter);

		listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				MyItem data = (MyItem) parent.getItemAtPosition(position);

				if (data.getImg() == imgResId[0]) {
					Intent intent = new Intent();
					intent.setClass(CyActivity.this, SettingPhoneEmail.class);
					CyActivity.this.startActivity(intent);
				}
			}
		});
	}

	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK
				&& event.getAction() == KeyEvent.ACTION_DOWN) {
			// exitTime starts at 0, so the first press shows the toast. For example, a second
			// press 1500 ms later exits, while one 2500 ms later shows the toast again and
			// restarts the window.
			if ((System.currentTimeMillis() - exitTime) > 2000) {
				Toast.makeText(getApplicationContext(), language.lang()[49],
						Toast.LENGTH_SHORT).show();
				exitTime = System.currentTimeMillis();
			} else {
				finish();
				System.exit(0);
			}

			// Consumed in both branches, so the default back handling does not run for this key.
			return true;
		}

		return super.onKeyDown(keyCode, event);
	}
}
