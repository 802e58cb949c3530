/*
 * Null-or-empty tests for strings, lists and string arrays; the string test also counts the text
 * "null" in any letter case as empty, so "NULL" is empty but " " is not.
 */
package fall.out.app.util;

import java.util.List;

public final class EmptyChecks {

    public static final boolean isEmptyString(String s) {
        return s == null || s.length() == 0 || "null".equalsIgnoreCase(s);
    }

    public static final boolean isEmptyList(List<?> list) {
        return list == null || list.size() == 0;
    }

    public static final boolean isEmptyArray(String[] args) {
        return args == null || args.length == 0;
    }
}
