/*
 * Shows a bottom sheet that lists report categories for a studio and lets the user pick one and
 * submit a report. onCreate reads the category list, studio id and listener from the arguments.
 * onViewCreated then builds the view model, the adapter and two observers. The adapter reports
 * each pick back through SelectedCategory, which highlights the button, records the id and
 * message, and makes the button start hitReportSubmit. On a successful submit, the message goes to
 * the listener and the sheet closes.
 */
package com.dallatia.studiodetailpage.view

import android.content.DialogInterface
import android.content.res.Configuration
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.dallatia.R
import com.dallatia.app.Resource
import com.dallatia.databinding.LayoutReportStudioBinding
import com.dallatia.extentions.snackBarBuilder
import com.dallatia.model.Data
import com.dallatia.studiodetailpage.view.adapter.ReportAdapter
import com.dallatia.views.ProgressDialogDarkBackground

/**
 * Implements SelectedCategory so ReportAdapter, which is given this sheet, can pass category picks
 * back here.
 */
class ReportStudioBottomSheet : BottomSheetDialogFragment(),
    SelectedCategory {

    private lateinit var reportStudioBinding: LayoutReportStudioBinding
    private lateinit var reportAdapter: ReportAdapter
    /**
     * Starts as the list passed in the arguments and is replaced by initReportObserver when a 200
     * response has a non-empty list.
     */
    private var reportresponse: ArrayList<com.dallatia.model.Data>? = null
    private var openBottomSheetListener: OpenBottomSheetListener? = null
    private var studioId: String? = null
    private var defaultOrientationConfiguration: Int = Configuration.ORIENTATION_PORTRAIT
    /**
     * Stays null until the first pick, and the submit click calls hitReportSubmit only once it is
     * set.
     */
    private var selectedCategory: Int? = null
    /**
     * Message of the most recently picked category, which getReportSubmitApi hands to the
     * listener.
     */
    private var messages: String? = null

    private var loadingProgressbar: ProgressDialogDarkBackground? = null
    private lateinit var viewModel: StudioDetailViewModel
    private lateinit var viewModelFactory: StudioDetailViewModelFactory


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NORMAL, R.style.followerStyle)
        // Unchecked cast of the serialized list; it stays null when the argument is missing, and
        // setreportAdapter then starts with an empty list.
        reportresponse = arguments?.getSerializable(REPORTRESPONSE) as ArrayList<Data>?
        openBottomSheetListener = arguments?.getParcelable(OPENBOTTOMSHEETLISTENER)
        studioId = arguments?.getString(STUDIOID)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        this.defaultOrientationConfiguration = resources.configuration.orientation
        reportStudioBinding = LayoutReportStudioBinding.inflate(inflater, container, false)
        return reportStudioBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Any exception in these setup steps is only logged, and the steps after it are skipped.
        try {
            dialog?.setCanceledOnTouchOutside(true)
            viewModelFactory = StudioDetailViewModelFactory()
            // The provider is scoped to this fragment, so the view model lasts as long as this
            // sheet, not the activity.
            viewModel = ViewModelProvider(this, viewModelFactory).get(StudioDetailViewModel::class.java)
            context?.let { loadingProgressbar = ProgressDialogDarkBackground(it) }
            reportStudioBinding.rvReport.layoutManager =
                LinearLayoutManager(context, RecyclerView.VERTICAL, false)

            context?.let {
                // Neutral button look until a category is picked; onCategorySelected switches it to the
                // highlighted style.
                reportStudioBinding.reportStudioButton?.background =
                    ContextCompat.getDrawable(it, R.drawable.ic_rectangle_stroke_studio)
                reportStudioBinding.reportStudioButton?.setTextColor(
                    ContextCompat.getColor(
                        it, R.color.text_day_night_primary
                    )
                )

            }


            // These steps come after the view model is created because the adapter and both
            // observers use it.
            setreportAdapter()
            initReportObserver()
            getReportSubmitApiObserver()


        } catch (e: Exception) {
            Log.e("ReportStudioBottomSheet", "Report sheet setup failed", e)
        }
    }

    private fun setreportAdapter() {
        // Throws when there is no activity; a missing report list starts the adapter empty
        activity?.let {
            (reportresponse ?: ArrayList()).let { response ->
                reportAdapter =
                    ReportAdapter(
                        it,
                        response,
                        viewModel,
                        this
                    )
                reportStudioBinding.rvReport.adapter =
                    reportAdapter
            }

        }!!

    }

    private fun getReportSubmitApiObserver() {
        viewModel.reportSubmitApiResponse().observe(viewLifecycleOwner) {
            // A 201 code counts as the server accepting the submit; the report is handed off only
            // when the body's error flag is false, otherwise just the progress dialog closes.
            if (it.errorResponse?.code() == 201) {
                loadingProgressbar?.dismiss()
                if (it.errorResponse?.body()?.error == false) {
                    getReportSubmitApi()
                }
            } else {
                // Any result that is neither 201 nor LOADING closes the sheet and shows the
                // already-reported snackbar.
                if (it.status == Resource.ErrorStatus.LOADING) {
                    loadingProgressbar?.showProgress()
                } else {
                    loadingProgressbar?.dismiss()
                    dismiss()
                    context.snackBarBuilder(
                        "failure",
                        context?.resources?.getString(R.string.txt_studio_already_reported)
                    )

                }

            }
        }
    }

    private fun getReportSubmitApi() {
        // Submission starts only from the button listener added in onCategorySelected, which also sets
        // messages, so it holds the picked category's message here.
        openBottomSheetListener?.openBottomSheet(messages.toString())
        dismiss()
    }


    private fun initReportObserver() {
        viewModel.reportStudioApiResponse()
            .observe(viewLifecycleOwner) {
                if (it != null) {

                    // Only a 200 response refreshes the list; an empty list returns early, so the
                    // categories already shown stay in place.
                    if (it.errorResponse?.code() == 200) {
                        val response = it.data?.response
                        if (response?.resData?.isEmpty() == true) {
                            return@observe
                        }
                        reportresponse = response?.resData
                        reportAdapter.updateApiData(reportresponse)
                    }

                }
            }
    }


    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
    }

    /**
     * Called on every pick. Each call sets the button listener again, replacing the previous one.
     */
    override fun onCategorySelected(id: Int, message: String) {
        context?.let {
            reportStudioBinding.reportStudioButton?.background =
                ContextCompat.getDrawable(it, R.drawable.ic_rectangle_stroke_yellow)
            reportStudioBinding.reportStudioButton?.setTextColor(
                ContextCompat.getColor(
                    it, R.color.white
                )
            )

        }
        // The listener reads selectedCategory when the button is clicked, so a later pick changes
        // which id is submitted.
        reportStudioBinding.reportStudioButton.setOnClickListener {
            loadingProgressbar?.showProgress()
            if (selectedCategory != null)
                viewModel.hitReportSubmit(studioId, selectedCategory, true)
        }

        // Set after the listener is installed, which works because the listener only reads the
        // value when clicked.
        selectedCategory = id
        messages = message


    }


    companion object {
        const val SCREENORIENTATION = "orientation"

        /**
         * Packs every input into the arguments Bundle so onCreate can read them again after the
         * fragment is recreated.
         */
        fun newInstance(
            reportresponse: ArrayList<Data>?,
            studioId: String?,
            screenOrientation: Boolean,
            openBottomSheetListener: OpenBottomSheetListener
        ): ReportStudioBottomSheet {
            return ReportStudioBottomSheet().apply {
                arguments = Bundle().apply {
                    putSerializable(REPORTRESPONSE, reportresponse)
                    putString(STUDIOID, studioId)
                    putBoolean(SCREENORIENTATION,screenOrientation)
                    putParcelable(OPENBOTTOMSHEETLISTENER, openBottomSheetListener)
                }
            }
        }

        const val REPORTRESPONSE = "reportresponse"
        const val OPENBOTTOMSHEETLISTENER = "openBottomSheetListener"
        const val STUDIOID = "studioid"

    }


}
