/*
 * Account-event callback: login success with AGUserInfo, failure message, cancel, logout.
 */
package com.quatavo.xsdk.listener;

import com.quatavo.xsdk.bean.AGUserInfo;

public interface AGUserListener {
	void onLoginSuccess(AGUserInfo result);
	void onLoginFailed(String msg);
	void onLoginCancel();
	void onLogout();
}
