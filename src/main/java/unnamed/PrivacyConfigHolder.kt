/*
 * Holds the app-wide privacy-consent flag. The flag lives in PrefsUtils under one key rather than
 * in memory, so every read and write goes straight to that store.
 */
package unnamed

import com.telravik.tool.utils.PrefsUtils

class PrivacyConfigHolder private constructor() {
    private val config = PrivacyConfig()

    fun config(): PrivacyConfig = config

    class PrivacyConfig {
        /**
         * Reads false until something has been stored.
         */
        var isAgreed: Boolean
            get() = PrefsUtils.getBoolean(KEY_AGREED, false)
            set(value) = PrefsUtils.putBoolean(KEY_AGREED, value)
    }

    companion object {
        private const val KEY_AGREED = "key_privacy_agreed"
        private val instance = PrivacyConfigHolder()

        fun getInstance(): PrivacyConfigHolder = instance
    }
}
