/*
 * Subclasses supply the stored-consent check, the dialog and ad loading, and handle calls them in
 * a fixed order.
 */
package unnamed

import com.xm.ark.privacyAgreement.PrivacyAgreementCallback

/**
 * 隐私流程：已同意则直接放行，否则弹框询问，同意后保存结果
 */
abstract class AbstractPrivacyHandler {

    abstract fun onPrivacyResult(isAgree: Boolean)

    abstract fun isPrivacyAgreed(): Boolean

    abstract fun showBusinessPrivacyDialog(agreementCallback: PrivacyAgreementCallback?)

    abstract fun loadAd()

    fun handle() {
        if (isPrivacyAgreed()) {
            onPrivacyResult(true)
            loadAd()
            return
        }
        showBusinessPrivacyDialog { agree ->
            if (agree) {
                // After consent, it is saved first, then ads load, then the result is reported. On
                // the already-agreed path, the result is reported before loadAd. A refusal saves
                // nothing and loads no ad.
                PrivacyConfigHolder.getInstance().config().isAgreed = true
                loadAd()
            }
            onPrivacyResult(agree)
        }
    }
}
