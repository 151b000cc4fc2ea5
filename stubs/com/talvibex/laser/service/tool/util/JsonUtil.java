/*
 * Stand-in for the platform framework's JSON helper, which no registry serves: only the members
 * that this module calls, handing on to fastjson.
 */
package com.talvibex.laser.service.tool.util;

import com.alibaba.fastjson.JSON;

public class JsonUtil {

    public static JsonUtil buildNormalBinder() {
        return new JsonUtil();
    }

    public String toJson(Object obj) {
        return JSON.toJSONString(obj);
    }
}
