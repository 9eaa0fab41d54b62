// Host stand-in: empty, so that Robolectric runs the real ActivityGroup in place of its fake.
package com.jalterio.smscontrol.host;

import android.app.ActivityGroup;

import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;

/**
 * Extending ShadowActivity keeps Activity's shadow behaviour for ActivityGroup.
 */
@Implements(ActivityGroup.class)
public class ActivityGroupShadow extends ShadowActivity {
}
