/*
 * Stand-in for the platform framework's logger, which no registry serves: the members that this
 * module calls, handing on to java.util.logging.
 */
package com.talvibex.laser.service.suppercore.log;

import java.util.logging.Level;
import java.util.logging.Logger;

public class SupperLogUtil {

    private final Logger logger;

    public SupperLogUtil(Class<?> clazz) {
        this.logger = Logger.getLogger(clazz.getName());
    }

    public void error(String code) {
        error(code, null);
    }

    /** Logs an error code with a message, or with the exception that it is given. */
    public void error(String code, Object info) {
        logger.log(Level.SEVERE, info == null ? code : code + " " + info, info instanceof Throwable ? (Throwable) info : null);
    }
}
