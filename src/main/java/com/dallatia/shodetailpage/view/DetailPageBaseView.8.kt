package com.dallatia.shodetailpage.view

import android.annotation.SuppressLint
import android.os.Parcelable
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.google.android.exoplayer2.Player
import com.google.android.material.appbar.AppBarLayout
import com.dallatia.R
import com.dallatia.app.Logger
import com.dallatia.app.Utils
import com.dallatia.database.DatabaseHelper
import com.dallatia.model.Data
import com.dallatia.model.ShoRating
import com.dallatia.offlinedownload.view.DownloadHandlerFragment
import com.dallatia.player.interfaces.DonationPayment
import com.dallatia.views.customview.CustomTypefaceSpan

@SuppressLint("ParcelCreator")
class DetailPageBaseView : DownloadHandlerFragment(), View.OnClickListener, AppBarLayout.OnOffsetChangedListener,
    Player.Listener, PromoPlayerListener,
    DonationPayment, Parcelable {

    private lateinit var slug: String
    private lateinit var shoType: String
    private var episodeCount: Int? = null
    private var shoDetailData: Data? = null
    private lateinit var shoDetailId: String
    private lateinit var shoDetailSlug: String
    private var seasonCount: Int? = null


    private fun onDownloadView() {
        try {
            episodeCount = shoDetailData?.episodeCount
            seasonCount = shoDetailData?.seasonsCount
            // Downloads are disabled only when a count is known to be zero; a null episode or
            // season count leaves the controls enabled.
            if ((episodeCount != null && episodeCount == 0) || (seasonCount != null && seasonCount == 0)) {
                detailPageBaseView.downloadsProgressViewgroup.isEnabled =
                    false //disable when for some reason episode count is 0
                detailPageBaseView.downloadsViewgroup.isEnabled = false //disable when for some reason episode count is 0
                detailPageBaseView.ivShoDownloads.isEnabled = false
                detailPageBaseView.tvShoDownloadsTitle.alpha = 0.3f
                detailPageBaseView.ivShoDownloads.alpha = 0.3f
            } else {
                detailPageBaseView.downloadsProgressViewgroup.isEnabled = true //enable when episode count is not 0
                // The click listener is attached only on this path; the disabled branch leaves it
                // in place and relies on isEnabled to block clicks.
                detailPageBaseView.downloadsProgressViewgroup.setOnClickListener(this)
                detailPageBaseView.downloadsViewgroup.isEnabled = true //enable when episode count is not 0
                detailPageBaseView.ivShoDownloads.isEnabled = true
                detailPageBaseView.tvShoDownloadsTitle.alpha = 1f
                detailPageBaseView.ivShoDownloads.alpha = 1f
            }

        } catch (e: Exception) {
            // A failure part-way leaves the controls in whatever mix of enabled and disabled
            // states was reached before it.
            Logger().logError(e)
        }

    }

    private fun updateDownloadViewGroup(data: Data?) {
        // data must not be null here, because the !! throws before the media check runs.
        if (mediaNullCheck(data!!)) {
            // The first media entry supplies the id and slug. A null id or slug becomes "" before
            // the offline lookup.
            shoDetailId = data.media!![0].id ?: ""
            shoDetailSlug = data.media!![0].slug ?: ""
            hitOfflineDownloadDetails(shoDetailId)
        } else {
            // With no media, logged-in users get the downloads controls disabled, while logged-out
            // users get them enabled with the click listener.
            if (DatabaseHelper().loggedInStatus) {
                detailPageBaseView.downloadsProgressViewgroup.isEnabled =
                    false
                detailPageBaseView.downloadsViewgroup.isEnabled = false
                detailPageBaseView.tvShoDownloadsTitle.alpha = 0.3f
                detailPageBaseView.ivShoDownloads.alpha = 0.3f
            } else {
                detailPageBaseView.downloadsProgressViewgroup.isEnabled = true
                detailPageBaseView.downloadsProgressViewgroup.setOnClickListener(this)
                detailPageBaseView.downloadsViewgroup.isEnabled = true
                detailPageBaseView.tvShoDownloadsTitle.alpha = 1f
                detailPageBaseView.ivShoDownloads.alpha = 1f
            }
        }


    }

    private fun setFeelersUsersDetails(
        shoDetailData: ShoRating,
        rating: Double,
        userRating: Int,
        count: Int
    ) {

        Log.e("soDetailsData", shoDetailData.toString())

        if (shoDetailData.friendsList != null) {
            // Three or more friends show three avatars and two names, and the rest are counted.
            // For example, a size of 5 gives "others" a count of 3.
            if (shoDetailData.friendsList!!.size > 2) {

                detailPageBaseView.rlImageOne.visibility = View.VISIBLE
                detailPageBaseView.rlImageTwo.visibility = View.VISIBLE
                detailPageBaseView.rlImageThree.visibility = View.VISIBLE

                val imageUrlOne = shoDetailData.friendsList!![0]?.profilePicture!!
                setUserProfilePicture(imageUrlOne, detailPageBaseView.ivImageOne)

                val imageUrlTwo = shoDetailData.friendsList!![1].profilePicture
                setUserProfilePicture(imageUrlTwo, detailPageBaseView.ivImageTwo)

                val imageUrlThree = shoDetailData.friendsList!![2].profilePicture
                setUserProfilePicture(imageUrlThree, detailPageBaseView.ivImageThree)

                val strRatedBy = SpannableStringBuilder()
                val ssbRatedBy = SpannableString(requireContext().getString(R.string.rated_by_space))

                val username1 = SpannableString(shoDetailData.friendsList!![0].firstName)
                // The second name carries its own leading ", " so it can be appended straight
                // after the first.
                val username2 = SpannableString(", ${shoDetailData.friendsList!![1].firstName}")
                val and = SpannableString(getString(R.string.text_and))
                val others = SpannableString("${shoDetailData.friendsList!!.size - 2}${getString(R.string.text_others)}")

                username1.setSpan(
                    CustomTypefaceSpan(
                        "",
                        ContextCompat.getColor(mActivity!!, R.color.dark_black),
                        ResourcesCompat.getFont(mActivity!!, R.font.sofia_pro_regular)!!,
                        false,
                        40f
                    ),
                    0,
                    username1.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )

                username2.setSpan(
                    CustomTypefaceSpan(
                        "",
                        ContextCompat.getColor(mActivity!!, R.color.dark_black),
                        ResourcesCompat.getFont(mActivity!!, R.font.sofia_pro_regular)!!,
                        false,
                        40f
                    ),
                    0,
                    username2.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )

                others.setSpan(
                    CustomTypefaceSpan(
                        "",
                        ContextCompat.getColor(mActivity!!, R.color.dark_black),
                        ResourcesCompat.getFont(mActivity!!, R.font.sofia_pro_regular)!!,
                        false,
                        40f
                    ),
                    0,
                    others.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )

                strRatedBy.append(ssbRatedBy)
                strRatedBy.append(username1)
                strRatedBy.append(username2)
                strRatedBy.append(and)
                strRatedBy.append(others)

                detailPageBaseView.tvFeelerUser.setText(strRatedBy, TextView.BufferType.SPANNABLE)
            } else if (shoDetailData.friendsList!!.size > 1) {

                detailPageBaseView.rlImageOne.visibility = View.VISIBLE
                detailPageBaseView.rlImageTwo.visibility = View.VISIBLE
                detailPageBaseView.rlImageThree.visibility = View.GONE

                val strRatedBy = SpannableStringBuilder()
                val ssbRatedBy = SpannableString(requireContext().getString(R.string.rated_by_space))

                val username1 = SpannableString(shoDetailData.friendsList!![0].firstName)
                val and = SpannableString(getString(R.string.text_and))
                val others = SpannableString("${shoDetailData.friendsList!!.size - 1}${getString(R.string.text_others)}")

                username1.setSpan(
                    CustomTypefaceSpan(
                        "",
                        ContextCompat.getColor(mActivity!!, R.color.dark_black),
                        ResourcesCompat.getFont(mActivity!!, R.font.sofia_pro_regular)!!,
                        false,
                        40f
                    ),
                    0,
                    username1.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )

                others.setSpan(
                    CustomTypefaceSpan(
                        "",
                        ContextCompat.getColor(mActivity!!, R.color.dark_black),
                        ResourcesCompat.getFont(mActivity!!, R.font.sofia_pro_regular)!!,
                        false,
                        40f
                    ),
                    0,
                    others.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )

                strRatedBy.append(ssbRatedBy)
                strRatedBy.append(username1)
                strRatedBy.append(and)
                strRatedBy.append(others)

                detailPageBaseView.tvFeelerUser.setText(strRatedBy, TextView.BufferType.SPANNABLE)

                val imageUrlOne = shoDetailData.friendsList!![0].profilePicture
                setUserProfilePicture(imageUrlOne, detailPageBaseView.ivImageOne)

                val imageUrlTwo = shoDetailData.friendsList!![1].profilePicture
                setUserProfilePicture(imageUrlTwo, detailPageBaseView.ivImageTwo)

            } else if (shoDetailData.friendsList!!.size == 1) {
                // Only this branch makes the rating row clickable; the two- and three-plus
                // branches leave whatever state it already had.
                detailPageBaseView.parentRating.isClickable = true

                Log.e("ShhodetailsPage", shoDetailData.toString())
                detailPageBaseView.rlImageOne.visibility = View.VISIBLE
                detailPageBaseView.rlImageTwo.visibility = View.GONE
                detailPageBaseView.rlImageThree.visibility = View.GONE

                val imageUrl = shoDetailData.friendsList!![0].profilePicture
                setUserProfilePicture(imageUrl, detailPageBaseView.ivImageOne)

                val strRatedBy = SpannableStringBuilder()
                val ssbRatedBy = SpannableString(requireContext().getString(R.string.rated_by_space))
                val username1 = SpannableString(shoDetailData.friendsList!![0].firstName)

                username1.setSpan(
                    CustomTypefaceSpan(
                        "",
                        ContextCompat.getColor(mActivity!!, R.color.dark_black),
                        ResourcesCompat.getFont(mActivity!!, R.font.sofia_pro_regular)!!,
                        false,
                        40f
                    ),
                    0,
                    username1.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )

                strRatedBy.append(ssbRatedBy)
                strRatedBy.append(username1)

                detailPageBaseView.tvFeelerUser.setText(strRatedBy, TextView.BufferType.SPANNABLE)


            } else {
                detailPageBaseView.parentRating.isClickable = false

                detailPageBaseView.rlImageOne.visibility = View.GONE
                detailPageBaseView.rlImageTwo.visibility = View.GONE
                detailPageBaseView.rlImageThree.visibility = View.GONE
                // true marks an empty friends list, as opposed to a null one, and is the only case
                // in which emptyRating is also filled in.
                userRating(userRating, rating, count, true)
            }
        } else {
            detailPageBaseView.parentRating.isClickable = false

            detailPageBaseView.rlImageOne.visibility = View.GONE
            detailPageBaseView.rlImageTwo.visibility = View.GONE
            detailPageBaseView.rlImageThree.visibility = View.GONE
            userRating(userRating, rating, count, false)
        }


    }

    /**
     * The text depends on userRating, rating and count together. When count is non-zero, or
     * userRating is set while rating is 0.0, neither label is changed.
     */
    private fun userRating(userRating: Int, rating: Double, count: Int, change: Boolean) {

        // The user has rated and no friend has, so the label confirms the user's own rating.
        if (userRating != 0 && rating != 0.0 && count == 0) {
            setTextView(detailPageBaseView.tvFeelerUser, "${requireContext().getString(R.string.you_have_rated_this)}${
                Utils.checkResponse(
                    { shoType == "1" },
                    { getString(R.string.sho_lable) },
                    { getString(R.string.series_lable) }
                )
            }")
        } else if (rating != 0.0 && userRating == 0 && count == 0) {
            // A rating exists but not from this user, so the label invites them to rate.
            setTextView(
                detailPageBaseView.tvFeelerUser,
                "${getString(R.string.rate_this_space)}${
                    Utils.checkResponse(
                        { shoType == "1" },
                        { getString(R.string.sho_lable) + ". " },
                        { getString(R.string.series_lable) + ". " })
                }${requireContext().getString(R.string.let_your_friends_know)}")
        } else if (userRating == 0 && rating == 0.0 && count == 0) {
            // Nobody has rated yet, so the label asks the user to be the first.
            setTextView(
                detailPageBaseView.tvFeelerUser,
                mActivity!!.getString(R.string.be_first_one_to_rate_this) + "${
                    Utils.checkResponse(
                        { shoType == "1" },
                        { getString(R.string.sho_lable) },
                        { getString(R.string.series_lable) }
                    )
                }"
            )
            if (change) {
                setTextView(
                    detailPageBaseView.emptyRating,
                    mActivity!!.getString(R.string.be_first_one_to_rate_this) + "${
                        Utils.checkResponse(
                            { shoType == "1" },
                            { getString(R.string.sho_lable) },
                            { getString(R.string.series_lable) }
                        )
                    }"
                )
            }

        }

    }

    /**
     * An empty url falls back to the current user's first initial on the image view, not to the
     * friend's.
     */
    private fun setUserProfilePicture(url: String, imageView: CustomShapeImageView?) {

        if (!TextUtils.isEmpty(url)) {
            // Absolute http and https URLs are loaded as they are. Anything else is treated as a
            // relative path.
            if (url.startsWith("https://") || url.startsWith("http://")) {
                Utils.glideLoadCircularImage(
                    context,
                    url,
                    imageView
                )
            } else {
                // Relative paths are resolved against the asset host
                val imageUrl = "https://asset.example/" + url
                Utils.glideLoadCircularImage(
                    context,
                    imageUrl,
                    imageView
                )
            }

        } else {

            val firstName = DatabaseHelper().currentUserDetails?.firstName
            // Nothing is drawn when there is no stored first name or no image view.
            if (firstName != null && imageView != null) {
                // first() throws on an empty first name. Only the first character, upper-cased, is
                // shown.
                imageView.updateText(firstName.first().uppercaseChar().toString())
            }
        }
    }
}
