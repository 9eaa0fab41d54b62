/*
 * Help guide screen. It picks the Chinese or English layout by language.type() and links the page
 * dots to the ScrollLayout. Each child of llayout is a dot; all start unfocused except the one at
 * currentItem. OnViewChange moves the focus from the old dot to the new page's dot, so there must
 * be at least as many dots as pages. The start button just finishes the activity.
 */
package com.jalterio.smscontrol.help;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.jalterio.loredatools.R;
import com.jalterio.smscontrol.data.language;

/**
 * The guide: swipeable help pages with a dot for each page, closed by its start button.
 */
public class TestWeiXinWhatsNewActivity extends Activity implements OnViewChangeListener {
	private ImageView[] imgs;
	private int currentItem = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE); // cancel the window title
		// Type 1 selects helpcn; every other type falls back to helpen.
		if (1 == language.type()) {
			setContentView(R.layout.helpcn);
		} else {
			setContentView(R.layout.helpen);
		}

		((ScrollLayout) findViewById(R.id.ScrollLayout)).SetOnViewChangeListener(this);

		LinearLayout pointLLayout = (LinearLayout) findViewById(R.id.llayout);
		imgs = new ImageView[pointLLayout.getChildCount()];
		for (int i = 0; i < imgs.length; i++) {
			imgs[i] = (ImageView) pointLLayout.getChildAt(i);
			imgs[i].setImageResource(R.drawable.page_indicator_unfocused);
		}
		// Needs at least one dot, because currentItem starts at 0.
		imgs[currentItem].setImageResource(R.drawable.page_indicator_focused);

		Button startBtn = (Button) findViewById(R.id.startBtn_fromhelp);
		startBtn.setText(language.lang()[94]);
		startBtn.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				finish();
			}
		});
	}

	public void OnViewChange(int view) {
		imgs[currentItem].setImageResource(R.drawable.page_indicator_unfocused);
		imgs[view].setImageResource(R.drawable.page_indicator_focused);
		currentItem = view;
	}
}
