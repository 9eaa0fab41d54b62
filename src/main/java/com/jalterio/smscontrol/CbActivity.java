/*
 * Manages the devices kept in the db store on a tabbed screen. Devices are added with a name, a
 * SIM number and an enabled flag, moved between an enabled list and a disabled list, edited or
 * deleted. Each action writes to db first and then calls showlist, which reloads every device and
 * rebuilds the three row lists and their adapters' selection maps, so the screen follows the store
 * after each change. A checked row is one whose position is present as a key in its adapter's
 * state map. The back key needs two presses within two seconds to close the store and end the
 * process.
 */
package com.jalterio.smscontrol;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TabHost;
import android.widget.TextView;
import android.widget.Toast;

import com.jalterio.loredatools.R;
import com.jalterio.smscontrol.data.db;
import com.jalterio.smscontrol.data.device;
import com.jalterio.smscontrol.data.language;
import com.jalterio.smscontrol.help.TestWeiXinWhatsNewActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CbActivity extends Activity {
	/**
	 * Static handle to the latest instance, set in onCreate; Dp2Px reads its resources, so Dp2Px
	 * must run only after onCreate has assigned it.
	 */
	public static Activity cb_activity = null;
	private db m_db = null;
	private ListView sedlist = null; // show the enabled devices
	private ListView sedlist2 = null; // show the disabled devices
	private ListView devlist = null; // show the device list
	private List<device> lists = null;
	private Button addev_btn = null;
	private TabHost mTabHost = null;
	/**
	 * Time in milliseconds of the last back press that showed the exit hint; starting at 0 makes
	 * the first press always show the hint.
	 */
	private long exitTime = 0;
	/**
	 * Mirrors the select-all checkbox; showlist reads it after each rebuild to mark or unmark
	 * every row of the device list.
	 */
	private boolean is_all_sel = false;
	private CheckboxAdapter sedadapter1;
	private CheckboxAdapter sedadapter2;
	private CheckboxSelAdapter devlsadapter;
	/**
	 * Tab labels, read alongside m_icon_tab by the same index in getTabItemView; both arrays must
	 * keep four entries in the order of the tabs added in init_tab.
	 */
	private String[] m_title_tab = { language.lang()[4],
			language.lang()[5], language.lang()[6], language.lang()[7] };
	private int[] m_icon_tab = { R.drawable.widget_bar_relation_del_p,
			R.drawable.widget_bar_set_over, R.drawable.widget_bar_more_over,
			R.drawable.widget_bar_question_over };
	/**
	 * Row data for the enabled, disabled and full device lists. Each row maps ItemTitle to the
	 * name, ItemText to the SIM number and ItemId to the store id as text, and rows of devls also
	 * carry ItemType as the enabled flag.
	 */
	ArrayList<HashMap<String, String>> sedls1, sedls2, devls;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE); // cancel the window
														// title
		setContentView(R.layout.loredasetting);

		cb_activity = this;
		/**
		 * Open database
		 */
		if (m_db == null) {
			// m_db is used by every action below and is closed on the double back press.
			m_db = db.get_instance();
		}
		/**
		 * Initialize the tabs
		 */
		init_tab();
		/**
		 * Initialization interface language
		 */
		init_ui_lang();
		/**
		 * Get the list the interface controls
		 */
		sedlist = (ListView) findViewById(R.id.sedev_list);
		sedlist2 = (ListView) findViewById(R.id.sedev_list2);
		devlist = (ListView) findViewById(R.id.devlist_list);

		// These lists must exist and be wired to their adapters before showlist runs, because
		// showlist clears them along with each adapter's state map.
		sedls1 = new ArrayList<HashMap<String, String>>();
		sedls2 = new ArrayList<HashMap<String, String>>();
		devls = new ArrayList<HashMap<String, String>>();
		sedadapter1 = new CheckboxAdapter(this, sedls1);
		sedadapter2 = new CheckboxAdapter(this, sedls2);
		devlsadapter = new CheckboxSelAdapter(this, devls);

		sedlist.setAdapter(sedadapter1);
		sedlist2.setAdapter(sedadapter2);
		devlist.setAdapter(devlsadapter);

		/**
		 * Show devlist
		 */
		showlist();
		/**
		 * Add Button
		 */
		addev_btn = (Button) findViewById(R.id.addev_button);
		addev_btn.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				onClickBtnAdd();
			}
		});
		/**
		 * Enable device / Disable device
		 */
		((Button) findViewById(R.id.sedev_addbtn))
				.setOnClickListener(new View.OnClickListener() {
					public void onClick(View v) {
						onClickSedevAddBtn();
					}
				});

		((Button) findViewById(R.id.sedev_delbtn))
				.setOnClickListener(new View.OnClickListener() {
					public void onClick(View v) {
						onClickSedevDelBtn();
					}
				});
		/**
		 * Del devlist
		 */
		((Button) findViewById(R.id.devlist_del))
				.setOnClickListener(new View.OnClickListener() {
					public void onClick(View v) {
						onClickDevLsDelBtn();
					}
				});
		/*
		 * Modify devlist
		 */
		((Button) findViewById(R.id.devlist_chg))
				.setOnClickListener(new View.OnClickListener() {
					public void onClick(View v) {
						onClickDevLsChgBtn();
					}
				});

		((CheckBox) findViewById(R.id.devlist_ceb))
				.setOnCheckedChangeListener(new CheckBox.OnCheckedChangeListener() {
					@Override
					public void onCheckedChanged(CompoundButton buttonView,
							boolean isChecked) {
						// Toggling select-all only stores the flag; showlist then rebuilds the
						// rows and applies the flag to every position.
						if (isChecked == true) {
							is_all_sel = true;
						} else {
							is_all_sel = false;
						}

						showlist();
					}
				});

		// Sizes the lists from the screen height. The device list gets the height less 250 dp, and
		// each status list gets half of that less 9 dp. At density 2.0 on a 1920 px screen, the
		// device list is 1920 - 500 = 1420 px and each status list is 1420 / 2 - 18 = 692 px.
		DisplayMetrics metric = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metric);
		int pmheight = metric.heightPixels;

		int listdevheight = pmheight - this.Dp2Px(250);
		ViewGroup.LayoutParams devlist_params = devlist.getLayoutParams();
		devlist_params.height = listdevheight;
		devlist.setLayoutParams(devlist_params);

		listdevheight = listdevheight / 2 - this.Dp2Px(9);
		ViewGroup.LayoutParams sedlist_params = sedlist.getLayoutParams();
		sedlist_params.height = listdevheight;
		sedlist.setLayoutParams(sedlist_params);

		ViewGroup.LayoutParams sedlist2_params = sedlist2.getLayoutParams();
		sedlist2_params.height = listdevheight;
		sedlist2.setLayoutParams(sedlist2_params);
	}

	/**
	 * Multiplies by the display density and adds 0.5 before the int cast, so the result rounds to
	 * the nearest pixel instead of truncating; at density 1.5, 9 dp gives 13.5 + 0.5 = 14 px.
	 */
	public int Dp2Px(float dp) {
		final float scale = cb_activity.getResources().getDisplayMetrics().density;
		return (int) (dp * scale + 0.5f);
	}

	/**
	 * Deletes from the store every device whose position in the full list is a key in the
	 * adapter's state map, then reloads all lists.
	 */
	private void onClickDevLsDelBtn() {
		String id;
		HashMap<Integer, Boolean> state = devlsadapter.state;

		// Rows are read by position before showlist runs, so positions and state keys still match
		// the rows on screen.
		for (int j = 0; j < devlsadapter.getCount(); j++) {
			if (state.get(j) != null) {
				id = ((HashMap<String, String>) devlsadapter.getItem(j)).get(
						"ItemId").toString();
				m_db.delete(Integer.parseInt(id));
			}
		}

		showlist();
	}

	/**
	 * Opens an edit dialog for exactly one selected device. With none selected it returns
	 * silently; when it reaches a second selected row, it shows a message and stops.
	 */
	private void onClickDevLsChgBtn() {
		String id = "";
		HashMap<Integer, Boolean> state = devlsadapter.state;
		int count_seled = 0;
		String name = "", sim = "";
		int dev_id;

		for (int j = 0; j < devlsadapter.getCount(); j++) {
			if (state.get(j) != null) {
				if (count_seled > 0) {
					new AlertDialog.Builder(this)
							.setTitle("Message")
							.setMessage(
									"Select the number can not be modified")
							.setPositiveButton("Ok", null).show();
					return;
				}
				HashMap<String, String> map = (HashMap<String, String>) devlsadapter
						.getItem(j);
				count_seled++;
				name = map.get("ItemTitle").toString();
				sim = map.get("ItemText").toString();
				// Keeps the values of the single selected row, which prefill the dialog fields.
				id = map.get("ItemId").toString();
			}
		}

		if (count_seled == 0) {
			return;
		}

		View layout = getLayoutInflater().inflate(R.layout.devicechangedlg,
				null);

		final AlertDialog dialog1 = new AlertDialog.Builder(this).setTitle(
				language.lang()[18]).setView(layout).show();

		Window mWindow = dialog1.getWindow();
		// Width and height are given in pixels, not dp, so the dialog's share of the screen
		// depends on the display density.
		mWindow.setLayout(530, 500);

		((EditText) layout.findViewById(R.id.dev_chg_dlg_name)).setText(name);
		((EditText) layout.findViewById(R.id.dev_chg_dlg_sim)).setText(sim);
		// The id is parsed once into a local, so the OK handler below works on this fixed id even
		// if the lists are rebuilt meanwhile.
		dev_id = Integer.parseInt(id);

		layout.findViewById(R.id.dev_chg_dlg_cancle).setOnClickListener(
				new View.OnClickListener() {
					public void onClick(View v) {
						dialog1.dismiss();
					}
				});

		layout.findViewById(R.id.dev_chg_dlg_ok).setOnClickListener(
				new View.OnClickListener() {
					public void onClick(View v) {
						String dev_name = ((EditText) layout
								.findViewById(R.id.dev_chg_dlg_name))
								.getText().toString();
						String dev_sim = ((EditText) layout
								.findViewById(R.id.dev_chg_dlg_sim)).getText()
								.toString();
						// An empty name or SIM number closes the dialog without writing, which
						// leaves the stored device unchanged.
						if (dev_name == null || dev_name.equals("")
								|| dev_sim == null || dev_sim.equals("")) {
							dialog1.dismiss();
							return;
						}
						// Writes the edited values for this id, then reloads the lists before
						// closing the dialog.
						m_db.change_content_dev(dev_id, dev_name, dev_sim);
						showlist();
						dialog1.dismiss();
					}
				});
	}

	/**
	 * Sets status 1 in the store for every checked row of the disabled list; the reload then
	 * places those devices in the enabled list.
	 */
	private void onClickSedevAddBtn() {
		String id;
		HashMap<Integer, Boolean> state = sedadapter2.state;

		for (int j = 0; j < sedadapter2.getCount(); j++) {
			if (state.get(j) != null) {
				id = ((HashMap<String, String>) sedadapter2.getItem(j)).get(
						"ItemId").toString();
				m_db.change_status_dev(Integer.parseInt(id), 1);
			}
		}

		showlist();
	}

	/**
	 * Reverse of onClickSedevAddBtn: checked rows of the enabled list get status 0 and reappear in
	 * the disabled list after the reload.
	 */
	private void onClickSedevDelBtn() {
		String id;
		HashMap<Integer, Boolean> state = sedadapter1.state;

		for (int j = 0; j < sedadapter1.getCount(); j++) {
			if (state.get(j) != null) {
				id = ((HashMap<String, String>) sedadapter1.getItem(j)).get(
						"ItemId").toString();
				m_db.change_status_dev(Integer.parseInt(id), 0);
			}
		}

		showlist();
	}

	/**
	 * Validates and stores a new device, taking the enabled flag from checkBox1, then clears the
	 * inputs and switches to tab 1.
	 */
	private void onClickBtnAdd() {
		CheckBox ck = ((CheckBox) findViewById(R.id.checkBox1));
		int enabled = 0;
		if (ck.isChecked()) {
			enabled = 1;
		}

		EditText editname = (EditText) findViewById(R.id.addev_name);
		String name = editname.getText().toString();
		EditText editsim = (EditText) findViewById(R.id.addev_sim);
		String sim = editsim.getText().toString();

		// To judge the name or number is null
		if (name == null || name.equals("")) {
			editname.setError(language.lang()[104]);
			return;
		}
		if (sim == null || sim.equals("")) {
			editsim.setError(language.lang()[104]);
			return;
		}

		// The id returned by add_dev becomes the row's ItemId, the key later used for status
		// changes, edits and deletes.
		int id = m_db.add_dev(name, sim, enabled);
		HashMap<String, String> map = new HashMap<String, String>();
		map.put("ItemTitle", name);
		map.put("ItemText", sim);
		map.put("ItemId", Integer.toString(id));

		if (enabled == 1) {
			sedls1.add(map);
		} else {
			sedls2.add(map);
		}
		map.put("ItemType", Integer.toString(enabled));
		devls.add(map);

		editname.setText("");
		editsim.setText("");
		// The reload clears the lists, so the rows appended just above are replaced by rows read
		// back from the store.
		showlist();
		mTabHost.setCurrentTab(1);
	}

	/**
	 * Reloads every device from the store and rebuilds the three row lists. Enabled flag 1 goes to
	 * the enabled list and any other value to the disabled list, and every device also goes to the
	 * full list. All selection maps are cleared first, so earlier checks are dropped on each
	 * reload.
	 */
	private void showlist() {
		lists = m_db.get_all_dev(); // get info about the table devinfo
		int i = 0;

		sedls1.clear();
		sedls2.clear();
		devls.clear();
		sedadapter1.state.clear();
		sedadapter2.state.clear();
		devlsadapter.state.clear();

		for (i = 0; i < lists.size(); i++) {
			HashMap<String, String> map = new HashMap<String, String>();
			map.put("ItemTitle", lists.get(i).dev_name);
			map.put("ItemText", lists.get(i).dev_sim);
			map.put("ItemId", Integer.toString(lists.get(i).id));

			if (lists.get(i).is_enabled == 1) {
				sedls1.add(map);
			} else {
				sedls2.add(map);
			}
		}

		// Each device gets a fresh map here instead of reusing the one above, since only rows of
		// the full list carry ItemType.
		for (i = 0; i < lists.size(); i++) {
			HashMap<String, String> map = new HashMap<String, String>();
			map.put("ItemTitle", lists.get(i).dev_name);
			map.put("ItemText", lists.get(i).dev_sim);
			map.put("ItemId", Integer.toString(lists.get(i).id));
			map.put("ItemType", Integer.toString(lists.get(i).is_enabled));
			devls.add(map);
		}

		// Reapplies select-all over the new row count: true marks every position, and false leaves
		// the already cleared map empty.
		for (int j = 0; j < devlsadapter.getCount(); j++) {
			if (this.is_all_sel == true) {
				devlsadapter.state.put(j, true);
			} else {
				devlsadapter.state.remove(j);
			}
		}

		// The adapters are notified only after all lists and maps are rebuilt.
		devlsadapter.notifyDataSetChanged();
		sedadapter1.notifyDataSetChanged();
		sedadapter2.notifyDataSetChanged();
	}

	/**
	 * Sets the labels and hints of the add form, the status lists and the device list from fixed
	 * indexes of the language table.
	 */
	private void init_ui_lang() {
		((TextView) findViewById(R.id.addev_button)).setText(language
				.lang()[8]);
		((EditText) findViewById(R.id.addev_name)).setHint(language
				.lang()[9]);
		((EditText) findViewById(R.id.addev_sim)).setHint(language
				.lang()[10]);
		((CheckBox) findViewById(R.id.checkBox1)).setText(language
				.lang()[11]);

		((TextView) findViewById(R.id.sedev_ti)).setText(language.lang()[12]);
		((TextView) findViewById(R.id.sedev_ti2))
				.setText(language.lang()[13]);
		((Button) findViewById(R.id.sedev_addbtn)).setText(language.lang()[20]);
		((Button) findViewById(R.id.sedev_delbtn)).setText(language.lang()[21]);

		((CheckBox) findViewById(R.id.devlist_ceb)).setText(language.lang()[15]);
		((Button) findViewById(R.id.devlist_chg)).setText(language.lang()[18]);
		((Button) findViewById(R.id.devlist_del)).setText(language.lang()[19]);
	}

	/**
	 * Builds the four inner tabs with their icon-and-label headers; each tab's tag is its label
	 * text.
	 */
	private void init_tab() {
		mTabHost = (TabHost) findViewById(R.id.mytabhost); // 获取完整的选项卡组件
		// A TabHost found by id must be set up before addTab is called on it.
		mTabHost.setup(); // required before adding tabs

		mTabHost.addTab(mTabHost
				.newTabSpec(language.lang()[4])
				.setIndicator(getTabItemView(0))
				.setContent(R.id.widget59));
		mTabHost.addTab(mTabHost
				.newTabSpec(language.lang()[5])
				.setIndicator(getTabItemView(1))
				.setContent(R.id.widget60));
		mTabHost.addTab(mTabHost
				.newTabSpec(language.lang()[6])
				.setIndicator(getTabItemView(2))
				.setContent(R.id.widget61));
		mTabHost.addTab(mTabHost
				.newTabSpec(language.lang()[7])
				.setIndicator(getTabItemView(3))
				.setContent(R.id.widget0));

		mTabHost.getTabWidget().getChildAt(0)
				.setBackgroundResource(R.drawable.tabstyle);
		mTabHost.getTabWidget().getChildAt(1)
				.setBackgroundResource(R.drawable.tabstyle);
		mTabHost.getTabWidget().getChildAt(2)
				.setBackgroundResource(R.drawable.tabstyle);
		mTabHost.getTabWidget().getChildAt(3)
				.setBackgroundResource(R.drawable.tabstyle);
		// Clicking the fourth tab's header opens the help screen.
		mTabHost.getTabWidget().getChildAt(3)
				.setOnClickListener(new View.OnClickListener() {
					public void onClick(View v) {
						Intent intent2 = new Intent();
						intent2.setClass(CbActivity.this,
								TestWeiXinWhatsNewActivity.class);
						CbActivity.this.startActivity(intent2);
					}
				});

		// Shows the first tab on start; onClickBtnAdd later switches the view to tab 1.
		mTabHost.setCurrentTab(0);
	}

	/**
	 * Inflates one tab header and fills it with the icon and label at index, which must be from 0
	 * to 3.
	 */
	public View getTabItemView(int index) {
		LayoutInflater inflater = LayoutInflater.from(this);
		View view = inflater.inflate(R.layout.tab_item_view, null);
		ImageView imageView = (ImageView) view
				.findViewById(R.id.tab_item_imageview);
		imageView.setImageResource(m_icon_tab[index]);
		TextView textView = (TextView) view.findViewById(R.id.tab_item_textview);
		textView.setText(m_title_tab[index]);
		return view;

	}

	/**
	 * Back needs two presses within 2000 ms. A press later than that shows the hint and restarts
	 * the timer, while a quicker second press closes the store, finishes the activity and ends the
	 * process. Other keys go to the default handling.
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK
				&& event.getAction() == KeyEvent.ACTION_DOWN) {
			if ((System.currentTimeMillis() - exitTime) > 2000) {
				Toast.makeText(getApplicationContext(),
						language.lang()[49],
						Toast.LENGTH_SHORT).show();
				exitTime = System.currentTimeMillis();
			} else {
				if (m_db != null) {
					m_db.close();
				}

				finish();
				System.exit(0);
			}

			return true;
		}

		return super.onKeyDown(keyCode, event);
	}
}
