/* Stand-in for the channel SDK's order to charge (the real SDK is a sign-in and billing service not served here).
 * The getters are there for tests to read what the channel was asked to charge. */
package com.quatavo.sdk.bean;

public class PayInfo {

	private String game;
	private String dealSeq;
	private float fee;
	private String subject;
	private String gameUserServer;

	public void setGame(String game) {
		this.game = game;
	}

	public void setDealSeq(String dealSeq) {
		this.dealSeq = dealSeq;
	}

	public void setFee(float fee) {
		this.fee = fee;
	}

	public void setSubject(String subject) {
		this.subject = subject;
	}

	public void setGameUserServer(String gameUserServer) {
		this.gameUserServer = gameUserServer;
	}

	public String getDealSeq() {
		return dealSeq;
	}

	public float getFee() {
		return fee;
	}
}
