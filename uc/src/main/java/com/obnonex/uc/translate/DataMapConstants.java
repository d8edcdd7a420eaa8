package com.obnonex.uc.translate;

import java.util.Arrays;
import java.util.stream.Collectors;

/**
 * Shared constants for keys in the payload data maps (not ones in the Artifact definition TreeMap). In particular,
 * note the constant for the separator, which is used to allow flat data maps to directly represent fieldMap that maps to
 * other types.
 */
public final class DataMapConstants {
    /** The key for the unique identifier of an item. */
    public static final String UC_ID_KEY = "id";

    /** The key for the publicly used formatted identifier of an item. */
    public static final String UC_FORMATTED_ID_KEY = "fmtId";

    /** The key for the name of an item. */
    public static final String UC_NAME_KEY = "name";

    /** The key for the last modified time of an item. */
    public static final String UC_MODIFIED_TIME_KEY = "modified";

    /** The key for the revision of an item. */
    public static final String UC_REVISION_KEY = "revision";

    /**
     * Separator used to combine several identifiers into a single key.
     */
    public static final String SEPARATOR = "::";

    /** Private to enforce static usage only. */
    private DataMapConstants() {
        // enforce static usage only
    }

    /**
     * Join together one or more string using DataMapConstants.SEPARATOR.
     * 
     * @param strings List of strings to combine
     * @return Combined string
     */
    public static String combine(String... strings) {
        // With no input the result is an empty string, not null.
        if (strings == null || strings.length == 0)
            return "";

        // A single element is returned as it is, with no separator added.
        if (strings.length == 1)
            return strings[0];

        // Null elements become the text "null", and empty elements leave adjacent separators, as
        // in "a::::b".
        return Arrays.stream(strings).collect(Collectors.joining(SEPARATOR));
    }

    /**
     * Split the given combo string into pieces.
     * 
     * @param combo Combo string
     * @return Pieces
     */
    public static String[] split(String combo) {
        // Inverts combine only when no piece itself contains "::". Trailing empty pieces are
        // dropped, so "a::" splits to ["a"], and a null combo throws NullPointerException.
        return combo.split(SEPARATOR);
    }
}
