/*
 * Connects a game's calls to the AnGuoManager channel SDK and relays the results back to the
 * game's listeners. Init, Login and Pay call into AnGuoManager with anonymous callbacks, and each
 * callback only posts a message code to callbackHandler. handleMessage then calls whichever init,
 * user or pay listener is stored in the fields. Calls must come in order: Init has to succeed
 * before Login works, and SetUserListener and Pay must have stored their listeners before results
 * arrive. The uid saved at login success is later attached to the role reports sent by
 * SetRoleData.
 */
package com.quatavo.xsdk;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.Toast;

import com.quatavo.sdk.bean.PayInfo;
import com.quatavo.sdk.bean.UserInfoLogin;
import com.quatavo.sdk.interfaces.InitCallBack;
import com.quatavo.sdk.interfaces.LoginCallBack;
import com.quatavo.sdk.interfaces.PayCallBack;
import com.quatavo.sdk.manager.AnGuoManager;
import com.quatavo.xsdk.app.NetConfig;
import com.quatavo.xsdk.bean.AGPayInfos;
import com.quatavo.xsdk.bean.AGRolerInfo;
import com.quatavo.xsdk.bean.AGUserInfo;
import com.quatavo.xsdk.config.AppConfig;
import com.quatavo.xsdk.listener.AGExitListener;
import com.quatavo.xsdk.listener.AGInitListener;
import com.quatavo.xsdk.listener.AGPayListener;
import com.quatavo.xsdk.listener.AGUserListener;
import com.quatavo.xsdk.listener.SDKInterface;
import com.quatavo.xsdk.utils.HISDKCheckPayInfoUtils;
import com.quatavo.xsdk.utils.HISDKGetPaySignUtils;
import com.quatavo.xsdk.utils.HISDKLoginResultTokenUtils;
import com.quatavo.xsdk.utils.InitDeviceReportUtils;
import com.quatavo.xsdk.utils.MD5Utils;
import com.quatavo.xsdk.utils.MyLog;
import com.quatavo.xsdk.utils.NetWorkIsUseUtils;
import com.quatavo.xsdk.utils.RoleInfoReportUtils;
import com.quatavo.xsdk.utils.TaskUtils;
import com.quatavo.xsdk.utils.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Every call from the game should go through getInstance, because callbackHandler and the stored
 * listeners and flags belong to one shared object.
 */
public class AGPlatFormManager implements SDKInterface {
	public static final String TAG = AGPlatFormManager.class.getSimpleName();
	
	/**
	 * Set only by SetUserListener. Every login, logout and cancel message in callbackHandler is
	 * sent through this listener.
	 */
	private AGUserListener userListener;
	private AGInitListener initcallbacks;
	private Activity initActivity;
	private Activity loginActivity;
	private Activity activity;
	private AGPayListener paycallback;
	private AGUserInfo loginInfo;
	/**
	 * Holds the label of the latest role report. It is overwritten on each SetRoleData call before
	 * the report is sent.
	 */
	private String roleReportType;
	
	/**
	 * A fresh list is built on each Pay call. The instance is shared, so a second Pay replaces the
	 * parameters of the first.
	 */
	private List<NameValuePair> params;

	/**
	 * Becomes true only when callbackHandler handles INIT_SUCCESS. Login checks this flag and
	 * refuses to run until it is set.
	 */
	private boolean isInit = false;
	/**
	 * Set by a login success and cleared by a logout success. OnResume uses it to decide whether
	 * to show the floating bubble again.
	 */
	private boolean isloginSuccess = false;
	private boolean isshowFloat = false;
	
	//单例设计模式
	public static AGPlatFormManager getInstance(){
		// The holder class is loaded on the first getInstance call, and JVM class initialization
		// creates the instance exactly once.
		return Singleton.instance;
	}
	
	private static class Singleton {
		private static AGPlatFormManager instance = new AGPlatFormManager();
    }

