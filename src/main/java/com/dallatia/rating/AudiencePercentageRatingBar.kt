/*
 * Shows a bottom sheet with the audience rating breakdown for one title. The id, name and image
 * travel as fragment arguments from newInstance and are read in onCreate. onViewCreated binds the
 * title, asks RatingViewModel for the ratings when the device is online, and starts an observer
 * that fills five star rows and the totals, or shows a snackbar on failure. The orientation and
 * night mode captured in onViewCreated let onConfigurationChanged rebuild the view only on a
 * day/night switch. Every dismissal calls DetailPageBaseView.callBack().
 */
package com.dallatia.rating

import android.content.res.Configuration
import android.content.DialogInterface
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.dallatia.R
import com.dallatia.app.Resource
import com.dallatia.app.Utils
import com.dallatia.databinding.LayoutOverAllPercentageBinding
import com.dallatia.extentions.snackBarBuilder
import com.dallatia.shodetailpage.view.DetailPageBaseView
import com.dallatia.views.customview.SimpleCustomSnackbar

class AudiencePercentageRatingBar : BottomSheetDialogFragment() {

    private lateinit var addRatingBinding: LayoutOverAllPercentageBinding
    private var defaultOrientationConfiguration = Configuration.ORIENTATION_PORTRAIT
    private var defaultNightMode = Configuration.UI_MODE_NIGHT_UNDEFINED
    private lateinit var viewModelFactory: RatingViewModelFactory
    private lateinit var viewModel: RatingViewModel
    private var masterId: String? = null
    private var titleName: String? = null
    private var titleImage: String? = null


