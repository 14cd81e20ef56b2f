/*
 * Pairs status code 256 with the message for the closed pause page.
 */
package com.quatavo.xsdk.listener;

public class CallbackCode {
	
	/**
	 * 暂停页关闭状态码
	 */
	public static final int ACTION_PAUSE_PAGE = 256;
	
	/**
	 * 暂停页关闭状态码信息
	 */
	public static final String ACTION_PAUSE_PAGE_MSG = "暂停页已经关闭，执行继续游戏的操作";
	
}
