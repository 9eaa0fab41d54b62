// Host stand-in: empty, so that Robolectric runs the real TabHost in place of its fake.
package com.jalterio.smscontrol.host;

import android.widget.TabHost;

import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowViewGroup;

/**
 * Extending ShadowViewGroup keeps View and ViewGroup shadow behaviour for TabHost.
 */
@Implements(TabHost.class)
public class TabHostShadow extends ShadowViewGroup {
}
