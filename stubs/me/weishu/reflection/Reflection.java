package me.weishu.reflection;

import android.content.Context;

/**
 * Stand-in for the hidden-API unsealing library (not served): nothing is sealed here, so it succeeds at once.
 */
public class Reflection {

    public static int unseal(Context context) {
        return 0;
    }
}
