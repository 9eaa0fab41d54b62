package com.jalterio.smscontrol;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;

import com.jalterio.smscontrol.data.db;
import com.jalterio.smscontrol.task.SendEmailToControl;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * Drives the app as its launcher and its user would, for the tests and the start.
 */
public class App {

	/** Starts MainActivity as the launcher does, with the static state of an earlier run cleared. */
	public static MainActivity start() throws Exception {
		// Static fields outlive a test in the same JVM, so these are reset before every start.
		setStatic(db.class, "m_db", null);
		// Zero keeps a send from an earlier test from delaying the first send here.
		setStatic(SendEmailToControl.class, "last_send_time", 0L);
		CbActivity.cb_activity = null;
		Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
		// setup runs create, start and resume, so the tabs are built when this returns.
		MainActivity main = Robolectric.buildActivity(MainActivity.class, launcher).setup().get();
		idle();
		return main;
	}

	/** Shows tab index of MainActivity and gives its activity. */
	public static Activity tab(MainActivity main, int index) {
		main.getTabHost().setCurrentTab(index);
		idle();
		return main.getCurrentActivity();
	}

	/** Every activity asked for since the last call, oldest first. */
	public static List<Intent> started() {
		List<Intent> intents = new ArrayList<Intent>();
		Intent intent;
		// Each call removes an intent from the queue, so a later call sees only newer requests.
		while ((intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
			// Intents come back newest first, so each is put in front to give oldest first.
			intents.add(0, intent);
		}
		return intents;
	}

	/** Starts the one screen of class cls that was asked for, as the system would. */
	public static <T extends Activity> T open(Class<T> cls) {
		Intent asked = null;
		for (Intent intent : started()) {
			if (intent.getComponent() != null
					&& intent.getComponent().getClassName().equals(cls.getName())) {
				// If several match, the last one asked for wins, and the rest are discarded with
				// the queue.
				asked = intent;
			}
		}
		if (asked == null) {
			throw new AssertionError("no " + cls.getSimpleName() + " was asked for");
		}
		T activity = Robolectric.buildActivity(cls, asked).setup().get();
		idle();
		return activity;
	}

	/** Taps entry position of the settings list list_id on tab tab, and opens the screen cls. */
	public static <T extends Activity> T open(MainActivity main, int tab, int list_id,
			int position, Class<T> cls) {
		ListView list = (ListView) tab(main, tab).findViewById(list_id);
		// No row view is needed: the click listeners here read only the position.
		list.performItemClick(null, position, position);
		return open(cls);
	}

	/** Presses a button of the dialog shown last. */
	public static void press(int which) {
		ShadowAlertDialog.getLatestAlertDialog().getButton(which).performClick();
		idle();
	}

	public static void confirm() {
		press(AlertDialog.BUTTON_POSITIVE);
	}

	public static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static void setStatic(Class<?> cls, String name, Object value) throws Exception {
		Field field = cls.getDeclaredField(name);
		field.setAccessible(true);
		field.set(null, value);
	}
}
