// Host stand-in: empty, so that Robolectric runs the real TabHost.TabSpec in place of its fake.
package com.jalterio.smscontrol.host;

import android.widget.TabHost;

import org.robolectric.annotation.Implements;

/**
 * TabSpec extends Object, so no shadow superclass is needed.
 */
@Implements(TabHost.TabSpec.class)
public class TabSpecShadow {
}
