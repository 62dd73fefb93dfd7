/*
 * Holds the app's custom permission name strings as constants so code can refer to them by field.
 */
package com.velveza.aidata.phone;

/**
 * 相当于AndroidManifest.xml中的permission，定义在本类
 * 即可找到其值供使用
 *
 */
public final class Manifest {

    public static final class permission {
        public static final String READ_DATABASE = "com.velveza.READ_DATABASE";
        public static final String WRITE_DATABASE = "com.velveza.WRITE_DATABASE";
    }

}
