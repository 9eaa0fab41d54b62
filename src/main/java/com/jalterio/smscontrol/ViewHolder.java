package com.jalterio.smscontrol;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Bundles one ImageView and one TextView reference as public fields.
 */
class ViewHolder {
	public ImageView imgView;
	public TextView textView;
}
