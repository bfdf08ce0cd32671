/*
 * Holds permission name strings as constants, so code can refer to them by field rather than
 * literal.
 */
package cn.velvivik.velvivik;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class Manifest {
    public static final class permission {
        public static final String READ_PHONE_STATE = "android.permission.READ_PHONE_STATE";
        public static final String JPUSH_MESSAGE = "cn.velvivik.velvivik.permission.JPUSH_MESSAGE";
    }
}
