/*
 * Shows the premium screen from FragmentPremiumBinding, and its only wired action is the back
 * button. onCreateView assigns the lateinit binding, which onFragmentCreated uses to register this
 * fragment as click listener, so the binding must exist before that hook runs. A theme change
 * detaches and reattaches the fragment, which destroys its view and runs onCreateView again with a
 * fresh binding.
 */
package com.dallatia.me.view.categories

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.dallatia.R
import com.dallatia.app.BaseFragment
import com.dallatia.databinding.FragmentPremiumBinding
import com.dallatia.home.view.DashboardBaseView
import com.dallatia.interfaces.OnClickActionAdapterItem

class GoPremiumBaseView : BaseFragment(), View.OnClickListener,OnClickActionAdapterItem {

    private lateinit var premiumBinding: FragmentPremiumBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        premiumBinding = FragmentPremiumBinding.inflate(inflater,container,false)
        return premiumBinding.root
    }
    override fun onFragmentCreated(): Boolean {
        super.onFragmentCreated()
        premiumBinding.ivBackPress.setOnClickListener(this)
        return true
    }
    override fun onThemeUpdated() {
        super.onThemeUpdated()
        // re-attach the fragment so its views are recreated with the new theme
        parentFragmentManager.beginTransaction().detach(this).commitAllowingStateLoss()
        // Detach is committed first, as a separate transaction. commitAllowingStateLoss does not
        // throw after state is saved, though the change can then be lost.
        parentFragmentManager.beginTransaction().attach(this).commitAllowingStateLoss()
    }

    override fun onClick(v: View?) {
        if (v != null) {
            when(v.id){
                R.id.iv_back_press ->{
                    mActivity?.onBackPressedDispatcher?.onBackPressed()
                    (activity as? DashboardBaseView)?.navigationVisible
                }
            }
        }
    }

    override fun onItemClicked(fragment: Fragment) {

    }

    override fun onItemPayment(fragment: Fragment) {
        super.onItemPayment(fragment)
    }

}
