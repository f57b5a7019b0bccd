/*
 * STAND-IN for the WebLogic web-service generator's helper com.bea.sgen.util.Utils (weblogic.jar,
 * not on Maven Central): only isEmpty, which callers use.
 */
package com.bea.sgen.util;

public class Utils {

    /** True for null or a string of length 0. */
    public static boolean isEmpty(String s) {
        return s == null || s.length() == 0;
    }
}
