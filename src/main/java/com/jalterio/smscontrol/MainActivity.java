/*
 * Hosts four screens as tabs of a TabActivity. Each tab is backed by an Intent for CbActivity,
 * CyActivity, CsActivity and WlActivity, in that order, and its header is labelled from the
 * language table. After the tabs are set up, the screen queries the db store and opens the help
 * screen on top when is_init returns 0.
 */
package com.jalterio.smscontrol;

import android.app.Activity;
import android.app.TabActivity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.TabHost;
import android.widget.TabWidget;
import android.widget.TextView;

import com.jalterio.loredatools.R;
import com.jalterio.smscontrol.data.db;
import com.jalterio.smscontrol.data.language;
import com.jalterio.smscontrol.help.TestWeiXinWhatsNewActivity;

public class MainActivity extends TabActivity {
	/**
	 * Static handle to the latest instance, set in onCreate.
	 */
	public static Activity activity;
	private String[] m_title_tab;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE); // cancel the title
		setContentView(R.layout.main);

		activity = this;

		// The titles must be filled before any getTabItemView call, because that method indexes
		// this array.
		m_title_tab = new String[] { language.lang()[0],
				language.lang()[1], language.lang()[2],
				language.lang()[3] };

		TabHost tabHost = getTabHost();
		TabHost.TabSpec spec; // reusable TabSpec
		Intent intent; // reusable Intent for each tab

		// add for Tab
		intent = new Intent().setClass(this, CbActivity.class);
		spec = tabHost.newTabSpec(language.lang()[0])
				.setIndicator(getTabItemView(0)).setContent(intent);
		tabHost.addTab(spec);

		intent = new Intent().setClass(this, CyActivity.class);
		spec = tabHost.newTabSpec(language.lang()[1])
				.setIndicator(getTabItemView(1)).setContent(intent);
		tabHost.addTab(spec);

		intent = new Intent().setClass(this, CsActivity.class);
		spec = tabHost.newTabSpec(language.lang()[2])
				.setIndicator(getTabItemView(2)).setContent(intent);
		tabHost.addTab(spec);

		intent = new Intent().setClass(this, WlActivity.class);
		spec = tabHost.newTabSpec(language.lang()[3])
				.setIndicator(getTabItemView(3)).setContent(intent);
		tabHost.addTab(spec);

		// set Windows Tab default
		TabWidget tabWidget = tabHost.getTabWidget();
		// Every header gets the same background; the count is read from the widget, so it follows
		// the tabs added above.
		for (int i = 0; i < tabWidget.getChildCount(); i++) {
			tabWidget.getChildAt(i).setBackgroundResource(
					R.drawable.tabheaderstyle);
		}
		tabHost.setCurrentTab(0);

		db mcb = db.get_instance();

		// A result of 0 starts the help activity over the tabs; the check runs on each creation of
		// this activity.
		if (mcb.is_init() == 0) {
			Intent intent2 = new Intent();
			intent2.setClass(this, TestWeiXinWhatsNewActivity.class);
			startActivity(intent2);
		}
	}

	/**
	 * Inflates a text-only header from tabheaderitemview for the tab at index.
	 */
	public View getTabItemView(int index) {
		LayoutInflater inflater = LayoutInflater.from(this);
		View view = inflater.inflate(R.layout.tabheaderitemview, null);
		TextView textView = (TextView) view
				.findViewById(R.id.tab_header_item_textview);
		// index must be within m_title_tab, which holds one entry for each of the four tabs.
		textView.setText(m_title_tab[index]);
		return view;
	}
}
