/*
 * Starts the app through App.start under Robolectric and prints to standard output each tab title,
 * the class of the activity the tab host shows, the visible texts of the current tab and each
 * intent App.started returns. It then draws the window's decor view into an ARGB bitmap and writes
 * it as a PNG file.
 */
package com.jalterio.smscontrol;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TabWidget;
import android.widget.TextView;

import com.jalterio.loredatools.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.io.OutputStream;

/**
 * Starts the app under Robolectric as the launcher would, prints what it shows and writes
 * target/screen.png: mvn -q test -Dtest=Start
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

	@Test
	public void start() throws Exception {
		MainActivity main = App.start();
		TabWidget tabs = main.getTabHost().getTabWidget();
		for (int i = 0; i < tabs.getTabCount(); i++) {
			// The cast assumes each tab indicator holds a TextView with this id.
			TextView title = (TextView) tabs.getChildTabViewAt(i)
					.findViewById(R.id.tab_header_item_textview);
			System.out.println("tab " + i + ": " + title.getText());
		}
		System.out.println("shown: " + main.getCurrentActivity().getClass().getSimpleName());
		// Only the current tab's content view is walked, so texts of other tabs are not printed.
		print(main.getTabHost().getCurrentView());
		for (Intent intent : App.started()) {
			System.out.println("asked to start: " + intent.getComponent().getClassName());
		}

		View decor = main.getWindow().getDecorView();
		// The size is the decor's measured size, and a width or height of zero makes createBitmap
		// throw.
		Bitmap screen = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(),
				Bitmap.Config.ARGB_8888);
		decor.draw(new Canvas(screen));
		// The relative path resolves against the working directory, and FileOutputStream throws if
		// the target directory is missing.
		try (OutputStream out = new FileOutputStream("target/screen.png")) {
			// PNG is lossless, so the quality of 100 has no effect.
			screen.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("screen: target/screen.png");
	}

	private static void print(View view) {
		// isShown also checks every ancestor, so a hidden group skips its whole subtree.
		if (!view.isShown()) {
			return;
		}
		if (view instanceof TextView) {
			TextView text = (TextView) view;
			// An empty text falls back to the hint in brackets, so an empty field with hint
			// "Number" prints "[Number]", and a null hint prints "[null]".
			String shown = text.getText().length() > 0 ? text.getText().toString() : "["
					+ text.getHint() + "]";
			System.out.println("  " + view.getClass().getSimpleName() + ": " + shown);
		}
		if (view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++) {
				print(group.getChildAt(i));
			}
		}
	}
}
