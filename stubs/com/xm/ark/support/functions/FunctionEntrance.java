package com.xm.ark.support.functions;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Stand-in for the ad/support SDK's entrances: the agreement and privacy-policy pages open as web pages.
 */
public final class FunctionEntrance {

    public static void launchAgreementPage(Context context) {
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.example/agreement.html")));
    }

    public static void launchPolicyPage(Context context) {
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.example/privacy.html")));
    }
}
