/*
 * Holds the server endpoints and blocking HTTP helpers built on Apache HttpClient. post and get
 * each create a fresh DefaultHttpClient, send one request and return the body only on status 200.
 * An empty url or any other status yields null, while network exceptions propagate to the caller.
 * Logging happens only when AppConfig.DEBUG is set.
 */
package com.quatavo.xsdk.utils;

import android.text.TextUtils;

import com.quatavo.xsdk.config.AppConfig;

import java.net.URLDecoder;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;

public class HttpUtils {
	    private static final String TAG = HttpUtils.class.getSimpleName();
	    private static final String pay_verify_url="payment/createorderid/";
	    private static final String login_verify_url="login/checkchannel/";
	    
    /**
     * 服务器接口
     */
	public static String getBaseUrl() {
    	// Endpoints are this base with a relative path appended directly, e.g. base plus
    	// "login/checkchannel/", so the trailing slash must stay.
    	String url="https://android.sdkhost.example/";
		return url;

	}

	/**
     * 登录
     */
    public static String getLoginVerify() {
        return getBaseUrl()+login_verify_url;
	}
    
    /**
     * 支付
     */
    public static String getPayVerify() {
    	return getBaseUrl()+pay_verify_url;
    }

	/**
	 * post请求
	 * @return	服务器返回的数据，请求失败时为null
	 */
	public static String post(String url, List<NameValuePair> params) throws Exception{
		// Runs on the calling thread. TaskUtils calls it from doInBackground, since Android
		// rejects network access on the main thread.
		String ret = null;

		if(TextUtils.isEmpty(url)){
			if(AppConfig.DEBUG){
				MyLog.e(TAG, "请求服务器数据（post）,url为null！", MyLog.getLine());
			}
			return ret;
		}

		if(AppConfig.DEBUG){
			MyLog.d(TAG, "qhlog: post url>> " + url, MyLog.getLine());
		}

		if(AppConfig.DEBUG) printParams(params);

		HttpPost httpPost = new HttpPost(url);
		HttpResponse httpResponse;

		// With null or empty params the POST is sent without a body.
		if(params!=null&&params.size()>0){
			httpPost.setEntity(new UrlEncodedFormEntity(params,"UTF-8"));
		}
		httpResponse = new DefaultHttpClient().execute(httpPost);

		if(httpResponse.getStatusLine().getStatusCode() == 200){
			// ret keeps the raw body. The debug log URL-decodes it only for display.
			ret = EntityUtils.toString(httpResponse.getEntity());
			if(AppConfig.DEBUG){
				MyLog.d(
						TAG, 
						"qhlog: >> 服务器返回信息：" + URLDecoder.decode(ret, "UTF-8"),
						MyLog.getLine()
						);
			}
		}else{
			if(AppConfig.DEBUG){
				String msgString = "qhlog: >> 服务器返回异常！status code = " + httpResponse.getStatusLine().getStatusCode();
				MyLog.e(TAG, msgString, MyLog.getLine());
			}
		}
		return ret;
	}

	/**
	 * Joins each pair as name=value followed by "&", so two params log as "a=1&b=2&".
	 */
	private static void printParams(List<NameValuePair> params){
		if(!AppConfig.DEBUG) return;
		StringBuffer paramsStr = new StringBuffer();
		for(int i = 0; i < params.size(); i++){
			paramsStr.append(params.get(i).toString() + "&");
		}
		if(AppConfig.DEBUG) MyLog.d(TAG, "qhlog: post params list>>" + paramsStr.toString(), MyLog.getLine());
	}

	/**
	 * Same flow as post but without a body or parameter logging, so any query string must already
	 * be part of url.
	 */
	public static String get(String url) throws Exception{
		String result = null;
		if(TextUtils.isEmpty(url)){
			if(AppConfig.DEBUG){
				MyLog.e(TAG, "请求服务器数据（get）,url为null！", MyLog.getLine());
			}
			return result;
		}

		HttpGet httpGet = new HttpGet(url);
		if(AppConfig.DEBUG){
			String msgString = "请求服务器数据（get）：" + "url = " + url;
			MyLog.d(TAG, msgString, MyLog.getLine());
		}

		HttpResponse httpResponse = new DefaultHttpClient().execute(httpGet);
		if(httpResponse.getStatusLine().getStatusCode() == 200){
			result = EntityUtils.toString(httpResponse.getEntity());
			if(AppConfig.DEBUG){
				String msgString = "服务器返回信息：" + result;
				MyLog.d(TAG, msgString, MyLog.getLine());
			}
		}else{
			String msgString = "qhlog: >> 服务器返回异常！status code = " + httpResponse.getStatusLine().getStatusCode();
			if(AppConfig.DEBUG) MyLog.e(TAG, msgString, MyLog.getLine());
		}
		return result;
	}

}
