/*
 * Static getters that read device and app details from Build, system services, display metrics and
 * the package manager, each returning a String and keeping no state. Their failure handling
 * differs: getImei returns null, getMacAddress returns an empty string, and getPackageName throws.
 */
package com.quatavo.xsdk.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;

/**
 *	获取手机信息
 */
public class PhoneInfo {

	// 获取手机型号
	public static String getModel() {
		String model = Build.MODEL;
		// Removes every space, e.g. "SM G960" becomes "SMG960".
		return model.replace(" ", "");
	}

	// 获取手机IMEI
	public static String getImei(Context context) {
		TelephonyManager mTelephonyMgr = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
		String imei = null;
		try {
			imei = mTelephonyMgr.getDeviceId();
		} catch (SecurityException e) {
			// 无读取手机状态权限时取不到
		}
		return imei;
	}

	// 获取屏幕宽度
	public static String getScreenWidth(Context cx) {
		// Pixel size of the application context's display as decimal text, such as "1080". Height
		// and dpi read the same metrics.
		DisplayMetrics dm = cx.getApplicationContext().getResources().getDisplayMetrics();
		return dm.widthPixels + "";
	}

	// 获取屏幕高度
	public static String getScreenHeight(Context cx) {
		DisplayMetrics dm = cx.getApplicationContext().getResources().getDisplayMetrics();
		return dm.heightPixels + "";
	}

	// 获取屏幕密度
	public static String getDensityDpi(Context cx) {
		DisplayMetrics dm = cx.getApplicationContext().getResources().getDisplayMetrics();
		return dm.densityDpi + "";
	}

	// 获取系统版本号
	public static String getSysversion() {
		return Build.VERSION.RELEASE;
	}

	// 获取包名
	public static String getPackageName(Context context) throws PackageManager.NameNotFoundException {
		// Looks up the package info of the context's own package. NameNotFoundException goes to
		// the caller.
		PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
		return info.packageName;
	}
	
	
	/**
	 * 获取MAC地址
	 * @return 去掉冒号的MAC地址，获取不到时为空串（需要权限 android.permission.ACCESS_WIFI_STATE）
	 */
	public static String getMacAddress(Context context){
		
		String macAddress = "";
		
		try {
			
			WifiManager wifiMgr = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
			// A missing WifiManager or connection info returns the initial empty string at once.
			WifiInfo info = null == wifiMgr ? null : wifiMgr.getConnectionInfo();
			if (info == null){
				return macAddress;
			}
			if (!TextUtils.isEmpty(info.getMacAddress())) {
				// e.g. "aa:bb:cc:11:22:33" becomes "aabbcc112233".
				macAddress = info.getMacAddress().replace(":", "");
			} else {
				macAddress = "";
			}
			
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return macAddress;
	}

}
