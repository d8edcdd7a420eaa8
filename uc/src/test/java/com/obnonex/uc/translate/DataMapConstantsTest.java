/*
 * Checks that combine joins its parts with a double-colon separator and that split turns such a
 * string back into the same parts.
 */
package com.obnonex.uc.translate;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class DataMapConstantsTest {

    @Test
    void combineJoinsWithTheSeparator() {
        // With no parts combine gives an empty string, and a single part comes back without any
        // separator.
        assertEquals("", DataMapConstants.combine());
        assertEquals("a", DataMapConstants.combine("a"));
        assertEquals("a::b::c", DataMapConstants.combine("a", "b", "c"));
    }

    @Test
    void splitInvertsCombine() {
        assertArrayEquals(new String[] {"a", "b"}, DataMapConstants.split(DataMapConstants.combine("a", "b")));
        assertArrayEquals(new String[] {"a"}, DataMapConstants.split("a"));
    }
}
