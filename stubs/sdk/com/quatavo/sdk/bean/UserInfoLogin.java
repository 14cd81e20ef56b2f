/* Stand-in for the channel SDK's login result (the real SDK is a sign-in and billing service not served here). */
package com.quatavo.sdk.bean;

public class UserInfoLogin {

	private final String uid;
	private final String token_key;

	public UserInfoLogin(String uid, String token_key) {
		this.uid = uid;
		this.token_key = token_key;
	}

	public String getUid() {
		return uid;
	}

	public String getToken_key() {
		return token_key;
	}
}
