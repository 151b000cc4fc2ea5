/*
 * Stand-in for the platform framework's string helper, which no registry serves: the members that
 * this module calls, handing on to commons-lang3.
 */
package com.talvibex.laser.service.tool.util;

public class StringUtils {

    public static boolean isBlank(CharSequence cs) {
        return org.apache.commons.lang3.StringUtils.isBlank(cs);
    }

    public static boolean isNotBlank(CharSequence cs) {
        return org.apache.commons.lang3.StringUtils.isNotBlank(cs);
    }

    public static String defaultString(String str) {
        return org.apache.commons.lang3.StringUtils.defaultString(str);
    }
}
