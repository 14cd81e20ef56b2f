/*
 * Runs one form POST through HttpUtils.post on a background thread, with an optional
 * non-cancelable ProgressDialog shown before and dismissed after. Callers create an instance and
 * call run(), which picks the executor. As with any AsyncTask, it must start on the main thread
 * and can run only once.
 */
package com.quatavo.xsdk.utils;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import java.util.List;

import org.apache.http.NameValuePair;

public class TaskUtils extends AsyncTask<Void, Void, String> implements Runnable{
	
	private String url;
	private List<NameValuePair> params;
	
	private String message;
	private boolean isShow;
	private Context context;
	private ProgressDialog dialog;
	
	public TaskUtils(Context context, String url, List<NameValuePair> params, boolean isShow, String message) {
		this.context = context;
		this.url = url;
		this.params = params;
		
		this.isShow = isShow;
		this.message = message;
	}

	@Override
	protected void onPreExecute() {
		if(isShow){
			dialog = new ProgressDialog(context);
			if(!TextUtils.isEmpty(message)){
				dialog.setMessage(message);
			}
			dialog.setCancelable(false);
			dialog.show();
		}
	}
	
	@Override
	protected String doInBackground(Void... params) {
		String result = null;
		try {
			Log.e("TaskUtils", "kys_post_doin");
			// this.params is required because the varargs parameter named params hides the field.
			result = HttpUtils.post(url, this.params);
		} catch (Exception e) {
			// The exception is only printed, and the result stays null, the same as for a non-200
			// reply.
			e.printStackTrace();
		}
		return result;
	}

	@Override
	protected void onPostExecute(String result) {
		// Subclasses that override this must call super so the dialog is dismissed.
		if(dialog != null && dialog.isShowing())
			dialog.dismiss();
	}

	@Override
	public void run() {
		if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB){
			// From Honeycomb on, the thread pool lets several reports run in parallel instead of
			// queuing on the default serial executor.
			executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
		}else{
			execute();
		}
	}

}
