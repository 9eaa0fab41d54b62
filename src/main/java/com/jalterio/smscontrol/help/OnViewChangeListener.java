/*
 * Callback type that hands implementers a single int view value.
 */
package com.jalterio.smscontrol.help;

public interface OnViewChangeListener 
{
        void OnViewChange(int view);
}
