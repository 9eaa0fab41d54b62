/*
 * Shows a form with six text fields arranged in four labelled bars, and takes every caption from
 * language.lang(), using indexes 31 to 36 for the field labels. Tapping send gathers the six texts
 * into a list and asks for confirmation. Only the dialog's positive button passes that list to
 * SMSControl.sms. The back button closes the screen without sending anything.
 */
package com.jalterio.smscontrol;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.jalterio.loredatools.R;
import com.jalterio.smscontrol.data.language;
import com.jalterio.smscontrol.task.SMSControl;

import java.util.ArrayList;
import java.util.List;

public class SettingSMS extends Activity {
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// This request has to come before setContentView, because the platform rejects window
		// features once content has been set.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.setting_sms);
		
		
		((TextView) findViewById(R.id.setting_sms_tittle_txt)).setText(language.lang()[26]);
		
		((Button) findViewById(R.id.setting_sms_send_btn)).setText(language.lang()[29]);
		((Button) findViewById(R.id.setting_sms_back_btn)).setText(language.lang()[30]);
		
		((TextView) findViewById(R.id.setting_sms_bar1_1)).setText(language.lang()[31]);
		((TextView) findViewById(R.id.setting_sms_bar2_1)).setText(language.lang()[32]);
		((TextView) findViewById(R.id.setting_sms_bar3_1)).setText(language.lang()[33]);
		((TextView) findViewById(R.id.setting_sms_bar3_2)).setText(language.lang()[34]);
		((TextView) findViewById(R.id.setting_sms_bar4_1)).setText(language.lang()[35]);
		((TextView) findViewById(R.id.setting_sms_bar4_2)).setText(language.lang()[36]);

		((Button)findViewById(R.id.setting_sms_send_btn)).setOnClickListener(new OnClickListener()
		{
			public void onClick(View v)
			{
				// The list order is fixed by these adds: foo1_1, foo2_1, foo3_1, foo3_2, foo4_1,
				// foo4_2. Blank fields contribute empty strings, so the list always holds six
				// items.
				List<String> msg = new ArrayList<String>();
				msg.add(((EditText) findViewById(R.id.setting_sms_foo1_1)).getText().toString());
				msg.add(((EditText) findViewById(R.id.setting_sms_foo2_1)).getText().toString());
				msg.add(((EditText) findViewById(R.id.setting_sms_foo3_1)).getText().toString());
				msg.add(((EditText) findViewById(R.id.setting_sms_foo3_2)).getText().toString());
				msg.add(((EditText) findViewById(R.id.setting_sms_foo4_1)).getText().toString());
				msg.add(((EditText) findViewById(R.id.setting_sms_foo4_2)).getText().toString());
				
				AlertDialog.Builder builder = new AlertDialog.Builder(SettingSMS.this);
				// The message reuses the title entry, index 96, followed by a question mark.
				builder.setTitle(language.lang()[96]).setMessage(language.lang()[96]+"?")
				.setPositiveButton(language.lang()[97], new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) 
					{
						// Captures the list built when send was tapped; declining through the
						// negative button leaves SMSControl untouched.
						SMSControl.sms(msg);
					}
				}).setNegativeButton(language.lang()[98],null).show();
				
				
			}
		});
		
		
		((Button)findViewById(R.id.setting_sms_back_btn)).setOnClickListener(new OnClickListener()
		{
			public void onClick(View v)
			{
				// Ends the activity without calling SMSControl, so any field contents are simply
				// discarded.
				SettingSMS.this.finish();
			}
		});
		
		
	}

}
