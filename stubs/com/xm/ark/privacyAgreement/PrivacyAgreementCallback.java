package com.xm.ark.privacyAgreement;

/**
 * Stand-in for the ad/support SDK's privacy callback.
 */
public interface PrivacyAgreementCallback {
    void onResult(boolean agree);
}
