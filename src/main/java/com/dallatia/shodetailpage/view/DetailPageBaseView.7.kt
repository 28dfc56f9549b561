package com.dallatia.shodetailpage.view

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Parcelable
import android.util.Log
import android.view.View
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.devs.readmoreoption.ReadMoreOption
import com.google.android.exoplayer2.Player
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.snackbar.Snackbar
import com.dallatia.R
import com.dallatia.app.Logger
import com.dallatia.app.Resource
import com.dallatia.app.Utils
import com.dallatia.model.Data
import com.dallatia.model.SubtitleList
import com.dallatia.offlinedownload.view.DownloadHandlerFragment
import com.dallatia.payment.model.Media
import com.dallatia.player.fragments.FeelersFragment
import com.dallatia.player.interfaces.DonationPayment
import com.dallatia.shodetailpage.model.DetailsResponse
import com.dallatia.shodetailpage.model.LiveDetailsResponse
import com.dallatia.views.customview.SimpleCustomSnackbar
import com.dallatia.watchlist.model.WatchListResponse

/**
 * The class declares no CREATOR field; this annotation silences Lint's check for one.
 */
@SuppressLint("ParcelCreator")
class DetailPageBaseView : DownloadHandlerFragment(), View.OnClickListener, AppBarLayout.OnOffsetChangedListener,
    Player.Listener, PromoPlayerListener, DonationPayment,Parcelable {
    companion object {
        private var detailViewLive = 0
    }
    private var masterDetailsId: String? = null
    private lateinit var studioName: String
    private var shoDetailData: Data? = null
    private var rentalValidtity: String = ""
    private var rentalWatchTime: String = ""
    private var slug: String = ""
    private var studioSlug: String = ""
    private var videoId: String = ""
    private var playerWatchLaterVideoId: String = ""
    private var shoTitleName: String = ""
    private var showhide: Any? = null
    private lateinit var sponsered: String
    private var thumbnailImageUrl: String = ""
    private var rentalValue: String = ""
    private var shoType: String = ""
    private lateinit var subtitleLists: ArrayList<SubtitleList>
    private lateinit var detailsViewModel: DetailsViewModel
    private lateinit var feelersFragment: FeelersFragment
    private fun getShoLiveDetailsResponse(it: Resource<LiveDetailsResponse>?) {
        // Success is judged by the HTTP code carried in errorResponse, not by status. Status is
        // checked only when that code is neither 200 nor 406.
        if (it != null && it.errorResponse != null && it.errorResponse!!.code() == 200) {
            stopDetailsHeaderShimmer()
            getDetailPageBaseView().errorView.visibility = View.GONE
            shoDetailData = it.data?.response
            showhide = shoDetailData?.status
            hideViewsPrivateScreening(shoDetailData?.status)
            val inviteMsg = it.data?.response?.inviteMsg

            // Both branches show the invite message. Only a status of exactly 4.0 keeps the view's
            // compound drawables; any other status clears them.
            if (inviteMsg != null && shoDetailData?.status != null && inviteMsg != "" && shoDetailData != null && shoDetailData!!.status == 4.0) {
                getDetailPageBaseView().privateMessage.text = inviteMsg
                getDetailPageBaseView().privateMessage.visibility = View.VISIBLE
            } else if (inviteMsg != null && inviteMsg != "") {
            getDetailPageBaseView().privateMessage.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
            getDetailPageBaseView().privateMessage.text = inviteMsg
            getDetailPageBaseView().privateMessage.visibility = View.VISIBLE
            }

            // feelersFragment is lateinit, so the isInitialized check prevents an
            // UninitializedPropertyAccessException when it was never created.
            if (::feelersFragment.isInitialized && feelersFragment.getIsFragmentActive()) {
                feelersFragment.refreshFeelersDetailAfterPayment(shoDetailData!!)
            }
            updateShoDetailsInUiFromResponse(shoDetailData)
        } else if (it != null && it.errorResponse != null && it.errorResponse!!.code() == 406) {
            videoNotAvailable(true)
        } else if (it!!.status === Resource.ErrorStatus.LOADING) {
            startDetailsHeaderShimmer()
        } else if (it.status === Resource.ErrorStatus.ERROR) {
            errorLoading(true)
        } else if (it.status === Resource.ErrorStatus.FAILURE) {
            stopDetailsHeaderShimmer()
            Log.e("onconnect", "onfailure")
            Log.e("onconnect", it.toString() + "")
            Utils().handlingInternetConnection(requireActivity(), it, onClickActionReplaceFragment!!)
        }
    }

    //-----------Remove watch later and watch later-------------//
    private fun getApiResponseAddWatchLater(it: Resource<DetailsResponse>?) {
        if (it != null && it.errorResponse != null && it.errorResponse!!.code() == 200) {
            getDetailPageBaseView().cvWatchLaterHeader.isClickable = true
            getDetailPageBaseView().cvWatchLaterFooter.isClickable = true
            // The header tag mirrors the watch-later state: 1 means listed, 0 means not. On ERROR
            // or FAILURE the tag and icons revert to "not listed", and clickability is restored
            // only on success.
            getDetailPageBaseView().cvWatchLaterHeader.tag = 1
            getDetailPageBaseView().ivWatchLater.isActivated = true
            getDetailPageBaseView().ivWatchLaterFooter.isActivated = true
            shoDetailData?.watchLater = 1
            // Runs on both add and remove, so other screens get notified of watch-list changes.
            Utils().sendFlicksDataUpdata(context)
            showhide = it.data?.response?.resShoDetails?.status
            hideViewsPrivateScreening(it.data?.response?.resShoDetails?.status)
            SimpleCustomSnackbar.make(
                getDetailPageBaseView().parent,
                shoTitleName + context?.getString(R.string.added_to_watchlist),
                Snackbar.LENGTH_SHORT,
                null,
                R.drawable.ic_order_success, null,ContextCompat.getColor(requireContext(), R.color.black_1)
            )?.show()
        } else if (it != null && it.status === Resource.ErrorStatus.ERROR) {
            getDetailPageBaseView().cvWatchLaterHeader.tag = 0
            getDetailPageBaseView().ivWatchLater.isActivated = false
            getDetailPageBaseView().ivWatchLaterFooter.isActivated = false
            Utils.onSuccessErrorCustomSnakbar(getDetailPageBaseView().root, requireActivity(), it.errorResponse!!)
        } else if (it != null && it.status === Resource.ErrorStatus.FAILURE) {
            getDetailPageBaseView().cvWatchLaterHeader.tag = 0
            getDetailPageBaseView().ivWatchLater.isActivated = false
            getDetailPageBaseView().ivWatchLaterFooter.isActivated = false
        }
    }

    private fun getApiResponseRemoveWatchLater(it: Resource<WatchListResponse>?) {
        if (it != null && it.errorResponse != null && it.errorResponse!!.code() == 200) {
            getDetailPageBaseView().cvWatchLaterHeader.isClickable = true
            getDetailPageBaseView().cvWatchLaterFooter.isClickable = true
            getDetailPageBaseView().cvWatchLaterHeader.tag = 0
            getDetailPageBaseView().ivWatchLater.isActivated = false
            getDetailPageBaseView().ivWatchLaterFooter.isActivated = false
            Utils().sendFlicksDataUpdata(context)
            shoDetailData?.watchLater = 0
            SimpleCustomSnackbar.make(
                getDetailPageBaseView().parent,
                shoTitleName + context?.getString(R.string.remove_from_watchlist),
                Snackbar.LENGTH_SHORT,
                null,
                R.drawable.ic_order_success,  null,ContextCompat.getColor(requireContext(), R.color.black_1)
            )?.show()
        } else if (it != null && it.status === Resource.ErrorStatus.ERROR) {
            // A failed removal puts the tag and icons back to "listed", mirroring the add handler.
            getDetailPageBaseView().cvWatchLaterHeader.tag = 1
            getDetailPageBaseView().ivWatchLater.isActivated = true
            getDetailPageBaseView().ivWatchLaterFooter.isActivated = true
            Utils.onSuccessErrorCustomSnakbar(getDetailPageBaseView().root, requireActivity(), it.errorResponse!!)
        } else if (it != null && it.status === Resource.ErrorStatus.FAILURE) {
            getDetailPageBaseView().cvWatchLaterHeader.tag = 1
            getDetailPageBaseView().ivWatchLater.isActivated = true
            getDetailPageBaseView().ivWatchLaterFooter.isActivated = true
        }
    }


    private fun updateShoDetailsInUiFromResponse(shoDetails: Data?) {
        onDownloadView()
        getDetailPageBaseView().appBarLayout.addOnOffsetChangedListener(this)
        updateDownloadViewGroup(shoDetails)
        // Requires non-null details. When isSubtitleEmpty is true, subtitles are taken from the
        // first media entry, so media must have at least one item and subtitleLists must already
        // be initialized.
        if (isSubtitleEmpty(shoDetails!!)){
            val media = shoDetails.media[0] as Media
            media.subtitles?.let { subtitleLists.addAll(it) }
        }
        // If accessPeriod is present, its days, hrs and value must all be non-null, or the !!
        // throws.
        if (shoDetails.accessPeriod != null) {
            rentalValidtity = shoDetails.accessPeriod!!.days!!
            rentalWatchTime = shoDetails.accessPeriod!!.hrs!!
            rentalValue = shoDetails.accessPeriod!!.value!!
        }
        slug = shoDetails.slug
        studioSlug = shoDetails.studioSlug
        setShoOrSeriesText(shoDetails)
        masterDetailsId = shoDetails.pid
        studioName = shoDetails.studioName
        shoType = shoDetails.shoType.toString()
        setStudioId(shoDetails.studioId)
        setMediaQty(1)
        sponsered = "studio"
        detailsViewModel.hitPageViewCount(slug)

        // detailViewLive lives in the companion, so every instance shares it. When it is 4 the
        // monetization UI is set, and the watch-duration request is not sent.
        if (detailViewLive == 4) {
            setMontizationUiData()
        } else {
            detailsViewModel.hitWatchDurationStatus(slug)
        }
        // videoId, playerWatchLaterVideoId and masterDetailsId all hold the same pid.
        videoId = shoDetails.pid
        playerWatchLaterVideoId = videoId
        thumbnailImageUrl = shoDetails.thumbnailImage
        shoTitleName = shoDetails.title.trim()
        try {
            val readMoreOption: ReadMoreOption = ReadMoreOption.Builder(mActivity)
                .textLength(3, ReadMoreOption.TYPE_LINE)
                .moreLabel(getString(R.string.see_more))
                .lessLabel(getString(R.string.see_less))
                .moreLabelColor(Color.WHITE)
                .lessLabelColor(Color.WHITE)
                .labelUnderLine(false)
                .expandAnimation(false)
                .build()
            // A non-empty storyPlotSummary wins over description. If the chosen text is null, the
            // !! throws and the catch below leaves tvMovieInfo unchanged.
            val inputText = if (shoDetails.storyPlotSummary != null && shoDetails.storyPlotSummary != "") {
                shoDetails.storyPlotSummary
            } else {
                shoDetails.description
            }
            // Only texts longer than 150 characters get the three-line collapse. For example, a
            // 120-character summary is set as plain text even if it wraps past three lines.
            if (inputText!!.length > 150) {
            readMoreOption.addReadMoreTo(getDetailPageBaseView().tvMovieInfo, inputText)
            } else {
            getDetailPageBaseView().tvMovieInfo.text = inputText
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        setMiniTitleText(shoDetails)

        // When a title image exists, it replaces the text title. Otherwise the text title is shown
        // and the image view is hidden.
        if (shoDetails.titleImage != null) {
            getDetailPageBaseView().movieTitleName.visibility = View.GONE
            getDetailPageBaseView().ivMovieTitleImage.visibility = View.VISIBLE
            Glide.with(requireActivity())
                .asBitmap()
                .load("https://assets.media-host.example/" + shoDetails.titleImage)
                .into(object : CustomTarget<Bitmap?>() {
                    override fun onLoadCleared(placeholder: Drawable?) {}
                    override fun onResourceReady(
                        resource: Bitmap, transition: Transition<in Bitmap?>?) {
                        // requireActivity throws IllegalStateException once the fragment is
                        // detached, which can happen before Glide delivers the bitmap. The catch
                        // logs it instead of crashing.
                        try {
                            val icon = BitmapDrawable(requireActivity().resources, resource)
                            getDetailPageBaseView().ivMovieTitleImage.setImageDrawable(icon)
                        } catch (e: Exception) {
                            Logger().logError(e)
                        }
                    }
                })
        } else {
            getDetailPageBaseView().movieTitleName.visibility = View.VISIBLE
            getDetailPageBaseView().ivMovieTitleImage.visibility = View.GONE
            setTextView(getDetailPageBaseView().movieTitleName, shoTitleName)

        }

        Utils().updateImageUsingGlide(
            "https://assets.media-host.example/" + shoDetails.studioProfilePicture,
            getDetailPageBaseView().ivStudioImage
        )
        setTextView(getDetailPageBaseView().tvStdioName, studioName)
        setTextView(getDetailPageBaseView().toolbarStudioName, studioName)
        setTextView(getDetailPageBaseView().toolbarMovieTitleName, shoTitleName)
        // A TextView set to marquee scrolls only while it is selected.
        getDetailPageBaseView().toolbarMovieTitleName.isSelected = true
        getDetailPageBaseView().shoDetailTab.setupWithViewPager(getDetailPageBaseView().pager)
        setUIDetailResponse(shoDetails)
    }
}
