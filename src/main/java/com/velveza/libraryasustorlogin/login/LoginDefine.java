/*
 * Holds the Android package names of related client apps as public string constants, so other code
 * can refer to each app by a named constant.
 */
package com.velveza.libraryasustorlogin.login;

public class LoginDefine {
    // local package names
    public static final String PACKAGE_NAME_AIMASTER    = "as.arc.aicontrol";
    public static final String PACKAGE_NAME_AISECURE    = "com.velveza.aisecure.plus";
    public static final String PACKAGE_NAME_AIDOWNLOAD  = "com.velveza.aidownload";
    public static final String PACKAGE_NAME_AIDATA      = "com.velveza.aidata.plus";
    public static final String PACKAGE_NAME_AIVIDEO     = "as.arc.aivideos";
    public static final String PACKAGE_NAME_AIFOTO3     = "com.velveza.aifoto.plus";
    public static final String PACKAGE_NAME_AIMUSIC     = "com.velveza.aimusics";
    public static final String PACKAGE_NAME_AIREMOTE    = "com.velveza.airemote";
    public static final String PACKAGE_NAME_PHOTOGALLERY    = "com.velveza.aifoto";
}
