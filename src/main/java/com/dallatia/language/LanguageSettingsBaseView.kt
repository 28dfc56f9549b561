/*
 * Settings screen that lists languages and applies the stored choice. Before inflating, it reads
 * the "language" preference, with "en" as the default, and applies it with Utils().changeLocale.
 * onFragmentCreated then requests the list from CategoriesViewModel, builds a LanguageAdapter with
 * the saved code so that row shows as selected, and observes the response. Successful pages go to
 * adapter.updateValue; errors and connection failures go to Utils helpers. Confirming a change in
 * the bottom sheet sets languageUpdate, navigates back and saves the new code. onCreateView must
 * run first, because languageSaved and languageBinding are set there.
 */
package com.dallatia.language

import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.RequiresApi
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.dallatia.R
import com.dallatia.app.AppController
import com.dallatia.app.BaseFragment
import com.dallatia.app.Resource
import com.dallatia.app.Utils
import com.dallatia.databinding.FragmentLanguageBinding
import com.dallatia.home.view.DashboardBaseView
import com.dallatia.interfaces.OnScrollPagination
import com.dallatia.me.view.categories.CategoriesViewModel
import com.dallatia.me.view.categories.CategoriesViewModelFactory
import com.dallatia.shodetailpage.model.DetailsResponse
import com.dallatia.views.customview.SimpleCustomSnackbar

class LanguageSettingsBaseView : BaseFragment(), OnScrollPagination {

    private lateinit var languageBinding: FragmentLanguageBinding
    private lateinit var viewModel: CategoriesViewModel
    private var check: Int = 0
    private lateinit var adapter: LanguageAdapter
    private var languageSaved: String? = null

    companion object {
        /**
         * Companion flag shared across instances; this fragment sets it to true on confirmation
         * and never resets it.
         */
        var languageUpdate = false
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Must come before the log and changeLocale, which both read languageSaved; the !! throws
        // if the lookup yielded null.
        loadLocale()
        Log.e("languageSaved", languageSaved!!)
        Utils().changeLocale(
            languageSaved,
            this@LanguageSettingsBaseView.activity?.applicationContext!!,
            mActivity!!
        )
        languageBinding = FragmentLanguageBinding.inflate(inflater, container, false)
        return languageBinding.root
    }

    @RequiresApi(Build.VERSION_CODES.M)
    override fun onFragmentCreated(): Boolean {
        super.onFragmentCreated()
        viewModel =
            ViewModelProvider(this, CategoriesViewModelFactory()).get(CategoriesViewModel::class.java)
        // The request starts before the adapter exists; the observer is registered last, once
        // adapter is ready for updateValue.
        viewModel.hitLanguageListApi()
        languageBinding.rvLanguageList.layoutManager =
            LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
        // Starts with an empty list; this fragment serves as the pagination listener.
        adapter = LanguageAdapter(
            activity,
            arrayListOf(),
            languageSaved,
            this@LanguageSettingsBaseView,
            activity?.supportFragmentManager!!
        )
        languageBinding.rvLanguageList.adapter = adapter
        languageBinding.ivBackPress.setOnClickListener {
            mActivity?.onBackPressedDispatcher?.onBackPressed()
            (activity as? DashboardBaseView)?.navigationVisible
        }
        initLanguageObserver()
        return true
    }

    private fun initLanguageObserver() {
        viewModel.getLanguageListResponse().observe(viewLifecycleOwner) {
            when {
                // Success is decided by an HTTP code of 200 on errorResponse, whatever the status
                // field says.
                it?.errorResponse != null && it.errorResponse?.code() == 200 -> {
                    setSuccessResponse(it)
                }
                // Any error except 401 is shown through onSuccessError; a 401 error matches no
                // branch and is ignored here.
                it?.status == Resource.ErrorStatus.ERROR && it.errorResponse?.code() != 401 -> {
                    it.errorResponse?.let { errorResponse ->
                        Utils.onSuccessError(
                            languageBinding.root,
                            requireActivity(),
                            errorResponse
                        )
                    }
                }
                it?.status == Resource.ErrorStatus.FAILURE -> {
                    // onClickActionReplaceFragment!! throws if it is unset when a failure arrives.
                    Utils().handlingInternetConnection(requireActivity(), it, onClickActionReplaceFragment!!)
                }
            }
        }
    }

    private fun setSuccessResponse(resource: Resource<DetailsResponse>) {
        // Example: error false with 10 resData items and a total of 30 appends 10 rows and records
        // 30; a missing total throws through !!.
        if (resource.errorResponse?.body()?.error == false) {
            val resData = resource.errorResponse?.body()?.response?.resData
            if (resData != null) {
                adapter.updateValue(resData, resource.errorResponse?.body()?.response?.total!!)
            }
        } else {
            // With error true or no body, the message is shown in a snackbar; nothing appears if
            // the message is null.
            val msg = resource.errorResponse?.body()?.message
            if (msg != null) {
                SimpleCustomSnackbar.make(languageBinding.root,
                    msg, BaseTransientBottomBar.LENGTH_SHORT, null, R.drawable.ic_order_success,
                    null, ContextCompat.getColor(requireContext(), R.color.black_1)
                )?.show()
            }
        }
    }

    override fun onThemeUpdated() {
        check = 0
        // Detaching and then reattaching recreates the view, so onCreateView runs again and
        // reapplies the stored locale; commitAllowingStateLoss lets this run even after state is
        // saved.
        parentFragmentManager.beginTransaction().detach(this).commitAllowingStateLoss()
        parentFragmentManager.beginTransaction().attach(this).commitAllowingStateLoss()
        super.onThemeUpdated()
    }

    private fun saveLocale(lang: String) {
        AppController.storeStringPreference("language", lang)
    }


    private fun loadLocale() {
        languageSaved = AppController.getStringPreference("language", "en")
    }

    /**
     * position carries the chosen language code; it is stored under "language", which loadLocale
     * reads the next time this screen opens.
     */
    override fun commonBottomSheetConfirmation(position: String) {
        languageUpdate = true
        mActivity?.onBackPressedDispatcher?.onBackPressed()
        (activity as? DashboardBaseView)?.navigationVisible
        saveLocale(position)
        super.commonBottomSheetConfirmation(position)
    }

    override fun onPaginate() {

    }


}