	/*** 初始化回调信息
	 */
	public void Init(Activity activity, AGInitListener callback) {
		initcallbacks = callback;
		initActivity = activity;
		
		// The game id is read as an integer meta-data entry and turned into a string. The game key
		// below is read as a string entry.
		AppConfig.GAMEID = String.valueOf(Utils.getIntMetaData(activity, AppConfig.META_NAME_GAMEID));
		
		if ("".equals(AppConfig.GAMEID) || AppConfig.GAMEID == null) {
			MyLog.e(TAG, "游戏配置APPID为空!", MyLog.getLine());
			// Returning here never reaches the channel SDK, so initcallbacks receives no callback
			// at all.
			return;
		}
		
		AppConfig.GAMEKEY = Utils.getStrMetaData(activity, AppConfig.META_NAME_GAMEKEY);
		
		if ("".equals(AppConfig.GAMEKEY) || AppConfig.GAMEKEY == null) {
			MyLog.e(TAG, "游戏配置GAMEKEY为空!", MyLog.getLine());
			return;
		}		
		if (!NetWorkIsUseUtils.isNetworkAvailable(activity)) {
			Toast.makeText(activity, "网络连接不可用，请连接网络!", Toast.LENGTH_SHORT).show();
			return;
		}
		// If AnGuoManager's Init throws, the exception is printed and swallowed, and the listener
		// is not told.
		try {
			AnGuoManager.Instance().Init(activity, AppConfig.GAMEKEY,
					new InitCallBack() {
						@Override
						public void onSuccess(String result) {
							// The channel callbacks only post message codes. The listeners then
							// run on the looper of the thread that created callbackHandler, which
							// is the thread that first called getInstance.
							callbackHandler.sendEmptyMessage(AppConfig.INIT_SUCCESS);
						}

						@Override
						public void onFailed(String reason) {
							callbackHandler.sendEmptyMessage(AppConfig.INIT_FAIL);
						}
						@Override
						public void onCancel() {
							// A cancelled init is reported as INIT_FAIL, so the game cannot tell a
							// cancel apart from a failure.
							callbackHandler.sendEmptyMessage(AppConfig.INIT_FAIL);
						}
					});
		} catch (Exception e) {
		  e.printStackTrace();
		}
	}

	/*** 
	 *   登录回调信息
	 *   此方法用于主界面获取用户登录信息 
	 */
	public void SetUserListener(Activity activity, AGUserListener userListener) {
		this.userListener = userListener;
	}

	/***
	 * SDK登录
	 */
	public void Login(Activity activity) {
		this.loginActivity = activity;
		if(!isInit){
			Toast.makeText(loginActivity, "请您先进行初始化操作", Toast.LENGTH_SHORT).show();
			return;
		}
		AnGuoManager.Instance().Login(new LoginCallBack() {
			@Override
			public void onLogoutSuccess(String result) {
				isloginSuccess = false;
				callbackHandler.sendEmptyMessage(AppConfig.LOGOUT_SUCCESS);
			}

			@Override
			public void onLogoutFailed(String reason) {
				callbackHandler.sendEmptyMessage(AppConfig.LOGOUT_FAIL);
			}

			@Override
			public void onLogoutCancel() {
				callbackHandler.sendEmptyMessage(AppConfig.LOGOUT_FAIL);
			}

			@Override
			public void onLoginSuccess(UserInfoLogin loginInfos) {
				// uid is stored in a static field. Later SetRoleData reports send it, so roles
				// reported before any login success carry null.
				uid = loginInfos.getUid();
				Map<String, String> data = new HashMap<String, String>();
				
				data.put("Token_key", loginInfos.getToken_key());
				
				// The channel's Token_key is wrapped into the token the game receives, using the
				// union id and version number. The returned AGUserInfo only has this token set.
				String token = HISDKLoginResultTokenUtils.LoginResultToken(NetConfig.UNION_ID, data,AppConfig.VersionNum);
				
				loginInfo = new AGUserInfo();
				loginInfo.setToken(token);
				
				isloginSuccess = true;
				
				callbackHandler.sendEmptyMessage(AppConfig.LOGIN_SUCCESS);
			}

			@Override
			public void onLoginFailed(String reason) {
				callbackHandler.sendEmptyMessage(AppConfig.LOGIN_FAIL);
			}

			@Override
			public void onLoginCancel() {
				callbackHandler.sendEmptyMessage(AppConfig.LOGIN_CANCEL);
			}
		});
	}

	/*** SDK支付  */
	public void Pay(Activity activity, AGPayInfos payInfo,AGPayListener callback) {
		paycallback = callback;		
		// 游戏订单验证处理
		if (!HISDKCheckPayInfoUtils.checkNull(activity, payInfo)) {
			return;
		}
		
		// 创建post参数
		params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("user_id", payInfo.get_uid()));
		// The price is sent twice, as "money" and as "product_price". Both come from get_proPrice.
		params.add(new BasicNameValuePair("money", String.valueOf(payInfo.get_proPrice())));
		params.add(new BasicNameValuePair("game_id", AppConfig.GAMEID));
		params.add(new BasicNameValuePair("union_id", NetConfig.UNION_ID));
		params.add(new BasicNameValuePair("product_id", payInfo.get_proId()));
		params.add(new BasicNameValuePair("product_name", payInfo.get_proName()));
		params.add(new BasicNameValuePair("product_desc", payInfo.get_proDes()));
		params.add(new BasicNameValuePair("product_number", String.valueOf(payInfo.get_proAmount())));
		params.add(new BasicNameValuePair("order_id", payInfo.get_orderId()));
		params.add(new BasicNameValuePair("product_price", String.valueOf(payInfo.get_proPrice())));
		// server_id is added only when the notice id is neither null nor empty. For example, an
		// empty id leaves ten entries before the sign.
		if (payInfo.get_payNoticeId() != null && !"".equals(payInfo.get_payNoticeId()))
		params.add(new BasicNameValuePair("server_id", String.valueOf(payInfo.get_payNoticeId())));
		// The sign is the MD5 of the string that getPaySign builds from the order and the union
		// id. It is always added last.
		params.add(new BasicNameValuePair("sign", MD5Utils.MD5(HISDKGetPaySignUtils.getPaySign(payInfo, NetConfig.UNION_ID))));
		
