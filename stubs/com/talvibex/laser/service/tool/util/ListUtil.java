/*
 * Stand-in for the platform framework's list helper, which no registry serves: only the member
 * that this module calls.
 */
package com.talvibex.laser.service.tool.util;

import java.util.Collection;

public class ListUtil {

    public static boolean isEmpty(Collection<?> list) {
        return list == null || list.isEmpty();
    }
}
