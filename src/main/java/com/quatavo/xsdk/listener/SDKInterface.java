/*
 * Contract a platform adapter implements, so the game calls one set of methods. Init reports
 * through AGInitListener, SetUserListener records the AGUserListener that later login and logout
 * events reach, Pay takes an AGPayInfos together with an AGPayListener, and Exit hands control
 * back through AGExitListener. The On* methods are named for the Activity lifecycle callbacks they
 * receive.
 */
package com.quatavo.xsdk.listener;

import android.app.Activity;
import android.content.Intent;

import com.quatavo.xsdk.bean.AGPayInfos;
import com.quatavo.xsdk.bean.AGRolerInfo;

/**
 * SDKTest层接口，请自己实现相关功能
 */
public interface SDKInterface {
	/**
	 * 请在此做初始化相关操作
	 */
	public void Init(Activity mActivity, AGInitListener initListener);

	/**
	 * 请在此方法里，记录游戏的用户监听
	 */
	public void SetUserListener(Activity mActivity, AGUserListener userListener);

	/**
	 * 请做好登录逻辑,尤其登出操作
	 */
	public void Login(Activity mActivity);

	/**
	 * 请做好支付相似逻辑，尤其支付结果
	 */
	public void Pay(Activity mActivity, AGPayInfos payInfo, AGPayListener payListener);

	/**
	 * 提供切换账号的操作接口，如果不优想提供此接口，请做好注释，第三方会根据此接口的提供与否增加账号登录方式
	 */
	public void Logout(Activity mActivity);

	/**
	 * 请做好退出游戏，第三方提供的逻辑
	 */
	public void Exit(Activity mActivity, AGExitListener exitListener);

	/**
	 * 提供显示或者隐藏浮标区域，请做好相关逻辑控制
	 */
	public void FloatApi(Activity mActivity, boolean ifIsShow);

	/**
	 * 提供个人中心的跳转操作,详情请查看文档
	 */
	public void UserCenter(Activity mActivity);
	
	/**
	 * 部分渠道需要自己接收交互数据，请在此方法记录游戏发过来的角色数据
	 */
	public void SetRoleData(Activity mActivity,
			final int _status, AGRolerInfo role);

	/**
	 * Returns a platform id string for the given Activity.
	 */
	public String GetPlatId(Activity mActivity);

	/**
	 * 第三方提供是否有个人中心的情况，有个人中心返回true，没有返回false
	 */
	public boolean IsSupportUserCenter();

	public void OnActivityResult(Activity mActivity, int requestCode, int resultCode, Intent data);

	public void OnReStart(Activity mActivity);
		

	public void OnStart(Activity mActivity);

	public void OnResume(Activity mActivity);

	public void OnPause(Activity mActivity);

	public void OnStop(Activity mActivity);

	public void OnDestory(Activity mActivity);

	/**
	 * Unlike the other lifecycle hooks, this takes only the Intent and no Activity.
	 */
	public void OnNewIntent(Intent intent);
}
