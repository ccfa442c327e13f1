/*
 * Identity pass-through for start-up strings: decode hands back the same reference, null included.
 */
package com.book.step;

/**
 * Hidden strings of the start-up code: no decoder here, the text is returned as given.
 */
public final class StringDecoder {
    public static String decode(String text) {
        return text;
    }
}
