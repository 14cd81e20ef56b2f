/* Stand-in for the channel SDK's pay callback (the real SDK is a sign-in and billing service not served here). */
package com.quatavo.sdk.interfaces;

public interface PayCallBack {
	void onSuccess(Object payResult);
	void onFail(Object msg);
	void onCancel();
}
