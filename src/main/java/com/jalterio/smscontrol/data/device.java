package com.jalterio.smscontrol.data;

/**
 * One row of jalterio_device; is_enabled is 1 for devices on the send list.
 */
public class device {
	public int id = 0;
	public  String dev_name = "";
	public  String dev_sim ="";
	public  int is_enabled = 0;
	
	public device()
	{
		
	}
 
}
