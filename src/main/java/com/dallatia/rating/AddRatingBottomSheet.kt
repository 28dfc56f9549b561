/*
 * A bottom sheet where the user gives or updates a 1–5 rating, with optional text feedback, for
 * one title, and submits it through RatingViewModel. newInstance packs the arguments and onCreate
 * reads them back. onViewCreated builds the view model, the response observer and the listeners.
 * rateStaticPoints then picks first-rating mode, when the stored points are "0" or missing, or
 * update mode, which pre-fills the stored rating and feedback. The submit card stays disabled
 * through disableButton until the rating or feedback allows a submit, and the observer closes the
 * sheet on a successful response.
 */
package com.dallatia.rating

import android.content.DialogInterface
import android.content.res.Configuration
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.RatingBar

import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.dallatia.R
import com.dallatia.app.Resource
import com.dallatia.app.Utils
import com.dallatia.databinding.LayoutAddRatingBinding
import com.dallatia.extentions.snackBarBuilder
import com.dallatia.shodetailpage.view.DetailPageBaseView
import com.dallatia.views.ProgressDialogDarkBackground

/**
 * Acts as its own RatingBar listener, so onRatingChanged is where user star changes update
 * ratingCount, the action label and the submit card.
 */
class AddRatingBottomSheet : BottomSheetDialogFragment(), RatingBar.OnRatingBarChangeListener {
    private var masterId: String? = null
    private var shoType: String? = null
    private var titleImage: String? = null
    private var titleName: String? = null
    /**
     * The rating that will be submitted. It starts at 0, is seeded from the stored points in
     * update mode, and is then set by onRatingChanged.
     */
    private var ratingCount: Int? = 0
    /**
     * Stored rating as text. Null or "0" means the title has no rating yet, and other values are
     * parsed as numbers.
     */
    private var shoRatingPoints: String? = null
    private var feedBack: String? = null

    // Last known orientation, used to tell orientation changes apart from day/night mode changes
    private var defaultOrientationConfiguration = Configuration.ORIENTATION_PORTRAIT
    private var defaultNightMode = Configuration.UI_MODE_NIGHT_UNDEFINED


