/*
 * Turns the close-system-dialogs broadcast into home-key and recent-apps callbacks. Construct with
 * a Context, set the listener, then call register, and call unregister on the same object before
 * that Context goes away. The inner receiver reads the reason extra and calls onHomePressed for
 * the home key or onHomeLongPressed for recent apps; any other reason is ignored.
 */
package com.selsalor.modulebase.component;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.selsalor.modulebase.intf.OnHomePressedListener;

public class HomeWatch {
	private Context mContext = null;
	private IntentFilter mFilter = null;
	private OnHomePressedListener mListener = null;
	private HomeBroadcastReceiver mRecevier = null;
	
	public HomeWatch(Context context) {
		mContext = context;
		mRecevier = new HomeBroadcastReceiver();
		mFilter = new IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
	}
	
	public void setOnHomePressedListener(OnHomePressedListener listener) {
		mListener = listener;
	}
	
	public void register() {
		if(null != mRecevier) {
			mContext.registerReceiver(mRecevier, mFilter);
		}
	}
	
	public void unregister() {
		if(null != mRecevier) {
			mContext.unregisterReceiver(mRecevier);	
		}
	}
	
	class HomeBroadcastReceiver extends BroadcastReceiver {
		final String SYSTEM_DIALOG_REASON_KEY = "reason";
		final String SYSTEM_DIALOG_REASON_RECENT_APPS = "recentapps";
		final String SYSTEM_DIALOG_REASON_HOME_KEY = "homekey";
		
		@Override
		public void onReceive(Context context, Intent intent) {
			String action = intent.getAction();
			if(action.equals(Intent.ACTION_CLOSE_SYSTEM_DIALOGS)) {					
				String reason = intent.getStringExtra(SYSTEM_DIALOG_REASON_KEY);
				// With no reason or no listener the broadcast is dropped, so events arriving
				// before setOnHomePressedListener are lost.
				if(null != reason && null != mListener) {
					if(reason.equals(SYSTEM_DIALOG_REASON_HOME_KEY)) {
						mListener.onHomePressed();
					} else if(reason.equals(SYSTEM_DIALOG_REASON_RECENT_APPS)) {
						mListener.onHomeLongPressed();
					}
				}
			}
		}
	}
}
