package com.quatavo.xsdk.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

/**
 * 读取游戏清单中的meta-data
 */
public class Utils {

	public static int getIntMetaData(Context context, String name) {
		Bundle metaData = getMetaData(context);
		// No meta-data, an absent key or a value that is not an int all give 0.
		return metaData == null ? 0 : metaData.getInt(name);
	}

	public static String getStrMetaData(Context context, String name) {
		Bundle metaData = getMetaData(context);
		// Gives null when the key is absent. A manifest value that looks like a number is stored
		// as an int, so it also gives null here.
		return metaData == null ? null : metaData.getString(name);
	}

	private static Bundle getMetaData(Context context) {
		try {
			return context.getPackageManager().getApplicationInfo(context.getPackageName(),
					PackageManager.GET_META_DATA).metaData;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
			return null;
		}
	}

}
