/*
 * Edits a set of work parameters through eight drop-down spinners whose entries are localized
 * strings from language.lang(). onCreate sets up the screen in a required order: set captions,
 * fill the lists and look up the spinners, attach adapters, then build the time dialog. After that
 * it restores the previous choices from the static fields in hdata. Send writes each spinner's
 * position into hdata and builds a list of those positions as strings. After confirmation, that
 * list goes to SMSControl.work_parm. Default moves the spinners to fixed positions and calls
 * hdata.init_work_setting. A separate dialog with two 24-hour time pickers and a toggle is built
 * and wired here as well.
 */
package com.jalterio.smscontrol;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.ToggleButton;

import com.jalterio.loredatools.R;
import com.jalterio.smscontrol.data.hdata;
import com.jalterio.smscontrol.data.language;
import com.jalterio.smscontrol.task.SMSControl;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class SettingWork extends Activity {
	/**
	 * Each list backs the spinner with the same suffix. The lists are filled in InitSpinerData,
	 * and an adapter in InitSpinerUI wraps each one, so spinner positions are indexes into these
	 * lists.
	 */
	private List<String> list1_2 = new ArrayList<String>();
	private List<String> list1_3 = new ArrayList<String>();
	private List<String> list2_1 = new ArrayList<String>();
	private List<String> list2_2 = new ArrayList<String>();
	private List<String> list2_3 = new ArrayList<String>();
	private List<String> list3_1 = new ArrayList<String>();
	private List<String> list3_2 = new ArrayList<String>();
	private List<String> list6_1 = new ArrayList<String>();
	private Spinner spinner1_2,spinner1_3;
	private Spinner spinner2_1,spinner2_2;
	private Spinner spinner2_3,spinner3_1,spinner3_2,spinner6_1;
	private ArrayAdapter<String> adapter1_2,adapter1_3;
	private ArrayAdapter<String> adapter2_1,adapter2_2;
	private ArrayAdapter<String> adapter2_3,adapter3_1,adapter3_2,adapter6_1;
	
	/**
	 * These views live inside the inflated dialog layout, not the activity layout, so they are
	 * looked up through layout.findViewById.
	 */
	private TimePicker timePicker1;
	private TimePicker timePicker2;
	private ToggleButton switchTm;   
    /**
     * Set by the time dialog's OK handler from the pickers. They stay at 0 until OK has been
     * pressed once.
     */
    private int start_hour = 0;
    private int end_hour = 0;
    private int start_min = 0;
    private int end_min = 0;
    private LayoutInflater inflater;
	private View layout;
	private AlertDialog dialog;
	
	/**
	 * Captions are set before the Init calls, and InitUsrSelUI runs last because setSelection
	 * needs spinners that already have adapters.
	 */
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.setting_work);
		
		((TextView) findViewById(R.id.setting_work_tittle_txt)).setText(language.lang()[25]);
		
		((Button) findViewById(R.id.setting_work_send_btn)).setText(language.lang()[29]);
		((Button) findViewById(R.id.setting_work_back_btn)).setText(language.lang()[30]);
		
		InitLang();
		// Must run before InitSpinerUI, which reads the spinner fields assigned here; in the other
		// order setAdapter would be called on null.
		InitSpinerData();
		InitSpinerUI();
		InitDlgTime();
				
		
		((Button)findViewById(R.id.setting_work_send_btn)).setOnClickListener(new OnClickListener()
		{
			public void onClick(View v)
			{
				List<String> msg = new ArrayList<String>();
				// Each spinner adds its position, not its text, so the list holds eight numeric
				// strings in the order 1_2, 1_3, 2_1, 2_2, 2_3, 3_1, 3_2, 6_1. For example,
				// selecting the tenth entry of spinner2_3 adds "9".
				msg.add(String.valueOf(spinner1_2.getSelectedItemPosition()));
				// hdata is updated here, before the confirmation dialog, so the stored selections
				// change even if the user then declines.
				hdata.setting_work_s_1_2=spinner1_2.getSelectedItemPosition();
				msg.add(String.valueOf(spinner1_3.getSelectedItemPosition()));
				hdata.setting_work_s_1_3=spinner1_3.getSelectedItemPosition();
				msg.add(String.valueOf(spinner2_1.getSelectedItemPosition()));
				hdata.setting_work_s_2_1=spinner2_1.getSelectedItemPosition();
				msg.add(String.valueOf(spinner2_2.getSelectedItemPosition()));
				hdata.setting_work_s_2_2=spinner2_2.getSelectedItemPosition();
				msg.add(String.valueOf(spinner2_3.getSelectedItemPosition()));
				hdata.setting_work_s_2_3=spinner2_3.getSelectedItemPosition();
				msg.add(String.valueOf(spinner3_1.getSelectedItemPosition()));
				hdata.setting_work_s_3_1=spinner3_1.getSelectedItemPosition();
				msg.add(String.valueOf(spinner3_2.getSelectedItemPosition()));
				hdata.setting_work_s_3_2=spinner3_2.getSelectedItemPosition();
				msg.add(String.valueOf(spinner6_1.getSelectedItemPosition()));
				hdata.setting_work_s_6_1=spinner6_1.getSelectedItemPosition();
				
				AlertDialog.Builder builder = new AlertDialog.Builder(SettingWork.this);
				builder.setTitle(language.lang()[25]).setMessage(language.lang()[96]+"?")
				.setPositiveButton(language.lang()[97], new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) 
					{
						// Sends the list captured when send was tapped; the negative button has a
						// null listener and only dismisses.
						SMSControl.work_parm(msg);
					}
				}).setNegativeButton(language.lang()[98],null).show();
				
				
			}
		});
		
		
		((Button)findViewById(R.id.setting_work_back_btn)).setOnClickListener(new OnClickListener()
		{
			public void onClick(View v)
			{
				SettingWork.this.finish();
			}
		});
		
		((Button)findViewById(R.id.setting_work_default)).setOnClickListener(new OnClickListener()
		{
			public void onClick(View v)
			{
				// Index 9 in list2_3 is "10" plus entry 106. Index 59 in list3_1 is the first item
				// of the second loop, "1" plus entry 107. Index 1 in list3_2 is entry 71.
				spinner1_2.setSelection(0);
				spinner1_3.setSelection(0);
				spinner2_1.setSelection(0);
				spinner2_2.setSelection(0);
				spinner2_3.setSelection(9);
				spinner3_1.setSelection(59);
				spinner3_2.setSelection(1);
				spinner6_1.setSelection(0);
				hdata.init_work_setting();
			}
		});
		
		InitUsrSelUI();
		

	}
	/**
	 * Restores positions saved by an earlier send. Each value has to be below the size of its
	 * list: 3 entries for 1_2, 1_3, 2_1 and 2_2; 60 for 2_3; 119 for 3_1; 4 for 3_2; 6 for 6_1.
	 */
	private void InitUsrSelUI(){
		spinner1_2.setSelection(hdata.setting_work_s_1_2);
		spinner1_3.setSelection(hdata.setting_work_s_1_3);
		spinner2_1.setSelection(hdata.setting_work_s_2_1);
		spinner2_2.setSelection(hdata.setting_work_s_2_2);
		spinner2_3.setSelection(hdata.setting_work_s_2_3);
		spinner3_1.setSelection(hdata.setting_work_s_3_1);
		spinner3_2.setSelection(hdata.setting_work_s_3_2);
		spinner6_1.setSelection(hdata.setting_work_s_6_1);
	}
	private void InitDlgTime() {
	
		inflater = getLayoutInflater();
		// Only types 1 and 0 inflate a layout, and every later line in this method dereferences
		// layout, so one of these branches has to set it.
		if (1==language.type()) {
			layout = inflater.inflate(R.layout.worktimedlg_cn, null);
		}else if(language.type()==0){
			layout = inflater.inflate(R.layout.worktimedlg, null);
		}
				
		// The AlertDialog wraps the inflated layout, and its OK and cancel buttons close it
		// through dismiss.
		dialog = new AlertDialog.Builder(this).setTitle(language.lang()[84]).setView(layout).create();
		
		((Button)layout.findViewById(R.id.work_time_dlg_ok)).setText(language.lang()[48]);
		((Button)layout.findViewById(R.id.work_time_dlg_cancle)).setText(language.lang()[47]);
		

		((TextView) layout.findViewById(R.id.work_time_dlg_bar1_1)).setText(language.lang()[86]);
		((TextView) layout.findViewById(R.id.work_time_dlg_bar1_2)).setText(language.lang()[87]);
		
		timePicker1 = (TimePicker) layout.findViewById(R.id.work_time_dlg_foo1_1);  
		timePicker2 = (TimePicker) layout.findViewById(R.id.work_time_dlg_foo1_2);  
		switchTm = (ToggleButton) layout.findViewById(R.id.work_time_dlg_switch);  
		
		timePicker1.setIs24HourView(true);  
		timePicker2.setIs24HourView(true); 
        // Blocking descendant focus keeps the pickers' inner fields from taking keyboard focus.
        timePicker1.setDescendantFocusability(TimePicker.FOCUS_BLOCK_DESCENDANTS);  
        timePicker2.setDescendantFocusability(TimePicker.FOCUS_BLOCK_DESCENDANTS);
        // Both pickers start disabled and become editable only while the toggle is checked. The
        // click handler below mirrors isChecked onto both.
        timePicker1.setEnabled(false); 
        timePicker2.setEnabled(false); 
        
        switchTm.setOnClickListener(new OnClickListener() {   
            public void onClick(View v) {   
                if (switchTm.isChecked()){
                	timePicker1.setEnabled(true);  
                    timePicker2.setEnabled(true); 
                }else{	
                	timePicker1.setEnabled(false);  
                    timePicker2.setEnabled(false); 
                }
                
            }   
        });
        
        
        
        
        layout.findViewById(R.id.work_time_dlg_ok).setOnClickListener(new OnClickListener() { 

			public void onClick(View v) {
				// Builds a string such as entry 51 followed by "-08:05-17:30" when the toggle is
				// on and the pickers read 8:05 and 17:30. With the toggle off, entry 52 comes
				// first. DecimalFormat("00") pads single digits, so 8 becomes "08".
				String mark="";
				if (switchTm.isChecked()) {
					mark=mark+language.lang()[51];
				}else{
					mark=mark+language.lang()[52];
				}
				mark=mark+"-";
				// getCurrentHour and getCurrentMinute return Integer values that are unboxed into
				// the int fields. Hours are 0 to 23 because of the 24-hour view.
				start_hour=timePicker1.getCurrentHour();
				mark=mark+(new DecimalFormat("00")).format(start_hour);
				mark=mark+":";
				start_min=timePicker1.getCurrentMinute();
				mark=mark+(new DecimalFormat("00")).format(start_min);
				mark=mark+"-";
				end_hour=timePicker2.getCurrentHour();
				mark=mark+(new DecimalFormat("00")).format(end_hour);
				mark=mark+":";
				end_min=timePicker2.getCurrentMinute();
				mark=mark+(new DecimalFormat("00")).format(end_min);

				dialog.dismiss();
			}
        });
        
        layout.findViewById(R.id.work_time_dlg_cancle).setOnClickListener(new OnClickListener() {  

			public void onClick(View v) {

				dialog.dismiss();

			}
        });
        

	}
	/**
	 * Only sets captions, so it can run before the spinners exist. Index 85 labels the default
	 * control, which is cast to TextView here and to Button elsewhere.
	 */
	private void InitLang() {
		((TextView) findViewById(R.id.setting_work_bar1_2)).setText(language.lang()[53]);
		((TextView) findViewById(R.id.setting_work_bar1_3)).setText(language.lang()[56]);
		((TextView) findViewById(R.id.setting_work_bar2_1)).setText(language.lang()[59]);
		((TextView) findViewById(R.id.setting_work_bar2_2)).setText(language.lang()[62]);
		((TextView) findViewById(R.id.setting_work_bar2_3)).setText(language.lang()[66]);
		((TextView) findViewById(R.id.setting_work_bar3_1)).setText(language.lang()[74]);
		((TextView) findViewById(R.id.setting_work_bar3_2)).setText(language.lang()[69]);
		((TextView) findViewById(R.id.setting_work_bar6_1)).setText(language.lang()[99]);
		
		((TextView) findViewById(R.id.setting_work_default)).setText(language.lang()[85]);
	}
	/**
	 * Every spinner gets the platform's simple item and dropdown layouts over its own list. The
	 * adapter holds the list itself, so the lists must be filled before this runs.
	 */
	private void InitSpinerUI(){
		adapter1_2 = new ArrayAdapter<String>(this,
				android.R.layout.simple_spinner_item,list1_2);
		adapter1_2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spinner1_2.setAdapter(adapter1_2);
		
		adapter1_3 = new ArrayAdapter<String>(this,
				android.R.layout.simple_spinner_item,list1_3);
		adapter1_3.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spinner1_3.setAdapter(adapter1_3);
		
		adapter2_1 = new ArrayAdapter<String>(this,
				android.R.layout.simple_spinner_item,list2_1);
		adapter2_1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spinner2_1.setAdapter(adapter2_1);
		
		adapter2_2 = new ArrayAdapter<String>(this,
				android.R.layout.simple_spinner_item,list2_2);
		adapter2_2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spinner2_2.setAdapter(adapter2_2);
		
		adapter2_3 = new ArrayAdapter<String>(this,
				android.R.layout.simple_spinner_item,list2_3);
		adapter2_3.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spinner2_3.setAdapter(adapter2_3);
		
		adapter3_1 = new ArrayAdapter<String>(this,
				android.R.layout.simple_spinner_item,list3_1);
		adapter3_1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spinner3_1.setAdapter(adapter3_1);
		
		adapter3_2 = new ArrayAdapter<String>(this,
				android.R.layout.simple_spinner_item,list3_2);
		adapter3_2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spinner3_2.setAdapter(adapter3_2);
		
		adapter6_1 = new ArrayAdapter<String>(this,
				android.R.layout.simple_spinner_item,list6_1);
		adapter6_1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spinner6_1.setAdapter(adapter6_1);	
	}
	private void InitSpinerData(){
		
		list1_2.add(language.lang()[54]);
		list1_2.add(language.lang()[55]);
		list1_2.add(language.lang()[90]);
		spinner1_2 = (Spinner) findViewById(R.id.setting_work_foo1_2);
		
		list1_3.add(language.lang()[57]);
		list1_3.add(language.lang()[58]);
		list1_3.add(language.lang()[91]);
		spinner1_3 = (Spinner) findViewById(R.id.setting_work_foo1_3);
		
		list2_1.add(language.lang()[60]);
		list2_1.add(language.lang()[61]);
		list2_1.add("320*240");
		spinner2_1 = (Spinner) findViewById(R.id.setting_work_foo2_1);
		
		list2_2.add(language.lang()[63]);
		list2_2.add(language.lang()[64]);
		list2_2.add(language.lang()[65]);
		spinner2_2 = (Spinner) findViewById(R.id.setting_work_foo2_2);
		
		list6_1.add(language.lang()[100]);
		list6_1.add(language.lang()[51]);
		list6_1.add(language.lang()[101]);
		list6_1.add(language.lang()[110]);
		list6_1.add(language.lang()[102]);
		list6_1.add(language.lang()[103]);
		spinner6_1 = (Spinner) findViewById(R.id.setting_work_foo6_1);
		
		spinner2_3 = (Spinner) findViewById(R.id.setting_work_foo2_3);
		// Produces 60 entries, "1" to "60" followed by entry 106, so position p means p+1.
		for (int i = 1; i <= 60; i++) {
			list2_3.add(i + language.lang()[106]);
		}
		
		// list3_1 gets 119 entries: positions 0 to 58 are 1 to 59 with entry 106, and positions 59
		// to 118 are 1 to 60 with entry 107.
		for (int i = 1; i <= 59; i++) {
			list3_1.add(i + language.lang()[106]);
		}
		for (int i = 1; i <= 60; i++) {
			list3_1.add(i + language.lang()[107]);
		}
		spinner3_1 = (Spinner) findViewById(R.id.setting_work_foo3_1);
		
		list3_2.add(language.lang()[70]);
		list3_2.add(language.lang()[71]);
		list3_2.add(language.lang()[72]);
		list3_2.add(language.lang()[73]);
		spinner3_2 = (Spinner) findViewById(R.id.setting_work_foo3_2);
		
		
		
	}
}
