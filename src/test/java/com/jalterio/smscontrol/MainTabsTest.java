/*
 * Robolectric tests of MainActivity's four tabs. They check the tab titles in English and Chinese,
 * that the Device screen is shown first, and each settings tab's rows and the screen each row
 * opens. They also check the first back press on a tab. Titles are compared with entries 0-3 of
 * language.lang() rather than fixed text, so the tests follow the active locale.
 */
package com.jalterio.smscontrol;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.KeyEvent;
import android.widget.ListView;
import android.widget.TabWidget;
import android.widget.TextView;

import com.jalterio.loredatools.R;
import com.jalterio.smscontrol.data.language;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainTabsTest {

	private static void assertTabTitles(MainActivity main, String[] titles) {
		TabWidget tabs = main.getTabHost().getTabWidget();
		// Exactly four tabs, each with a header text view that the loop reads.
		assertEquals(4, tabs.getTabCount());
		for (int i = 0; i < 4; i++) {
			TextView title = (TextView) tabs.getChildTabViewAt(i).findViewById(
					R.id.tab_header_item_textview);
			assertEquals(titles[i], title.getText().toString());
		}
	}

	/** The title that row position of a settings tab's list shows. */
	private static String title(Activity tab, int list_id, int position) {
		// Rows are read by child index, which works while the short settings lists are fully on
		// screen.
		return ((TextView) ((ListView) tab.findViewById(list_id)).getChildAt(position)
				.findViewById(R.id.setting_list_text)).getText().toString();
	}

	@Test
	public void startShowsFourTabsWithTheDeviceScreenFirst() throws Exception {
		MainActivity main = App.start();
		assertTabTitles(main, new String[] { language.lang()[0], language.lang()[1],
				language.lang()[2], language.lang()[3] });
		// The Device tab, CbActivity, is the one selected at start.
		assertTrue(main.getCurrentActivity() instanceof CbActivity);
		assertTrue(main.getTabHost().getCurrentView().isShown());
	}

	@Test
	public void commonTabOpensPhoneOrEmail() throws Exception {
		MainActivity main = App.start();
		// On tab 1, tapping the only row must ask for SettingPhoneEmail.
		App.open(main, 1, R.id.cy_list, 0, SettingPhoneEmail.class);
		Activity tab = main.getCurrentActivity();
		assertEquals(1, ((ListView) tab.findViewById(R.id.cy_list)).getCount());
		assertEquals(language.lang()[24], title(tab, R.id.cy_list, 0));
	}

	@Test
	public void paramsTabOpensCameraSetting() throws Exception {
		MainActivity main = App.start();
		App.open(main, 2, R.id.cs_list, 0, SettingWork.class);
		assertEquals(language.lang()[25], title(main.getCurrentActivity(), R.id.cs_list, 0));
	}

	@Test
	public void networkTabOpensMmsAndGprs() throws Exception {
		MainActivity main = App.start();
		App.open(main, 3, R.id.wl_list, 0, SettingSMS.class);
		// On the network tab, row 0 opens SettingSMS and row 1 opens SettingGPRS.
		App.open(main, 3, R.id.wl_list, 1, SettingGPRS.class);
		Activity tab = main.getCurrentActivity();
		assertEquals(2, ((ListView) tab.findViewById(R.id.wl_list)).getCount());
		assertEquals(language.lang()[26], title(tab, R.id.wl_list, 0));
		assertEquals(language.lang()[27], title(tab, R.id.wl_list, 1));
	}

	@Test
	public void firstBackPressOnATabOnlyShowsTheHint() throws Exception {
		MainActivity main = App.start();
		Activity tab = App.tab(main, 2);
		// The key is consumed, only the hint toast appears, and the tab keeps running.
		assertTrue(tab.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN,
				KeyEvent.KEYCODE_BACK)));
		assertEquals(language.lang()[49], ShadowToast.getTextOfLatestToast());
		assertFalse(tab.isFinishing());
	}

	@Test
	@Config(qualifiers = "zh-rCN")
	public void chineseLocaleGivesChineseTabTitles() throws Exception {
		MainActivity main = App.start();
		// lang_cn is the Chinese table, whose first four entries are the tab titles.
		assertTabTitles(main, language.lang_cn);
	}
}
