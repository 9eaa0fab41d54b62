/*
 * Shows a form with three text fields, and takes its title, field labels and button captions from
 * the string array returned by language.lang(). Tapping send copies the three field texts into a
 * list and opens a confirmation dialog. Only that dialog's positive button hands the list to
 * SMSControl.phone_email. The back button finishes the activity.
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

public class SettingPhoneEmail extends Activity {
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Window features must be requested before setContentView; calling it afterwards throws.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.settingphonetool);
		
		

		((TextView) findViewById(R.id.setting_phone_email_tittle_txt)).setText(language.lang()[24]);
		((TextView) findViewById(R.id.setting_phone_email_bar1)).setText(language.lang()[28]);
		((TextView) findViewById(R.id.setting_phone_email_bar2)).setText(language.lang()[28]);
		((TextView) findViewById(R.id.setting_phone_email_bar3)).setText(language.lang()[28]);
		
		((Button) findViewById(R.id.setting_phone_email_send_btn)).setText(language.lang()[29]);
		((Button) findViewById(R.id.setting_phone_email_back_btn)).setText(language.lang()[30]);
		
		
		
		((Button)findViewById(R.id.setting_phone_email_send_btn)).setOnClickListener(new OnClickListener()
		{
			public void onClick(View v)
			{
				// The texts are read at the moment send is tapped, in the order foo1, foo2, foo3.
				// An empty field still adds an empty string, so the list always has three entries.
				List<String> msg=new ArrayList<String>();
				msg.add(((EditText)findViewById(R.id.setting_phone_email_foo1)).getText().toString());
				msg.add(((EditText)findViewById(R.id.setting_phone_email_foo2)).getText().toString());
				msg.add(((EditText)findViewById(R.id.setting_phone_email_foo3)).getText().toString());
				
				AlertDialog.Builder builder = new AlertDialog.Builder(SettingPhoneEmail.this);
				// The title and the message use the same entry, index 96, and the message gets a
				// question mark appended.
				builder.setTitle(language.lang()[96]).setMessage(language.lang()[96]+"?")
				.setPositiveButton(language.lang()[97], new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) 
					{
						// Runs only on the positive button. The negative button has a null
						// listener, so it only dismisses the dialog and nothing is sent.
						SMSControl.phone_email(msg);
					}
				}).setNegativeButton(language.lang()[98],null).show();

				

			}
		});
		
		
		((Button)findViewById(R.id.setting_phone_email_back_btn)).setOnClickListener(new OnClickListener()
		{
			public void onClick(View v)
			{
				SettingPhoneEmail.this.finish();
			}
		});
		
		
	}

}
