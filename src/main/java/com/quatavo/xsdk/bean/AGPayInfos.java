/*
 * Mutable holder for one purchase request: order id, product fields, price, quantity, server
 * string, role info, exchange rate, currency name, user id and a notice id. It has no logic beyond
 * getters, setters and toString. HISDKCheckPayInfoUtils.checkNull validates it field by field, and
 * HISDKGetPaySignUtils.getPaySign turns it into a sorted query string, so a new field affects
 * neither unless it is added there.
 */
package com.quatavo.xsdk.bean;

public class AGPayInfos {

	private String _orderId;
	/**
	 * Float price; checkNull accepts only values of at least 1 that are multiples of 100 (600
	 * passes, 150 fails), and getPaySign writes it twice, as money and as product_price.
	 */
	private float _proPrice;
	private String _proName;
	private String _proDes;
	private String _proId;
	private int _proAmount;
	private String _userServer;
	/**
	 * Must be non-null for checkNull, which then reads its role fields.
	 */
	private AGRolerInfo gameRolerInfo;
	private int _exchangeRate;
	private String _gameMoneyName;
	private String _uid;
	/**
	 * Sent by getPaySign as server_id, and only when it is neither null nor empty.
	 */
	private String _payNoticeId;


	public String get_payNoticeId() {
		return _payNoticeId;
	}

	public void set_payNoticeId(String pay_notice_id) {
		this._payNoticeId = pay_notice_id;
	}

	public int get_exchangeRate() {
		return _exchangeRate;
	}

	public void set_exchangeRate(int _exchangeRate) {
		this._exchangeRate = _exchangeRate;
	}

	public String get_gameMoneyName() {
		return _gameMoneyName;
	}

	public void set_gameMoneyName(String _gameMoneyName) {
		this._gameMoneyName = _gameMoneyName;
	}

	public AGRolerInfo getGameRolerInfo() {
		return gameRolerInfo;
	}

	public void setGameRolerInfo(AGRolerInfo gameRolerInfo) {
		this.gameRolerInfo = gameRolerInfo;
	}

	public String get_userServer() {
		return _userServer;
	}

	public void set_userServer(String _userServer) {
		this._userServer = _userServer;
	}

	public String get_orderId() {
		return _orderId;
	}

	public void set_orderId(String _orderId) {
		this._orderId = _orderId;
	}

	public float get_proPrice() {
		return _proPrice;
	}

	public void set_proPrice(float _proPrice) {
		this._proPrice = _proPrice;
	}

	public String get_proName() {
		return _proName;
	}

	public void set_proName(String _proName) {
		this._proName = _proName;
	}

	public String get_proDes() {
		return _proDes;
	}

	public void set_proDes(String _proDes) {
		this._proDes = _proDes;
	}

	public String get_proId() {
		return _proId;
	}

	public void set_proId(String _proId) {
		this._proId = _proId;
	}

	public int get_proAmount() {
		return _proAmount;
	}

	public void set_proAmount(int _proAmount) {
		this._proAmount = _proAmount;
	}

	public String get_uid() {
		return _uid;
	}

	public void set_uid(String _uid) {
		this._uid = _uid;
	}

	@Override
	public String toString() {
		// Role info is concatenated through its own toString, or as null when unset.
		return "AGPayInfos [_orderId=" + _orderId + ", _proPrice="
				+ _proPrice + ", _proName=" + _proName + ", _proDes="
				+ _proDes + ", _proId=" + _proId + ", _proAmount="
				+ _proAmount + ", _userServer=" + _userServer
				+ ", gameRolerInfo=" + gameRolerInfo + ", _exchangeRate="
				+ _exchangeRate + ", _gameMoneyName=" + _gameMoneyName
				+ ", _uid=" + _uid + ", _payNoticeId=" + _payNoticeId + "]";
	}

}
