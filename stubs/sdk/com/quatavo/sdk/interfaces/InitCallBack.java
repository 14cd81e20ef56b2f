/* Stand-in for the channel SDK's init callback (the real SDK is a sign-in and billing service not served here). */
package com.quatavo.sdk.interfaces;

public interface InitCallBack {
	void onSuccess(String result);
	void onFailed(String reason);
	void onCancel();
}
