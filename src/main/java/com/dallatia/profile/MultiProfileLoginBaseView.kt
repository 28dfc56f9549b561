/*
 * Activity that hosts the profile-selection flow inside R.id.multi_profile_layout and starts with
 * MultiProfileBaseView. Every screen is stacked through addChildFragment, which adds it with slide
 * transitions and a back-stack entry named after its class. Internet and API failures push a
 * matching error fragment after a short delay. A back press pops the stack, then inspects the new
 * top fragment to decide whether to pop further or finish. When a profile is chosen, setIntent
 * either restarts the dashboard or completes the login, depending on the inviteMailId extra.
 */
package com.dallatia.profile

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.Gravity
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.transition.Slide
import com.dallatia.R
import com.dallatia.app.BaseActivity
import com.dallatia.app.Utils
import com.dallatia.common.ApiOnFailureFragment
import com.dallatia.common.InternetConnectionFragment
import com.dallatia.database.DatabaseHelper
import com.dallatia.databinding.ActivityMultiProfileBinding
import com.dallatia.home.view.DashboardBaseView
import com.dallatia.interfaces.OnClickActionReplaceFragment
import com.dallatia.profile.view.MultiProfileBaseView
import com.dallatia.shodetailpage.view.DetailPageBaseView
import retrofit2.Call

class MultiProfileLoginBaseView : BaseActivity(), OnClickActionReplaceFragment {

    lateinit var multiProfileBinding:ActivityMultiProfileBinding
    var mutl_inviteMailId: String = ""
    var editprofile: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        loadLocale()
        Utils().changeLocale(getLanguage(),applicationContext,this)
        // When the extra is missing, getStringExtra gives null and toString turns it into the text
        // "null", which never equals "SplashActivity" in setIntent. The string template used for
        // editprofile behaves the same way.
        mutl_inviteMailId = intent.getStringExtra("inviteMailId").toString()
        editprofile = "${intent.getStringExtra("editprofile")}"
        multiProfileBinding = DataBindingUtil.setContentView(this, R.layout.activity_multi_profile)

        val multiProfileBaseView = MultiProfileBaseView
            .newInstance(true,editprofile)
        // newInstance can return null, in which case the activity opens with nothing in its
        // container.
        multiProfileBaseView?.let { addChildFragment(it) }
    }

    override fun onItemClicked(fragment: Fragment) {
        addChildFragment(fragment)
    }

    override fun onInternetFailure(message: String?) {
        Log.e("onconnect","onInternetFailure")
        // Waits 100 ms, then pushes the error screen through onItemClicked onto the same back
        // stack.
        Handler().postDelayed({
            onItemClicked(
                InternetConnectionFragment
                    .newInstance()
            )
        }, 100)
    }

    override fun <T> onApiFailure(call: Call<T>) {

        Handler().postDelayed({
            onItemClicked(
                ApiOnFailureFragment
                    .newInstance(call)
            )
        }, 100)
    }

    /**
     * Uses add rather than replace, so earlier fragments stay underneath; both the tag and the
     * back-stack name are the fragment's simple class name.
     */
    fun addChildFragment(fragment: Fragment) {
        val fragmentManager = supportFragmentManager
        val fragmentTransaction = fragmentManager.beginTransaction()
        fragment.enterTransition = Slide(Gravity.END)
        fragment.exitTransition = Slide(Gravity.START)
        fragmentTransaction.add(R.id.multi_profile_layout, fragment, fragment.javaClass.simpleName)
        fragmentTransaction.addToBackStack(fragment.javaClass.simpleName)
        fragmentTransaction.commitAllowingStateLoss()
    }

    /**
     * The default handling pops the top back-stack entry first, or finishes the activity when the
     * stack is empty. fragmentHome then reacts to whatever is now on top, and any exception it
     * throws is ignored.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        try {
            fragmentHome()
        } catch (e: Exception) {
            e.message
        }
    }

    /**
     * Example: with the stack [MultiProfileBaseView, A, B], back pops B; A is then on top and is
     * not a MultiProfileBaseView, so it is popped too, landing on MultiProfileBaseView. With
     * nothing left in the container, the activity finishes.
     */
    private fun fragmentHome() {
        when (val fragment = supportFragmentManager.findFragmentById(R.id.multi_profile_layout)) {
            null -> finish()
            !is MultiProfileBaseView -> {
                when (fragment) {
                    is InternetConnectionFragment -> internetFailureOnBackClick()
                    is ApiOnFailureFragment<*> -> {
                        // This static flag picks how far to unwind: when true, one more entry is
                        // popped and the flag is cleared; otherwise up to two more entries are
                        // popped.
                        when (ApiOnFailureFragment.apisuccessOnBackClick) {
                            true -> extendedAPiFailureSuccessClick()
                            else -> extendedApiFailureBackClick()
                        }
                    }
                    else -> {
                        supportFragmentManager.popBackStackImmediate()
                    }
                }
            }
        }
    }
    override fun onItemPayment(fragment: Fragment) {
        super.onItemPayment(fragment)
    }
    private fun internetFailureOnBackClick() {
        supportFragmentManager.popBackStackImmediate()
        Utils().sendInternetSuccessNotification(this)
    }

    private fun extendedApiFailureBackClick() {
        supportFragmentManager.popBackStackImmediate()
        // The second pop happens only while entries remain on the stack.
        if (supportFragmentManager.backStackEntryCount > 0) {
            supportFragmentManager.popBackStackImmediate()

        }
    }

    private fun extendedAPiFailureSuccessClick() {
        supportFragmentManager.popBackStackImmediate()
        ApiOnFailureFragment.apisuccessOnBackClick = false
    }

    override fun onItemClickedAddFragmentWithAnimationTransition(fragment: Fragment, bundle: Bundle?) {
    }
    override fun onLoginProfileSelection(){
        Log.e("MUltiProfiel","MUltiProfiel2")
        setIntent()
    }

    override fun onProfileSelection() {
        super.onProfileSelection()
        Log.e("MUltiProfiel","MUltiProfiel2.3")
        setIntent()
    }
    /**
     * The "SplashActivity" value starts DashboardBaseView as the root of a fresh task and closes
     * this activity. Any other value stays here: it sends the login-screen-dismiss notification,
     * marks the login in the database, calls DetailPageBaseView.callBack, sends the success
     * notification and runs loginValidation with the stored inviteMailId.
     */
    fun setIntent(){
        Log.e("MUltiProfiel","MUltiProfiel2")
        if (mutl_inviteMailId == "SplashActivity") {
            Log.e("MUltiProfiel","MUltiProfiel2.1")
            val intent = Intent(this, DashboardBaseView::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            startActivity(intent)
            finish()
        } else {
            Log.e("MUltiProfiel","MUltiProfiel3")
            Utils().sendLoginScreenDismiss(this, true)
            DatabaseHelper().updateLogInStatus(true)
            DetailPageBaseView.callBack()
            Utils().sendLoginSuccessNotification(this, true)
            Utils().loginValidation(this,multiProfileBinding.root,mutl_inviteMailId)
        }
    }
}
