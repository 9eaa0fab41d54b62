/*
 * Robolectric tests of the help guide. They check that it opens only on the first start, that a
 * swipe moves both pages and dots, and that its button closes it. They also check that the Device
 * tab's help sub-tab opens it and that the Chinese locale loads the Chinese pages. guide() starts
 * the app and builds the guide from the intent that the start asked for.
 */
package com.jalterio.smscontrol;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TabHost;

import com.jalterio.loredatools.R;
import com.jalterio.smscontrol.data.language;
import com.jalterio.smscontrol.help.TestWeiXinWhatsNewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class GuideTest {

	private static TestWeiXinWhatsNewActivity guide() throws Exception {
		App.start();
		// App.open fails unless a start of the guide was asked for.
		return App.open(TestWeiXinWhatsNewActivity.class);
	}

	/** The drawable that each child of the view with id shows. */
	private static int[] shown(TestWeiXinWhatsNewActivity guide, int id) {
		ViewGroup group = (ViewGroup) guide.findViewById(id);
		int[] shown = new int[group.getChildCount()];
		for (int i = 0; i < shown.length; i++) {
			// Robolectric's shadow gives the resource each drawable was loaded from, so pages and
			// dots are compared by id.
			shown[i] = shadowOf(((ImageView) group.getChildAt(i)).getDrawable())
					.getCreatedFromResId();
		}
		return shown;
	}

	/** Drags across view from x to x2 and lets it settle. */
	private static void drag(View view, float x, float x2) {
		long now = SystemClock.uptimeMillis();
		// Sends a down, two moves and an up, all at one timestamp; y = 100 only needs to land on
		// the view.
		for (float[] step : new float[][] { { MotionEvent.ACTION_DOWN, x },
				{ MotionEvent.ACTION_MOVE, (x + x2) / 2 }, { MotionEvent.ACTION_MOVE, x2 },
				{ MotionEvent.ACTION_UP, x2 } }) {
			MotionEvent event = MotionEvent.obtain(now, now, (int) step[0], step[1], 100, 0);
			view.dispatchTouchEvent(event);
			event.recycle();
		}
		// Runs the queued frames for a second, enough for a snap whose duration equals its
		// distance in pixels when the page is under 1000 px wide.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		view.computeScroll(); // as the next frame's draw would
	}

	@Test
	public void theGuideOpensOnTheFirstStartOnly() throws Exception {
		guide();
		App.start();
		// The second start asks for no activity at all.
		assertEquals(0, App.started().size());
	}

	@Test
	public void aSwipeToTheLeftShowsTheSecondPageAndMarksItsDot() throws Exception {
		TestWeiXinWhatsNewActivity guide = guide();
		int f = R.drawable.page_indicator_focused, u = R.drawable.page_indicator_unfocused;
		assertEquals(Arrays.toString(new int[] { f, u, u, u }),
				Arrays.toString(shown(guide, R.id.llayout)));
		View pages = guide.findViewById(R.id.ScrollLayout);
		// A drag 200 px to the left: with a 320 px page, (200 + 160) / 320 = 1, so it settles on
		// page 1.
		drag(pages, 250, 50);
		assertEquals(Arrays.toString(new int[] { u, f, u, u }),
				Arrays.toString(shown(guide, R.id.llayout)));
		// Settled exactly on page 1.
		assertEquals(pages.getWidth(), pages.getScrollX());
		// less than half a page settles back on the same page
		drag(pages, 50, 150);
		// Dragging 100 px to the right leaves the scroll at width - 100, which still rounds to
		// page 1, so the dots do not change.
		assertEquals(Arrays.toString(new int[] { u, f, u, u }),
				Arrays.toString(shown(guide, R.id.llayout)));
		assertEquals(pages.getWidth(), pages.getScrollX());
	}

	@Test
	public void theStartButtonClosesTheGuide() throws Exception {
		TestWeiXinWhatsNewActivity guide = guide();
		assertEquals(language.lang()[94],
				((Button) guide.findViewById(R.id.startBtn_fromhelp)).getText());
		guide.findViewById(R.id.startBtn_fromhelp).performClick();
		assertTrue(guide.isFinishing());
	}

	@Test
	public void theHelpSubTabOpensTheGuide() throws Exception {
		CbActivity cb = (CbActivity) App.start().getCurrentActivity();
		// Drains the start made by App.start, so open below finds the one the sub-tab asks for.
		App.started();
		((TabHost) cb.findViewById(R.id.mytabhost)).getTabWidget().getChildTabViewAt(3)
				.performClick();
		App.open(TestWeiXinWhatsNewActivity.class);
	}

	@Test
	@Config(qualifiers = "zh-rCN")
	public void aChineseLocaleShowsTheChinesePages() throws Exception {
		// Under this locale the guide must load the help_cn pages, in order.
		assertEquals(Arrays.toString(new int[] { R.drawable.help_cn1,
				R.drawable.help_cn2, R.drawable.help_cn3, R.drawable.help_cn4 }),
				Arrays.toString(shown(guide(), R.id.ScrollLayout)));
	}
}
