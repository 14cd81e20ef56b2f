/*
 * Single callback that receives an integer result when notified.
 */
package com.quatavo.xsdk.listener;

public interface AGLogoutNotifyListener {
	 void onSuccess(int result);
}
