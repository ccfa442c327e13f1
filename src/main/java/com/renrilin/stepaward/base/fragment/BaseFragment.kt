/*
 * Base fragment that makes subclasses release what they hold in onDetachCleanup, which runs after
 * the framework's onDetach.
 */
package com.renrilin.stepaward.base.fragment

import androidx.fragment.app.Fragment

abstract class BaseFragment : Fragment() {

    abstract fun onDetachCleanup()

    override fun onDetach() {
        super.onDetach()
        onDetachCleanup()
    }

    // Asked by the hosting activity before it handles back itself; true consumes the press.
    open fun onBackPressed(): Boolean = false
}
