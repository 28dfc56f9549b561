/*
 * Lets a LoginNewBottomSheet's logOutBottomSheet property be read and written through a property
 * reference bound to one receiver instance.
 */
package com.dallatia.login

import com.dallatia.logout.view.LogoutUsersFragment
import kotlin.jvm.internal.MutablePropertyReference0Impl

private class LogOutBottomSheetProperty(boundReceiver: Any?) :
    MutablePropertyReference0Impl(
        boundReceiver, LoginNewBottomSheet::class.java, "logOutBottomSheet",
        "getLogOutBottomSheet()Lcom/dallatia/logout/view/LogoutUsersFragment;", 0
    ) {
    override fun get(): Any? = (receiver as LoginNewBottomSheet).logOutBottomSheet

    /**
     * Casts the value, so anything that is not a LogoutUsersFragment throws ClassCastException.
     */
    override fun set(value: Any?) {
        (receiver as LoginNewBottomSheet).logOutBottomSheet = value as LogoutUsersFragment
    }
}
