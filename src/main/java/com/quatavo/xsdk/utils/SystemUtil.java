package com.quatavo.xsdk.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Build;

import java.io.File;

/**
 * 设备与应用信息
 */
public class SystemUtil {

	private static final String[] SU_PATHS = { "/system/bin/su", "/system/xbin/su", "/sbin/su",
			"/system/sd/xbin/su", "/system/bin/failsafe/su", "/data/local/xbin/su", "/data/local/bin/su",
			"/data/local/su", "/su/bin/su" };

	public static int getAppVersionCode(Context context) {
		PackageInfo info = getPackageInfo(context);
		return info == null ? 0 : info.versionCode;
	}

	public static String getAppVersionName(Context context) {
		PackageInfo info = getPackageInfo(context);
		return info == null ? "" : info.versionName;
	}

	/**
	 * Null when the package info cannot be read. The version getters turn that into 0 and the
	 * empty string.
	 */
	private static PackageInfo getPackageInfo(Context context) {
		try {
			return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	/**
	 * @return IMEI，手机拒绝提供时为空串
	 */
	public static String getAndroidIMEI(Context context) {
		// Never returns null, so callers can append the result directly.
		try {
			String imei = PhoneInfo.getImei(context);
			return imei == null ? "" : imei;
		} catch (Exception e) {
			return "";
		}
	}

	/**
	 * Gives the empty string, not null, when no MAC can be read.
	 */
	public static String getAndroidMacID(Context context) {
		return PhoneInfo.getMacAddress(context);
	}

	public static String getAndroidModel(Context context) {
		return PhoneInfo.getModel();
	}

	/**
	 * Checks only whether one of these su paths exists, and returns true at the first one found.
	 */
	public static boolean isRoot() {
		for (String path : SU_PATHS) {
			if (new File(path).exists()) {
				return true;
			}
		}
		return false;
	}

	/**
	 * The API level number, for example 28, not the release name.
	 */
	public static int getAndroidSysLevel() {
		return Build.VERSION.SDK_INT;
	}

}
