/*
 * Robolectric tests of the Device tab in CbActivity: adding devices, moving checked devices
 * between the send and idle lists, and deleting or modifying them from the full list. Each test
 * starts with Cam1 enabled and Cam2 disabled, drives the screen through clicks, and then checks
 * both the visible rows and the stored table. Rows are addressed by child index, so both devices
 * must fit on screen.
 */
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

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DeviceTabTest {
	private CbActivity cb;

	/** Starts the app and adds Cam1 to the send list and Cam2 to the idle list. */
	@Before
	public void setUp() throws Exception {
		// At launch the current tab is the Device tab, hence the cast.
		cb = (CbActivity) App.start().getCurrentActivity();
		add("Cam1", "111", true);
		add("Cam2", "222", false);
	}

	private void add(String name, String sim, boolean send) {
		((EditText) cb.findViewById(R.id.addev_name)).setText(name);
		((EditText) cb.findViewById(R.id.addev_sim)).setText(sim);
		((CheckBox) cb.findViewById(R.id.checkBox1)).setChecked(send);
		// The add button reads the three fields, so they are filled first.
		click(R.id.addev_button);
	}

	private void click(int id) {
		cb.findViewById(id).performClick();
		App.idle();
	}

	private static int box(int list_id) {
		// The full device list uses deviceselectitem rows, whose box id differs from the one in
		// the send and idle list rows.
		return list_id == R.id.devlist_list ? R.id.sedevls_item_title : R.id.sedev_item_title;
	}

	/** Shows sub-tab tab of the Device tab and ticks the box of each given row of list list_id. */
	private void check(int tab, int list_id, int... rows) {
		((TabHost) cb.findViewById(R.id.mytabhost)).setCurrentTab(tab);
		// Idling lets the newly shown sub-tab lay out its rows before getChildAt is called.
		App.idle();
		ListView list = (ListView) cb.findViewById(list_id);
		for (int row : rows) {
			// Clicking toggles the box, and the adapter's listener records the position in its
			// state.
			list.getChildAt(row).findViewById(box(list_id)).performClick();
		}
	}

	private String titles(int list_id) {
		ListView list = (ListView) cb.findViewById(list_id);
		List<String> titles = new ArrayList<String>();
		for (int i = 0; i < list.getChildCount(); i++) {
			titles.add(((TextView) list.getChildAt(i).findViewById(box(list_id))).getText()
					.toString());
		}
		return String.join(",", titles);
	}

	/** The devices as the table holds them, read past the cache. */
	private static String table() {
		List<String> rows = new ArrayList<String>();
		for (device dev : new db().get_all_dev()) {
			// Each entry is name/sim/enabled, for example Cam1/111/1 for a device on the send
			// list.
			rows.add(dev.dev_name + "/" + dev.dev_sim + "/" + dev.is_enabled);
		}
		return String.join(",", rows);
	}

	/** Checks the given rows of the device list and presses Modify. */
	private void modify(int... rows) {
		check(2, R.id.devlist_list, rows);
		click(R.id.devlist_chg);
	}

	private static AlertDialog save(String name, String sim) {
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		((EditText) dialog.findViewById(R.id.dev_chg_dlg_name)).setText(name);
		((EditText) dialog.findViewById(R.id.dev_chg_dlg_sim)).setText(sim);
		dialog.findViewById(R.id.dev_chg_dlg_ok).performClick();
		App.idle();
		return dialog;
	}

	@Test
	public void addingDevicesFillsTheListsAndTheTable() {
		// Enabled flag 1 puts a device on the send list and 0 on the idle list.
		assertEquals("Cam1/111/1,Cam2/222/0", table());
		// Called with no rows, this only shows sub-tab 1 so its two lists lay out.
		check(1, R.id.sedev_list);
		assertEquals("Cam1", titles(R.id.sedev_list));
		assertEquals("Cam2", titles(R.id.sedev_list2));
		check(2, R.id.devlist_list);
		assertEquals("Cam1,Cam2", titles(R.id.devlist_list));
		ListView all = (ListView) cb.findViewById(R.id.devlist_list);
		// Entry 16 labels a send-list device and entry 17 an idle one, following ItemType.
		assertEquals(language.lang()[16], ((TextView) all.getChildAt(0).findViewById(
				R.id.sedevls_item_type)).getText().toString());
		assertEquals(language.lang()[17], ((TextView) all.getChildAt(1).findViewById(
				R.id.sedevls_item_type)).getText().toString());
	}

	@Test
	public void aDeviceAddedAfterARestartLeavesTheOthersListed() {
		// A second db stands in for a restarted app; the new row must join the two added in setUp,
		// not replace them.
		db restarted = new db();
		restarted.add_dev("Cam3", "333", 1);
		assertEquals(3, restarted.get_all_dev().size());
	}

	@Test
	public void anEmptyFieldShowsTheErrorAndAddsNothing() {
		// Each empty field gets the error text, and nothing reaches the table.
		add("", "333", true);
		assertEquals(language.lang()[104],
				((EditText) cb.findViewById(R.id.addev_name)).getError().toString());
		add("Cam3", "", true);
		assertEquals(language.lang()[104],
				((EditText) cb.findViewById(R.id.addev_sim)).getError().toString());
		assertEquals("Cam1/111/1,Cam2/222/0", table());
	}

	@Test
	public void checkedDevicesMoveBetweenTheSendListAndTheIdleList() {
		// Row 0 of the idle list is Cam2; Add moves it to the send list and sets its flag to 1.
		check(1, R.id.sedev_list2, 0);
		click(R.id.sedev_addbtn);
		assertEquals("Cam1,Cam2", titles(R.id.sedev_list));
		assertEquals("Cam1/111/1,Cam2/222/1", table());

		// Row 0 of the send list is now Cam1; Delete moves it back to the idle list with flag 0.
		check(1, R.id.sedev_list, 0);
		click(R.id.sedev_delbtn);
		assertEquals("Cam2", titles(R.id.sedev_list));
		assertEquals("Cam1", titles(R.id.sedev_list2));
		assertEquals("Cam1/111/0,Cam2/222/1", table());
	}

	@Test
	public void selectAllThenDeleteEmptiesTheList() {
		check(2, R.id.devlist_list);
		// Select-all ticks every row, so Delete empties both the list and the table.
		click(R.id.devlist_ceb);
		click(R.id.devlist_del);
		assertEquals(0, ((ListView) cb.findViewById(R.id.devlist_list)).getCount());
		assertEquals("", table());
	}

	@Test
	public void modifyingOneCheckedDeviceSavesItsNameAndNumber() {
		// Only row 1, Cam2, is checked, so the edit dialog opens filled with its name.
		modify(1);
		assertEquals("Cam2", ((EditText) ShadowAlertDialog.getLatestAlertDialog().findViewById(
				R.id.dev_chg_dlg_name)).getText().toString());
		save("Gate", "333");
		// The enabled flag stays as it was; only the name and number change.
		assertEquals("Cam1/111/1,Gate/333/0", table());
		assertEquals("Cam1,Gate", titles(R.id.devlist_list));
	}

	@Test
	public void modifyingWithAnEmptyFieldClosesWithoutSaving() {
		modify(0);
		// An empty name closes the dialog without saving.
		assertFalse(save("", "333").isShowing());
		assertEquals("Cam1/111/1,Cam2/222/0", table());
	}

	@Test
	public void modifyingTwoCheckedDevicesShowsTheMessageAndChangesNothing() {
		modify(0, 1);
		AlertDialog message = ShadowAlertDialog.getLatestAlertDialog();
		// With two rows checked, a plain message dialog appears instead of the edit form.
		assertEquals("Select the number can not be modified",
				shadowOf(message).getMessage().toString());
		assertNull(message.findViewById(R.id.dev_chg_dlg_name));
		assertEquals("Cam1/111/1,Cam2/222/0", table());
	}
}
