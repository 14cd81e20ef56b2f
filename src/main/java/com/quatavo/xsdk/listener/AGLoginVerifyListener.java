/*
 * Verification callback: success yields a game user id, failure a string.
 */
package com.quatavo.xsdk.listener;

public interface AGLoginVerifyListener {
	 void onSuccess(String gameUserId);
	 void onFail(String r);
}