		// TaskUtils sends params to payUrl and shows the given progress text. The server's answer
		// arrives as result in onPostExecute.
		new TaskUtils(activity, NetConfig.payUrl, params, true, "支付参数验证中...") {
			@Override
			protected void onPostExecute(String result) {
				super.onPostExecute(result);
				if (TextUtils.isEmpty(result)) {
					Toast.makeText(activity, "订单验证参数为空！", Toast.LENGTH_SHORT).show();
					callbackHandler.sendEmptyMessage(AppConfig.PAY_FAIL);
					return;
				}

				try {
					JSONObject json = new JSONObject(result);
					String code = json.getString("code");
					// code is compared as a string, so the order counts as valid only when code is
					// "0". Any other value reports PAY_FAIL and shows a toast.
					if ("0".equals(code)) {
						
						JSONObject data = json.getJSONObject("data");
						
						// The fee and order number sent to the channel come from the server's data
						// object, not from payInfo. For example, money "6.00" becomes a fee of
						// 6.0.
						String pay_proPrice = data.optString("money");
						String pay_orderId = data.optString("order_id");
						PayInfo channelPayInfo = new PayInfo();
						channelPayInfo.setGame(AppConfig.GAMEID);
						channelPayInfo.setDealSeq(pay_orderId);
						channelPayInfo.setFee(Float.valueOf(pay_proPrice));
						channelPayInfo.setSubject(payInfo.get_proName());
						channelPayInfo.setGameUserServer(payInfo.get_userServer());
						
						AnGuoManager.Instance().Pay(channelPayInfo, new PayCallBack() {
							@Override
							public void onSuccess(Object payResult) {
								callbackHandler.sendEmptyMessage(AppConfig.PAY_OK);
							}

							@Override
							public void onFail(Object msg) {							
								callbackHandler.sendEmptyMessage(AppConfig.PAY_FAIL);
							}

							@Override
							public void onCancel() {
								callbackHandler.sendEmptyMessage(AppConfig.PAY_CANCEL);
							}
						});
						
					} else {
						Toast.makeText(activity, "订单验证参数有误！", Toast.LENGTH_SHORT).show();
						callbackHandler.sendEmptyMessage(AppConfig.PAY_FAIL);
					}
				} catch (JSONException e) {
					e.printStackTrace();
					callbackHandler.sendEmptyMessage(AppConfig.PAY_FAIL);
				}
			}
		}.run();
	}

	/*** SDK注销 */
	public void Logout(Activity activity) {
		// The dialog only asks the channel to log out. The logout outcome comes through the
		// onLogout callbacks of the LoginCallBack passed in Login.
		Dialog alertDialog = new AlertDialog.Builder(activity).setTitle("确定切换账号?").
				//装上确定按键
				setPositiveButton("确定", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						AnGuoManager.Instance().Logout();
					}
				}).
				//装上取消按键
				setNegativeButton("取消", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
					}
				}).create();
		alertDialog.show();
	}

	/*** SDK退出*/
	public void Exit(Activity activity, final AGExitListener callback) {
		Dialog alertDialog = new AlertDialog.Builder(activity).setTitle("确定退出游戏?").
				//装上确定按键
				setPositiveButton("确定", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// callback.onExit runs only when the confirm button is pressed. Pressing
						// cancel just closes the dialog.
						callback.onExit();
					}
				}).
				//装上取消按键
				setNegativeButton("取消", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
					}
				}).create();
		alertDialog.show();
	}

	/*** SDK悬浮按钮  */
	public void FloatApi(Activity activity, boolean paramsFloat) {
		// Passes the flag straight to isShowBobble. True shows the channel's floating bubble and
		// false hides it.
		if (paramsFloat) {
			AnGuoManager.Instance().isShowBobble(activity, true);
		} else {
			AnGuoManager.Instance().isShowBobble(activity, false);
		}
	}
	
	/** 
	 *     安锅SDK相关声明周期方法 
	 * */
	@Override
	public void OnStart(Activity activity) {
	}
	
	@Override
	public void OnReStart(Activity activity) {
	}

	@Override
	public void OnResume(Activity activity) {
		// The bubble comes back on resume only after a login success. It is hidden on every pause
		// whether or not the user is logged in.
		if(isloginSuccess){
			AnGuoManager.Instance().isShowBobble(activity, true);
		}
	}

	@Override
	public void OnPause(Activity activity) {
		AnGuoManager.Instance().isShowBobble(activity, false);
	}

	@Override
	public void OnStop(Activity activity) {
	}

	@Override
	public void OnDestory(Activity activity) {
	}

	@Override
	public void OnNewIntent(Intent intent) {
	}

	@Override
	public void OnActivityResult(Activity activity, int requestCode,
			int resultCode, Intent data) {

	}
	
	private static String uid;
	
	@Override
	public void SetRoleData(Activity activity, int type, final AGRolerInfo info) {
		// Type 16 means entering the game, 17 a level up, 18 a new role and 19 exiting. Any other
		// type is ignored and sends no report.
		switch (type) {			
			//登录游戏
			case 16:
				MyLog.d(TAG, "UserLoginGame:" + info.toString(),
					    MyLog.getLine());
				roleReportType = "进入游戏";
				RoleInfoReportUtils.RoleInfoReport(activity, roleReportType,info, NetConfig.UNION_ID, AppConfig.GAMEID,AppConfig.VersionNum,uid);
			break;
			//升级
			case 17:
				MyLog.d(TAG, "UserLevelUp:" + info.toString(),
				    MyLog.getLine());
				roleReportType = "角色升级";
				RoleInfoReportUtils.RoleInfoReport(activity, roleReportType,info, NetConfig.UNION_ID, AppConfig.GAMEID,AppConfig.VersionNum,uid);
			break;
			//创建角色
			case 18:
				roleReportType = "创建角色";
				MyLog.d(TAG, "UserCreateRole:" + info.toString(),
				    MyLog.getLine());
				RoleInfoReportUtils.RoleInfoReport(activity, roleReportType,info, NetConfig.UNION_ID, AppConfig.GAMEID,AppConfig.VersionNum,uid);
			break;
			//退出游戏
			case 19:
				roleReportType = "退出游戏";
				MyLog.d(TAG, "UserExitGame:" + info.toString(),
						MyLog.getLine());
				RoleInfoReportUtils.RoleInfoReport(activity, roleReportType,info,NetConfig.UNION_ID, AppConfig.GAMEID,AppConfig.VersionNum,uid);
			break;
		}
	}

	public String GetPlatId(Activity activity) {
		// Always returns the fixed platform id "1", whatever activity is passed.
		return "1";
	}

	/**
	 * No user center is supported. UserCenter below does nothing, which matches this.
	 */
	public boolean IsSupportUserCenter() {
		return false;
	}

	public void UserCenter(Activity activity) {

	}
	
	/**
	 * Turns message codes into listener calls. Each branch uses the listener field stored by the
	 * most recent call of its kind.
	 */
	Handler callbackHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case AppConfig.LOGIN_SUCCESS:
				userListener.onLoginSuccess(loginInfo);
				break;
			case AppConfig.LOGIN_FAIL:
				userListener.onLoginFailed("fail");
				break;
			case AppConfig.LOGIN_CANCEL:
				userListener.onLoginCancel(); 
				break;
			case AppConfig.LOGOUT_SUCCESS:
				userListener.onLogout();
				break;
			case AppConfig.INIT_SUCCESS:
				// isInit is set before the game's onSuccess runs, so the game can call Login from
				// inside that callback. The device report is sent after that.
				isInit = true;
				initcallbacks.onSuccess();
				InitDeviceReportUtils.InitDeviceReport(initActivity,NetConfig.UNION_ID,AppConfig.GAMEID,AppConfig.VersionNum);
				break;
			case AppConfig.INIT_FAIL:
				initcallbacks.onFail();
				break;
			case AppConfig.PAY_OK:
				paycallback.onSuccess("success");
				break;
			case AppConfig.PAY_FAIL:
				paycallback.onFail("fail");
				break;	
			case AppConfig.PAY_CANCEL:
				paycallback.onCancel();
				break;
			// An in-process payment is reported to the game the same way as a failure, with
			// onFail("fail").
			case AppConfig.PAY_INPROCESS:
				paycallback.onFail("fail");
				break;
			default:
				break;
			}
		}

	};
}
