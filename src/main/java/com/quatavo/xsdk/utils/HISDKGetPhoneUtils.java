/*
 * Collects device and app details from PhoneInfo, replaces any null value with a "no_" marker, and
 * serializes them as one JSON string. Every value passes through a static field, so the last JSON
 * string built stays in phoneInfoMsg between calls.
 */
package com.quatavo.xsdk.utils;

import android.app.Activity;

import com.quatavo.xsdk.config.AppConfig;

import org.json.JSONObject;

/**
 * 获取手机信息
 */
public class HISDKGetPhoneUtils {

	private static String model;
	private static String imei;
	private static String screenWidth;
	private static String screenHeight;
	private static String densityDpi;
	private static String systemVersion;
	private static String packageName;
	private static String macAddress;
	private static String phoneInfoMsg;

	/**
	 * Any exception stops the build and returns phoneInfoMsg as an earlier call left it, or null
	 * if no call has succeeded yet. That includes NameNotFoundException from
	 * PhoneInfo.getPackageName.
	 */
	public static String getPhoneInfo(Activity activity){
		try{

			// PhoneInfo.getModel strips spaces, so a model such as "Pixel 4" is stored as
			// "Pixel4".
			model = PhoneInfo.getModel();
			if(model == null){
				model = "no_model";
			}
			imei = PhoneInfo.getImei(activity);
			if(imei == null){
				imei = "no_imei";
			}
			screenWidth = PhoneInfo.getScreenWidth(activity);
			if(screenWidth == null){
				screenWidth = "no_screenWidth";
			}
			screenHeight = PhoneInfo.getScreenHeight(activity);
			if(screenHeight == null){
				screenHeight = "no_screenHeight";
			}
			densityDpi = PhoneInfo.getDensityDpi(activity);
			if(densityDpi == null){
				densityDpi = "no_densityDpi";
			}
			systemVersion = PhoneInfo.getSysversion();
			if(systemVersion == null){
				systemVersion = "no_systemVersion";
			}
			packageName = PhoneInfo.getPackageName(activity);
			if(packageName == null){
				packageName = "no_packageName";
			}
			macAddress = PhoneInfo.getMacAddress(activity);
			if(macAddress == null){
				macAddress = "no_macAddress";
			}

			// Every value is a String, so numbers appear quoted, e.g. "screenWidth":"1080".
			JSONObject phoneInfo = new JSONObject();
			phoneInfo.put("model", model);
			phoneInfo.put("imei", imei);
			phoneInfo.put("screenWidth", screenWidth);
			phoneInfo.put("screenHeight", screenHeight);
			phoneInfo.put("densityDpi", densityDpi);
			phoneInfo.put("systemVersion", systemVersion);
			phoneInfo.put("packageName", packageName);
			phoneInfo.put("macAddress", macAddress);

			phoneInfoMsg = phoneInfo.toString();

			if(AppConfig.DEBUG)
				MyLog.d("手机信息",phoneInfoMsg, MyLog.getLine());
		}catch (Exception e) {
			e.printStackTrace();
		}
		return phoneInfoMsg;
	}

}
