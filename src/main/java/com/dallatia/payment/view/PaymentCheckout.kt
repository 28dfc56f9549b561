/*
 * Shows a bottom-sheet checkout where the user spends coins on one sho or series, then pays,
 * refreshes the details and opens a player. onViewCreated fills the title, image, type badge,
 * price and balance sentence, basic details and validity text from shoDetailData. It registers the
 * payment observer before wiring the continue button, which sends the pay request through
 * DetailsViewModel. When the watch response emits, the observer lowers the stored coin balance,
 * fetches fresh details by slug and dismisses the sheet. The details callback replaces
 * shoDetailData and, after a short delay, starts playback through watchShoSeries and
 * playerRedirection.
 */
package com.dallatia.payment.view

import android.annotation.SuppressLint
import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.dallatia.R
import com.dallatia.app.AppController
import com.dallatia.app.Utils
import com.dallatia.app.VideoCardType
import com.dallatia.casting.utils.CastingHelper
import com.dallatia.database.DatabaseHelper
import com.dallatia.databinding.LayoutPaymentCheckoutBinding
import com.dallatia.extentions.snackBarBuilder
import com.dallatia.model.Data
import com.dallatia.model.SubtitleList
import com.dallatia.player.TransparentPaymentFragment
import com.dallatia.player.players.PlayerBaseView
import com.dallatia.player.players.PromoPlayerBaseView
import com.dallatia.player.players.SeriesPlayerBaseView
import com.dallatia.shodetailpage.model.DetailsResponse
import com.dallatia.shodetailpage.view.DetailsViewModel
import com.dallatia.views.ProgressDialogDarkBackground
import com.dallatia.views.customview.CustomTypefaceSpan
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * instane is the hosting activity, used for colors, strings, snack bars, launching players and the
 * player-activity checks. shoDetailData is replaced by the refreshed details after payment.
 */
