/*
 * Reports a game role event to the server by building three JSON objects for role, device and app
 * fields. The first two are nested as strings inside the third, which is posted as the single form
 * field "reloinfo" through TaskUtils. Any exception while building, such as a null info or a
 * missing package, is caught and nothing is sent.
 */
package com.quatavo.xsdk.utils;

import android.app.Activity;
import android.text.TextUtils;

import com.quatavo.xsdk.app.NetConfig;
import com.quatavo.xsdk.bean.AGRolerInfo;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

public class RoleInfoReportUtils {

	private static List<NameValuePair> roleparams;
	/**
	 * 角色信息上传
	 */
	public static void RoleInfoReport(Activity activity,String type,AGRolerInfo info,String unionId,String gameid,String version,String uid){
		try {
			JSONObject roleobj = new JSONObject();
			roleobj.put("Role_Id", info.getRole_Id());
			roleobj.put("Role_Name", info.getRole_Name());
			roleobj.put("Role_Grade", info.getRole_Grade());
			
			// "".equals runs first and returns false for null, so a null balance reaches the
			// second test without error. Null or empty becomes "0"; Role_Vip below follows the
			// same rule.
			if("".equals(info.getRole_Balance())||info.getRole_Balance() == null){
				roleobj.put("Role_Balance", "0");
			}else{
				roleobj.put("Role_Balance", info.getRole_Balance());
			}
			
			if("".equals(info.getRole_Vip())||info.getRole_Vip() == null){
				roleobj.put("Role_Vip", "0");
			}else{
				roleobj.put("Role_Vip",info.getRole_Vip());
			}
			
			// TextUtils.isEmpty treats null and "" alike, and either one becomes "无".
			if(TextUtils.isEmpty(info.getRole_UserParty())){
				roleobj.put("Role_UserParty", "无");
			}else{
				roleobj.put("Role_UserParty", info.getRole_UserParty());
			}
			
			roleobj.put("server_name", info.getServer_Name());
			roleobj.put("server_id", info.getServer_Id());
			roleobj.put("roleInfo_type", type);

			roleobj.put("hisdk_ver",version);
			
			String packagename = activity.getPackageName();
			String versionName = activity.getPackageManager().getPackageInfo(packagename, 0).versionName;
			int versionCode = activity.getPackageManager().getPackageInfo(packagename, 0).versionCode;

			JSONObject deviceobj = new JSONObject();
			deviceobj.put("device_idfa",SystemUtil.getAndroidIMEI(activity)+""+SystemUtil.getAndroidMacID(activity));
			deviceobj.put("device_isroot",SystemUtil.isRoot()?"Y":"N");

			deviceobj.put("device_model",SystemUtil.getAndroidModel(activity));
			deviceobj.put("device_sys_version",SystemUtil.getAndroidSysLevel()+"");
			
			JSONObject reloinfo = new JSONObject();
			reloinfo.put("uid", uid);
			reloinfo.put("gameid", gameid);
			reloinfo.put("platform", "android");

			reloinfo.put("appid",packagename);
			reloinfo.put("version_name",versionName);
			// versionCode is an int and is sent as text, e.g. "12".
			reloinfo.put("version_code",versionCode+"");
			reloinfo.put("union_id", unionId);

			// device_info and relo_info hold JSON text, so the server receives escaped strings
			// rather than nested objects.
			reloinfo.put("device_info", deviceobj.toString());
			reloinfo.put("relo_info", roleobj.toString());

			// e.g. gameid "1" and unionId "pf10001" give reportUrl + "log/1/pf10001".
			String roleInfoUrl = NetConfig.reportUrl + "log/"+gameid+"/"+unionId;
			roleparams = new ArrayList<NameValuePair>();
			roleparams.add(new BasicNameValuePair("reloinfo",reloinfo.toString()));

			new TaskUtils(activity, roleInfoUrl, roleparams, false, ""){

				@Override
				protected void onPostExecute(String result) {
					super.onPostExecute(result);
				}

			}.run();

		} catch (Exception e) {
			e.printStackTrace();
		}

	}

}
