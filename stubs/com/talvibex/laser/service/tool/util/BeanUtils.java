/*
 * Stand-in for the platform framework's bean helper, which no registry serves: only the member
 * that this module calls, handing on to Spring's BeanUtils.
 */
package com.talvibex.laser.service.tool.util;

public class BeanUtils {

    /** Copies the properties of the same name from src into dest. */
    public static void copyAllPropertys(Object dest, Object src) throws Exception {
        org.springframework.beans.BeanUtils.copyProperties(src, dest);
    }
}
