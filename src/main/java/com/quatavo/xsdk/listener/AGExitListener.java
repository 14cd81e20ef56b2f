package com.quatavo.xsdk.listener;

/**
 * 退出监听，请在此接口中调用游戏结束方法，结束游戏，提醒用户接口，提示用户进行退出游戏的操作,不给予理会
 */
public interface AGExitListener {
	/**
	 * 没有第三方退出框的时候实现此方法来做逻辑
	 */
	void onThirdExiterProvide();
    
	/**
	 * 游戏可确定退出时调用
	 */
    void onExit();
}
