/*
 * Gathers device and app attributes into form parameters and posts them once, in the background,
 * to the report server's "device" endpoint. The post goes through TaskUtils with no progress
 * dialog, and the server's reply is not used.
 */
package com.quatavo.xsdk.utils;

import android.app.Activity;

import com.quatavo.xsdk.app.NetConfig;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * 设备初始化信息上传
 */
public class InitDeviceReportUtils {
	private static List<NameValuePair> deviceparams;

	public static void InitDeviceReport(Activity activity,String unionId,String gameid,String version){
		try {
			
			deviceparams = new ArrayList<NameValuePair>();
			deviceparams.add(new BasicNameValuePair("versionCode",SystemUtil.getAppVersionCode(activity)+""));
			// IMEI and MAC ID are joined into one value. A null from either call becomes the text
			// "null" through string concatenation.
			deviceparams.add(new BasicNameValuePair("device_idfa",SystemUtil.getAndroidIMEI(activity)+""+SystemUtil.getAndroidMacID(activity)));
			deviceparams.add(new BasicNameValuePair("device_isroot",SystemUtil.isRoot()?"Y":"N"));

			deviceparams.add(new BasicNameValuePair("device_model",SystemUtil.getAndroidModel(activity)));
			deviceparams.add(new BasicNameValuePair("device_sys_version",SystemUtil.getAndroidSysLevel()+""));


			deviceparams.add(new BasicNameValuePair("appid",SystemUtil.getAppVersionName(activity)));
			deviceparams.add(new BasicNameValuePair("hisdk_ver",version));
			deviceparams.add(new BasicNameValuePair("union_id", unionId));
			deviceparams.add(new BasicNameValuePair("gameid", gameid));
			deviceparams.add(new BasicNameValuePair("platform", "android"));

			String initDeviceUrl = NetConfig.reportUrl + "device";
			
			// Exceptions raised while the values are gathered are caught below, and then nothing
			// is sent. Failures of the request itself are handled inside TaskUtils.
			new TaskUtils(activity, initDeviceUrl, deviceparams, false, ""){
				@Override
				protected void onPostExecute(String result) {
					super.onPostExecute(result);
				}
			}.run();

		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	
}
