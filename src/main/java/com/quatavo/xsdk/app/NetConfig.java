package com.quatavo.xsdk.app;

/*
	 * 功能描述: 网络请求配置类
	 */
	public class NetConfig {	
		
		/**
		 * 联运商id
		 */
		public static final String UNION_ID = "1";
		
		/*********************************HI SDK基础参数配置******************************************************/
		
		//1.渠道联运商配置游戏支付回调地址
		public static final String HI_PAYCALLBACK_URL = "";
		
		/**
		 * Payment endpoint; unlike the other fields it is not final, so it can be reassigned at
		 * runtime.
		 */
		public static String payUrl = "https://api.payment.example/order/create";  //支付相关接口

		/**
		 * Statistics endpoint base (device and role reports); not final, like payUrl.
		 */
		public static String reportUrl = "https://api.reporthost.example/stat/";  //统计上报接口
	}
