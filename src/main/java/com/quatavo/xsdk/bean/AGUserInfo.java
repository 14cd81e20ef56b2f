package com.quatavo.xsdk.bean;

/**
 * 登录结果，交给游戏的token
 */
public class AGUserInfo {

	/**
	 * Holds only the token built by HISDKLoginResultTokenUtils; no uid is exposed to the game.
	 */
	private String token;

	public String getToken() {
		return token;
	}

	public void setToken(String token) {
		this.token = token;
	}

}
