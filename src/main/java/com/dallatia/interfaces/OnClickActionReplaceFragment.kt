/*
 * Host callbacks for showing fragments and for reporting API or connectivity failures. Of these,
 * only onItemPayment has a default no-op body.
 */
package com.dallatia.interfaces

import android.os.Bundle
import androidx.fragment.app.Fragment
import retrofit2.Call

interface OnClickActionReplaceFragment {
    fun onItemClicked(fragment: Fragment)

    fun onItemPayment(fragment: Fragment) {}
    /**
     * The bundle may be null.
     */
    fun onItemClickedAddFragmentWithAnimationTransition(fragment: Fragment, bundle: Bundle?)

    /**
     * This receives the Retrofit Call itself, not message text.
     */
    fun <T> onApiFailure(call: Call<T>)

    fun onInternetFailure(message: String?)


}
