/*
 * Process-wide settings kept in public static fields: a debug flag, a version string, an
 * orientation flag, and game, platform and channel identifiers and keys, which stay null until
 * assigned. Matching META_NAME_ constants give each setting a string name, and integer constants
 * define the result and event codes. The fields are mutable and unsynchronized. DEBUG gates the
 * signature log in getPaySign, and GAMEID supplies its game_id.
 */
package com.quatavo.xsdk.config;

public class AppConfig {

	// 是否开启调试模式
	public static boolean DEBUG = false;
	// 版本号
	public static String VersionNum = "3.0.2";

	// 游戏游戏名字
	public static String GAMENAME;
	// 游戏ID
	public static String GAMEID;
	// 游戏秘钥
	public static String GAMEKEY;
	// true:1 ;false:0
	public static boolean ISLANDSCAPE = true;
	//联运平台ID
	public static String APPID;
	// 联运平台key
	public static String APPKEY;
	// 联运平台secret
	public static String APPSECRET;
	//RSA私钥
	public static String PRIVATEKEY;
	//上传加密密钥
	public static String SIGNKEY;
	//RSA公钥
	public static String PUBLICKEY;
	// 渠道名称
	public static String CHANNEL;
	// 渠道id
	public static String CHANNELID;

	/**
	 * 获取游戏id
	 */
	public static final String META_NAME_GAMEID = "HI_GAMEID";

	/**
	 * 获取游戏key
	 */
	public static final String META_NAME_GAMEKEY = "HI_GAMEKEY";

	/**
	 * 游戏横竖屏
	 */
	public static final String META_NAME_GAMESCREEN = "GAMESCREEN";

	/**
	 * 联运平台ID
	 */
	public static final String META_NAME_APPID = "APPID";
	/**
	 * 联运平台Key
	 */
	public static final String META_NAME_APPKEY = "APPKEY";
	/**
	 * 联运平台SECRET
	 */
	public static final String META_NAME__APPSECRET = "APPSECRET";
	/**
	 * RSA私钥
	 */
	public static final String META_NAME_PRIVATEKEY = "PRIVATEKEY";
	/**
	 * 上传加密密钥
	 */
	public static final String META_NAME_SIGNKEY = "SIGNKEY";
	/**
	 * RSA公钥
	 */
	public static final String META_NAME_PUBLICKEY = "PUBLICKEY";
	/**
	 * 获取渠道名称
	 */
	public static final String META_NAME_CHANNEL = "CHANNEL";
	
	/**
	 * 获取渠道id
	 */
	public static final String META_NAME_CHANNELID = "CHANNELID";	

	/**
	 * 游戏名称
	 */
	public static final String META_NAME_GAMENAME = "GAMENAME";

	/**
	 * Fixed Base64 key text, separate from the mutable PUBLICKEY field above.
	 */
	public static final String PUBLIC_KEY = "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQC9CcCI2jbqGJFIOEnmDkRvkFYpiLs7K746ty7EIkXKILxeyhMhcDsIYcluOdFfVSR5st3eivppwOGMqi2M/geepnzS4jhmAXr6PU0jy1ynxtexT3trE/lcGl9LgjG27lK6k7vmC+tNnMV6FnaHJ5w/wd4KYxYVq0j5hIc0mRf3bQIDAQAB";

	// 返回码
	public static final int XSDK_CODE_SUCCESS = 0;
	/**
	 * XSDK_CODE_SUCCESS and XSDK_CODE_FAIL form a separate 0/-1 pair. The event codes below run 1
	 * to 9, then jump to 16 to 23, so 10 to 15 are not defined here.
	 */
	public static final int XSDK_CODE_FAIL = -1;
	/**
	 * 登录成功
	 */
	public static final int LOGIN_SUCCESS = 1;
	/**
	 * 登录失败
	 */
	public static final int LOGIN_FAIL = 2;
	/**
	 * 登录取消
	 */
	public static final int LOGIN_CANCEL = 3;
	/**
	 * 订单创建成功
	 */
	public static final int ORDER_COMMIT = 4;

	/**
	 * 登录验证
	 */
	public static final int LOGIN_VARIFY = 5;
	/**
	 * 登出操作成功
	 */
	public static final int LOGOUT_SUCCESS = 6;
	/**
	 * 登出操作失败
	 */
	public static final int LOGOUT_FAIL = 7;
	/**
	 * 退出成功
	 */
	public static final int EXIT_SUCCESS = 8;
	/**
	 * 退出失败
	 */
	public static final int EXIT_FAIL = 9;
	/**
	 * SDK初始化成功
	 */
	public static final int INIT_SUCCESS = 16;
	/**
	 * SDK初始化失败
	 */
	public static final int INIT_FAIL = 17;
	/**
	 * 开启支付
	 */
	public static final int PAYPARAMS = 18;
	/**
	 * 支付相关参数错误
	 */
	public static final int PAY_ERRORCODE_PARAMS = 19;
	/**
	 * 支付流程成功
	 */
	public static final int PAY_OK = 20;
	/**
	 * 支付失败
	 */
	public static final int PAY_FAIL = 21;
	/**
	 * 取消支付
	 */
	public static final int PAY_CANCEL = 22;
	/**
	 * 支付中
	 */
	public static final int PAY_INPROCESS = 23;

}
