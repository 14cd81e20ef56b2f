/*
 * Shows the text in a short toast centred on the given activity's screen.
 */
package com.quatavo.xsdk.utils;

import android.app.Activity;
import android.view.Gravity;
import android.widget.Toast;

/**
 * 显示吐司
 */
public class ToastUtils {
	public static void showToast(Activity act,String text){
		Toast toast=Toast.makeText(act, text, Toast.LENGTH_SHORT);
		toast.setGravity(Gravity.CENTER, 0, 0);
		toast.show();
	}

}