class PaymentCheckout(
    private val instane: Activity,
    private var shoDetailData: Data,
    private val detailsViewModel: DetailsViewModel,
) : BottomSheetDialogFragment() {
    /**
     * Orientation the views were last built or updated for; onConfigurationChanged compares
     * against it.
     */
    private var defaultOrientationConfiguration = Configuration.ORIENTATION_PORTRAIT
    /**
     * Night bit masked with UI_MODE_NIGHT_MASK; it stays undefined until onCreateView reads the
     * real value.
     */
    private var defaultNightMode = Configuration.UI_MODE_NIGHT_UNDEFINED
    /**
     * Assigned in onCreateView; any access before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var checkoutFragment: LayoutPaymentCheckoutBinding
    /**
     * Shown when continue is tapped and dismissed only by a successful details response.
     */
    private lateinit var progressLoading: ProgressDialogDarkBackground

    @SuppressLint("SourceLockedOrientationActivity")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle has to run before the dialog is created, which is why it is called in onCreate
        // rather than later.
        setStyle(STYLE_NORMAL, R.style.DialogStyle)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Records the starting configuration, so a later change is judged against the state these
        // views were inflated with.
        defaultOrientationConfiguration = resources.configuration.orientation
        defaultNightMode = resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
        (view?.parent as? View)?.setBackgroundColor(resources.getColor(android.R.color.transparent))
        checkoutFragment = LayoutPaymentCheckoutBinding.inflate(inflater, container, false)
        progressLoading = ProgressDialogDarkBackground(requireActivity())
        dialog?.let { Utils().setOnShowBottomDialogListener(it, false) }
        return checkoutFragment.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        checkoutFragment.checkoutMovieTitle.text = shoDetailData.title
        Utils().updateImageUsingGlide(
            Utils().imageURL(shoDetailData, VideoCardType.VIDEOSERIES),
            checkoutFragment.ivCheckoutProfile,
        )
        // Registered with viewLifecycleOwner, so the observer goes away with the view and cannot
        // outlive the binding it touches.
        observableSpendCoinApiResponse()
        //Continue Button
        checkoutFragment.checkoutContinue.setOnClickListener {
            progressLoading.showProgress()
            // Sends the first price's amount and currency, a count of 1, pid, the amount again,
            // shoType and studioId. prices must not be empty, or prices[0] throws.
            detailsViewModel.hitPayAvailableCoinToPlayShoSeries(
                shoDetailData.prices[0].amount, shoDetailData.prices[0].currency, 1,
                shoDetailData.pid, shoDetailData.prices[0].amount, shoDetailData.shoType, shoDetailData.studioId,
            )
        }
        // The badge is chosen by shoType: 1 gives light blue and the video label, 4 is split
        // further by publishStatus, and any other type gives light yellow and the series label.
        if (shoDetailData.shoType == 1) {
            checkoutFragment.cvType.setCardBackgroundColor(
                ContextCompat.getColor(
                    instane, R.color.light_blue,
                ),
            )
            checkoutFragment.ivType.text = getString(R.string.video)
        } else if (shoDetailData.shoType == 4) {
            // publishStatus 0, 1 and 2 share the grey color with different labels. Any other
            // value, for example 3, falls to the green live badge.
            when {
                shoDetailData.publishStatus == 0 -> {
                    checkoutFragment.cvType.setCardBackgroundColor(
                        ContextCompat.getColor(
                            requireContext(), R.color.grey_live,
                        ),
                    )
                    checkoutFragment.ivType.text = getString(R.string.will_be_soon)
                }
                shoDetailData.publishStatus == 1 -> {
                    checkoutFragment.cvType.setCardBackgroundColor(
                        ContextCompat.getColor(
                            requireContext(), R.color.grey_live,
                        ),
                    )
                    checkoutFragment.ivType.text = getString(R.string.upcoming)
                }
                shoDetailData.publishStatus == 2 -> {
                    checkoutFragment.cvType.setCardBackgroundColor(
                        ContextCompat.getColor(
                            requireContext(), R.color.grey_live,
                        ),
                    )
                    checkoutFragment.ivType.text = getString(R.string.host_upcoming)
                }
                else -> {
                    checkoutFragment.cvType.setCardBackgroundColor(
                        ContextCompat.getColor(
                            instane, R.color.green_live,
                        ),
                    )
                    checkoutFragment.ivType.text = getString(R.string.live)
                }
            }
        } else {
            checkoutFragment.cvType.setCardBackgroundColor(
                ContextCompat.getColor(
                    instane, R.color.light_yellow,
                ),
            )
            checkoutFragment.ivType.text = getString(R.string.series)
        }
        setTextViewFont()
        udpateBasicShoSeriesDetails()
        checkoutFragment.checkoutClose.setOnClickListener {
            // Dismissing the dialog also runs this fragment's onDismiss, which pops the
            // transparent payment fragment and restores player state.
            dialog!!.dismiss()
        }
        // A null accessPeriod shows no validity text, and checkValidityValue then skips an empty
        // value as well.
        shoDetailData.accessPeriod?.let {
            checkValidityValue()
        }
    }

    private fun checkValidityValue() {
        if (shoDetailData.accessPeriod.value != "") {
            setValidityText()
        }
    }

    //Observable methods
    private fun observableSpendCoinApiResponse() {
        // Every emission runs the whole post-payment sequence: balance update, details refresh and
        // dismissal. The emitted value itself is not read.
        detailsViewModel.getWatchShoSeriesApiResponse().observe(
            viewLifecycleOwner,
        ) {
            // New balance is the stored balance minus the first price. For example, 50 coins and a
            // price of 20 store 30.
            val userAvailableCoins =
                DatabaseHelper().userAvailableCoins - shoDetailData.prices[0].amount
            // If getRestClient or its service is null, shoPayDetails is null and
            // hitShoDetailsPayment enqueues nothing.
            val shoPayDetails = AppController.getRestClient()
                ?.calneNexServices?.getPaymentDetailsBySearchName(shoDetailData.slug)
            hitShoDetailsPayment(shoPayDetails)
            // Written straight away, because enqueue is asynchronous and does not wait for the
            // details response.
            DatabaseHelper().insertUserCoinAfterPayment(userAvailableCoins)
            // The sheet closes before the details callback arrives; that callback then works
            // through instane and the refreshed shoDetailData.
            dismiss()
        }
    }

    private fun hitShoDetailsPayment(shoPayDetails: Call<DetailsResponse>?) {
        shoPayDetails?.enqueue(object : Callback<DetailsResponse> {
            override fun onResponse(call: Call<DetailsResponse>, response: Response<DetailsResponse>) {
                // Only a successful response goes on; a non-successful response does nothing here.
                if (response.isSuccessful) {
                    progressLoading.dismiss()
                    // The !! throws a NullPointerException if the body, its response or
                    // resShoDetails is null.
                    shoDetailData = response.body()?.response?.resShoDetails!!
                    // Posted to the main looper with a 100 ms delay. watchShoSeries then reads the
                    // refreshed shoDetailData, not the data the sheet opened with.
                    Handler(Looper.getMainLooper()).postDelayed({
                        watchShoSeries()
                        // Pops only when this fragment still has an activity; otherwise the safe
                        // calls skip it.
                        this@PaymentCheckout.activity?.supportFragmentManager?.popBackStack()
                    }, 100)
                }
            }

            override fun onFailure(call: Call<DetailsResponse>, t: Throwable) {
            }
        })
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        //Check orientation if its already its not in Landscape or portrait mode then manage
        val newOrientation = newConfig.orientation
        val nightModeFlags = newConfig.uiMode and Configuration.UI_MODE_NIGHT_MASK
        // Rotation between portrait and landscape only updates the stored orientation. A change of
        // the night bit between yes and no detaches and reattaches the fragment so its views are
        // rebuilt with day or night resources. When orientation and night mode change together,
        // only the orientation branch runs.
        if (defaultOrientationConfiguration != newOrientation &&
            (newOrientation == Configuration.ORIENTATION_LANDSCAPE || newOrientation == Configuration.ORIENTATION_PORTRAIT)
        ) {
            defaultOrientationConfiguration = newOrientation
        } else if ((nightModeFlags == Configuration.UI_MODE_NIGHT_YES || nightModeFlags == Configuration.UI_MODE_NIGHT_NO) && nightModeFlags != defaultNightMode) {
            defaultNightMode = nightModeFlags
            // Detach and attach are separate transactions so the view is destroyed and inflated
            // again. For example, switching dark mode on changes the flags from NO to YES and
            // rebuilds the sheet. commitAllowingStateLoss lets this run even after state was
            // saved.
            parentFragmentManager.beginTransaction().detach(this).commitAllowingStateLoss()
            parentFragmentManager.beginTransaction().attach(this).commitAllowingStateLoss()
        }
    }

    /**
     * Builds the intro text, then the period value, then the non-refundable text. Only the value
     * gets the text_day_night_primary color, the regular font and 20f. The font's !! throws if the
     * font cannot be loaded.
     */
    private fun setValidityText() {
        val finalString = SpannableStringBuilder()
        val withThisWatch = SpannableString(instane.getString(R.string.with_this_watch_film_multiple_times))
        val value = SpannableString(shoDetailData.accessPeriod.value)
        val nonRefundable = SpannableString(instane.getString(R.string.non_refundable_transaction))
        value.setSpan(
            CustomTypefaceSpan(
                "",
                ContextCompat.getColor(
                    requireActivity(), R.color.text_day_night_primary,
                ),
                ResourcesCompat.getFont(requireActivity(), R.font.sofia_pro_regular)!!, false, 20f,
            ),
            0, value.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
        )
        finalString.append(withThisWatch)
        finalString.append(value)
        finalString.append(nonRefundable)
        // The safe call sets nothing if the binding exposes this view as null.
        checkoutFragment.tvAccessValidity?.setText(finalString, TextView.BufferType.SPANNABLE)
    }

    /**
     * Builds the sentence as text_ok_using, price, text_of, balance and
     * amount_to_watch_this_title. For a price of 20 and a stored balance of 50, the 20 and 50 get
     * btn_color, the bold font and 40f. The balance shown is the one stored before payment.
     */
    private fun setTextViewFont() {
        val finalString = SpannableStringBuilder()
        val textOkUsing = SpannableString(instane.getString(R.string.text_ok_using))
        val textOf = SpannableString(instane.getString(R.string.text_of))
        val textAmountToWatchThisTitle = SpannableString(instane.getString(R.string.amount_to_watch_this_title))
        val textPrice = SpannableString(shoDetailData.prices[0].amount.toString())
        val textBalance = SpannableString(DatabaseHelper().userAvailableCoins.toString())
        textPrice.setSpan(
            CustomTypefaceSpan(
                "",
                ContextCompat.getColor(instane, R.color.btn_color),
                ResourcesCompat.getFont(instane, R.font.sofia_pro_bold), true, 40f,
            ), 0, textPrice.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
        )
        textBalance.setSpan(
            CustomTypefaceSpan(
                "",
                ContextCompat.getColor(instane, R.color.btn_color),
                ResourcesCompat.getFont(instane, R.font.sofia_pro_bold), true, 40f,
            ), 0, textBalance.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
        )
        finalString.append(textOkUsing)
        finalString.append(textPrice)
        finalString.append(textOf)
        finalString.append(textBalance)
        finalString.append(textAmountToWatchThisTitle)
        checkoutFragment.tvPackageCoin?.setText(finalString, TextView.BufferType.SPANNABLE)
    }

    /**
     * For shoType 1, the duration comes from the first media item. It stays "0" when there is no
     * media or the duration is empty, and sessions stay 0. Other types pass seasonsCount with
     * duration "0".
     */
    private fun udpateBasicShoSeriesDetails() {
        var drDuration = "0"
        var totalSession = 0
        if (shoDetailData.shoType == 1) {
            if (shoDetailData.media.isNotEmpty()) {
                if (!TextUtils.isEmpty(shoDetailData.media[0].videoDuration)) {
                    drDuration = shoDetailData.media[0].videoDuration
                }
            }
        } else {
            totalSession = shoDetailData.seasonsCount
        }
        // A null genre, null language or empty release date is passed as an empty string, so the
        // details line gets no null text.
        var genre = ""
        if (shoDetailData.defaultGenre != null) {
            genre = shoDetailData.defaultGenre.genreTitle
        }
        checkoutFragment.checkoutMovieGenre.text = Utils().generateShoSeriesBasicDetails(
            totalSession,
            shoDetailData.shoType,
            genre,
            shoDetailData.ageLimit,
            drDuration,
            if (shoDetailData.defaultLanguage == null) "" else shoDetailData.defaultLanguage,
            if (!TextUtils.isEmpty(shoDetailData.shoReleasedOn)) shoDetailData.shoReleasedOn else "",
        )
    }

    /**
     * Clears stored payment details and sends the payment update before playback. Playback is
     * attempted only when the first media item exists and has an id.
     */
    private fun watchShoSeries() {
        DatabaseHelper().deleteVideoPaymentDetailsFromDB()
        Utils().sendPaymentApiUpdate(instane)
        val subTitleList = ArrayList<SubtitleList>()
        // Media may be missing or empty; that case is reported below
        val subtitles = shoDetailData.media?.firstOrNull()?.subtitles
        if (subtitles != null) {
            subTitleList.addAll(subtitles)
        }
        if (shoDetailData.media != null && shoDetailData.media.isNotEmpty() && shoDetailData.media[0].id != null) {
            playerRedirection(subTitleList)
            // When the host is a player activity, it hides system UI and finishes after starting
            // the new player. That leaves the newly started player in its place.
            if (instane is PromoPlayerBaseView || instane is SeriesPlayerBaseView || instane is PlayerBaseView) {
                Utils.hideSystemUI(instane)
                instane.finish()
            }
        } else {
            // The message is sorry_no_videos_found followed by the result of Utils.checkResponse.
            // checkResponse gets a test for shoType 1 and the sho and series labels.
            snackBarBuilder(
                instane, "failure",
                (
                    instane.getString(R.string.sorry_no_videos_found) +
                        Utils.checkResponse(
                            { shoDetailData.shoType.toString().equals("1") },
                            { instane.getString(R.string.sho_lable) },
                            { instane.getString(R.string.series_lable) },
                        )
                    ).toString(),
            )
        }
    }

    /**
     * With a cast connection, playback goes to castingOrderPlayer and no intent is built.
     * Otherwise it starts PlayerBaseView with the first media id and slug, which the caller
     * ensures exists.
     */
    private fun playerRedirection(subTitleList: ArrayList<SubtitleList>?) {
        if (CastingHelper.isCastConnectionEnabled()) {
            Utils().castingOrderPlayer(shoDetailData, context)
        } else {
            var intent = Intent(instane, PlayerBaseView::class.java)
            intent.putExtra("master_title", shoDetailData.title)
            intent.putExtra("id", shoDetailData.media[0].id.toString())
            intent.putExtra("slug", shoDetailData.media[0].slug.toString())
            // shoType 1 clears any leftover global episode list, so it does not leak into later
            // series playback.
            if (shoDetailData.shoType.toString() == "1" && AppController.getEpisodeArrayList().isNotEmpty()) {
                AppController.getEpisodeArrayList().clear()
            } else if (shoDetailData.shoType.toString() == "2" && AppController.getEpisodeArrayList().isEmpty()) {
                // A series with no episodes shows this message and returns without starting any
                // activity.
                snackBarBuilder(
                    instane, "failure",
                    instane.getString(R.string.no_episodes_available) + shoDetailData.title,
                )
                return
            } else if (shoDetailData.shoType.toString() == "2" && AppController.getEpisodeArrayList().isNotEmpty()) {
                // A series with episodes switches to SeriesPlayerBaseView and starts at the first
                // episode's title, pid and slug.
                intent = Intent(instane, SeriesPlayerBaseView::class.java)
                intent.putExtra("master_title", AppController.getEpisodeArrayList()[0].title)
                intent.putExtra("series_name", shoDetailData.title)
                intent.putExtra("title", shoDetailData.title)
                intent.putExtra("id", AppController.getEpisodeArrayList()[0].pid)
                intent.putExtra("slug", AppController.getEpisodeArrayList()[0].slug)
            }
            // shoType and subtitles are added to whichever intent was chosen above, including the
            // plain PlayerBaseView used for types other than 1 and 2.
            intent.putExtra("shoType", shoDetailData.shoType.toString())
            intent.putExtra("sub_title_list", subTitleList)
            instane.startActivity(intent)
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Checks both containers because the transparent payment fragment may sit in either one. A
        // single popBackStackImmediate removes it synchronously.
        val fragment = activity?.supportFragmentManager?.findFragmentById(R.id.frame_layout)
        val mainFragment = activity?.supportFragmentManager?.findFragmentById(R.id.main_frame)
        if (fragment is TransparentPaymentFragment || mainFragment is TransparentPaymentFragment) {
            activity?.supportFragmentManager?.popBackStackImmediate()
        }
        // Player hosts get system UI hidden and landscape forced again after the sheet closes.
        if (instane is PromoPlayerBaseView || instane is PlayerBaseView || instane is SeriesPlayerBaseView) {
            Utils.hideSystemUI(instane)
            activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        }
    }
}
