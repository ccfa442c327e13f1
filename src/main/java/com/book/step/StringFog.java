/*
 * Identity pass-through for ad-code strings: decrypt hands back the same reference, null included.
 */
package com.book.step;

/**
 * Hidden strings of the ad code: no decoder here, the text is returned as given.
 */
public final class StringFog {
    public static String decrypt(String text) {
        return text;
    }
}
