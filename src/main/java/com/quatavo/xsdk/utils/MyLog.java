package com.quatavo.xsdk.utils;

import android.util.Log;

/**
 * 日志，带调用处的行号
 */
public class MyLog {

	public static void d(String tag, String msg, int line) {
		Log.d(tag, "[" + line + "] " + msg);
	}

	public static void e(String tag, String msg, int line) {
		Log.e(tag, "[" + line + "] " + msg);
	}

	/**
	 * @return 调用者所在的行号
	 */
	public static int getLine() {
		// Frame 1 is whoever called getLine, so call it at the line to report. Called through a
		// wrapper, it gives the wrapper's line.
		return new Throwable().getStackTrace()[1].getLineNumber();
	}

}
