/*
 * Holds process-wide static settings: four phone-or-email strings and a set of work setting
 * positions, which start at the same values init_work_setting restores.
 */
package com.jalterio.smscontrol.data;

public class hdata {

	public static  String setting_phoneandemail_foo1  ="";
	public static  String setting_phoneandemail_foo2 = "";
	public static  String setting_phoneandemail_foo3 = "";
	public static  String setting_phoneandemail_foo4 = "";
	
	public static  int setting_work_s_1_2 = 0;
	public static  int setting_work_s_1_3  = 0;
	
	public static  int setting_work_s_2_1  = 0;
	public static  int setting_work_s_2_2 = 0;
	/**
	 * The nonzero defaults here (9, 59, 1) must match those in init_work_setting, or a reset would
	 * differ from a fresh start.
	 */
	public static  int setting_work_s_2_3  = 9;

	public static  int setting_work_s_3_1 = 59;
	public static  int setting_work_s_3_2 = 1;
	public static  int setting_work_s_3_3 = 0;
	
	public static int setting_work_s_6_1 = 0;
	
	/**
	 * Sets every work setting back to the positions of SettingWork's Default; the phone and
	 * email strings are left as they are.
	 */
	public static  void  init_work_setting()
	{
		hdata.setting_work_s_1_2 = 0;
		hdata.setting_work_s_1_3  = 0;
		
		hdata.setting_work_s_2_1  = 0;
		hdata.setting_work_s_2_2 = 0;
		hdata.setting_work_s_2_3  = 9;
		
		hdata.setting_work_s_3_1 = 59;
		hdata.setting_work_s_3_2 = 1;
		hdata.setting_work_s_3_3 = 0;
		
		hdata.setting_work_s_6_1 = 0;
	}
	
	
}
