// Host stand-in: empty, so that Robolectric runs the real TabActivity in place of its fake.
package com.jalterio.smscontrol.host;

import android.app.TabActivity;

import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;

/**
 * Extending ShadowActivity keeps Activity's shadow behaviour for TabActivity.
 */
@Implements(TabActivity.class)
public class TabActivityShadow extends ShadowActivity {
}
