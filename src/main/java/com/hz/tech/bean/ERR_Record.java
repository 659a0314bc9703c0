/*
 * Holds one error log entry as seven strings, all set by the constructor and read through getters.
 * Only filePath can be changed afterwards. It implements Serializable, and UIHelper builds one per
 * crash report and passes it to Tools.saveObject.
 */
package com.hz.tech.bean;

import java.io.Serializable;

/**
 * 错误日志的Bean
 *
 */
@SuppressWarnings("serial")
public class ERR_Record implements Serializable{
	private String authenticator;
	private String userName; // 用户名
	private String appName;  // 程序名称
	private String version;  // 程序版本
	private String phoneType;  // 机型
	private String errMsg;  // 错误数据
	private String filePath;  // 错误路径
	
	public String getAuthenticator() {
		return authenticator;
	}

	public String getUserName(){
		return userName;
	}
	
	public String getAppName(){
		return appName;
	}
	
	public String getVersion(){
		return version;
	}
	
	public String getPhoneType(){
		return phoneType;
	}
	
	public String getErrMsg(){
		return errMsg;
	}

	public String getFilePath() {
		return filePath;
	}

	/**
	 * filePath is the only field with a setter, so the stored path can be reassigned after
	 * construction while every other field stays as constructed.
	 */
	public void setFilePath(String filePath) {
		this.filePath = filePath;
	}
	
	/**
	 * Arguments are stored in parameter order without any checks, so null values are kept as
	 * given.
	 */
	public  ERR_Record(String authenticator,String userName ,String appName,String version,String phoneType,String errMsg,String filePath) {
		super();
		this.authenticator = authenticator;
		this.userName = userName;
		this.appName = appName;
		this.version = version;
		this.phoneType = phoneType;
		this.errMsg = errMsg;
		this.filePath = filePath;
    }

}
