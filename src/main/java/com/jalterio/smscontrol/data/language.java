/*
 * Supplies UI strings in Chinese or English by position: callers take an index into the array lang
 * returns, and type reports the same choice as 1 or 0. The choice is made on every call from the
 * country of MainActivity.activity's current locale, so that activity must be set before any
 * lookup.
 */
package com.jalterio.smscontrol.data;

import com.jalterio.smscontrol.MainActivity;

public class language {
	
	/**
	 * Indices are shared with lang_en. Both arrays hold 111 entries, 0 to 110, and the entry after
	 * 99 sits at index 100 though it has no index comment. A new string must go at the same index
	 * in each array, since callers such as language.lang()[49] read by position.
	 */
	public static  String [] lang_cn = {
		"设备设置",//0
		"常用设置",//1
		"参数设置",//2
		"网络设置",//3
		"新增设备",//4
		"发送列表",//5
		"所有设备",//6
		"帮助", //7
		"增加设备", //8
		"新设备名称:可以任意取名",//9
		"新设备上插入的SIM卡号码",//10
		"添加到发送列表",//11
		"发送设备列表",//12
		"备用设备列表",//13
		"所有设备列表",//14
		"全选",//15
		"发送列表",//16
		"备用列表",//17
		"修改设备",//18
		"删除设备",//19
		"添加到发送设备列表",//20
		"从发送设备列表删除",//21
		"照片索取",//22
		"SD卡格式化",//23
		"接收邮箱或者电话号码",//24
		"相机工作参数",//25
		"彩信参数",//26
		"GPRS参数",//27
		"邮箱或者手机号码",//28
		"发送",//29
		"返回",//30
		"彩信中心地址",//31
		"IP网关地址",//32
		"端口号",//33
		"网关协议",//34
		"用户名",//35
		"用户密码",//36
		"发送邮箱地址",//37
		"邮箱密码",//38
		"端口号",//39
		"网关协议",//40
		"邮箱服务器",//41
		"用户名",//42
		"用户密码",//43
		"高级",//44
		"SMTP服务器",//45
		"此服务器要求安全连接(SSL)",//46
		"取消",//47
		"确认修改",//48
		"再按一次退出程序",//49
		"短信控制",//50
		"打开",//51
		"关闭",//52
		"模式",//53
		"拍照",//54
		"录像",//55
		"图像尺寸",//56
		"12MP",//57
		"5MP",//58
		"视频尺寸",//59
		"1280*720",//60
		"640*480",//61
		"连拍张数",//62
		"01张",//63
		"02张",//64
		"03张",//65
		"录像长度",//66
		"拍照时间间隔",//67
		"关闭",//68
		"PIR灵敏度",//69
		"低",//70
		"正常",//71
		"高",//72
		"关闭",//73
		"PIR时间间隔",//74
		"彩信发送方式",//75
		"手机(彩信)",//76
		"邮箱(彩信)",//77
		"邮箱(GPRS)",//78
		"彩信工作模式",//79
		"立即发送",//80
		"日常发送",//81
		"手动发送",//82
		"关闭彩信发送",//83
		"工作时段1",//84
		"默认值",//85
		"开始时间",//86
		"停止时间",//87
		"设置",//88
		"取消",//89
		"拍照+录像",//90
		"1.3MP",//91
		"发送成功",//92
		"请稍等一下再发",//93
		"开始体验", //94
		"请先增加设备",//95
		"确认发送",//96
		"是",//97
		"否",//98
		"短信控制",//99
		"关闭",
		"5 分钟",//101
		"1小时",
		"2小时",//103
		"请输入 信息", //104
		"发送短信",//105
		"秒钟",//106
		"分钟",//107
		"录像10秒",//108
		"拍摄录像",//109
		"30 分钟",//110
		
	};
	
	/**
	 * Order must match lang_cn entry for entry. Repeated words such as Off at 52, 68, 73, 83 and
	 * 100 are separate slots, and each one must be kept in place.
	 */
	public static  String [] lang_en = {
		"DEVICE",//0
		"COMMON",//1
		"USER SET",//2
		"Network",//3
		"Add List",//4
		"Send List",//5
		"Device List",//6
		"Help", //7
		"Add Device", //8
		"New Device Name：Any",//9
		"New Phone No.",//10
		"Add The Send List ",//11
		"Send Device List",//12
		"Idle List",//13
		"Device List",//14
		"Select",//15
		"Send List",//16
		"Idle List",//17
		"Modify List",//18
		"Remove List",//19
		"Add The Send List",//20
		"Remove The Send List",//21
		"Photograph",//22
		"Formate the SD Card",//23
		"Phone no. or Email",//24
		"Camera Setting ",//25
		"MMS Setting",//26
		"GPRS Setting",//27
		"Phone no. or Email",//28
		"Send",//29
		"Exit",//30
		"MMS URL",//31
		"Gateway",//32
		"Port",//33
		"APN",//34
		"Username",//35
		"Password",//36
		"Sender Email",//37
		"Sender Password",//38
		"Port",//39
		"APN",//40
		"Smtp Server",//41
		"Account",//42
		"Password",//43
		"Senior",//44
		"SMTP Server",//45
		"Select SSL",//46
		"Cancel",//47
		"Save",//48
		"Press again To exit",//49
		"SMS control",//50
		"On",//51
		"Off",//52
		"Mode",//53
		"Camera",//54
		"Video",//55
		"Image Size",//56
		"12MP",//57
		"5MP",//58
		"Video Size",//59
		"1280*720",//60
		"640*480",//61
		"Picture No.",//62
		"01 Photo",//63
		"02 Photo",//64
		"03 Photo",//65
		"Video Length",//66
		"Interval",//67
		"Off",//68
		"PIR Sensetivity",//69
		"Low",//70
		"Normal",//71
		"High",//72
		"Off",//73
		"PIR Interval",//74		
		"MMS status",//75
		"Phone No.",//76
		"Email",//77
		"Email",//78
		"MMS status",//79
		"Send",//80
		"Send",//81
		"Manual",//82
		"Off",//83		
		"Timer1",//84
		"Default",//85
		"Start Time",//86
		"Stop Time",//87
		"Setup",//88
		"Cancel",//89
		"Camera+Video",//90
		"1.3MP",//91
		"Send Successful",//92
		"Please Wait...",//93
		"App Start",//94
		"Please Add Device",//95		
		"Confirm to send",//96
		"Yes",//97
		"No",//98
		"Sms Control",//99
		"Off",//100
		"5 Min",//101
		"1 Hour",//102
		"2 Hour",//103
		"Please input infomation",//104
		"Send SMS",//105
		"Sec",//106
		"Min",//107
		"Video 10S",//108
		"Recording 10 seconds",//109
		"30 Min",//110
	};
	
	
	public static String[] lang()
	{
		// getCountry gives the region code, so only a CN region selects Chinese; Chinese with any
		// other region, or with none, gets English.
		String cnt = MainActivity.activity.getResources().getConfiguration().locale.getCountry();
		
		if(cnt.equals("CN"))
		{
			return lang_cn;
		}
		else
		{
			return lang_en;
		}
	}
	
	public static int type()
	{
		// Uses the same test as lang, so type() is 1 exactly when lang() returns lang_cn, as long
		// as the locale does not change between the two calls.
		String cnt = MainActivity.activity.getResources().getConfiguration().locale.getCountry();
		
		if(cnt.equals("CN"))
		{
			return 1;
		}
		else
		{
			return 0;
		}
	}
	
}
