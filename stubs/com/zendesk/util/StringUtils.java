/*
 * Stand-in for StringUtils of Zendesk's support SDK, which no registry here serves: only the
 * member that this project calls.
 */
package com.zendesk.util;

public class StringUtils {

    /** True for null and for a string with no characters. */
    public static boolean isEmpty(String value) {
        return value == null || value.length() == 0;
    }
}
