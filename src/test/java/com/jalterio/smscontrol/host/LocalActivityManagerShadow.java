// Host stand-in: the host's LocalActivityManager, which starts each tab's activity once under
// Robolectric and hands its window to the TabHost.
package com.jalterio.smscontrol.host;

import android.app.Activity;
import android.app.LocalActivityManager;
import android.content.Intent;
import android.view.Window;

import org.robolectric.Robolectric;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.HashMap;
import java.util.Map;

@Implements(LocalActivityManager.class)
public class LocalActivityManagerShadow {
	/**
	 * Activities are kept by tab id, so each id is built once, and a later startActivity with the
	 * same id reuses it and ignores the new intent.
	 */
	private final Map<String, Activity> activities = new HashMap<String, Activity>();
	private Activity current;

	@Implementation
	protected Window startActivity(String id, Intent intent) throws ClassNotFoundException {
		Activity activity = activities.get(id);
		if (activity == null) {
			Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName())
					.asSubclass(Activity.class);
			// Runs create, start, postCreate and resume in turn, so the activity has passed
			// onResume before its window goes back to the caller.
			activity = Robolectric.buildActivity(cls, intent).create().start().postCreate(null)
					.resume().get();
			activities.put(id, activity);
		}
		// Holds the activity of the last startActivity call, and stays null until the first call.
		current = activity;
		return activity.getWindow();
	}

	@Implementation
	protected Activity getCurrentActivity() {
		return current;
	}

	@Implementation
	protected Activity getActivity(String id) {
		// Returns null for an id that was never started.
		return activities.get(id);
	}
}
