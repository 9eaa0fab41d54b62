/*
 * Robolectric tests of the four settings screens that send SMS commands. setUp stores Cam1 and
 * Cam3 as enabled and Cam2 as disabled. As a result, sent() expects each send to open an
 * ACTION_SENDTO intent to 111 and 333, with the command as the sms_body extra. A command is its
 * name followed by each value after a '#'. Further tests cover cancelling the confirm dialog,
 * sending with no enabled device, the wait between two sends, and the Chinese time dialog.
 */
package com.jalterio.smscontrol;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.ToggleButton;

import com.jalterio.loredatools.R;
import com.jalterio.smscontrol.data.db;
import com.jalterio.smscontrol.data.hdata;
import com.jalterio.smscontrol.data.language;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SendTest {
	private MainActivity main;

	/** Two devices on the send list and one idle. */
	@Before
	public void setUp() throws Exception {
		main = App.start();
		db.get_instance().add_dev("Cam1", "111", 1);
		db.get_instance().add_dev("Cam2", "222", 0);
		db.get_instance().add_dev("Cam3", "333", 1);
		// Drains the starts from App.start, so sent() sees only the SMS intents.
		App.started();
	}

	/** The SMS bodies that the messaging app was opened with, each to the enabled devices. */
	private static List<String> sent() {
		List<String> bodies = new ArrayList<String>();
		for (Intent intent : App.started()) {
			assertEquals(Intent.ACTION_SENDTO, intent.getAction());
			// The recipients are the enabled devices' numbers, each followed by "; ", and Cam2's
			// 222 is absent.
			assertEquals("smsto:111; 333; ", intent.getDataString());
			bodies.add(intent.getStringExtra("sms_body"));
		}
		return bodies;
	}

	private static void fill(Activity screen, int[] ids, String... values) {
		for (int i = 0; i < ids.length; i++) {
			((EditText) screen.findViewById(ids[i])).setText(values[i]);
		}
	}

	private static void send(Activity screen, int send_id) {
		screen.findViewById(send_id).performClick();
		App.idle();
		// The send button only asks first; confirm presses the dialog's positive button.
		App.confirm();
	}

	private SettingPhoneEmail phoneEmail() {
		SettingPhoneEmail screen = App.open(main, 1, R.id.cy_list, 0, SettingPhoneEmail.class);
		fill(screen, new int[] { R.id.setting_phone_email_foo1, R.id.setting_phone_email_foo2,
				R.id.setting_phone_email_foo3 }, "a@b.c", "123", "");
		return screen;
	}

	@Test
	public void cameraSettingDefaultThenSendSendsAndKeepsTheDefaults() {
		SettingWork screen = App.open(main, 2, R.id.cs_list, 0, SettingWork.class);
		((Spinner) screen.findViewById(R.id.setting_work_foo1_2)).setSelection(2);
		((Spinner) screen.findViewById(R.id.setting_work_foo3_1)).setSelection(3);
		// Default undoes the two selections made above, so only defaults are sent.
		screen.findViewById(R.id.setting_work_default).performClick();
		send(screen, R.id.setting_work_send_btn);
		// Eight values follow the name; the defaults include 9, 59 and 1 in the fifth to seventh
		// places.
		assertEquals(List.of("WORK_PARM#0#0#0#0#9#59#1#0"), sent());
		// After sending, hdata's static fields hold the same values.
		assertEquals(9, hdata.setting_work_s_2_3);
		assertEquals(59, hdata.setting_work_s_3_1);
		assertEquals(1, hdata.setting_work_s_3_2);
		assertEquals(0, hdata.setting_work_s_1_2);
	}

	@Test
	public void cameraSettingOpensAgainWithTheSentPositions() {
		SettingWork screen = App.open(main, 2, R.id.cs_list, 0, SettingWork.class);
		screen.findViewById(R.id.setting_work_default).performClick();
		((Spinner) screen.findViewById(R.id.setting_work_foo3_1)).setSelection(3);
		send(screen, R.id.setting_work_send_btn);
		// Position 3, chosen after Default, replaces 59 in the sixth place.
		assertEquals(List.of("WORK_PARM#0#0#0#0#9#3#1#0"), sent());
		screen = App.open(main, 2, R.id.cs_list, 0, SettingWork.class);
		// Reopening restores each spinner from the last sent values: 3 for foo3_1 and 9 for
		// foo2_3.
		assertEquals(3, ((Spinner) screen.findViewById(R.id.setting_work_foo3_1))
				.getSelectedItemPosition());
		assertEquals(9, ((Spinner) screen.findViewById(R.id.setting_work_foo2_3))
				.getSelectedItemPosition());
	}

	@Test
	public void mmsSettingSendsItsSixFields() {
		SettingSMS screen = App.open(main, 3, R.id.wl_list, 0, SettingSMS.class);
		fill(screen, new int[] { R.id.setting_sms_foo1_1, R.id.setting_sms_foo2_1,
				R.id.setting_sms_foo3_1, R.id.setting_sms_foo3_2, R.id.setting_sms_foo4_1,
				R.id.setting_sms_foo4_2 }, "url", "gw", "80", "apn", "user", "pw");
		send(screen, R.id.setting_sms_send_btn);
		// The six values go out in field order.
		assertEquals(List.of("SMS#url#gw#80#apn#user#pw"), sent());
	}

	@Test
	public void gprsSettingSendsTheServerBeforeThePortAndApn() {
		SettingGPRS screen = App.open(main, 3, R.id.wl_list, 1, SettingGPRS.class);
		fill(screen, new int[] { R.id.setting_gprs_foo1_1, R.id.setting_gprs_foo2_1,
				R.id.setting_gprs_foo3_1, R.id.setting_gprs_foo3_2, R.id.setting_gprs_foo4_1,
				R.id.setting_gprs_foo5_1, R.id.setting_gprs_foo5_2 }, "m@x", "mpw", "25", "apn",
				"smtp", "acc", "pw");
		send(screen, R.id.setting_gprs_send_btn);
		// The fifth field, smtp, is sent third, ahead of the port 25 and the apn, so field order
		// and command order differ here.
		assertEquals(List.of("GPRS#m@x#mpw#smtp#25#apn#acc#pw"), sent());
	}

	@Test
	public void phoneOrEmailSendsItsThreeFieldsAndNothingOnNo() {
		SettingPhoneEmail screen = phoneEmail();
		screen.findViewById(R.id.setting_phone_email_send_btn).performClick();
		App.idle();
		// The negative button cancels, and no intent is started.
		App.press(AlertDialog.BUTTON_NEGATIVE);
		assertEquals(List.of(), sent());
		send(screen, R.id.setting_phone_email_send_btn);
		assertEquals(List.of("PHONE_EMAIL#a@b.c#123#"), sent());
	}

	@Test
	public void withNoEnabledDeviceNothingIsSent() throws Exception {
		// Disabling ids 1 and 3 leaves no enabled device, so the send shows toast 95 and starts
		// nothing.
		db.get_instance().change_status_dev(1, 0);
		db.get_instance().change_status_dev(3, 0);
		send(phoneEmail(), R.id.setting_phone_email_send_btn);
		assertEquals(language.lang()[95], ShadowToast.getTextOfLatestToast());
		assertEquals(List.of(), App.started());
	}

	@Test
	public void aSecondSendWithinFifteenSecondsWaits() {
		SettingPhoneEmail screen = phoneEmail();
		send(screen, R.id.setting_phone_email_send_btn);
		assertEquals(1, sent().size());
		// App.start reset last_send_time to 0, so the first send went out; this one comes at once
		// and only shows toast 93.
		send(screen, R.id.setting_phone_email_send_btn);
		assertEquals(language.lang()[93], ShadowToast.getTextOfLatestToast());
		assertEquals(List.of(), sent());
	}

	@Test
	@Config(qualifiers = "zh-rCN")
	public void chineseLocaleGivesTheChineseTimeDialog() throws Exception {
		// Built directly: opened from its tab, the tab's static titles would stay Chinese.
		SettingWork screen = Robolectric.buildActivity(SettingWork.class).setup().get();
		// The time dialog's view is a private field, read by reflection to reach its switch.
		Field layout = SettingWork.class.getDeclaredField("layout");
		layout.setAccessible(true);
		ToggleButton on = (ToggleButton) ((android.view.View) layout.get(screen))
				.findViewById(R.id.work_time_dlg_switch);
		// Under zh-rCN the switch shows the Chinese on text.
		assertEquals("开", on.getTextOn().toString());
	}
}
