package com.quatavo.xsdk.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * 网络是否可用
 */
public class NetWorkIsUseUtils {

	public static boolean isNetworkAvailable(Context context) {
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		// A missing connectivity service and a missing active network both count as unavailable.
		NetworkInfo info = null == cm ? null : cm.getActiveNetworkInfo();
		return info != null && info.isConnected();
	}

}