    companion object {
        const val SHO_TYPE: String = "shotype"
        const val MASTER_DETAIL_ID: String = "masterid"
        const val MOVIE_NAME: String = "name"
        const val TITLE_IMAGE: String = "titleImage"

        /**
         * Stores the values as arguments so they survive fragment re-creation and are read back in
         * onCreate under the same keys; SHO_TYPE is never written here.
         */
        fun newInstance(id: String?, movieName: String, titleImage: String): AudiencePercentageRatingBar? {
            val ratingBarDialog = AudiencePercentageRatingBar()
            val bundle = Bundle()
            bundle.putString(MASTER_DETAIL_ID,id)
            bundle.putString(MOVIE_NAME,movieName)
            bundle.putString(TITLE_IMAGE,titleImage)

            ratingBarDialog.arguments = bundle

            return ratingBarDialog
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style must be set in onCreate, before the dialog is created, or the sheet keeps the
        // default theme.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.DialogStyle)

        masterId = arguments?.getString(MASTER_DETAIL_ID)
        titleName = arguments?.getString(MOVIE_NAME).toString()
        titleImage = arguments?.getString(TITLE_IMAGE).toString()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        addRatingBinding = LayoutOverAllPercentageBinding.inflate(inflater, container, false)
        dialog?.let {
            Utils().setOnShowBottomDialogListener(it, true)
        }
        return addRatingBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Clears the background of the sheet's container so only the inflated layout's own
        // background is drawn.
        val parent = view.parent as View
        parent.setBackgroundColor(resources.getColor(android.R.color.transparent))

        defaultOrientationConfiguration = resources.configuration.orientation
        // Masking keeps only the night bits of uiMode, so a mode that is night plus other flags
        // compares equal to UI_MODE_NIGHT_YES.
        defaultNightMode = resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK

        viewModelFactory = RatingViewModelFactory()
        viewModel = ViewModelProvider(this,viewModelFactory).get(RatingViewModel::class.java)

        Utils().updateImageUsingGlide(titleImage,addRatingBinding.ivTitleImage)

        addRatingBinding.tvMovieName.text = "\"" + titleName +  "\""

        // No request is made when offline or when masterId is null; only the offline case tells
        // the user.
        if (Utils.isNetConnected(requireContext())) {
            masterId?.let { viewModel.hitAudienceRating(it) }
        } else{
            snackBarBuilder(context,"failure",(resources.getString(R.string.msg_no_internet)))
        }

        addRatingBinding.ivRatingClose.setOnClickListener {
            dismiss()
        }


        // The observer is bound to viewLifecycleOwner, so it stops with the view and is registered
        // again when a night-mode rebuild runs onViewCreated.
        initObserver()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)

        val newOrientation = newConfig.orientation
        val newUiMode = newConfig.uiMode

        // A rotation only updates the stored orientation; a theme change rebuilds the view
        if (defaultOrientationConfiguration != newOrientation) {
            // If orientation and night mode change in the same event, the early return skips the
            // rebuild. An orientation other than landscape or portrait falls through to the
            // night-mode check.
            when (newOrientation) {
                Configuration.ORIENTATION_LANDSCAPE -> {
                    defaultOrientationConfiguration = Configuration.ORIENTATION_LANDSCAPE
                    return
                }
                Configuration.ORIENTATION_PORTRAIT -> {
                    defaultOrientationConfiguration = Configuration.ORIENTATION_PORTRAIT
                    return
                }
            }
        }

        val currentNightMode = newUiMode and Configuration.UI_MODE_NIGHT_MASK

        // Only a switch to the other of day and night triggers the rebuild; an unchanged or
        // undefined night mode (0) skips it.
        if ((currentNightMode == Configuration.UI_MODE_NIGHT_NO || currentNightMode == Configuration.UI_MODE_NIGHT_YES) && currentNightMode != defaultNightMode) {
            // The stored mode is updated first, so a repeat event with the same mode does not
            // rebuild again.
            defaultNightMode = currentNightMode
            // Detaching and then attaching in two commits destroys and re-creates the view with
            // the new resources. commitAllowingStateLoss lets this run even after the state has
            // been saved.
            val frgTransaction = parentFragmentManager.beginTransaction()
            frgTransaction.detach(this)
            frgTransaction.commitAllowingStateLoss()
            val frgTransaction2 = parentFragmentManager.beginTransaction()
            frgTransaction2.attach(this)
            frgTransaction2.commitAllowingStateLoss()
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs on every dismissal, including the close button and a cancel.
        DetailPageBaseView.callBack()
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
    }


    /**
     * The branch is chosen by the wrapped response's HTTP code first and by status second. A 200
     * whose body has error set shows the body's message instead of the data.
     */
    private fun initObserver() {
        viewModel.getAudienceRatingResponse().observe(viewLifecycleOwner) { resource ->
            Log.e("ittttt", resource.toString())
            when {
                resource.errorResponse?.code() == 200 -> {
                    if (resource.errorResponse?.body() != null && !resource.errorResponse?.body()!!.error) {
                        val ratingPercentage = resource.errorResponse?.body()?.response?.ratingPercentage

                        with(addRatingBinding) {
                            // Index 4 is read as five stars down to index 0 as one star, so the
                            // list must hold at least five entries ordered from one star upward.
                            progressFiveStart.progress = ratingPercentage!![4].percentage
                            tvFiveStarRating.text = ratingPercentage[4].rating.toString()
                            tvTotalFiveStarRating.text = ratingPercentage[4].count.toString()

                            progressFourStar.progress = ratingPercentage[3].percentage
                            tvFourStarRating.text = ratingPercentage[3].rating.toString()
                            tvTotalFourStarRating.text = ratingPercentage[3].count.toString()

                            progressThreeStar.progress = ratingPercentage[2].percentage
                            tvThreeStar.text = ratingPercentage[2].rating.toString()
                            tvTotalThreeStar.text = ratingPercentage[2].count.toString()

                            progressTwoStar.progress = ratingPercentage[1].percentage
                            tvTwoStarRating.text = ratingPercentage[1].rating.toString()
                            tvTotalTwoStarRating.text = ratingPercentage[1].count.toString()

                            progressOneStar.progress = ratingPercentage[0].percentage
                            tvOneStar.text = ratingPercentage[0].rating.toString()
                            tvTotalOneStarRating.text = ratingPercentage[0].count.toString()

                            // A null sumRating gives empty text, and the divider is then left in
                            // whatever visibility the layout gives it, because this code only ever
                            // makes it visible.
                            tvAudienceRating.text = resource.errorResponse?.body()?.response?.shoRating?.sumRating?.toString().orEmpty()

                            if (resource.errorResponse?.body()?.response?.shoRating?.sumRating != null)
                            {
                                addRatingBinding.tvAudienceDivideRating.visibility = View.VISIBLE
                            }

                            // The count is joined directly to the audience_rated string, so a
                            // count of 12 shows "12" followed by that text, and a null count shows
                            // the text alone.
                            tvTotalAudienceRating.text = resource.errorResponse?.body()?.response?.shoRating?.count?.toString().orEmpty() + resources.getString(R.string.audience_rated)
                        }
                    } else {
                        val message = resource.errorResponse?.body()?.message
                        snackbar(message!!, R.drawable.ic_order_failed)
                    }
                }
                // Reached only when the code is not 200 and the status is ERROR. The message comes
                // from the HTTP response, not from the body.
                resource.status == Resource.ErrorStatus.ERROR -> {
                    val message = resource.errorResponse?.message()
                    snackbar(message!!, R.drawable.ic_order_failed)
                }
                else -> {
                    // Any other case shows Resource.message only if one is set; otherwise nothing
                    // is shown.
                    val message = resource.message
                    if (message != null) {
                        snackbar(message, R.drawable.ic_order_failed)
                    }
                }
            }
        }

    }

    /**
     * Anchored to the sheet's root, so the snackbar appears inside the bottom sheet with a short
     * duration and black_1 colour. make returns a nullable value, hence the safe call.
     */
    private fun snackbar(message: String, resIcon: Int) {
        val simpleCustomSnackBar = SimpleCustomSnackbar.make(
            addRatingBinding.root,
            message,
            BaseTransientBottomBar.LENGTH_SHORT,
            null,
            resIcon,
            null,
            ContextCompat.getColor(requireContext(), R.color.black_1)
        )

        simpleCustomSnackBar?.show()
    }
}
