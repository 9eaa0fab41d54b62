package com.jalterio.smscontrol;

/**
 * One entry of a settings list: an icon resource and a title.
 */
public class MyItem {
	/**
	 * A drawable resource id; CyActivity also uses it to tell entries apart.
	 */
	private int img;
	private String title;

	public MyItem(int img, String title) {
		this.img = img;
		this.title = title;
	}

	public int getImg() {
		return img;
	}

	public String getTitle() {
		return title;
	}
}
