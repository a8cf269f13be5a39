/*
 * Reads the os.name and user.home system properties once, in the static initializer, and keeps the
 * results as constants. These are a home path that always ends in the file separator, and flags
 * for Unix-like, macOS and Windows systems.
 */
package com.aliyun.securitysdk.rass.api.util;

import java.io.File;
import java.security.AccessController;
import java.security.PrivilegedAction;

public class OsUtils {

    private OsUtils() {

    }

    public static final String USER_HOME;

    private final static String OS;

    public final static boolean IS_OS_UNIX;

    public final static boolean IS_OS_MAC_OSX;

    public final static boolean IS_OS_WINDOWS;

    static {
        USER_HOME = locateUserHome();
        // Must run before the three flag checks below, which read OS; if they ran first they would
        // see OS as null.
        OS = innerGetOS();
        IS_OS_UNIX = innerIsUnix();
        IS_OS_MAC_OSX = innerIsMacOS();
        IS_OS_WINDOWS = innerIsWindows();
    }

    private static boolean innerIsUnix() {
        // Case-sensitive substring match: "Linux" is caught by "nux", while AIX is only matched in
        // upper case.
        return OS.contains("nix") || OS.contains("nux") || OS.contains("AIX");
    }

    private static boolean innerIsWindows() {
        return OS.startsWith("Windows");
    }

    private static boolean innerIsMacOS() {
        return OS.startsWith("Mac");
    }

    private static String innerGetOS() {
        return AccessController.doPrivileged(new PrivilegedAction() {
            @Override
            public Object run() {
                return System.getProperty("os.name");
            }
        }).toString();
    }

    private static String locateUserHome() {
        String userHome = AccessController.doPrivileged(new PrivilegedAction() {
            @Override
            public Object run() {
                return System.getProperty("user.home");
            }
        }).toString();
        // A blank property falls back to "/tmp/"; otherwise a missing separator is appended, so
        // "/home/app" becomes "/home/app/" and callers can append file names directly.
        if (StringUtils.isNotBlank(userHome)) {
            if (!userHome.endsWith(File.separator)) {
                userHome = userHome + File.separator;
            }
        } else {
            userHome = "/tmp/";
        }
        return userHome;
    }

    public static boolean isUnix() {
        return IS_OS_UNIX;
    }

    public static String getUserHome() {
        return USER_HOME;
    }

    public static void main(String[] args) {
        System.out.println(USER_HOME);
    }
}
