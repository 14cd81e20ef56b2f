package com.quatavo.xsdk.bean;

/**
 * 游戏上报的角色信息
 */
public class AGRolerInfo {

	/**
	 * All fields are strings. Pay's checkNull requires each of them to be non-empty except
	 * Server_Id.
	 */
	private String Role_Id;
	private String Role_Name;
	private String Role_Grade;
	private String Role_Balance;
	private String Role_Vip;
	private String Role_UserParty;
	private String Server_Name;
	private String Server_Id;

	public String getRole_Id() {
		return Role_Id;
	}

	public void setRole_Id(String role_Id) {
		this.Role_Id = role_Id;
	}

	public String getRole_Name() {
		return Role_Name;
	}

	public void setRole_Name(String role_Name) {
		this.Role_Name = role_Name;
	}

	public String getRole_Grade() {
		return Role_Grade;
	}

	public void setRole_Grade(String role_Grade) {
		this.Role_Grade = role_Grade;
	}

	public String getRole_Balance() {
		return Role_Balance;
	}

	public void setRole_Balance(String role_Balance) {
		this.Role_Balance = role_Balance;
	}

	public String getRole_Vip() {
		return Role_Vip;
	}

	public void setRole_Vip(String role_Vip) {
		this.Role_Vip = role_Vip;
	}

	public String getRole_UserParty() {
		return Role_UserParty;
	}

	public void setRole_UserParty(String role_UserParty) {
		this.Role_UserParty = role_UserParty;
	}

	public String getServer_Name() {
		return Server_Name;
	}

	public void setServer_Name(String server_Name) {
		this.Server_Name = server_Name;
	}

	public String getServer_Id() {
		return Server_Id;
	}

	public void setServer_Id(String server_Id) {
		this.Server_Id = server_Id;
	}

	@Override
	public String toString() {
		// Used in SetRoleData's debug logs; null fields print as "null".
		return "AGRolerInfo [Role_Id=" + Role_Id + ", Role_Name=" + Role_Name
				+ ", Role_Grade=" + Role_Grade + ", Role_Balance="
				+ Role_Balance + ", Role_Vip=" + Role_Vip
				+ ", Role_UserParty=" + Role_UserParty + ", Server_Name="
				+ Server_Name + ", Server_Id=" + Server_Id + "]";
	}

}
