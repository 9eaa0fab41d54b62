/*
 * Lazily created singleton that opens the SMS app addressed to every enabled number from db, with
 * the message prefilled. send allows one attempt per 15 seconds through a static timestamp, and
 * shows a language toast when it refuses or finds no numbers.
 */
package com.jalterio.smscontrol.task;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import com.jalterio.smscontrol.MainActivity;
import com.jalterio.smscontrol.data.db;
import com.jalterio.smscontrol.data.language;

import java.util.List;

public class SendEmailToControl 
{
	private List<String> phonelists = null;
	private static long last_send_time = 0;
	private SendEmailToControl(){}
	/**
	 * Volatile makes the double-checked locking publish a fully built instance to other threads.
	 */
	private volatile static SendEmailToControl uniqueInstance=null;
//=========================================================================
	public static SendEmailToControl getInstance(){
	      if(uniqueInstance == null)
	        {
	            synchronized (SendEmailToControl.class)
	            {
	            	// The second check stops two threads that both saw null from each creating an
	            	// instance.
	            	if(uniqueInstance == null)
	                {
	            		uniqueInstance = new SendEmailToControl();
	                }
	            }
	        }
	        return uniqueInstance;
    }
//=========================================================================
	public int send(String msg) 
	{
		long cur = System.currentTimeMillis();
		System.out.println("send--------+++ "+msg);
		// Example: a last send at 10,000 ms and a call at 20,000 ms give 10,000 < 15,000, so the
		// call is refused and the timestamp stays put.
		if(cur - last_send_time< 15 * 1000)
		{
			Toast.makeText(MainActivity.activity, language.lang()[93], Toast.LENGTH_SHORT).show();
			return 1;
		}
		// The stamp is set before the empty-list check, so a call with no numbers still blocks the
		// next 15 seconds.
		last_send_time = cur;
		phonelists = db.get_instance().get_enable_dev();
		if(phonelists.size() == 0)
		{
			Toast.makeText(MainActivity.activity,  language.lang()[95], Toast.LENGTH_SHORT).show();
			return 1;
		}
		String uri = "smsto:";
        // Each number gets a trailing "; ", so numbers A and B give "smsto:A; B; ".
        for (int i = 0; i < phonelists.size(); i++)
        {
            String num = phonelists.get(i);
            uri = uri + num ;
            uri = uri + "; " ;
        }
        Uri smsToUri = Uri.parse(uri);
        Intent intent = new Intent(Intent.ACTION_SENDTO, smsToUri);
        // Opens the SMS app prefilled rather than sending; returns 0 once the intent starts, and 1
        // where no app takes it.
        intent.putExtra("sms_body",msg);
        try {
            MainActivity.activity.startActivity(intent);	
        } catch (ActivityNotFoundException e) {
            return 1;
        }
		return 0;	
	}
	
}
