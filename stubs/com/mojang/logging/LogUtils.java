// Stand-in for com.mojang.logging.LogUtils: plain replacement written from the mod's calls (no registry serves the original).
package com.mojang.logging;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class LogUtils {
    private LogUtils() {
    }

    /** getLogger: the slf4j logger named after the calling class */
    public static Logger getLogger() {
        Class<?> caller = StackWalker.getInstance(StackWalker.Option.RETAIN_CLASS_REFERENCE).getCallerClass();
        return LoggerFactory.getLogger(caller);
    }
}
