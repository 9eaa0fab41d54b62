/*
 * Shows a form of GPRS setting fields with labels taken from the language table. On Send, it
 * collects seven text inputs into a list, asks for confirmation in a dialog and, only on the
 * positive button, passes the list to SMSControl.gprs. The back button just finishes the activity.
 */
package com.jalterio.smscontrol;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.jalterio.loredatools.R;
import com.jalterio.smscontrol.data.language;
import com.jalterio.smscontrol.task.SMSControl;

import java.util.ArrayList;
import java.util.List;

public class SettingGPRS extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE); // cancel the window title
		setContentView(R.layout.setting_gprs);
		
		((TextView) findViewById(R.id.setting_gprs_tittle_txt))
				.setText(language.lang()[27]);
		((Button) findViewById(R.id.setting_gprs_send_btn))
				.setText(language.lang()[29]);
		((Button) findViewById(R.id.setting_gprs_back_btn))
				.setText(language.lang()[30]);

		((TextView) findViewById(R.id.setting_gprs_bar1_1))
				.setText(language.lang()[37]);
		((TextView) findViewById(R.id.setting_gprs_bar2_1))
				.setText(language.lang()[38]);
		((TextView) findViewById(R.id.setting_gprs_bar3_1))
				.setText(language.lang()[39]);
		((TextView) findViewById(R.id.setting_gprs_bar3_2))
				.setText(language.lang()[40]);
		((TextView) findViewById(R.id.setting_gprs_bar4_1))
				.setText(language.lang()[41]);
		((TextView) findViewById(R.id.setting_gprs_bar5_1))
				.setText(language.lang()[42]);
		((TextView) findViewById(R.id.setting_gprs_bar5_2))
				.setText(language.lang()[43]);

		((Button) findViewById(R.id.setting_gprs_send_btn))
				.setOnClickListener(new Button.OnClickListener() {
					public void onClick(View v) {
						// Fields are read in the order foo1_1, foo2_1, foo4_1, foo3_1, foo3_2,
						// foo5_1, foo5_2, so the fourth bar's value comes third and the third
						// bar's pair fourth and fifth; the list goes to SMSControl.gprs in that
						// order.
						List<String> msg = new ArrayList<String>();

						// Values are taken as typed, empty text included; nothing here checks
						// them.
						msg.add(((EditText) findViewById(R.id.setting_gprs_foo1_1))
								.getText().toString());
						msg.add(((EditText) findViewById(R.id.setting_gprs_foo2_1))
								.getText().toString());
						msg.add(((EditText) findViewById(R.id.setting_gprs_foo4_1))
								.getText().toString());
						msg.add(((EditText) findViewById(R.id.setting_gprs_foo3_1))
								.getText().toString());
						msg.add(((EditText) findViewById(R.id.setting_gprs_foo3_2))
								.getText().toString());
						msg.add(((EditText) findViewById(R.id.setting_gprs_foo5_1))
								.getText().toString());
						msg.add(((EditText) findViewById(R.id.setting_gprs_foo5_2))
								.getText().toString());

						// The list is built when Send is pressed and captured by the dialog
						// listener, so edits made while the dialog is open are not sent.
						AlertDialog.Builder ab = new AlertDialog.Builder(
								SettingGPRS.this);
						ab.setTitle(language.lang()[96])
								.setMessage(
										language.lang()[96]
												+ "?")
								.setPositiveButton(
										language.lang()[97],
										new AlertDialog.OnClickListener() {
											public void onClick(
													DialogInterface dialoginterface,
													int i) {
												// Runs only from the positive button; the negative
												// button has no listener and just closes the dialog.
												SMSControl.gprs(msg);
											}
										})
								.setNegativeButton(
										language.lang()[98], null)
								.show();
					}
				});

		((Button) findViewById(R.id.setting_gprs_back_btn))
				.setOnClickListener(new Button.OnClickListener() {
					// Finishing returns to the screen that started this one.
					public void onClick(View v) {
						finish();
						return;
					}
				});
	}
}
