package com.jalterio.smscontrol;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TabHost;
import android.widget.TextView;

import com.jalterio.loredatools.R;
import com.jalterio.smscontrol.data.db;
import com.jalterio.smscontrol.data.device;
import com.jalterio.smscontrol.data.language;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DeviceTabTest {
	private CbActivity cb;

	@Before
	public void setUp() throws Exception {
		cb = (CbActivity) App.start().getCurrentActivity();
	}

	private void add(String name, String sim, boolean send) {
		((EditText) cb.findViewById(R.id.addev_name)).setText(name);
		((EditText) cb.findViewById(R.id.addev_sim)).setText(sim);
		((CheckBox) cb.findViewById(R.id.checkBox1)).setChecked(send);
		cb.findViewById(R.id.addev_button).performClick();
		App.idle();
	}

	private void addTwo() {
		add("Cam1", "111", true);
		add("Cam2", "222", false);
	}

	/** Shows sub-tab tab of the Device tab and ticks the box of each given row of list list_id. */
	private ListView check(int tab, int list_id, int... rows) {
		((TabHost) cb.findViewById(R.id.mytabhost)).setCurrentTab(tab);
		App.idle();
		ListView list = (ListView) cb.findViewById(list_id);
		for (int row : rows) {
			list.getChildAt(row).findViewById(
					list_id == R.id.devlist_list ? R.id.sedevls_item_title
							: R.id.sedev_item_title).performClick();
		}
		return list;
	}

	private static String titles(ListView list) {
		List<String> titles = new ArrayList<String>();
		for (int i = 0; i < list.getChildCount(); i++) {
			titles.add(((TextView) list.getChildAt(i).findViewById(
					list.getId() == R.id.devlist_list ? R.id.sedevls_item_title
							: R.id.sedev_item_title)).getText().toString());
		}
		return String.join(",", titles);
	}

	/** The devices as the table holds them, read past the cache. */
	private static String table() {
		List<String> rows = new ArrayList<String>();
		for (device dev : new db().get_all_dev()) {
			rows.add(dev.dev_name + "/" + dev.dev_sim + "/" + dev.is_enabled);
		}
		return String.join(",", rows);
	}

	@Test
	public void addingDevicesFillsTheListsAndTheTable() {
		addTwo();
		assertEquals("Cam1/111/1,Cam2/222/0", table());
		ListView send = check(1, R.id.sedev_list);
		assertEquals("Cam1", titles(send));
		assertEquals("Cam2", titles((ListView) cb.findViewById(R.id.sedev_list2)));
		ListView all = check(2, R.id.devlist_list);
		assertEquals("Cam1,Cam2", titles(all));
		assertEquals(language.lang()[16], ((TextView) all.getChildAt(0).findViewById(
				R.id.sedevls_item_type)).getText().toString());
		assertEquals(language.lang()[17], ((TextView) all.getChildAt(1).findViewById(
				R.id.sedevls_item_type)).getText().toString());
	}

	@Test
	public void anEmptyFieldShowsTheErrorAndAddsNothing() {
		add("", "111", true);
		assertEquals(language.lang()[104],
				((EditText) cb.findViewById(R.id.addev_name)).getError().toString());
		add("Cam1", "", true);
		assertEquals(language.lang()[104],
				((EditText) cb.findViewById(R.id.addev_sim)).getError().toString());
		assertEquals("", table());
	}

	@Test
	public void checkedDevicesMoveBetweenTheSendListAndTheIdleList() {
		addTwo();
		check(1, R.id.sedev_list2, 0);
		cb.findViewById(R.id.sedev_addbtn).performClick();
		App.idle();
		assertEquals("Cam1,Cam2", titles((ListView) cb.findViewById(R.id.sedev_list)));
		assertEquals("Cam1/111/1,Cam2/222/1", table());

		check(1, R.id.sedev_list, 0);
		cb.findViewById(R.id.sedev_delbtn).performClick();
		App.idle();
		assertEquals("Cam2", titles((ListView) cb.findViewById(R.id.sedev_list)));
		assertEquals("Cam1", titles((ListView) cb.findViewById(R.id.sedev_list2)));
		assertEquals("Cam1/111/0,Cam2/222/1", table());
	}

	@Test
	public void selectAllThenDeleteEmptiesTheList() {
		addTwo();
		check(2, R.id.devlist_list);
		cb.findViewById(R.id.devlist_ceb).performClick();
		cb.findViewById(R.id.devlist_del).performClick();
		App.idle();
		assertEquals(0, ((ListView) cb.findViewById(R.id.devlist_list)).getCount());
		assertEquals("", table());
	}

	@Test
	public void modifyingOneCheckedDeviceSavesItsNameAndNumber() {
		addTwo();
		check(2, R.id.devlist_list, 1);
		cb.findViewById(R.id.devlist_chg).performClick();
		App.idle();
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		assertEquals("Cam2", ((EditText) dialog.findViewById(R.id.dev_chg_dlg_name)).getText()
				.toString());
		((EditText) dialog.findViewById(R.id.dev_chg_dlg_name)).setText("Gate");
		((EditText) dialog.findViewById(R.id.dev_chg_dlg_sim)).setText("333");
		dialog.findViewById(R.id.dev_chg_dlg_ok).performClick();
		App.idle();
		assertEquals("Cam1/111/1,Gate/333/0", table());
		assertEquals("Cam1,Gate", titles((ListView) cb.findViewById(R.id.devlist_list)));
	}

	@Test
	public void modifyingWithAnEmptyFieldClosesWithoutSaving() {
		addTwo();
		check(2, R.id.devlist_list, 0);
		cb.findViewById(R.id.devlist_chg).performClick();
		App.idle();
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		((EditText) dialog.findViewById(R.id.dev_chg_dlg_name)).setText("");
		dialog.findViewById(R.id.dev_chg_dlg_ok).performClick();
		App.idle();
		assertFalse(dialog.isShowing());
		assertEquals("Cam1/111/1,Cam2/222/0", table());
	}

	@Test
	public void modifyingTwoCheckedDevicesShowsTheMessageAndChangesNothing() {
		addTwo();
		check(2, R.id.devlist_list, 0, 1);
		cb.findViewById(R.id.devlist_chg).performClick();
		App.idle();
		assertEquals("Select the number can not be modified",
				shadowOf(ShadowAlertDialog.getLatestAlertDialog())
						.getMessage().toString());
		assertNull(ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.dev_chg_dlg_name));
		assertEquals("Cam1/111/1,Cam2/222/0", table());
	}
}
