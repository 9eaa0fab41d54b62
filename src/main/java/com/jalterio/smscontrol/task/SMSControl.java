package com.jalterio.smscontrol.task;

import java.util.List;

/**
 * Builds the SMS commands: the command's name, then each value after a '#', sent to every enabled
 * device by SendEmailToControl.
 */
public class SMSControl {

	public static int work_parm(List<String> parms) {
		return send("WORK_PARM", parms);
	}

	public static int sms(List<String> parms) {
		return send("SMS", parms);
	}

	public static int gprs(List<String> parms) {
		return send("GPRS", parms);
	}

	public static int phone_email(List<String> parms) {
		return send("PHONE_EMAIL", parms);
	}

	private static int send(String name, List<String> parms) {
		StringBuilder body = new StringBuilder(name);
		for (String parm : parms) {
			body.append('#').append(parm);
		}
		return SendEmailToControl.getInstance().send(body.toString());
	}
}
