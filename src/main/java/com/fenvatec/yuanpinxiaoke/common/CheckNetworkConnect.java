/*
 * Keeps one static flag saying whether Wi-Fi or mobile data is connected, refreshed on each
 * received broadcast or direct checkNetState call; getIsNeting returns only the last stored value,
 * so Utils.getIsNetwork refreshes it first.
 */
package com.fenvatec.yuanpinxiaoke.common;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.NetworkInfo.State;

public class CheckNetworkConnect extends BroadcastReceiver {
	
	private static boolean isNeting=false;
	

	public static boolean getIsNeting(){
		return isNeting;
	}
	
	
	@Override
	public void onReceive(Context context, Intent intent) {
		checkNetState(context);
	}

	public static void checkNetState(Context context) {
		ConnectivityManager connManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		// 没有Wi-Fi或移动网络模块的设备取不到对应的NetworkInfo，当作未连接
		NetworkInfo info = connManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
		State state = info == null ? null : info.getState();
		if (state == State.CONNECTED) {
			isNeting = true;
		} else{
			isNeting = false;
			// Mobile is queried only when Wi-Fi is not CONNECTED, whatever other Wi-Fi state it
			// reports.
			info = connManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
			state = info == null ? null : info.getState();
			if(state == State.CONNECTED){
				isNeting = true;
			}else{
				isNeting = false;
			}
			
		}
	}

}