    private lateinit var loadingProgressbar: ProgressDialogDarkBackground
    private lateinit var viewModel: RatingViewModel
    private lateinit var viewModelFactory: RatingViewModelFactory
    private lateinit var addRatingBinding: LayoutAddRatingBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.DialogStyle)
        // fetching data from arguments
        masterId = arguments?.getString(MASTER_ID)
        shoType = arguments?.getString(SHO_TYPE)
        // Calling toString() on a null result gives the text "null" rather than null. That is why
        // updatingRateUI also rejects the string "null" for feedback.
        titleName = arguments?.getString(MOVIE_NAME).toString()
        titleImage = arguments?.getString(TITLE_IMAGE).toString()
        shoRatingPoints = arguments?.getString(SHO_RATING_POINTS).toString()
        feedBack = arguments?.getString(FEEDBACK).toString()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Must run before onViewCreated, because every later step reads the binding.
        addRatingBinding = LayoutAddRatingBinding.inflate(inflater, container, false)
        dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        
        dialog?.let {
            Utils().setOnShowBottomDialogListener(it, true)
        }
        return addRatingBinding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (view.parent as View).setBackgroundColor(
            resources.getColor(
                android.R.color.transparent
            )
        )

        // Records the starting orientation and night mode so onConfigurationChanged can tell which
        // of the two changed.
        defaultOrientationConfiguration = resources.configuration.orientation
        defaultNightMode = resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK

        //initialise viewModelFactory and get viewModel
        viewModelFactory = RatingViewModelFactory()
        // The provider is scoped to this fragment, so the same RatingViewModel instance is
        // returned when the view is rebuilt after a detach and attach.
        viewModel = ViewModelProvider(this, viewModelFactory)[RatingViewModel::class.java]
        loadingProgressbar = ProgressDialogDarkBackground(requireContext())

        // The observer needs viewModel, set just above, and viewLifecycleOwner, which only exists
        // from onViewCreated onward.
        initRatingObserver()
        // The submit card starts disabled. Update mode disables it again in updatingRateUI, and a
        // later rating or feedback change enables it.
        disableButton(0)
        context?.let {
            addRatingBinding.ivTitleImage?.let { titleImageView ->
                Utils.glideLoadGeoThumb(it, titleImage.toString(), titleImageView)
            }
        }
        addRatingBinding.tvMovieName.text = "$titleName ?"
        rateButtonListener()
        // Fills in the stored rating before the rating listener is attached further down.
        rateStaticPoints()


        addRatingBinding.userFeedback?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // Only in update mode can editing the feedback alone enable submitting. In
            // first-rating mode, only a star change does.
            override fun afterTextChanged(et: Editable?) {
                if (shoRatingPoints != null && shoRatingPoints != "0") {
                    addRatingButtonUI()
                }
            }
        })

        // Attached after rateStaticPoints has set the stored rating, so that programmatic set does
        // not reach onRatingChanged and does not enable the card.
        addRatingBinding.rating.onRatingBarChangeListener = this
        addRatingBinding.ivRatingClose.setOnClickListener {
            this.dismiss()
        }

        // Edit comments
        addRatingBinding.ivEditComments?.setOnClickListener {
            // Unlocks the feedback field that updatingRateUI greyed out, hides the edit icon, and
            // moves the cursor to the end of the existing text.
            addRatingBinding.userFeedback?.isEnabled = true
            addRatingBinding.ivEditComments?.visibility = View.GONE
            addRatingBinding.mtilComments?.alpha = 1f
            addRatingBinding.userFeedback?.setTextColor(resources.getColor(R.color.text_day_night_primary))
            addRatingBinding.userFeedback?.requestFocus()
            val textLength = addRatingBinding.userFeedback?.length()
            addRatingBinding.userFeedback?.setSelection(textLength!!)
        }
    }

    /**
     * Example: with stored points "3", empty feedback and ratingCount 4, 3.0 differs from 4.0 and
     * 4 is non-zero, so the card is enabled. With ratingCount 3 it is disabled. Any non-empty
     * feedback enables it straight away.
     */
    private fun addRatingButtonUI() {
        if ((addRatingBinding.userFeedback?.text?.length ?: 0) > 0) {
            disableButton(1)
        } else if (shoRatingPoints?.toFloat() != null) {
            if (!(shoRatingPoints?.toFloat() == ratingCount?.toFloat()) && ratingCount != 0) {
                disableButton(1)
            } else {
                disableButton(0)
            }
        }
    }

    /**
     * A real switch between portrait and landscape only records the new orientation. A change of
     * night mode between yes and no detaches and reattaches this fragment, so its view is rebuilt
     * with the day or night resources.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)

        val newOrientation = newConfig.orientation
        val newUiMode = newConfig.uiMode and Configuration.UI_MODE_NIGHT_MASK

        // Orientation is checked first. If one change flips both orientation and night mode, only
        // the orientation is recorded, and the night mode is left for a later change.
        if (defaultOrientationConfiguration != newOrientation &&
            (newOrientation == Configuration.ORIENTATION_LANDSCAPE || newOrientation == Configuration.ORIENTATION_PORTRAIT)
        ) {
            defaultOrientationConfiguration = newOrientation
        } else if (((newUiMode == Configuration.UI_MODE_NIGHT_NO) or (newUiMode == Configuration.UI_MODE_NIGHT_YES)) && newUiMode != defaultNightMode) {
            defaultNightMode = newUiMode
            // Detaching and then reattaching destroys and recreates the view. onViewCreated then
            // runs again, reloading resources for the new mode and re-recording the defaults.
            parentFragmentManager.beginTransaction().detach(this)
                .commitAllowingStateLoss()
            parentFragmentManager.beginTransaction().attach(this)
                .commitAllowingStateLoss()

        }
    }

    private fun rateStaticPoints() {
        // Null or "0" shows the static button and hides the submit card. Any other value switches
        // to update mode with the stored rating applied to the bar.
        when (shoRatingPoints) {
            "0", null -> {
                addRatingBinding.btnRateStatic?.visibility = View.VISIBLE
                addRatingBinding.btnRate.visibility = View.GONE
            }
            else -> {
                shoRatingPoints?.toFloat().let {

                    // set rating bar when data is not null
                    addRatingBinding.btnRateStatic?.visibility = View.GONE
                    addRatingBinding.btnRate.visibility = View.VISIBLE
                    addRatingBinding.rating.rating = shoRatingPoints!!.toFloat()
                    addRatingBinding.tvSubmitRate.text = context?.getString(R.string.update_rating)
                    addRatingBinding.tvRatingAction.visibility = View.VISIBLE
                    addRatingBinding.parentComments?.visibility = View.VISIBLE
                    // Continues update mode by restoring stored feedback, seeding ratingCount and
                    // setting the action label.
                    updatingRateUI()

                }
            }
        }
    }

    private fun updatingRateUI() {
        // Stored feedback is shown read-only: the field is disabled, the text is dimmed, and the
        // edit icon is shown. If there is no feedback, the edit icon stays hidden.
        if (feedBack != "" && feedBack != null && feedBack != "null") {
            addRatingBinding.tvSubmitRate.text = context?.getString(R.string.update_rating)
            addRatingBinding.userFeedback?.setText(feedBack)
            addRatingBinding.ivEditComments?.visibility = View.VISIBLE
            addRatingBinding.mtilComments?.alpha = 0.5f
            addRatingBinding.userFeedback?.isEnabled = false
            addRatingBinding.userFeedback?.setTextColor(resources.getColor(R.color.text_day_night_secondary))
        } else {
            addRatingBinding.ivEditComments?.visibility = View.GONE
        }

        // Seeds ratingCount so that submitting, or comparing in addRatingButtonUI, uses the stored
        // value until the user moves the stars.
        ratingCount = shoRatingPoints?.toInt()
        disableButton(0)
        // Maps ratings 1 to 5 to their label strings. Any other value clears the label.
        when (ratingCount) {
            1 -> addRatingBinding.tvRatingAction.text = getString(R.string.rating_average)
            2 -> addRatingBinding.tvRatingAction.text = getString(R.string.rating_canrecommend)
            3 -> addRatingBinding.tvRatingAction.text = getString(R.string.rating_wouldwatchagain)
            4 -> addRatingBinding.tvRatingAction.text = getString(R.string.rating_lovedit)
            5 -> addRatingBinding.tvRatingAction.text = getString(R.string.rating_masterpiece)
            else -> addRatingBinding.tvRatingAction.text = null
        }
    }

    private fun rateButtonListener() {
        addRatingBinding.btnRate.setOnClickListener {
            // Reads the current field text. This local shadows the feedBack field, and blank text
            // is treated as no feedback.
            val feedBack = addRatingBinding.userFeedback?.text.toString().trim()
            // Nothing is sent without a connection, or if masterId, ratingCount or shoType is
            // null. No message is shown in those cases.
            if (Utils.isNetConnected(context!!)) {
                masterId?.let { id ->
                    ratingCount?.let { ratingPoint ->
                        shoType?.let { type ->

                            if (feedBack != "" && feedBack.isNotEmpty()) {
                                // Non-blank feedback goes with the rating. Otherwise the call
                                // without feedback is used.
                                viewModel.hitAddRatingApi(
                                    id,
                                    ratingPoint,
                                    type,
                                    feedBack
                                )
                            } else {
                                viewModel.hitAddRatingApiWithoutFeedBack(
                                    id,
                                    ratingPoint,
                                    type
                                )
                            }
                        }

                    }
                }
            }
        }
    }

    private fun initRatingObserver() {

        // Responses with HTTP code 200 are handled first and end the callback. Only other results
        // fall through to the status checks.
        viewModel.getRatingResponse().observe(viewLifecycleOwner) { ratingResponse ->

            if (ratingResponse?.errorResponse?.code() == 200) {
                loadingProgressbar.dismiss()
                ratingResponse?.errorResponse?.let { response ->
                    val body = response.body()
                    // A body whose error flag is false counts as success: the sheet closes and the
                    // other screens are notified through DetailPageBaseView and Utils.
                    if (body != null && !body.error) {
                        dismiss()
                        DetailPageBaseView.callBack()
                        Utils().onDismissBottomDialog(context)
                        Utils().sendWatchLaterUpdatedStatus(context)
                        return@observe
                    }
                }
                // A 200 response with a missing body or an error flag shows the body's message, if
                // there is one.
                snackBarBuilder(
                    context,
                    "failed",
                    ratingResponse?.errorResponse?.body()?.message
                )
                return@observe
            }
            // LOADING shows the progress dialog and ERROR hides it with the response message. Any
            // other status changes nothing.
            if (ratingResponse.status == Resource.ErrorStatus.LOADING) {
                loadingProgressbar.showProgress()
            } else if (ratingResponse.status == Resource.ErrorStatus.ERROR) {
                loadingProgressbar.dismiss()
                snackBarBuilder(
                    context,
                    "failed",
                    ratingResponse?.errorResponse?.message()
                )
            }
        }
    }

    /**
     * The value 1 enables the card with the active colours. Any other value disables it and greys
     * the label.
     */
    private fun disableButton(isEnabled: Int) {
        if (isEnabled == 1) {
            addRatingBinding.btnRate.setCardBackgroundColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.btn_color
                )
            )
            addRatingBinding.btnRate.isClickable = true
            addRatingBinding.tvSubmitRate.setTextColor(resources.getColor(R.color.day_night_white_both))
            // In update mode, keeps the label on the update text whenever the card is enabled.
            if (shoRatingPoints != null && shoRatingPoints != "0") {
                addRatingBinding.tvSubmitRate.text = context?.getString(R.string.update_rating)

            }
        } else {
            addRatingBinding.btnRate.setCardBackgroundColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.btn_disable_color_background
                )
            )
            addRatingBinding.btnRate.isClickable = false
            addRatingBinding.tvSubmitRate.setTextColor(resources.getColor(R.color.grey_light_dark))

        }
    }

    companion object {
        const val MASTER_ID = "masterid"
        const val SHO_TYPE = "shotype"
        const val MOVIE_NAME = "name"
        const val TITLE_IMAGE = "titleImage"
        const val SHO_RATING_POINTS = "shorating"
        const val FEEDBACK = "feedback"


        /**
         * Every value is stored under its key constant, and onCreate reads the same keys back.
         * Absent title, image, points or feedback later read as the text "null".
         */
        fun newInstance(
            id: String?,
            shoType: String?,
            title: String,
            image: String,
            shoRatingPoint: String,
            feedBack: String,
        ): AddRatingBottomSheet? {
            val addRatingBottomSheet = AddRatingBottomSheet()
            val args = Bundle()
            args.putString(MASTER_ID, id)
            args.putString(SHO_TYPE, shoType)
            args.putString(MOVIE_NAME, title)
            args.putString(TITLE_IMAGE, image)
            args.putString(SHO_RATING_POINTS, shoRatingPoint)
            args.putString(FEEDBACK, feedBack)
            addRatingBottomSheet.arguments = args
            return addRatingBottomSheet
        }
    }


    /**
     * Runs on every close, including after a successful submit, so DetailPageBaseView.callBack()
     * is invoked here whatever the outcome.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        DetailPageBaseView.callBack()

    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
    }

    /**
     * The first star change in first-rating mode reveals the feedback area and swaps the static
     * button for the submit card.
     */
    override fun onRatingChanged(ratingBar: RatingBar?, rating: Float, fromUser: Boolean) {
        if (addRatingBinding.parentComments?.visibility == View.GONE) {
            addRatingBinding.parentComments?.visibility = View.VISIBLE
            addRatingBinding.btnRateStatic?.visibility = View.GONE
            addRatingBinding.btnRate.visibility = View.VISIBLE

        }
        if (shoRatingPoints != null && shoRatingPoints != "0") {
            addRatingBinding.tvSubmitRate?.text = context?.getString(R.string.update_rating)
        }
        ratingBar?.rating = rating

        // Converting to Int truncates, so a rating of 3.5 becomes 3. A value of 0 disables the
        // card and hides the action label, and 1 to 5 enable it.
        ratingCount = rating.toInt()
        if (ratingCount == 0) {
            disableButton(isEnabled = 0)
            addRatingBinding.tvRatingAction.visibility = View.GONE
        } else {
            disableButton(isEnabled = 1)
            addRatingBinding.tvRatingAction.visibility = View.VISIBLE
        }
        // Uses the same label mapping as updatingRateUI, applied to the rating the user just
        // chose.
        when (ratingCount) {
            1 -> addRatingBinding.tvRatingAction.text = getString(R.string.rating_average)
            2 -> addRatingBinding.tvRatingAction.text = getString(R.string.rating_canrecommend)
            3 -> addRatingBinding.tvRatingAction.text = getString(R.string.rating_wouldwatchagain)
            4 -> addRatingBinding.tvRatingAction.text = getString(R.string.rating_lovedit)
            5 -> addRatingBinding.tvRatingAction.text = getString(R.string.rating_masterpiece)
            else -> addRatingBinding.tvRatingAction.text = null
        }
    }
}
