/*
 * Compile-time string constants that identify the app family: Android package names, launcher
 * activity class names, and the display names shown to users. VelvezaAppTool switches over these
 * values to map a package name to a launcher or display name, and it uses PACKAGE as a URI scheme.
 */
package com.velveza.tool;

public class Define {

	/**
	 * These are used as case labels in VelvezaAppTool, so they must stay compile-time constants
	 * and keep distinct values. Two equal values would make the switches fail to compile.
	 */
	public static final String PACKAGE_NAME_AIVIDEO = "as.arc.aivideos";
	public static final String PACKAGE_NAME_AIFOTO = "com.velveza.aifoto";
	public static final String PACKAGE_NAME_SURVEILLANCE = "com.velveza.aisecure";
	public static final String PACKAGE_NAME_AIREMOTE = "com.velveza.boxee";
	public static final String PACKAGE_NAME_AIMASTER = "as.arc.aicontrol";
	public static final String PACKAGE_NAME_AIMUSIC_NEO = "com.velveza.aimusics";
	public static final String PACKAGE_NAME_AIVIDEO_NEO = "com.velveza.aivideos";
	public static final String PACKAGE_NAME_AISECURE = "com.velveza.aisecure.plus";
	public static final String PACKAGE_NAME_AIDATA = "com.velveza.aidata.phone";
	public static final String PACKAGE_NAME_AIDATA_NEO = "com.velveza.aidata.plus";
	public static final String PACKAGE_NAME_AIDOWNLOAD_NEO = "com.velveza.aidownload";
	public static final String PACKAGE_NAME_AIFOTO3 = "com.velveza.aifoto.plus";

	/**
	 * Launcher names, looked up by package name in getLauncherActivity. Some values are bare
	 * package strings rather than activity class names, and two packages share the AIVIDEO and
	 * AISECURE entries.
	 */
	public static final String LAUNCHER_NAME_AIVIDEO = "com.velveza.aivideos";
	public static final String LAUNCHER_NAME_AIFOTO = "com.velveza.aifoto.Launcher";
	public static final String LAUNCHER_NAME_AISECURE = "com.velveza.aisecure";
	public static final String LAUNCHER_NAME_AIREMOTE = "com.velveza.boxee";
	public static final String LAUNCHER_NAME_AIMASTER = "as.arc.aicontrol.WelcomeActivity";
	public static final String LAUNCHER_NAME_AIMUSIC = "com.velveza.aimusics.Launcher";
	public static final String LAUNCHER_NAME_AIDATA = "com.velveza.aidata.phone.activity.LauncherActivity";
	public static final String LAUNCHER_NAME_AIDOWNLOAD = "com.velveza.aidownload.Launcher";

	/**
	 * Used as the scheme of the package URI passed to the application details settings screen.
	 */
	public static final String PACKAGE = "package";

	/**
	 * Display names returned by getAppName. AIMASTER is also the fallback for any unrecognised
	 * package.
	 */
	public static final String APP_NAME_AIVIDEO = "AiVideo";
	public static final String APP_NAME_AIFOTO = "AiFoto";
	public static final String APP_NAME_AISECURE = "AiSecure";
	public static final String APP_NAME_AIREMOTE = "AiRemote";
	public static final String APP_NAME_AIMASTER = "AiMaster";
	public static final String APP_NAME_AIMUSIC = "AiMusic";
	public static final String APP_NAME_AIDATA = "AiData";
	public static final String APP_NAME_AIDOWNLOAD = "AiDownload";
	public static final String APP_NAME_AIFOTO3 = "AiFoto 3";

}
