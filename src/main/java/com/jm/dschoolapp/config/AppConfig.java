/*
 * App-wide static settings: the server host, which the dschool.server system property can
 * override, the URL path segment, the schema version, and local file names.
 */
package com.jm.dschoolapp.config;

/**
 * 配置文件
 */
public class AppConfig {

	/*==========服务器配置==========*/
	public static String serverAddress =System.getProperty("dschool.server", "203.0.113.10");

	public static String appPath ="dschoolAndroid";

	public static int schemaVersion =4;

	public static String databaseFileName ="DSchool.db";

	public static String apkFileName ="DSchool.apk";

}
