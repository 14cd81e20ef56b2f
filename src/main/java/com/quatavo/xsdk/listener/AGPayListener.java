/*
 * Payment callback with untyped success and failure payloads, plus cancellation.
 */
package com.quatavo.xsdk.listener;

public interface AGPayListener {
	void onSuccess(Object payResult);
	void onFail(Object error);
	void onCancel();
}
