/*
 * Shows a two-row settings menu and opens SettingSMS or SettingGPRS depending on which row is
 * tapped. Each row pairs an icon with a localized title. Back must be pressed twice within two
 * seconds to close the app.
 */
package com.jalterio.smscontrol;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ListView;
import android.widget.Toast;

import com.jalterio.loredatools.R;
import com.jalterio.smscontrol.data.language;

import java.util.ArrayList;
import java.util.List;

public class WlActivity extends Activity {
	
	private ListViewAdapter adapter;
	private List<MyItem> list;
	private ListView listview;
	
    public static final int[] imgResId = { 
		R.drawable.toolbar_edit_view, 
		R.drawable.toolbar_edit_send, 
	}; 
    /**
     * Built once when the class loads, so the titles follow the locale at that moment, and
     * MainActivity.activity must already be set. Entries pair by index with imgResId, and onCreate
     * loops over imgResId.length, so this array must be at least as long.
     */
    public static final String[] m_title = {
    	language.lang()[26],
    	language.lang()[27],
    };
    private long exitTime = 0;
	
	@Override 
	public void onCreate(Bundle savedInstanceState) {   
	    super.onCreate(savedInstanceState);   
	    this.requestWindowFeature(Window.FEATURE_NO_TITLE);
	    setContentView(R.layout.othersetting); 

	    listview = (ListView) findViewById(R.id.wl_list); 
	    list = new ArrayList<MyItem>();  
	    for(int i = 0; i < imgResId.length; i++) {
	    	 list.add(new MyItem(imgResId[i],m_title[i]));    
	    }
	    
	    adapter = new ListViewAdapter(this, list) ;
	    listview.setAdapter(adapter); 
	    
	    listview.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> adapter, View arg1,
					int position, long arg3) {
				MyItem myItem = (MyItem) adapter.getItemAtPosition(position);
				// Rows are told apart by their icon resource id, so two rows sharing an icon would
				// open the same screen.
				if(myItem.getImg()==R.drawable.toolbar_edit_view){
					Intent intent=new Intent(); 
					intent.setClass(WlActivity.this,SettingSMS.class); 
					startActivity(intent);
				}else if(myItem.getImg()==R.drawable.toolbar_edit_send){
					Intent intent=new Intent(); 
					intent.setClass(WlActivity.this,SettingGPRS.class); 
					startActivity(intent); 
				}
 			}
		});
	} 
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK
				&& event.getAction() == KeyEvent.ACTION_DOWN) {
			// exitTime starts at 0, so the first press always shows the toast. For example,
			// presses at 10000 and 11500 ms exit, while a second press at 12500 ms (2500 > 2000)
			// only shows the toast again.
			if (System.currentTimeMillis() - exitTime > 2000) {
				Toast.makeText(
						getApplicationContext(),
						language.lang()[49], Toast.LENGTH_SHORT)
						.show();
				exitTime = System.currentTimeMillis();
			} else {
				finish();
				System.exit(0);
			}
			// Returning true consumes the back key, so the default finish does not run on the
			// first press.
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
	
	
}
