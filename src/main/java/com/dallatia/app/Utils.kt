/*
 * Builds asset image URLs from thumbnail fields using fixed fallback orders, loads images through
 * Glide, formats durations and dates, and sends in-process LocalBroadcastManager intents that
 * other screens pick up by action string and extra key. Callers reach these through a new Utils()
 * instance or through the companion object, which also holds the shared state: the isAudioHidden
 * and isSubtitleHidden flags written by checkAudioAndSubtitle and read by showSelectionDialog, and
 * the see-all list behind addSeeAllListItems. Network helpers enqueue Retrofit calls on
 * AppController's rest client; several leave their callbacks empty, while the base plan call sets
 * BaseActivity.isBonusPlan before starting the bonus plan call that reads it. Failed responses
 * become snackbars or toasts, and a 401 in the custom-snackbar and payment paths leads to
 * logoutUser, which makes the logout call on the IO dispatcher, posts local clean-up to the UI
 * thread and then shows a toast.
 */
package com.dallatia.app

import android.animation.LayoutTransition
import android.app.Activity
import android.app.ActivityManager
import android.app.Dialog
import android.app.NotificationManager
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.res.ColorStateList
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Typeface
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkInfo
import android.net.Uri
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.os.StatFs
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.util.Log
import android.util.Patterns
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.TranslateAnimation
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatButton
import androidx.core.content.ContextCompat
import androidx.core.content.pm.PackageInfoCompat
import androidx.core.content.res.ResourcesCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.airbnb.lottie.LottieAnimationView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.Transformation
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.dallatia.R
import com.dallatia.casting.view.BaseBottomSheetFragment
import com.dallatia.casting.view.DeviceListBottomSheet
import com.dallatia.database.DatabaseHelper
import com.dallatia.database.entity.Notification
import com.dallatia.extentions.addToastMessage
import com.dallatia.extentions.snackBarBuilder
import com.dallatia.home.model.NotificationMenuItem
import com.dallatia.home.view.DashboardBaseView
import com.dallatia.home.view.NotificationFragment
import com.dallatia.home.view.PopupMenuNotification
import com.dallatia.interfaces.OnClickActionReplaceFragment
import com.dallatia.interfaces.OnItemRemoveAction
import com.dallatia.login.LoginNewBottomSheet
import com.dallatia.model.Data
import com.dallatia.model.UserResponse
import com.dallatia.payment.model.PaymentDetailsResponse
import com.dallatia.player.AudioSubtitleBottomSheet
import com.dallatia.player.TrackSelectionHelper
import com.dallatia.player.VideoQualitySettingsBottomSheet
import com.dallatia.player.model.NextEpisode
import com.dallatia.playerhelper.players.AudioPlayerManager
import com.dallatia.server.RestClient
import com.dallatia.shodetailpage.model.DetailsResponse
import com.dallatia.shodetailpage.model.Genre
import com.dallatia.views.ProgressDialogDarkBackground
import com.dallatia.views.TextTypefaceSpan
import com.dallatia.views.customview.PlayerDefaultTimeBar
import com.dallatia.views.customview.SimpleCustomSnackbar
import com.dallatia.views.customview.SpannableTextView
import com.dallatia.views.playercustomview.CustomPlayerView
import com.dallatia.workmanagers.NetworkChangeWorker
import com.skydoves.powermenu.CustomPowerMenu
import com.skydoves.powermenu.MenuAnimation
import com.skydoves.powermenu.OnMenuItemClickListener
import jp.wasabeef.glide.transformations.RoundedCornersTransformation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.ResponseBody
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Converter
import retrofit2.Response
import java.io.File
import java.io.InputStream
import java.text.DecimalFormat
import java.text.NumberFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Currency
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit

class Utils {

    /**
     * Logs the user out locally in a fixed order: the DatabaseHelper deletions for user, social,
     * payment, notification status and friends-sync rows, then AppController preferences, then the
     * three home flags, then every posted notification, then a KEY_LOGIN_SUCCESS broadcast with
     * is_logged_in_status false so listeners switch to the logged-out state. The login sheet is
     * shown only when isLoginBottomSheetRequired is true, and it needs a non-null activity. Any
     * exception ends the remaining steps silently, so a failure in an early deletion also skips
     * the broadcast.
     */
    fun clearDataAfterLogout(context: Activity, activity: AppCompatActivity?, isLoginBottomSheetRequired: Boolean) {
        try {
            DatabaseHelper().deleteUserDetailsFromDb()
            DatabaseHelper().deleteUserSocialDetailsFromDb()
            DatabaseHelper().deleteVideoPaymentDetailsFromDB()
            DatabaseHelper().deleteNotificationStatus()
            DatabaseHelper().deleteFriendsSyncStatus()
            AppController.clearAllPreferenceValue()
            sendEmptyTagAfterLogout()
            (context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).cancelAll()
            sendLoginSuccessNotification(context, false)
            if (isLoginBottomSheetRequired) {
                LoginNewBottomSheet.newInstance("", "")
                    ?.show(activity!!.supportFragmentManager, "add_to_album")
            }
        } catch (e: Exception) {
            e.message
        }
    }

    /**
     * Same local clean-up as clearDataAfterLogout, but without cancelling notifications,
     * broadcasting the logged-out state or showing the login sheet, so a caller that needs the UI
     * to react must broadcast on its own. Exceptions are swallowed and stop the steps that follow.
     */
    fun clearDataAfterAccountDelete() {
        try {
            DatabaseHelper().deleteUserDetailsFromDb()
            DatabaseHelper().deleteUserSocialDetailsFromDb()
            DatabaseHelper().deleteVideoPaymentDetailsFromDB()
            DatabaseHelper().deleteNotificationStatus()
            DatabaseHelper().deleteFriendsSyncStatus()
            AppController.clearAllPreferenceValue()
            sendEmptyTagAfterLogout()
        } catch (e: Exception) {
            e.message
        }
    }

    /**
     * Writes false to the invite-home, renewal-subscription-home and invite preference flags; both
     * clean-up methods call it right after clearing preferences.
     */
    fun sendEmptyTagAfterLogout() {
        AppController.storeBooleanPreferenceInviteHome(false)
        AppController.storeBooleanPreferenceRenewalSubscriptionHome(false)
        AppController.storeBooleanPreferenceInvite(false)
    }

    /**
     * Counts above 1 take the plural string resource; 1, 0 and negative counts take the singular
     * one. A null context gives null.
     */
    fun promoLikes(context: Context?, promoCount: Int): String? {
        return if (promoCount > 1) {//more than one
            context?.getString(R.string.text_guds)
        } else {
            context?.getString(R.string.text_gud)
        }
    }

    /**
     * Prefixes the asset host to the path chosen by imageSufix; the StringBuilder adds nothing
     * beyond plain concatenation.
     */
    fun continuousWatchingImageURL(continueWatchDetails: Data, shoType: Boolean): String {
        return StringBuilder("https://asset.streamapp.example/" + imageSufix(continueWatchDetails, shoType)).toString()
    }

    /**
     * Fallback order for continue-watching cards: the master details' default tc, then tm, then
     * tl, then videoThumbnailImage, each taken only when non-empty. With none found, shoType true
     * picks genrePosterImage and false the card's own thumbnailImage, and these last two are
     * returned without an emptiness check.
     */
    private fun imageSufix(continueWatchDetails: Data, shoType: Boolean): String? {
        val newThumbnailImages = continueWatchDetails.masterDetailsId.newThumbnailImages
        if (newThumbnailImages?.default?.tc != null && newThumbnailImages.default.tc.isNotEmpty()) {
            return newThumbnailImages.default.tc
        } else if (newThumbnailImages?.default?.tm != null && newThumbnailImages.default.tm.isNotEmpty()) {
            return newThumbnailImages.default.tm
        } else if (newThumbnailImages?.default?.tl != null && newThumbnailImages.default.tl.isNotEmpty()) {
            return newThumbnailImages.default.tl
        } else if (continueWatchDetails.masterDetailsId.videoThumbnailImage != null
            && continueWatchDetails.masterDetailsId.videoThumbnailImage!!.isNotEmpty()
        ) {
            return continueWatchDetails.masterDetailsId.videoThumbnailImage
        } else {
            if (shoType) {
                return continueWatchDetails.masterDetailsId.genrePosterImage
            }
            return continueWatchDetails.thumbnailImage
        }
    }

    /**
     * Chooses the image path by card type: PROMO, AUDIO and EPISODE go through imageAudioPromoURL,
     * VIDEOSERIES through imagePostURL, SPECIALSCREENING and BANNER through imageScreeningURL, and
     * any other type gets an empty path. The asset host is prefixed in every case, so an unmatched
     * type still yields the bare host prefix.
     */
    fun imageURL(cardDetails: Data, cardType: VideoCardType): String {
        val imgUrl: String?
        imgUrl = when (cardType) {
            VideoCardType.PROMO -> {
                imageAudioPromoURL(cardDetails, cardType)
            }
            VideoCardType.VIDEOSERIES -> {
                imagePostURL(cardDetails)
            }
            VideoCardType.AUDIO -> {
                imageAudioPromoURL(cardDetails, cardType)
            }
            VideoCardType.SPECIALSCREENING -> {
                imageScreeningURL(cardDetails)
            }
            VideoCardType.BANNER -> {
                imageScreeningURL(cardDetails)
            }
            VideoCardType.EPISODE -> {
                imageAudioPromoURL(cardDetails, cardType)
            }
            else -> ""

        }

        return StringBuilder("https://asset.streamapp.example/" + imgUrl).toString()
    }

    /**
     * Same tc, tm, tl, thumbnailImage fallback as the other builders, but the result is a bare
     * path with no host prefix, and it is empty when no field is set. When newThumbnailImages or
     * its default is missing, only thumbnailImage is checked.
     */
    fun searchImageURL(cardDetails: Data): String {
        var imgUrl = ""

        if (cardDetails.newThumbnailImages != null && cardDetails.newThumbnailImages.default != null) {
            if (cardDetails.newThumbnailImages.default.tc != null
                && cardDetails.newThumbnailImages.default.tc.isNotEmpty()
            ) {
                imgUrl = cardDetails.newThumbnailImages.default.tc
            } else if (cardDetails.newThumbnailImages.default.tm != null
                && cardDetails.newThumbnailImages.default.tm.isNotEmpty()
            ) {
                imgUrl = cardDetails.newThumbnailImages.default.tm
            } else if (cardDetails.newThumbnailImages.default.tl != null
                && cardDetails.newThumbnailImages.default.tl.isNotEmpty()
            ) {
                imgUrl = cardDetails.newThumbnailImages.default.tl
            } else if (cardDetails.thumbnailImage != null && cardDetails.thumbnailImage.isNotEmpty()) {
                imgUrl = cardDetails.thumbnailImage
            }
        } else if (cardDetails.thumbnailImage != null && cardDetails.thumbnailImage.isNotEmpty()) {
            imgUrl = cardDetails.thumbnailImage
        }
        return imgUrl
    }

    /**
     * Mirrors searchImageURL for a Genre, using genreThumbnailImage as the last fallback;
     * imageTranscationAndNotificationURL adds the host prefix to this result.
     */
    fun notificationImageURL(cardDetails: Genre): String {
        var imgUrl = ""

        if (cardDetails.newThumbnailImages != null && cardDetails.newThumbnailImages.default != null) {
            if (cardDetails.newThumbnailImages.default.tc != null
                && cardDetails.newThumbnailImages.default.tc.isNotEmpty()
            ) {
                imgUrl = cardDetails.newThumbnailImages.default.tc
            } else if (cardDetails.newThumbnailImages.default.tm != null
                && cardDetails.newThumbnailImages.default.tm.isNotEmpty()
            ) {
                imgUrl = cardDetails.newThumbnailImages.default.tm
            } else if (cardDetails.newThumbnailImages.default.tl != null
                && cardDetails.newThumbnailImages.default.tl.isNotEmpty()
            ) {
                imgUrl = cardDetails.newThumbnailImages.default.tl
            } else if (cardDetails.genreThumbnailImage != null && cardDetails.genreThumbnailImage.isNotEmpty()) {
                imgUrl = cardDetails.genreThumbnailImage
            }
        } else if (cardDetails.genreThumbnailImage != null && cardDetails.genreThumbnailImage.isNotEmpty()) {
            imgUrl = cardDetails.genreThumbnailImage
        }
        return imgUrl
    }

    /**
     * For EPISODE cards the card's own default thumbnails win, and only when they are absent does
     * playerUrl read the master details' thumbnails. NEXTEPISODE cards read the nested nextEpisode
     * instead, and any other type gives an empty path. toString turns the nullable result into a
     * plain String.
     */
    private fun imagePlayerEpisodeURL(cardDetails: com.dallatia.player.model.Data, cardType: VideoCardType): String {
        val imgUrl: String? = if (cardType == VideoCardType.EPISODE) {
            when {
                cardDetails.newThumbnailImages != null && cardDetails.newThumbnailImages.default != null -> {
                    playerUrl(cardDetails, false)
                }
                cardDetails.masterDetailsId?.newThumbnailImages?.default != null -> {
                    playerUrl(cardDetails, true)
                }
                else -> ""
            }
        } else if (cardType == VideoCardType.NEXTEPISODE) {
            nextEpisode(cardDetails.nextEpisode)
        } else ""
        return imgUrl.toString()
    }

    /**
     * Walks the next episode's default tc, tm and tl, then its thumbnailImage, returning the first
     * non-empty one. Without default thumbnails it returns thumbnailImage as it is, and a null
     * nextEpisode or null thumbnailImage gives an empty string.
     */
    private fun nextEpisode(nextEpisode: NextEpisode?): String {
        return if (nextEpisode?.newThumbnailImages?.default != null) {
            if (nextEpisode.newThumbnailImages?.default?.tc != null
                && nextEpisode.newThumbnailImages?.default?.tc!!.isNotEmpty()
            ) {
                nextEpisode.newThumbnailImages?.default?.tc!!
            } else if (nextEpisode.newThumbnailImages?.default?.tm != null
                && nextEpisode.newThumbnailImages?.default?.tm!!.isNotEmpty()
            ) {
                nextEpisode.newThumbnailImages?.default?.tm!!
            } else if (nextEpisode.newThumbnailImages?.default?.tl != null
                && nextEpisode.newThumbnailImages?.default?.tl!!.isNotEmpty()
            ) {
                nextEpisode.newThumbnailImages?.default?.tl!!
            } else if (nextEpisode.thumbnailImage != null && nextEpisode.thumbnailImage.isNotEmpty()) {
                nextEpisode.thumbnailImage
            } else ""

        } else if (nextEpisode?.thumbnailImage != null) {
            nextEpisode.thumbnailImage
        } else ""
    }

    /**
     * isMasterDetail only selects which default thumbnail set is read; the last fallback is always
     * the card's own thumbnailImage, not the master details' one. Example: master tc empty and tm
     * "a.jpg" gives "a.jpg".
     */
    private fun playerUrl(cardDetails: com.dallatia.player.model.Data, isMasterDetail: Boolean): String {
        val newThumbnailImages = if (isMasterDetail) {
            cardDetails.masterDetailsId?.newThumbnailImages?.default
        } else {
            cardDetails.newThumbnailImages?.default
        }
        return if (newThumbnailImages?.tc != null
            && newThumbnailImages.tc.isNotEmpty()
        ) {
            newThumbnailImages.tc
        } else if (newThumbnailImages?.tm != null
            && newThumbnailImages.tm.isNotEmpty()
        ) {
            newThumbnailImages.tm
        } else if (newThumbnailImages?.tl != null
            && newThumbnailImages.tl.isNotEmpty()
        ) {
            newThumbnailImages.tl
        } else if (cardDetails.thumbnailImage != null && cardDetails.thumbnailImage.isNotEmpty()) {
            cardDetails.thumbnailImage
        } else ""
    }


    /**
     * Host prefix plus the path from imagePlayerEpisodeURL; a card type other than EPISODE and
     * NEXTEPISODE yields only the prefix.
     */
    fun imagePlayerURL(cardDetails: com.dallatia.player.model.Data, cardType: VideoCardType): String {
        return StringBuilder("https://asset.streamapp.example/" + imagePlayerEpisodeURL(cardDetails, cardType)).toString()
    }

    fun imageTranscationAndNotificationURL(cardDetails: Genre): String {
        return StringBuilder("https://asset.streamapp.example/" + notificationImageURL(cardDetails)).toString()
    }

    /**
     * When the card has default thumbnails, PROMO cards use imagePromoURL, which prefers the
     * mobile image, and every other type uses imagePostURL. Without default thumbnails the master
     * details are consulted through imageGenereAudioURL.
     */
    fun imageAudioPromoURL(cardDetails: Data, cardType: VideoCardType): String? {
        if (cardDetails.newThumbnailImages?.default != null) {
            if (cardType == VideoCardType.PROMO) {
                return imagePromoURL(cardDetails)
            } else if (cardDetails.newThumbnailImages != null) {
                return imagePostURL(cardDetails)
            } else if (cardDetails.thumbnailImage != null && cardDetails.thumbnailImage.isNotEmpty()) {
                return cardDetails.thumbnailImage
            } else {
                return ""
            }
        } else {
            return imageGenereAudioURL(cardDetails)
        }
    }

    /**
     * Reads the master details' default tc, tm and tl before falling back to the card's own
     * thumbnailImage; an empty string means no image was found. A null default makes all three
     * checks fail and goes straight to thumbnailImage.
     */
    fun imageGenereAudioURL(cardDetails: Data): String? {
        if (cardDetails.masterDetailsId != null && cardDetails.masterDetailsId.newThumbnailImages != null) {
            if (cardDetails.masterDetailsId.newThumbnailImages.default?.tc != null
                && cardDetails.masterDetailsId.newThumbnailImages.default.tc.isNotEmpty()) {
                return cardDetails.masterDetailsId.newThumbnailImages.default?.tc
            } else if (cardDetails.masterDetailsId.newThumbnailImages.default?.tm != null && cardDetails.masterDetailsId.newThumbnailImages.default.tm.isNotEmpty()) {
                return cardDetails.masterDetailsId.newThumbnailImages.default?.tm
            } else if (cardDetails.masterDetailsId.newThumbnailImages.default?.tl != null && cardDetails.masterDetailsId.newThumbnailImages.default.tl.isNotEmpty()) {
                return cardDetails.masterDetailsId.newThumbnailImages.default?.tl
            } else if (cardDetails.thumbnailImage != null && cardDetails.thumbnailImage.isNotEmpty()) {
                return cardDetails.thumbnailImage
            } else {
                return ""
            }
        } else if (cardDetails.thumbnailImage != null && cardDetails.thumbnailImage.isNotEmpty()) {
            return cardDetails.thumbnailImage
        } else {
            return ""
        }
    }

    /**
     * Promo cards prefer the mobile variant of the default thumbnails, then thumbnailImage, else
     * an empty string.
     */
    private fun imagePromoURL(cardDetails: Data): String {
        if (cardDetails.newThumbnailImages?.default?.mobile != null
            && cardDetails.newThumbnailImages.default.mobile.isNotEmpty()) {
            return cardDetails.newThumbnailImages.default.mobile
        } else if (cardDetails.thumbnailImage != null && cardDetails.thumbnailImage.isNotEmpty()) {
            return cardDetails.thumbnailImage
        } else {
            return ""
        }
    }

    /**
     * Default tc, tm, tl, then thumbnailImage, else empty; imageURL and imageAudioPromoURL both
     * rely on this order.
     */
    private fun imagePostURL(cardDetails: Data): String {
        return if (cardDetails.newThumbnailImages?.default?.tc != null
            && cardDetails.newThumbnailImages.default.tc.isNotEmpty()) {
            cardDetails.newThumbnailImages.default.tc
        } else if (cardDetails.newThumbnailImages?.default?.tm != null
            && cardDetails.newThumbnailImages.default.tm.isNotEmpty()) {
            cardDetails.newThumbnailImages.default.tm
        } else if (cardDetails.newThumbnailImages?.default?.tl != null
            && cardDetails.newThumbnailImages.default.tl.isNotEmpty()) {
            cardDetails.newThumbnailImages.default.tl
        } else if (cardDetails.thumbnailImage != null && cardDetails.thumbnailImage.isNotEmpty()) {
            cardDetails.thumbnailImage
        } else ""
    }

    /**
     * Banner and screening cards read videoBannerImages instead: web first, then tc, then tl, then
     * posterImage; tm is not consulted here. Empty when none is set.
     */
    private fun imageScreeningURL(continueWatchDetails: Data): String {
        return if (continueWatchDetails.videoBannerImages?.default?.web != null
            && (continueWatchDetails.videoBannerImages!!.default!!.web.isNotEmpty())) {
            continueWatchDetails.videoBannerImages!!.default!!.web
        } else if (continueWatchDetails.videoBannerImages?.default?.tc != null
            && (continueWatchDetails.videoBannerImages!!.default!!.tc.isNotEmpty())) {
            continueWatchDetails.videoBannerImages!!.default!!.tc
        } else if (continueWatchDetails.videoBannerImages?.default?.tl != null
            && (continueWatchDetails.videoBannerImages!!.default!!.tl.isNotEmpty())) {
            continueWatchDetails.videoBannerImages!!.default!!.tl
        } else if (continueWatchDetails.posterImage != null && continueWatchDetails.posterImage!!.isNotEmpty()) {
            continueWatchDetails.posterImage!!
        } else ""
    }


    /**
     * Reparses a date string from one pattern into another, both in the default locale and time
     * zone, so no zone shift happens. Example: "2021-03-05" from "yyyy-MM-dd" to "MMM yyyy" gives
     * a month-year text for March 2021. A string that does not match currentDateFormat throws
     * ParseException to the caller; nothing is caught here.
     */
    fun getConvertedSimpleDateFormat(utcDate: String?, currentDateFormat: String?, requiredDateFormat: String?): String {
        val fromFormat = SimpleDateFormat(currentDateFormat, Locale.getDefault())
        val toFormat = SimpleDateFormat(requiredDateFormat, Locale.getDefault())
        val date = fromFormat.parse(utcDate)
        return toFormat.format(date!!)
    }

    /*
     * Returns the number of whole days between two dates
     */
    fun daybetween(date1: String?, date2: String?): Long {
        // Both strings must parse with Constants.UTC_DATE_FORMAT; a parse failure is printed and
        // the non-null assertions below then throw.
        val format: SimpleDateFormat =
            SimpleDateFormat(Constants.UTC_DATE_FORMAT, Locale.getDefault())
        var d1: Date? = null
        var d2: Date? = null
        try {
            d1 = format.parse(date1)
            d2 = format.parse(date2)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        //in milliseconds
        val diff: Long = d2!!.getTime() - d1!!.getTime()
        // There are 86,400,000 ms in a day; Long division truncates toward zero, so 36 hours gives
        // 1 and minus 36 hours gives -1.
        return diff / (24 * 60 * 60 * 1000)
    }


    /*
     * Returns the time between two dates in milliseconds
     */
    fun timebetween(date1: String?, date2: String?): Long {
        val format: SimpleDateFormat =
            SimpleDateFormat(Constants.UTC_DATE_FORMAT, Locale.getDefault())
        var d1: Date? = null
        var d2: Date? = null
        try {
            d1 = format.parse(date1)
            d2 = format.parse(date2)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        //in milliseconds
        val diff: Long = d2!!.getTime() - d1!!.getTime()
        // Negative when date2 is earlier than date1; no rounding is applied.
        return diff
    }

    /**
     * Sends 1 to getRedeemBonus when NetworkChangeWorker.geoLocationAfterDecoded equals "INR" and
     * 2 otherwise, including when it is null. A successful HTTP response broadcasts UPDATE_PAYMENT
     * through sendPaymentApiUpdate; failures and a missing rest client end silently.
     */
    fun updateRedeemApi() {
        var currency = 1
        if (NetworkChangeWorker.geoLocationAfterDecoded != null
            && NetworkChangeWorker.geoLocationAfterDecoded == "INR"
        ) {
            currency = 1
        } else {
            currency = 2
        }

        val redeemBonus = AppController.getRestClient()?.getCalneNexServices()?.getRedeemBonus(currency)
        if (redeemBonus != null) {
            redeemBonus.enqueue(object : Callback<DetailsResponse> {
                override fun onResponse(call: Call<DetailsResponse>, response: Response<DetailsResponse>) {
                    if (response.isSuccessful) {
                        sendPaymentApiUpdate(AppController.getInstance())
                    }
                }

                override fun onFailure(call: Call<DetailsResponse>, t: Throwable) {

                }
            })
        }
    }

    /**
     * Loads a circular image with the loading drawable as placeholder and error image. The request
     * is bound to the application context from AppController, so Glide does not cancel it when the
     * hosting screen stops; a null view skips the load. thumbnail(0.1f) shows a tenth-size version
     * while the full image decodes.
     */
    fun updateImageUsingGlideCircle(imageUrl: String?, imageView: ImageView?) {
        if (imageView != null) {
            Glide.with(AppController.getInstance())
                .load(imageUrl)
                .placeholder(R.drawable.ic_loading)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .error(R.drawable.ic_loading)
                .dontTransform()
                .thumbnail(0.1f)
                .apply(RequestOptions.circleCropTransform())
                .into(imageView);
        }
    }


    /**
     * Two-pass decode: the first pass with inJustDecodeBounds only fills outWidth and outHeight,
     * calculateInSampleSize turns them into a power-of-two step, and the second pass decodes the
     * scaled pixels in RGB_565 at two bytes per pixel. Any exception is logged and gives null.
     */
    fun decodeSampledBitmapFromFile(filePath: String, reqWidth: Int, reqHeight: Int): Bitmap? {
        return try {
            val options: BitmapFactory.Options = BitmapFactory.Options()
            options.inJustDecodeBounds = true
            BitmapFactory.decodeFile(filePath, options)
            options.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight)
            options.inJustDecodeBounds = false
            options.inPreferredConfig = Bitmap.Config.RGB_565 // Set the default configuration
            BitmapFactory.decodeFile(filePath, options)
        } catch (e: java.lang.Exception) {
            Logger().logError(e)
            null
        }
    }


    /**
     * Same two-pass decode for a content Uri. The stream is opened twice because the bounds pass
     * consumes the first one; a null stream from the resolver leads decodeStream to return null.
     * Any exception is logged and returns null.
     */
    fun decodeSampledBitmapFromUri(context: Context, uri: Uri, reqWidth: Int, reqHeight: Int): Bitmap? {
        try {
            val inputStream: InputStream? = context.contentResolver.openInputStream(uri)
            val options = BitmapFactory.Options()
            options.inJustDecodeBounds = true
            BitmapFactory.decodeStream(inputStream, null, options)
            inputStream?.close()

            options.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight)
            options.inJustDecodeBounds = false
            options.inPreferredConfig = Bitmap.Config.RGB_565 // Set the default configuration

            val inputStream2: InputStream? = context.contentResolver.openInputStream(uri)
            val bitmap = BitmapFactory.decodeStream(inputStream2, null, options)
            inputStream2?.close()
            return bitmap
        } catch (e: java.lang.Exception) {
            Logger().logError(e)
            return null
        }
    }

    /**
     * Doubles the step while both half dimensions divided by it still reach the request. Example:
     * 4000×3000 with a 1000×750 request has halves 2000×1500; steps 1 and 2 pass, at step 4 the
     * halves drop to 500×375 and the loop stops, so 4 is returned and the image decodes to
     * 1000×750. An image already within the request returns 1.
     */
    private fun calculateInSampleSize(options: BitmapFactory.Options, reqWidth: Int, reqHeight: Int): Int {
        val height = options.outHeight
        val width = options.outWidth
        var inSampleSize = 1
        if (height > reqHeight || width > reqWidth) {
            val halfHeight = height / 2
            val halfWidth = width / 2
            while (halfHeight / inSampleSize >= reqHeight && halfWidth / inSampleSize >= reqWidth) {
                inSampleSize *= 2
            }
        }
        return inSampleSize
    }


    /*
    * API to update the ImageLoader function call using glide
     */
    fun updateImageUsingGlide(imageUrl: String?, imageView: ImageView?) {
        // Plain load with loading placeholder, error image, full disk caching of source and
        // result, and a tenth-size thumbnail first; dontTransform stops Glide from applying the
        // scale-type transformation, so the view's own scaleType does the fitting.
        if (imageView != null) {
            Glide.with(AppController.getInstance())
                .load(imageUrl)
                .placeholder(R.drawable.ic_loading)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .error(R.drawable.ic_loading)
                .dontTransform()
                .thumbnail(0.1f)
                .into(imageView)
        }
    }


    fun updateCircleImageUsingGlide(imageUrl: String?, imageView: ImageView?) {
        if (imageView != null) {
            // Circular crop with the notification icon as placeholder and error image, unlike the
            // other loaders that use the loading drawable.
            Glide.with(AppController.getInstance())
                .load(imageUrl)
                .placeholder(R.drawable.ic_notification_icon)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .error(R.drawable.ic_notification_icon)
                .circleCrop()
                .thumbnail(0.1f)
                .into(imageView)
        }
    }

    /**
     * Byte-array source with the loading placeholder and error image; a null view skips the load.
     */
    fun updateImageUsingGlideByteArray(imageUrl: ByteArray?, imageView: ImageView?) {
        if (imageView != null) {
            Glide.with(AppController.getInstance())
                .load(imageUrl)
                .placeholder(R.drawable.ic_loading)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .error(R.drawable.ic_loading)
                .thumbnail(0.1f)
                .into(imageView)
        }
    }

    /*
    * API to update the Rating ImageLoader function call using glide
     */
    fun updateRatingImageUsingGlide(imageUrl: String?, imageView: ImageView?) {
        if (imageView != null) {
            Glide.with(AppController.getInstance())
                .load(imageUrl)
                .placeholder(R.drawable.ic_loading)
                .circleCrop()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .error(R.drawable.ic_loading)
                .dontTransform()
                .into(imageView)
        }
    }


    fun updateEpisodeImageUsingGlide(imageUrl: String?, imageView: ImageView?) {
        if (imageView != null) {
            // Episode art is fitted inside the view without cropping, with the loading drawable
            // while loading and on error.
            Glide.with(AppController.getInstance())
                .load(imageUrl)
                .centerInside()
                .thumbnail(0.1f)
                .placeholder(R.drawable.ic_loading)
                .thumbnail(0.1f)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .error(R.drawable.ic_loading)
                .into(imageView)
        }
    }

    fun updatePrivateImageUsingGlide(imageUrl: String?, imageView: ImageView?) {
        if (imageView != null) {
            // A transparent color serves as placeholder and error, so a missing image leaves the
            // view blank rather than showing the loading drawable.
            Glide.with(AppController.getInstance())
                .load(imageUrl)
                .centerInside()
                .thumbnail(0.1f)
                .placeholder(R.color.transparent)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .error(R.color.transparent)
                .into(imageView)
        }
    }

    /*
    * API to update the ImageLoader function call using glide
     */
    fun updateImageUsingGlide(imageUrl: String?, imageView: ImageView?, placeHolder: Int) {
        // The caller's placeholder resource doubles as the error image.
        if (imageView != null) {
            Glide.with(AppController.getInstance())
                .load(imageUrl)
                .placeholder(placeHolder)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .error(placeHolder)
                .thumbnail(0.1f)
                .into(imageView)
        }
    }

    /*
    * API to update the ImageLoader function call using glide
     */
    fun updateImageWithoutPlaceHolder(imageUrl: String?, imageView: ImageView?) {
        // No placeholder or error drawable, so the view is empty while loading and stays empty if
        // the load fails.
        if (imageView != null) {
            Glide.with(AppController.getInstance())
                .load(imageUrl)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .dontTransform()
                .into(imageView)
        }
    }

    /*
    * API to update the ImageLoader function call using glide
    * Without ErrorImage
    */
    fun updateImageUsingGlideWithoutErrorImage(imageUrl: String?, imageView: ImageView?) {
        if (imageView != null) {
            Glide.with(AppController.getInstance())
                .load(imageUrl)
                .circleCrop()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .dontTransform()
                .into(imageView)
        }
    }


    /*
    * API to update the rounded image function call using glide
     */
    fun updateRoundedImage(imageUrl: String?, imageView: ImageView?, margin: Int?, radious: Int?) {
        // Rounded corners apply only when both margin and radious are given; otherwise
        // listOfNotNull leaves an empty array and transform receives no transformations. Example:
        // margin 0 and radious 12 round all four corners by 12 px with no inset.
        if (imageView != null) {
            Glide.with(AppController.getInstance())
                .load(imageUrl)
                .placeholder(R.drawable.ic_loading)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .thumbnail(0.1f)
                .error(R.drawable.ic_loading)
                .transform(
                    *listOfNotNull<Transformation<Bitmap>>(
                        if (margin != null && radious != null) {
                            RoundedCornersTransformation(radious, margin, RoundedCornersTransformation.CornerType.ALL)
                        } else {
                            null
                        },
                    ).toTypedArray()
                )
                .into(imageView)
        }

    }

    /*
    *API to convert milliseconds to seconds
     */
    fun convertToSeconds(ms: Long?): Long? {
        var seconds: Long? = null
        if (ms != null) {
            // 1500 ms gives 1. Null stays null.
            seconds = TimeUnit.MILLISECONDS.toSeconds(ms)
        }
        return seconds
    }


    /*
   *API to convert second to minutes
    */

    fun convertSecToMinutes(seconds: Long?): String? {
        // Whole minutes in the total, truncated: 119 s gives "1" and 3725 s gives "62", since
        // hours are not split off here. Null stays null.
        var minutes: String? = null
        if (seconds != null) {
            minutes = TimeUnit.SECONDS.toMinutes(seconds).toString()
        }
        return minutes
    }

    /*
    * API to invitation flow for different user
     */
    fun loginValidation(context: Activity, activitySnackView: View, inviteMailId: String) {
        // An empty invite id finishes the activity at once. A logged-in email that differs from
        // the invite shows a snackbar naming the invited address and finishes after 1000 ms,
        // leaving the message on screen for that time; a matching email finishes immediately, and
        // any exception also finishes. Handler() binds to the calling thread's looper, so this
        // must run on a looper thread, normally the main one.
        val data = DatabaseHelper().getCurrentUserDetails()
        try {
            if (inviteMailId == "") {
                context.finish()
            } else {

                if (data?.email != inviteMailId) {
                    val text = "You have logged in as different user.  Please login using " + inviteMailId + " to continue."
                    val snackbar = SimpleCustomSnackbar.make(
                        activitySnackView,
                        text,
                        BaseTransientBottomBar.LENGTH_SHORT,
                        null,
                        R.drawable.ic_order_failed,
                        null,
                        ContextCompat.getColor(context, R.color.black_1)
                    )
                    snackbar?.show()
                    val mRunnable = Runnable { context.finish() }
                    Handler().postDelayed(mRunnable, 1000)
                } else {
                    context.finish()
                }
            }
        } catch (e: java.lang.Exception) {
            context.finish()
        }
    }

    /*
       * API to convert second to minutes, rounding up partial minutes
       * */
    fun convertSecToMinutesOnly(sec: Long): String {
        // minutes holds the minutes inside the current hour and seconds the leftover seconds; whole
        // hours are discarded. Example: 3725 s leaves 125 s, so 2 minutes plus 5 seconds rounds up
        // to "3".
        val minutes = (sec % 3600 / 60).toInt()
        val seconds = (sec % 60).toInt()
        return (if (seconds > 0) minutes + 1 else minutes).toString()
    }

    /*
  * API to convert second to minutes
  * */
    fun convertSecToMinutesFormatted(sec: Long): String {
        // Hours are dropped before formatting. Examples: 125 s gives "02:05m"; 3725 s also gives
        // "02:05m"; 45 s gives "45 s"; 3600 s has zero minutes and seconds and gives "0 s".
        val formatter: NumberFormat = DecimalFormat("00")
        val minutes = (sec % 3600 / 60)
        val seconds = sec % 60
        if (minutes > 0) {
            return formatter.format(minutes) + ":" + formatter.format(seconds) + "m"
        } else {
            return "$seconds s"
        }
    }

    /*
* API to convert second to minutes
 */
    fun convertDurationhrsmmWithLong(secNum: Long?): String? {
        // Null gives an empty string; otherwise the seconds are narrowed with toInt and formatted
        // by convertionDate.
        if (secNum != null) {
            return convertionDate(secNum.toInt())
        } else {
            return ""
        }
    }

    private fun convertionDate(totalSeconds: Int): String {

        // Splits the total into hours, minutes and seconds and zero-pads each to two digits.
        // Examples: 3725 gives "01h 02m 05s"; 7200 gives "02h " with a trailing space; 65 gives
        // "01m 05s"; 9 gives "09s"; 0 gives an empty string. Any hour count with minutes or
        // seconds left shows all three parts.
        val hours = totalSeconds / 3600
        val minutes = (totalSeconds - hours * 3600) / 60
        val seconds = totalSeconds - hours * 3600 - minutes * 60

        val strHours = if (hours < 10) "0$hours" else "" + hours
        val strMinutes =
            if (minutes < 10) "0$minutes" else "" + minutes
        val strSeconds =
            if (seconds < 10) "0$seconds" else "" + seconds

        return if (hours > 0 && minutes == 0 && seconds == 0) {
            "$strHours" + "h "
        } else if (hours > 0) {
            "$strHours" + "h " + strMinutes + "m " + strSeconds + "s"
        } else if (minutes > 0) {
            strMinutes + "m " + strSeconds + "s"
        } else if (seconds > 0) {
            strSeconds + "s"
        } else {
            ""
        }
    }

    /*
* API to convert second to minutes
 */
    fun convertSecToMinutesWithm(secNum: Double?): String? {
        // The fraction is dropped by toInt before formatting, so 90.9 gives "01m 30s"; null gives
        // an empty string.
        if (secNum != null) {
            return convertionDate(secNum.toInt())
        } else {
            return ""
        }
    }


    /*
    * API to convert second to minutes
    */
    fun convertSeconds(seconds: Int?): String {
        // Minutes within the current hour only, without padding: 3725 gives "2m". Less than a
        // minute, whole hours with no remainder and null all give an empty string.
        val minutes = (seconds?.rem(3600) ?: 0) / 60
        if (minutes > 0)
            return "${minutes}m"
        else
            return ""
    }

    /*
    * API to update AgeLimit
    */
    fun getAgeLimit(context: Context, ageLimit: Int?): String {
        // Codes 1, 2 and 3 pick the age_restriction_13, age_restriction_18 and age_restriction_7
        // strings; null or any other value picks age_restriction_all.
        return when (ageLimit) {
            1 -> context.getString(R.string.age_restriction_13)
            2 -> context.getString(R.string.age_restriction_18)
            3 -> context.getString(R.string.age_restriction_7)
            else -> context.getString(R.string.age_restriction_all)
        }
    }


    /**
     * Broadcasts KEY_UPDATE_AUDIO_TRACK with the video code, track position, disable flag and
     * default language, and receivers must read these exact extra keys. LocalBroadcastManager
     * delivers only inside this process, and a null context sends nothing.
     */
    fun updateAudioTrack(context: Context?, videoCode: String?, position: Int, audioDisable: Boolean, audioTrackDefaultLAng: String?) {
        val intent = Intent("KEY_UPDATE_AUDIO_TRACK")
        intent.setPackage(AppController.getInstance().packageName)
        intent.putExtra("video_code", videoCode)
        intent.putExtra("SELECTED_POSITION", position)
        intent.putExtra("KEY_AUDIO_TRACK_DISABLE", audioDisable)
        intent.putExtra("KEY_AUDIO_TRACK_DEFAULT_LANG", audioTrackDefaultLAng);
        if (context != null) {
            LocalBroadcastManager.getInstance(context).sendBroadcast(intent)
        }
    }

    /**
     * Subtitle counterpart of updateAudioTrack: the same video_code, SELECTED_POSITION and
     * KEY_AUDIO_TRACK_DISABLE keys under the UPDATE_SUB_TITLE_TRACK action, with no language
     * extra.
     */
    fun updateSubTitleTrack(context: Context?, videoCode: String?, position: Int, audioDisable: Boolean) {
        val intent = Intent("UPDATE_SUB_TITLE_TRACK")
        intent.setPackage(AppController.getInstance().packageName)
        intent.putExtra("video_code", videoCode)
        intent.putExtra("SELECTED_POSITION", position)
        intent.putExtra("KEY_AUDIO_TRACK_DISABLE", audioDisable)
        if (context != null) {
            LocalBroadcastManager.getInstance(context).sendBroadcast(intent)
        }
    }

    /**
     * clearDataAfterLogout sends this with false; is_logged_in_status tells receivers which way
     * the state changed. sendInternetSuccessNotification reuses the same action with a different
     * extra.
     */
    fun sendLoginSuccessNotification(context: Context?, isLoggedIn: Boolean) {
        val intent = Intent(Constants.KEY_LOGIN_SUCCESS)
        intent.setPackage(AppController.getInstance().packageName)
        intent.putExtra("is_logged_in_status", isLoggedIn)
        if (context != null) {
            LocalBroadcastManager.getInstance(context).sendBroadcast(intent)
        }
    }

    /**
     * is_logged_in_dismiss carries the caller's flag to KEY_LOGIN_DISMISS receivers; a null
     * context sends nothing.
     */
    fun sendLoginScreenDismiss(context: Context?, dismissLogin: Boolean) {
        val intent = Intent(Constants.KEY_LOGIN_DISMISS)
        intent.setPackage(AppController.getInstance().packageName)
        intent.putExtra("is_logged_in_dismiss", dismissLogin)
        if (context != null) {
            LocalBroadcastManager.getInstance(context).sendBroadcast(intent)
        }
    }

    fun sendPinSuccess(context: Context?, pinSet: String) {
        // Received by BaseFragment's KEY_PIN_SET receiver, which hands "redirection_pin" to
        // onPinSetRedirection.
        val intent = Intent(Constants.KEY_PIN_SET)
        intent.setPackage(AppController.getInstance().packageName)
        intent.putExtra("redirection_pin", pinSet)
        if (context != null) {
            LocalBroadcastManager.getInstance(context).sendBroadcast(intent)
        }
    }

    /**
     * Always sent through the application context, so it can be called without a screen or context
     * at hand.
     */
    fun onSocketConnected(isReconnected: Boolean?) {
        //        SoketConnection Connected
        val intent = Intent(Constants.KEY_SOCKET_CONNECT)
        intent.setPackage(AppController.getInstance().packageName)
        intent.putExtra(Constants.KEY_IS_RECONNECTED, isReconnected)
        LocalBroadcastManager.getInstance(AppController.getInstance()).sendBroadcast(intent)
    }

    fun onSocketCount(count: String?) {
        val intent = Intent(Constants.KEY_SOCKET_COUNT)
        intent.setPackage(AppController.getInstance().packageName)
        intent.putExtra(Constants.KEY_IS_COUNT, count)
        LocalBroadcastManager.getInstance(AppController.getInstance()).sendBroadcast(intent)
    }

    fun sendPromoStopListener(context: Context?, isRequiredToPlay: Boolean) {
        val intent = Intent(Constants.KEY_IS_REQUIRED_TO_PLAY)
        intent.setPackage(AppController.getInstance().packageName)
        intent.putExtra("IS_REQUIRED", isRequiredToPlay)
        if (context != null) {
            LocalBroadcastManager.getInstance(context).sendBroadcast(intent)
        }
    }

    fun callPaymentCheckoutScreen(context: Context?) {
        val intent = Intent(Constants.KEY_SHOW_CHECKOUT)
        intent.setPackage(AppController.getInstance().packageName)
        if (context != null) {
            LocalBroadcastManager.getInstance(context).sendBroadcast(intent)
        }
    }


    fun requestPaymentBottomSheetDismiss(context: Context?) {
        val intent = Intent(Constants.KEY_CLOSE_BOTTOM_SHEET)
        intent.setPackage(AppController.getInstance().packageName)
        if (context != null) {
            LocalBroadcastManager.getInstance(context).sendBroadcast(intent)
        }
    }

    fun sendSharedUriData(context: Context?, uri: String) {
        val intent = Intent(Constants.KEY_URI_DATA)
        intent.setPackage(AppController.getInstance().packageName)
        intent.putExtra("shared_url", uri)
        if (context != null) {
            LocalBroadcastManager.getInstance(context).sendBroadcast(intent)
        }
    }

    fun sendFlicksDataUpdata(context: Context?) {
        val intent = Intent(Constants.KEY_FLICK_DATA)
        intent.setPackage(AppController.getInstance().packageName)
        if (context != null) {
            LocalBroadcastManager.getInstance(context).sendBroadcast(intent)
        }
    }

    fun sendWatchLaterUpdatedStatus(context: Context?) {
        val intent = Intent(Constants.WATCH_LATER_UPDATED)
        intent.setPackage(AppController.getInstance().packageName)
        if (context != null) {
            LocalBroadcastManager.getInstance(context).sendBroadcast(intent)
        }
    }

    /**
     * Reuses KEY_LOGIN_SUCCESS with internet_handling true and no is_logged_in_status extra, so a
     * shared receiver has to check which extra is present to tell a reconnect from a login change.
     */
    fun sendInternetSuccessNotification(context: Context?) {
        val intent = Intent(Constants.KEY_LOGIN_SUCCESS)
        intent.setPackage(AppController.getInstance().packageName)
        intent.putExtra("internet_handling", true)
        if (context != null) {
            LocalBroadcastManager.getInstance(context).sendBroadcast(intent)
        }
    }

    //Used to pass the result to already opened instance of App
    fun sendPaymentApiUpdate(context: Context?) {
        val intent = Intent(Constants.UPDATE_PAYMENT)
        intent.setPackage(AppController.getInstance().packageName);
        if (context != null) {
            LocalBroadcastManager.getInstance(context).sendBroadcast(intent)
        }
    }

    fun sendSubscriptionUpdate(context: Context?) {
        val intent = Intent(Constants.SUBSCIPTION_PAYMENT)
        intent.setPackage(AppController.getInstance().packageName);
        if (context != null) {
            LocalBroadcastManager.getInstance(context).sendBroadcast(intent)
        }
    }

    fun sendMoneyBuredApiUpdate(context: Context?) {
        val intent = Intent(Constants.UPDATE_COIN_BURN)
        intent.setPackage(AppController.getInstance().packageName)
        if (context != null) {
            LocalBroadcastManager.getInstance(context).sendBroadcast(intent)
        }
    }

    //Used to pass the result to already opened instance of App
    fun sendProfileUpdated(context: Context?) {
        val intent = Intent(Constants.PROFILE_UPDATE)
        intent.setPackage(AppController.getInstance().packageName)
        if (context != null) {
            LocalBroadcastManager.getInstance(context).sendBroadcast(intent)
        }
    }

    /*
     *Used to pass the result to already opened instance of App
     */
    fun sendMultiProfileSelected(context: Context?, isLogin: Boolean) {
        // The key is spelled Is_Login with that capitalization, and receivers must match it
        // exactly.
        val intent = Intent(Constants.ON_MULTI_PROFILE_SELECTION)
        intent.setPackage(AppController.getInstance().packageName)
        intent.putExtra("Is_Login", isLogin)
        if (context != null) {
            LocalBroadcastManager.getInstance(context).sendBroadcast(intent)
        }
    }

    fun sendMultiProfileEdited(context: Context?) {
        val intent = Intent(Constants.ON_MULTI_PROFILE_EDITED)
        intent.setPackage(AppController.getInstance().packageName)
        if (context != null) {
            LocalBroadcastManager.getInstance(context).sendBroadcast(intent)
        }
    }

    /*
     *Used to pass the result to already opened instance of App
     */
    fun sendMultiProfileList(context: Context?) {
        val intent = Intent(Constants.ON_MULTI_PROFILE_LIST)
        intent.setPackage(AppController.getInstance().packageName)
        if (context != null) {
            LocalBroadcastManager.getInstance(context).sendBroadcast(intent)
        }
    }

    fun sendMultiProfileAdded(context: Context?) {
        val intent = Intent(Constants.MULTI_PROFILE_ADD)
        intent.setPackage(AppController.getInstance().packageName)
        if (context != null) {
            LocalBroadcastManager.getInstance(context).sendBroadcast(intent)
        }
    }

    //Used to pause the Offline Downloaded file
    fun pauseOfflineDownload() {
        val intent = Intent(Constants.PAUSE_DOWNLOAD)
        intent.setPackage(AppController.getInstance().packageName)
        LocalBroadcastManager.getInstance(AppController.getInstance()).sendBroadcast(intent)
    }

    /**
     * Carries screen, EPISODE_ID and slug extras for the DELETE_DOWNLOAD receiver; sent through
     * the application context, so no caller context is needed.
     */
    fun deleteOfflineDownload(page: Int, episodeId: String, slug: String?) {
        val intent = Intent(Constants.DELETE_DOWNLOAD)
        intent.setPackage(AppController.getInstance().packageName)
        intent.putExtra("screen", page)
        intent.putExtra("EPISODE_ID", episodeId)
        intent.putExtra("slug", slug)
        LocalBroadcastManager.getInstance(AppController.getInstance()).sendBroadcast(intent)
    }

    fun send404Updation(context: Context?) {
        val intent = Intent(Constants.PAGE_NOT_FOUND)
        intent.setPackage(AppController.getInstance().packageName);
        if (context != null) {
            LocalBroadcastManager.getInstance(context).sendBroadcast(intent)
        }
    }

    fun sendProfilePictureUpdated(context: Context?) {
        val intent = Intent(Constants.PROFILE_PICTURE_UPDATE)
        intent.setPackage(AppController.getInstance().packageName);
        if (context != null) {
            LocalBroadcastManager.getInstance(context).sendBroadcast(intent)
        }
    }

    fun showLoginOptionButton(context: Context?) {
        val intent = Intent(Constants.SHOW_LOGIN_OPTION)
        intent.setPackage(AppController.getInstance().packageName);
        if (context != null) {
            LocalBroadcastManager.getInstance(context).sendBroadcast(intent)
        }
    }


    /*
    * API to to set the auto play
    */
    fun sendPlayPromoFromPauseMode(context: Context?) {
        val intent = Intent(Constants.AUTO_PLAY_PROMO)
        intent.setPackage(AppController.getInstance().packageName);
        if (context != null) {
            LocalBroadcastManager.getInstance(context).sendBroadcast(intent)
        }

    }

    fun sendUpdateGudsCount(context: Context?) {
        val intent = Intent(Constants.UPDATE_GUDS_COUNT)
        intent.setPackage(AppController.getInstance().packageName);
        if (context != null) {
            LocalBroadcastManager.getInstance(context).sendBroadcast(intent)
        }
    }


    /*
    * API to set Title Redirection
    */
    fun promosTabTitleRedirection(context: Context?, position: Int) {
        // redirection_position is an Int extra for ALL_PROMOS_TITLE_REDIRECTION receivers.
        val intent = Intent(Constants.ALL_PROMOS_TITLE_REDIRECTION)
        intent.setPackage(AppController.getInstance().packageName)
        intent.putExtra("redirection_position", position)
        if (context != null) {
            LocalBroadcastManager.getInstance(context).sendBroadcast(intent)
        }
    }

    /**
     * promo_watched_duration is put as a Long, so receivers must read it with getLongExtra to get
     * the value back.
     */
    fun promosTabUpdateWatchedDuration(context: Context?, position: Long) {
        val intent = Intent(Constants.ALL_PROMOS_WATCHED_DURATION)
        intent.setPackage(AppController.getInstance().packageName);
        intent.putExtra("promo_watched_duration", position)
        if (context != null) {
            LocalBroadcastManager.getInstance(context).sendBroadcast(intent)
        }
    }

    /*
    * API to set Dismiss Dialog
     */
    fun onDismissBottomDialog(context: Context?) {
        val intent = Intent(Constants.DISMISS_RATING_DIALOG)
        intent.setPackage(AppController.getInstance().packageName)
        if (context != null) {
            LocalBroadcastManager.getInstance(context).sendBroadcast(intent)
        }
    }

    fun onOpenPaymentBottomsheet(context: Context?) {
        val intent = Intent(Constants.OPEN_PAYMENT_BOTTOMSHEET)
        intent.setPackage(AppController.getInstance().packageName)
        if (context != null) {
            LocalBroadcastManager.getInstance(context).sendBroadcast(intent)
        }
    }

    /*
   * API to update Video
   */
    fun updateVideoWatchResume(context: Context?, videoId: String?, watchedDuration: Long?) {
        // A null or empty video id sends nothing; watched_duration is put as given, even when
        // null.
        if (!TextUtils.isEmpty(videoId)) {
            val intent = Intent("Video_resume_update")
            intent.setPackage(AppController.getInstance().packageName);
            intent.putExtra("VIDEO_ID", videoId)
            intent.putExtra("watched_duration", watchedDuration)
            if (context != null) {
                LocalBroadcastManager.getInstance(context).sendBroadcast(intent)
            }
        }
    }

    fun requestingHomePageRefresh(context: Context?) {
        val intent = Intent("")
        intent.setPackage(AppController.getInstance().packageName);
        if (context != null) {
            LocalBroadcastManager.getInstance(context).sendBroadcast(intent)
        }
    }

    /**
     * Gives the age of a UTC timestamp in the largest fitting unit, truncated: under 60 s it
     * counts seconds, with zero or a future time shown as "1 sec"; then minutes, then hours. From
     * 7 days on, over 360 days counts 360-day years, over 30 days 30-day months, else weeks.
     * Examples: 90 s gives "1 min", 3 days "3 d", 20 days "2 w", 45 days "1 mon", exactly 360 days
     * "12 mon", 400 days "1 y". A null or unparsable date is logged and gives an empty string.
     */
    fun getRequiredFormat(date: String?): String {
        try {
            val timeZone = TimeZone.getTimeZone("UTC")
            val format = SimpleDateFormat(Constants.UTC_DATE_FORMAT, Locale.getDefault())
            format.timeZone = timeZone
            val past = format.parse(date)
            val diff = Date().time - past.time
            val seconds = TimeUnit.MILLISECONDS.toSeconds(diff)
            val minutes = TimeUnit.MILLISECONDS.toMinutes(diff)
            val hours = TimeUnit.MILLISECONDS.toHours(diff)
            val days = TimeUnit.MILLISECONDS.toDays(diff)
            if (seconds < 60) {
                return if (seconds <= 0) "1 sec" else "$seconds sec"
            }
            if (minutes < 60) {
                return "$minutes min"
            }
            if (hours < 24) {
                return "$hours h"
            }
            if (days >= 7) {
                return if (days > 360) {
                    "${days / 360} y"
                } else if (days > 30) {
                    "${days / 30} mon"
                } else {
                    "${days / 7} w"
                }
            }
            if (days < 7) {
                return "$days d"
            }
        } catch (e: ParseException) {
            Logger().logError(e)
        } catch (e: Exception) {
            Logger().logError(e)
        }
        return ""
    }

    /*
     * Remaining (or elapsed) time to the expiry date as "(Expires on x d y hrs z mins)"
     */
    fun getExpiryDateInDhmm(date: String?, context: Context?): String {
        var expiryTime = ""
        try {
            val timeZone = TimeZone.getTimeZone("UTC")
            val format = SimpleDateFormat(Constants.UTC_DATE_FORMAT, Locale.getDefault())
            format.timeZone = timeZone
            val expiryDate = format.parse(date)
            val currentDate = Date()
            // The difference is taken in whichever direction is positive, so a past date formats
            // the same way as a future one. Only an exact millisecond match returns the expired
            // string, which needs a non-null context.
            val diff: Long = if (currentDate > expiryDate) {
                currentDate.time - expiryDate.time
            } else if (currentDate < expiryDate) {
                expiryDate.time - currentDate.time
            } else {
                if (currentDate == expiryDate) {
                    return context!!.getString(R.string.watch_time_has_expired)
                }
                0L
            }
            val secondsInMilli = 1000L
            val minutesInMilli = secondsInMilli * 60
            val hoursInMilli = minutesInMilli * 60
            val daysInMilli = hoursInMilli * 24
            // Example: 1 day, 3 hours and 20 minutes gives "(Expires on 1 d 3 hrs 20 mins)"; zero
            // parts are skipped and seconds ignored, so exactly 2 hours gives "(Expires on 2 hrs
            // )".
            val elapsedDays = diff / daysInMilli
            val remainder = diff % daysInMilli
            val elapsedHours = remainder / hoursInMilli
            val elapsedMinutes = remainder % hoursInMilli / minutesInMilli
            expiryTime = if (elapsedDays > 0) "$expIn$elapsedDays d " else expIn
            if (elapsedHours > 0) {
                expiryTime = "$expiryTime$elapsedHours hrs "
            }
            if (elapsedMinutes > 0) {
                expiryTime = "$expiryTime$elapsedMinutes mins"
            }
            // Under one minute nothing is appended, the text still equals expIn, and an empty
            // string is returned.
            if (expiryTime == expIn) {
                expiryTime = ""
            }
            return if (expiryTime.isNotEmpty()) "($expiryTime)" else expiryTime
        } catch (e: ParseException) {
            Logger().logError(e)
        } catch (e: Exception) {
            Logger().logError(e)
        }
        return expiryTime
    }

    /**
     * Shows the expiry or validity text from setExpiryTime in accessValidity, except for
     * subscription titles the user is subscribed to, where the view is hidden even if text exists.
     * An empty text also hides it; null data leaves the view untouched.
     */
    fun validationMsg(shoDetailData: Data?, context: Context?, accessValidity: TextView) {
        if (shoDetailData == null) {
            return
        }
        var finalExpiryDate = Utils().setExpiryTime(shoDetailData, context)
        Log.e("finalExpiryDate", finalExpiryDate)
        if (finalExpiryDate == "") {
            finalExpiryDate = ""
        }
        if (shoDetailData.isSubscription && shoDetailData.isUserSubscribed) {
            hideMsg(accessValidity)
            return
        }
        if (finalExpiryDate.isNotEmpty()) {
            accessValidity.text = finalExpiryDate
            accessValidity.visibility = View.VISIBLE
            return
        }
        hideMsg(accessValidity)
    }

    private fun hideMsg(accessValidity: TextView?) {
        accessValidity?.text = ""
        accessValidity?.visibility = View.GONE
    }

    /**
     * Returns expIn followed by the expiry date formatted with REQUIRED_DATE_FORMAT_DDMMMYYYY_HH
     * in the default time zone, while parsing reads the input as UTC. Only an exact match with the
     * current millisecond gives the expired string, and a past date is still formatted. Parse
     * failures give an empty string.
     */
    fun getExpiryDateInDhm(date: String?, context: Context?): String {
        try {
            val timeZone = TimeZone.getTimeZone("UTC")
            val format = SimpleDateFormat(Constants.UTC_DATE_FORMAT, Locale.getDefault())
            format.timeZone = timeZone
            val expiryDate = format.parse(date)
            if (Date() == expiryDate) {
                return context!!.getString(R.string.watch_time_has_expired)
            }
            val requiredFormat = SimpleDateFormat(Constants.REQUIRED_DATE_FORMAT_DDMMMYYYY_HH, Locale.getDefault())
            return expIn + requiredFormat.format(expiryDate)
        } catch (e: ParseException) {
            Logger().logError(e)
        } catch (e: Exception) {
            Logger().logError(e)
        }
        return ""
    }

    /**
     * Titles with a non-empty media list always go to accessExpireValidity; otherwise only shoType
     * 4 with a non-empty hlsUrl does. Any exception is logged and gives an empty string.
     */
    fun setExpiryTime(shoDetailData: Data?, context: Context?): String {
        try {
            if (shoDetailData?.media != null && shoDetailData?.media?.isNotEmpty()!!) {
                return accessExpireValidity(shoDetailData, context)
            }
            if (shoDetailData == null || shoDetailData.shoType != 4 || shoDetailData.hlsUrl.isNullOrEmpty()) {
                return ""
            }
            return accessExpireValidity(shoDetailData, context)
        } catch (e: Exception) {
            Log.e("ExpiryException", e.printStackTrace().toString())
        }
        return ""
    }

    /**
     * The period rule comes first: a title that is not geo-restricted, has monetization 1, is not
     * scheduled and has an access period other than empty or "Fulltime" returns "Valid for " plus
     * that value. Otherwise a non-geo-restricted title with isAllowed 1 and a non-empty
     * accessValidity expiry date gets getExpiryDateInDhm's text. Everything else returns an empty
     * string, which validationMsg treats as nothing to show.
     */
    private fun accessExpireValidity(shoDetailData: Data, context: Context?): String {
        if (!shoDetailData.isGeoRestricted && shoDetailData.monetization == 1 && !shoDetailData.scheduled
            && shoDetailData.accessPeriod != null
            && shoDetailData.accessPeriod!!.value != "Fulltime"
            && shoDetailData.accessPeriod!!.value.isNotEmpty()
        ) {
            return "Valid for " + shoDetailData.accessPeriod!!.value
        }
        if (!shoDetailData.isGeoRestricted && shoDetailData.isAllowed == 1
            && shoDetailData.accessValidity != null
            && shoDetailData.accessValidity!!.expiryDate != null
            && shoDetailData.accessValidity!!.expiryDate!!.isNotEmpty()
        ) {
            Log.e("accessValidity", shoDetailData.accessValidity!!.isPlayed.toString())
            val expiryDateInDhm = Utils().getExpiryDateInDhm(shoDetailData.accessValidity!!.expiryDate, context)
            Log.e("accessValidity", expiryDateInDhm)
            return expiryDateInDhm
        }
        return ""
    }

    fun <T> handlingInternetConnection(
        context: Activity,
        it: Resource<T>,
        onClickActionReplaceFragment: OnClickActionReplaceFragment
    ) {
        // Routes a failed Resource in order: no usable transport reports onInternetFailure, a
        // Resource carrying a Retrofit call hands that call to onApiFailure, and anything else
        // shows the Resource message as a failure snackbar.
        if (!checkNetConnection(context)) {
            onClickActionReplaceFragment.onInternetFailure("No internet connection")
            return
        }
        if (it.call != null) {
            onClickActionReplaceFragment.onApiFailure(it.call!!)
            return
        }
        snackBarBuilder(context, "failure", it.message)
    }

    /**
     * Copies the list and joins it with ", "; null or empty input gives an empty string. Example:
     * ["en", "hi"] gives "en, hi".
     */
    fun normalizeLanguageCode(language: List<String>?): String? {
        val languageList = ArrayList<String>()
        if (language != null) {
            for (i in language.indices) {
                languageList.add(language[i])
            }
        }
        return TextUtils.join(", ", languageList)
    }

    /**
     * Joining a one-element list gives the input string back unchanged.
     */
    fun availableLanguageCode(language: String): String? {
        val languageList = ArrayList<String>()
        languageList.add(language)
        return TextUtils.join(", ", languageList)
    }

    /**
     * color is a color resource id, resolved against the given context by ContextCompat.
     */
    fun changeTextColor(context: Context, textView: TextView, color: Int) {
        textView.setTextColor(ContextCompat.getColor(context, color))
    }

    fun changeEditTextTextColor(context: Context, editText: TextInputEditText, color: Int) {
        editText.setTextColor(ContextCompat.getColor(context, color))
    }

    fun changeTextInputLayoutBgColor(context: Context, inputLayout: TextInputLayout, color: Int) {
        inputLayout.boxBackgroundColor = ContextCompat.getColor(context, color)
    }

    /*
     * Capitalizes the first letter of each word, keeping a leading "#"
     */
    fun capitalizeEveryWord(input: String): String {
        if (input.isNotEmpty()) {
            // Splits on single spaces only, so runs of spaces keep their empty pieces and
            // joinToString rebuilds them exactly. Example: "#summer  nights" gives "#Summer
            // Nights". An empty input returns a single space, not an empty string.
            val words = input.split(" ")
            val capitalizedWords = ArrayList<String>()
            for (word in words) {
                if (word.startsWith("#")) {
                    capitalizedWords.add("#" + firstCharacterCaps(word.substring(1)))
                    continue
                }
                capitalizedWords.add(firstCharacterCaps(word))
            }
            return capitalizedWords.joinToString(" ")
        }
        return " "
    }

    /**
     * Only a leading lower-case letter changes, using titlecase; digits, symbols and upper-case
     * starts stay as they are.
     */
    private fun firstCharacterCaps(trimmedWord: String): String {
        if (trimmedWord.isNotEmpty()) {
            return trimmedWord.replaceFirstChar { if (it.isLowerCase()) it.titlecase() else it.toString() }
        }
        return trimmedWord
    }

    fun changeEditTextHintColor(context: Context, inputLayout: TextInputLayout, color: Int) {
        inputLayout.setHintTextColor(ColorStateList.valueOf(ContextCompat.getColor(context, color)))
    }

    fun changeViewBackgroundColor(context: Context, view: View, color: Int) {
        view.setBackgroundColor(ContextCompat.getColor(context, color))
    }

    /**
     * drawable must be a non-null resource id; a null throws at the assertion.
     */
    fun changeAppcompatButtonBackground(context: Context, button: AppCompatButton, drawable: Int?) {
        button.background = ContextCompat.getDrawable(context, drawable!!)
    }

    /**
     * Returns a new mutable map holding only the watch_type entry.
     */
    fun setWatchType(watchType: String): HashMap<String, String> {
        val watchTypeMap = HashMap<String, String>()
        watchTypeMap["watch_type"] = watchType
        return watchTypeMap
    }

    /**
     * Shows a non-cancelable dialog, so back presses and outside touches do not close it, whose
     * only button opens updateUrl through redirectStore. Skipped when the activity is null or
     * finishing; any exception while building or showing is logged.
     */
    fun onUpdateNeeded(activity: Activity?, updateUrl: String) {
        if (activity == null) return
        try {

            val dialogBuilder = AlertDialog.Builder(activity).setTitle(activity.getString(R.string.new_version_available))
                .setMessage(activity.getString(R.string.update_an_app_to_new_version))
                .setPositiveButton(
                    activity.getString(R.string.update)
                ) { _, _ -> redirectStore(activity, updateUrl) }.setCancelable(false)
                .create()

            if (!activity.isFinishing) {
                dialogBuilder.show()
            }
        } catch (e:Exception){
            Logger().logError(e)
        }
    }

    /**
     * Redirect to play store
     */
    private fun redirectStore(activity: Activity, updateUrl: String) {
        // Opens the URL only when it is non-empty and matches Patterns.WEB_URL; otherwise it just
        // logs. An exception from starting the view, such as no app handling the URL, is caught
        // and logged the same way.
        val storeUrl = updateUrl
        try {
            if (storeUrl.isNotEmpty() && Patterns.WEB_URL.matcher(storeUrl).matches()) {
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(storeUrl))
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                activity.startActivity(intent)
            } else {
                Log.e("URLCheck", "Invalid URL: $storeUrl")
            }
        } catch (e: Exception) {
            Log.e("URLCheck", "Invalid URL: $storeUrl")
        }
    }

    /**
     * SEASON_KEY carries the season list id to KEY_SEASON_ID receivers; sent through the
     * application context.
     */
    fun sendBroadCastUpdateForEpisodeDetails(currentSeasonListId: String) {
        val intent = Intent(Constants.KEY_SEASON_ID)
        intent.setPackage(AppController.getInstance().packageName)
        intent.putExtra("SEASON_KEY", currentSeasonListId)
        LocalBroadcastManager.getInstance(AppController.getInstance()).sendBroadcast(intent)
    }

    /**
     * Shows the cast device list sheet on the activity's fragment manager under the tag
     * DeviceListBottomSheet.
     */
    fun openCastingWindow(context: BaseActivity) {
        val caster: BaseBottomSheetFragment = DeviceListBottomSheet()
        caster.show(context.supportFragmentManager, "DeviceListBottomSheet")

    }

    fun pagePlayerCasting(
        context: Context?,
        shoType: Int,
        title: String,
        slug: String,
        isVideoToResume: Boolean,
        watchedDuration: String
    ) {

        // shoType 1 goes to castingVideo and 2 to castingSeries; other values do nothing.
        when (shoType) {
            1 -> {
                //VIDEO
                castingVideo(shoType, slug, isVideoToResume, watchedDuration)
            }
            2 -> {
                castingSeries(
                    context,
                    shoType,
                    title,
                    slug,
                    isVideoToResume,
                    watchedDuration
                )

            }

        }
    }

    private fun castingSeries(
        context: Context?,
        shoType: Int,
        title: String,
        slug: String,
        isVideoToResume: Boolean,
        watchedDuration: String
    ) {
        // Reports a failure snackbar ending with the title when AppController.episodeArrayList is
        // empty.
        if (AppController.episodeArrayList.isEmpty()) {
            snackBarBuilder(
                context,
                "failure",
                (context?.getString(R.string.no_episodes_available) + title).toString()
            )

        }

    }

    private fun castingVideo(
        shoType: Int,
        slug: String,
        isVideoToResume: Boolean,
        watchedDuration: String
    ) {
        // Empties the shared AppController.episodeArrayList, which castingOrderPlayer also reads
        // for series.
        if (!AppController.episodeArrayList.isEmpty()) {
            AppController.episodeArrayList.clear()
        }
    }

    /**
     * Idle, ended, or not set to play when ready counts as paused and starts playback; anything
     * else pauses. The icon shows the next action, a pause icon after play and a play icon after
     * pause, with audio drawables when isAudio is true. The icon changes even if the player does
     * not offer the command.
     */
    fun dispatchPlayPause(player: SimpleExoPlayer, isAudio: Boolean, btPlayPause: ImageButton) {
        val state = player.playbackState
        if (state == Player.STATE_IDLE || state == Player.STATE_ENDED || !player.playWhenReady) {
            dispatchPlay(player)
            btPlayPause.setImageResource(getPlayDrawable(isAudio, true))
        } else {
            dispatchPause(player)
            btPlayPause.setImageResource(getPlayDrawable(isAudio, false))
        }
    }

    private fun getPlayDrawable(isAudio: Boolean, isPlay: Boolean): Int {
        Log.e("Audio_pplayer_click", isAudio.toString())
        return if (isAudio) {
            if (isPlay) R.drawable.ic_pause_audio
            else R.drawable.ic_play_audio
        } else {
            if (isPlay) R.drawable.exo_styled_controls_pause
            else R.drawable.exo_styled_controls_play
        }
    }

    /**
     * An idle player must be prepared and an ended one sought back to its default position before
     * play has anything to play; each call is skipped when the player does not offer that command.
     */
    private fun dispatchPlay(player: SimpleExoPlayer) {
        val state = player.playbackState
        if (state == Player.STATE_IDLE) {
            if (player.isCommandAvailable(Player.COMMAND_PREPARE)) {
                player.prepare()
            }
        } else if (state == Player.STATE_ENDED) {
            if (player.isCommandAvailable(Player.COMMAND_SEEK_TO_DEFAULT_POSITION)) {
                player.seekToDefaultPosition()
            }
        }
        if (player.isCommandAvailable(Player.COMMAND_PLAY_PAUSE)) {
            player.play()
        }
    }

    private fun dispatchPause(player: SimpleExoPlayer) {
        if (player.isCommandAvailable(Player.COMMAND_PLAY_PAUSE)) {
            player.pause()
        }
    }


    fun castingOrderPlayer(data: Data, context: Context?) {
        // For shoType 1 the shared episode list is cleared and the first media slug is cast, so
        // media must not be empty. For other types a master record of shoType 2 with no loaded
        // episodes shows a snackbar and stops; otherwise the first loaded episode's slug is cast,
        // and an empty list or null slug returns quietly. castPlayingInPlayer receives the type as
        // a string and 0 as the duration.
        val shotype = data.shoType.toString()
        var byId = ""
        if (shotype == "1") {
            if (!AppController.episodeArrayList.isEmpty()) {
                AppController.episodeArrayList.clear()
            }
        }
        byId = if (shotype == "1") {
            data.media[0].slug.toString()
        } else {
            if (data.masterdetails.let { it != null && it.shoType == 2 } && AppController.episodeArrayList.isEmpty()) {
                snackBarBuilder(
                    context, "failure", (context?.getString(R.string.no_episodes_available)
                            ) + data.title
                )
                return
            } else {
                AppController.episodeArrayList.firstOrNull()?.slug ?: return
            }
        }
        Utils().castPlayingInPlayer(false, byId, shotype, 0)
    }


    fun castingPlayer(data: Data, context: Context?) {
        // Uses the master details' type: 1 casts the first media slug, 2 casts the first episode
        // slug of the first media, and other types cast an empty id. For type 2 with no episode
        // slugs a snackbar names the title and nothing is cast.
        val genreType = data.masterdetails.shoType
        val byId: String = when (genreType) {
            1 -> {
                data.masterdetails.media[0].slug.toString()
            }
            2 -> {
                if (data.masterdetails.media[0].episodeSlug == null || data.masterdetails.media[0].episodeSlug!!.isEmpty()) {
                    if (data.masterdetails.shoType == 2) {
                        snackBarBuilder(
                            context,
                            "failure",
                            (context?.getString(R.string.no_episodes_available)
                                    ) + data.masterdetails.title
                        )
                        return
                    } else {
                        ""
                    }
                } else {
                    data.masterdetails.media[0].episodeSlug?.get(0)?.slug.toString()
                }

            }
            else -> {
                ""
            }
        }
        Utils().castPlayingInPlayer(false, byId, data.masterdetails.shoType.toString(), 0)
    }

    fun sendNotificationUpdation(context: Context) {
        val intent = Intent(Constants.KEY_NOTIFICATION)
        intent.setPackage(AppController.getInstance().packageName);
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent)
    }

    fun sendNotificationRefresh(context: Context) {
        val intent = Intent(Constants.KEY_NOTIFICATION_REFRESH)
        intent.setPackage(AppController.getInstance().packageName);
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent)
    }

    fun getUnreadNotificationCount() {
        // Only a successful HTTP response whose body statusCode is 200 updates the stored count
        // and notifies listeners; failures leave the old count in place.
        val call = AppController.getRestClient()?.getCalneNexServices()?.getUnreadNotificationCount()
        call?.enqueue(object : Callback<DetailsResponse> {
            override fun onResponse(call: Call<DetailsResponse>, response: Response<DetailsResponse>) {
                // The unread count becomes the status row (id 1) that the badge and the notification list read.
                if (response.isSuccessful && response.body()?.statusCode == 200) {
                    DatabaseHelper().insertNotificationStatus(Notification(1, response.body()!!.response.unreadNotifications))
                    sendNotificationUpdation(AppController.getInstance())
                }
            }

            override fun onFailure(call: Call<DetailsResponse>, t: Throwable) {
            }
        })
    }

    /**
     * A count of 0 clears BaseActivity.isBonusPlan; any other count, including a missing one, sets
     * it and then requests the bonus plan. The flag is written before hitBonusBasePlanAPi reads
     * it, so the bonus request started here always sends true.
     */
    fun hitBasePlanAPi() {
        val call = AppController.getRestClient()?.getCalneNexServices()?.getBasePlan()
        call?.enqueue(object : retrofit2.Callback<DetailsResponse> {
            override fun onResponse(
                call: Call<DetailsResponse>,
                response: Response<DetailsResponse>
            ) {
                if (response.isSuccessful && response.body()?.statusCode == 200) {
                    Log.e("UtilsBasePlanApi", "Success")
                    if (response.body()?.response?.count == 0) {
                        BaseActivity.isBonusPlan = false
                    } else {
                        BaseActivity.isBonusPlan = true
                        hitBonusBasePlanAPi()
                    }

                } else {
                    Log.e("UtilsBasePlanApi", "Error")
                }
            }

            override fun onFailure(call: Call<DetailsResponse>, t: Throwable) {
                Log.e("UtilsBasePlanApi", "Failed")
            }
        })

    }

    fun hitBonusBasePlanAPi() {
        // Sends the current BaseActivity.isBonusPlan; the response is not read.
        val call = AppController.getRestClient()?.getCalneNexServices()
            ?.getBaseBonusPlan(BaseActivity.isBonusPlan)
        call?.enqueue(object : Callback<DetailsResponse> {
            override fun onResponse(call: Call<DetailsResponse>, response: Response<DetailsResponse>) {
            }

            override fun onFailure(call: Call<DetailsResponse>, t: Throwable) {
            }
        })
    }

    fun hitUsedDeviceAPi() {
        // Runs only when AppController.location is set, and marks
        // DashboardBaseView.isFrequentDevice before the request goes out. coordinates is [lon,
        // lat] in that order; a null or empty value becomes 0.0, while a non-numeric one makes
        // parseDouble throw. toString turns null text fields into the word "null".
        if (AppController.location != null) {
            DashboardBaseView.isFrequentDevice = true
            val coordinates = JsonArray()
            coordinates.add(
                AppController.location!!.lon.let { lon ->
                    if (null != lon && lon.isNotEmpty()
                    ) java.lang.Double.parseDouble(AppController.location!!.lon) else 0.0
                }
            )
            coordinates.add(
                AppController.location!!.lat.let { lat ->
                    if (null != lat && lat.isNotEmpty()
                    ) java.lang.Double.parseDouble(AppController.location!!.lat) else 0.0
                }
            )
            val jsonObject = JsonObject()
            jsonObject.addProperty("country", AppController.location!!.country.toString())
            jsonObject.addProperty("zip", AppController.location!!.zip.toString())
            jsonObject.addProperty("countryCode", AppController.location!!.countryCode.toString())
            jsonObject.add("coordinates", coordinates)
            jsonObject.addProperty("regionName", AppController.location!!.regionName.toString())
            jsonObject.addProperty("city", AppController.location!!.city.toString())
            jsonObject.addProperty("region", AppController.location!!.region.toString())
            jsonObject.addProperty("timezone", AppController.location!!.timezone.toString())
            jsonObject.addProperty("type", 3)
            jsonObject.addProperty("userAgent", "android")
            jsonObject.addProperty("browser", "android")
            jsonObject.addProperty("query", AppController.location!!.query.toString())
            val call =
                AppController.getRestClient()?.getCalneNexServices()?.getUsedDevice(jsonObject)
            call?.enqueue(object : Callback<DetailsResponse> {
                override fun onResponse(call: Call<DetailsResponse>, response: Response<DetailsResponse>) {
                }

                override fun onFailure(call: Call<DetailsResponse>, t: Throwable) {
                }
            })

        }
    }

    fun hitCoinBalanceApiRequest() {
        val call = AppController.getRestClient()?.getCalneNexServices()?.getCoinBalance()
        call?.enqueue(object : Callback<DetailsResponse> {
            override fun onResponse(call: Call<DetailsResponse>, response: Response<DetailsResponse>) {
            }

            override fun onFailure(call: Call<DetailsResponse>, t: Throwable) {
            }
        })
    }

    fun hitImpressionApiRequest() {
        val call =
            AppController.getRestClient()?.getCalneNexServices()?.getImpressionUser()
        call?.enqueue(object : Callback<DetailsResponse> {
            override fun onResponse(call: Call<DetailsResponse>, response: Response<DetailsResponse>) {
            }

            override fun onFailure(call: Call<DetailsResponse>, t: Throwable) {
            }
        })
    }

    fun hitCoinPackageApi() {
        val call = AppController.getRestClient()?.getCalneNexServices()?.getCoinsPlan()
        call?.enqueue(object : Callback<DetailsResponse> {
            override fun onResponse(call: Call<DetailsResponse>, response: Response<DetailsResponse>) {
            }

            override fun onFailure(call: Call<DetailsResponse>, t: Throwable) {
            }
        })
    }

    /**
     * Replaces the contents of the companion list, so every Utils instance sees the new items.
     */
    fun addSeeAllListItems(items: ArrayList<Data>) {
        shocialData.clear()
        shocialData.addAll(items)
    }

    /**
     * Returns the shared list itself, not a copy, so a caller that modifies it changes what the
     * next reader sees.
     */
    val shocialDataList: ArrayList<Data> get() {
        return shocialData
    }

    fun removeSeeAllListItems() {
        shocialData.clear()
    }

    /**
     * Turns off the parent's DISAPPEARING layout transition so setting GONE at the end does not
     * run a second animation; the parent must have a LayoutTransition. The view starts at the seek
     * bar's scrubber x position, then rises by five times its own height while fading from opaque
     * to clear over 2500 ms, and becomes GONE when the set ends.
     */
    fun slideTransition(view: LottieAnimationView, seekBar: PlayerDefaultTimeBar) {
        val layoutTransition =
            (view.parent as ViewGroup).layoutTransition
        layoutTransition.disableTransitionType(LayoutTransition.DISAPPEARING)
        view.translationX = seekBar.scrubberWindowPosition.toFloat()
        //Setting Visibility
        view.visibility = View.VISIBLE
        val animationSet = AnimationSet(true)
        val moveAnimation: Animation = TranslateAnimation(
            Animation.RELATIVE_TO_SELF,
            0.0f,
            Animation.RELATIVE_TO_SELF,
            0.0f,
            Animation.RELATIVE_TO_SELF,
            0.0f,
            Animation.RELATIVE_TO_SELF,
            -5.0f
        )
        moveAnimation.duration = 2500 //In milisec
        moveAnimation.repeatCount = 0 //Repeats (0,-1,int)
        view.startAnimation(moveAnimation)
        val fadeAnimation: Animation = AlphaAnimation(1.0f, 0.0f)
        fadeAnimation.duration = 2500
        fadeAnimation.repeatCount = 0
        animationSet.addAnimation(moveAnimation)
        animationSet.addAnimation(fadeAnimation)
        view.startAnimation(animationSet)
        animationSet.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {
            }

            override fun onAnimationEnd(animation: Animation?) {
                view.visibility = View.GONE
            }

            override fun onAnimationRepeat(animation: Animation?) {
            }
        })
    }

    /**Builds the bullet-separated age, duration, genre, season, date and language line of a sho*/
    fun generateShoSeriesBasicDetails(
        seasonCount: Int,
        shoType: Int,
        genre: String,
        shoSeriesAgeLimit: Int,
        shoVideoDuration: String,
        shoSeriesLanguage: String,
        date: String
    ): String {
        // Each piece after the age limit is added only when present, as two spaces, the bullet,
        // two spaces and the value, in the order age, duration, genre, seasons, release date,
        // language. Example with type 2, 3 seasons, duration "3725" and genre "Drama": the age
        // text, then "01h 02m 05s", "Drama" and "3 Seasons" each behind a bullet. shoVideoDuration
        // must parse as a number; "0" leaves duration out.
        val context = AppController.getInstance()
        // addBulletSymbol returns plain text, since toString drops the span, so the bullet takes
        // the style of the TextView that shows it.
        val bullet = addBulletSymbol(context)

        val seasons =
            if (shoType == 2 && seasonCount > 0) "  " + bullet + "  " + seasonCount + seasonCount(
                seasonCount,
                context
            ) else ""
        val shoDuration =
            if (shoVideoDuration == "0" || TextUtils.isEmpty(convertSecToMinutesWithm(shoVideoDuration.toDouble()))) "" else "  " + bullet + "  " + convertSecToMinutesWithm(
                shoVideoDuration.toDouble()
            )
        val genreText = if (TextUtils.isEmpty(genre)) "" else "  " + bullet + "  " + genre
        val ageLimit = "  " + bullet + "  " + getAgeLimit(context, shoSeriesAgeLimit)
        Log.e("Language", shoSeriesLanguage.toString())
        val availableLanguage = if (shoSeriesLanguage.isEmpty()) "" else "  " + bullet + "  " + availableLanguageCode(shoSeriesLanguage)!!
        val releaseDate =
            if (TextUtils.isEmpty(date)) "" else "  " + bullet + "  " + getConvertedSimpleDateFormat(
                date,
                Constants.UTC_DATE_FORMAT,
                Constants.REQUIRED_DATE_FORMAT_MMMYYYY
            )
        return ageLimit + shoDuration + genreText + seasons + releaseDate + availableLanguage
    }

    fun generateLiveShoSeriesBasicDetails(
        views: String,
        genre: String,
        date: String,
        publishstatus: Int
    ): String {
        val context = AppController.getInstance()
        val bullet = addBulletSymbol(context)

        // Publish status 4 returns the genre alone; other statuses prefix it with the bullet
        // separator. An empty genre gives an empty string either way.
        if (publishstatus == 4) {
            return if (TextUtils.isEmpty(genre)) "" else genre
        } else {
            return if (TextUtils.isEmpty(genre)) "" else "  " + bullet + "  " + genre
        }
    }

    fun miniTitleAvailableLanguage(shoDetailData: Data?): String {
        return shoDetailData?.defaultLanguage ?: ""
    }

    fun decimalFormat(num: Double?): String {
        try {
            // Uses DecimalFormat's default-locale pattern, which groups thousands and keeps up to
            // three fraction digits: 1234.5 gives "1,234.5" in an English locale and 2.0 gives
            // "2". Null gives an empty string.
            val decimalFormat = DecimalFormat()
            decimalFormat.isDecimalSeparatorAlwaysShown = false
            return if (num != null) {
                decimalFormat.format(num).toString()
            } else {
                ""
            }
        } catch (e: java.lang.Exception) {
            return ""
        }


    }

    fun miniTitleShoReleaseDate(shoDetailData: Data?): String {
        // Returns shoReleasedOn unchanged or an empty string; the value is not reformatted here.
        return if (TextUtils.isEmpty(shoDetailData?.shoReleasedOn)) {
            ""
        } else {
            shoDetailData?.shoReleasedOn!!
        }
    }

    fun miniTitleLiveShoCreatedDate(shoDetailData: com.dallatia.shodetailpage.model.Response?): String {
        return if (TextUtils.isEmpty(shoDetailData?.createdAt)) {
            ""
        } else {
            shoDetailData?.createdAt!!
        }
    }


    private fun seasonCount(seasonCount: Int, context: Context?): String {
        // Counts above 1 use the literal " Seasons"; 1 or less uses the season string resource.
        return if (seasonCount > 1) " Seasons" else " " + context?.getString(R.string.season)
    }


    fun addBulletSymbol(context: Context): String {
        // The span covers the range 0 to 0, and toString on the builder discards spans anyway, so
        // only the text of R.string.bullet is returned.
        val bulletSpan =
            SpannableString(context.getString(R.string.bullet))
        bulletSpan.setSpan(
            SpannableTextView(
                ContextCompat.getColor(
                    context,
                    R.color.white
                ), ContextCompat.getColor(context, R.color.white), 0.0f, 1.0f, 30.0f
            ),
            0,
            0,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return SpannableStringBuilder().append(bulletSpan).toString()

    }

    /*
     * Expands the bottom sheet once the dialog is shown
     */
    fun setOnShowBottomDialogListener(dialogFragment: Dialog, cancelable: Boolean) {
        dialogFragment.setOnShowListener(DialogInterface.OnShowListener {
            // The post defers the lookup until after the show pass so the sheet's container view
            // exists. Each time the user starts dragging, the callback forces the state back to
            // expanded, so the sheet cannot be dragged down to collapse or hide. A dialog that is
            // not a BottomSheetDialog gets no behavior change.
            Handler().post {
                val design_bottom_sheet =
                    if (dialogFragment is BottomSheetDialog) dialogFragment.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet) as? FrameLayout else null
                if (design_bottom_sheet != null) {
                    BottomSheetBehavior.from(design_bottom_sheet).state = BottomSheetBehavior .STATE_EXPANDED

                }
                if (design_bottom_sheet != null) {
                    val behavior = BottomSheetBehavior.from(design_bottom_sheet)
                    behavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                        override fun onStateChanged(bottomSheet: View, newState: Int) {
                            if (newState == BottomSheetBehavior.STATE_DRAGGING) {
                                behavior.state = BottomSheetBehavior.STATE_EXPANDED
                            }
                        }

                        override fun onSlide(bottomSheet: View, slideOffset: Float) {
                        }
                    })
                }

            }
        })
        // Set at once, not on show: outside touches cancel the dialog only when cancelable is
        // true.
        dialogFragment.setCanceledOnTouchOutside(cancelable)
    }

    fun shareShoDetailsViaWhatsapp(
        detailApiResponse: Data?,
        context: Context?,
        activity: Activity?
    ) {
        // Records a share of type 3 through hitShoSeriesCountApi before the chooser opens, then
        // sends plain text made of the message, the video-detail link base and the slug, limited
        // to the package given to setPackage.
        val shoDetailData = detailApiResponse
        val title = shoDetailData?.title
        Utils().hitShoSeriesCountApi(shoDetailData, 3)
        val shareMessage = "Watch $title On StreamBox OTT "
        val share = Intent(Intent.ACTION_SEND)
        share.type = "text/plain"
        share.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT)
        share.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        share.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
        share.setPackage("com.whatsapp")
        val appId = " https://streamapp.example/video-detail/"
        share.putExtra(
            Intent.EXTRA_TEXT,
            shareMessage + appId + shoDetailData?.slug
        )
        intentShare(activity, context, share)
    }

    fun intentShare(
        activity: Activity?,
        context: Context?,
        share: Intent
    ) {
        // Nothing happens without an activity; any exception from starting the chooser shows the
        // not-installed failure snackbar.
        if (activity != null) {
            try {
                activity.startActivity(
                    Intent.createChooser(
                        share,
                        context?.getString(R.string.share_sho_series_link)
                    )
                )
            } catch (e: java.lang.Exception) {
                snackBarBuilder(
                    context,
                    "failure",
                    activity.getString(R.string.whatsapp_not_installed)
                )
            }
        }
    }

    fun hitShoSeriesCountApi(shoDetailsData: Data?, type: Int) {
        // Reports a share for the title's pid and shoType with the given type; null data sends
        // nothing and the response is ignored.
        if (shoDetailsData != null) {
            val call = AppController.getRestClient()?.getCalneNexServices()
                ?.hitShareShoSeriesApiRequest(shoDetailsData.pid, shoDetailsData.shoType, type)
            call?.enqueue(object : Callback<DetailsResponse> {
                override fun onResponse(call: Call<DetailsResponse>, response: Response<DetailsResponse>) {
                }

                override fun onFailure(call: Call<DetailsResponse>, t: Throwable) {
                }
            })
        }
    }

    fun hitPromoStatusApi(id: String, shoType: Int, type: Int) {
        // Posts media_id, sho_type and type as a JSON body; the response is ignored.
        val jsonObject = JsonObject()
        jsonObject.addProperty("media_id", id)
        jsonObject.addProperty("sho_type", shoType)
        jsonObject.addProperty("type", type)

        val call = AppController.getRestClient()?.getCalneNexServices()?.hitSharePromosApiRequest(jsonObject)
        call?.enqueue(object : Callback<DetailsResponse> {
            override fun onResponse(call: Call<DetailsResponse>, response: Response<DetailsResponse>) {
            }

            override fun onFailure(call: Call<DetailsResponse>, t: Throwable) {
            }
        })
    }

    fun sharePromos(data: Data, context: Context, whatsapp: Boolean) {
        // The link path is the slug, the master details' genreShoType, and "sho" for genreShoType
        // 1 or "series" otherwise, joined by slashes with every space removed. Example: slug "my
        // promo" with genreShoType 2 gives "mypromo/2/series". The share is recorded with type 4
        // first, and the chooser starts only when context is an Activity.
        val shotype =
            if (data.masterDetailsId.genreShoType == 1) "sho" else "series"
        val slug = data.slug.plus("/").plus(data.masterDetailsId.genreShoType).plus("/")
            .plus(shotype)
        hitPromoStatusApi(data.pid, data.shoType, 4)
        val shareMessage = "Watch ${data.title} On Streamapp OTT "
        val share = Intent(Intent.ACTION_SEND)
        share.type = "text/plain"
        share.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT)
        share.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        share.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
        if (whatsapp) {
            share.setPackage("com.whatsapp")
        }
        // The progress dialog is shown and dismissed within this call, before the chooser opens.
        val progressDialog = ProgressDialogDarkBackground(context)
        progressDialog.showProgress()

        share.putExtra(Intent.EXTRA_TEXT, shareMessage + "https://streamapp.example/promo-detail/" + slug.replace(" ", ""))
        progressDialog.dismiss()
        intentShare(context as? Activity, context, share)
    }


    fun notificationHideMenu(
        context: Context, ivMoreAction: ImageView?,
        onIconMenuItemClickListener: OnMenuItemClickListener<NotificationMenuItem>

    ) {
        // Builds a one-item menu and stores it in NotificationFragment.customPowerMenu, replacing
        // any menu stored by an earlier call, then shows it anchored to ivMoreAction.
        // setDismissIfShowAgain closes it when shown a second time.
        NotificationFragment.customPowerMenu = CustomPowerMenu.Builder(
            context,
            PopupMenuNotification()
        )
            .addItem(
                NotificationMenuItem(
                    context.getString(R.string.hide_this_post)
                )
            )
            .setOnMenuItemClickListener(onIconMenuItemClickListener)
            .setAnimation(MenuAnimation.SHOWUP_TOP_RIGHT)
            .setMenuRadius(10f)
            .setAutoDismiss(true)
            .setMenuShadow(10f)
            .setFocusable(true)
            .setPreferenceName("HamburgerPowerMenu")
            .setDismissIfShowAgain(true)
            .setIsMaterial(true)
            .setIsClipping(true)
            .build()
        NotificationFragment.customPowerMenu?.showAsAnchorRightTop(ivMoreAction)
    }

    fun removeDeletedShoSeriesData(
        activity: Context,
        id: String,
        tileType: String,
        onDismissListener: OnItemRemoveAction,
        accessRevokded: Boolean,
        privateAccessRevoked: Boolean
    ): Dialog {
        // Builds, but does not show, a transparent untitled dialog from remove_dialog; the caller
        // must call show. accessRevokded wins over privateAccessRevoked for the message, and with
        // neither the layout's own text stays. Tapping collect_now reports the id, tile type and
        // context to onDismissListener, then dismisses.
        val dialog = Dialog(activity)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(true)
        dialog.setContentView(R.layout.remove_dialog)
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        dialog.setCanceledOnTouchOutside(true)
        val confirmationText = dialog.findViewById<TextView>(R.id.txt_having_text)

        if (accessRevokded) {
            confirmationText.setText(activity.getText(R.string.remove_access_revoke_confirmation))
        } else if (privateAccessRevoked) {
            confirmationText.setText(activity.getText(R.string.remove_content_not_available_confirmation))
        }
        val removeTile = dialog.findViewById<RelativeLayout>(R.id.collect_now)
        removeTile.setOnClickListener {
            onDismissListener.onItemRemovedClicked(id, tileType, activity)
            dialog.dismiss()
        }
        return dialog
    }

    fun checkForceUpdateRequired(activity: Activity?) {

        try {
            // A minimum fetch interval of 0 makes every call fetch fresh values instead of using
            // cached ones. After activation the update dialog appears only when
            // is_force_update_required_live is true and the installed version code is lower than
            // live_current_version_code; both codes are narrowed to Int. Fetch failures are only
            // logged, and exceptions during setup are caught.
            val firebaseInstance = FirebaseRemoteConfig.getInstance()
            val configSettings = FirebaseRemoteConfigSettings.Builder()
                .setMinimumFetchIntervalInSeconds(0)
                .build()
            firebaseInstance.setConfigSettingsAsync(configSettings)
            //fetching our remote configs
            firebaseInstance.fetch().addOnCompleteListener { task ->
                if (task.isSuccessful) {
                    // after a successful fetch the configs are activated
                    firebaseInstance.activate().addOnCompleteListener {
                    Log.d("RemoteConfig", "Fetch successful")

                    Log.d("RemoteConfig", "is_force_update_required_live: ${firebaseInstance.getBoolean("is_force_update_required_live")}")
                    Log.d("RemoteConfig", "live_current_version: ${firebaseInstance.getLong("live_current_version_code")}")
                    Log.d("RemoteConfig", "play_store_url: ${firebaseInstance.getString("play_store_url")}")

                    val playstoreVersion = firebaseInstance.getLong("live_current_version_code").toInt()
                    val playStoreUrl = firebaseInstance.getString("play_store_url")
                    val currentVersion = PackageInfoCompat.getLongVersionCode(
                        AppController.getInstance().packageManager.getPackageInfo(AppController.getInstance().packageName, 0)
                    ).toInt()

                    Log.d("RemoteConfig", "Current app version: $currentVersion")
                    Log.d("RemoteConfig", "Firebase version: $playstoreVersion")
                    Log.d("RemoteConfig", "Update URL: $playStoreUrl")

                    if (firebaseInstance.getBoolean("is_force_update_required_live") && currentVersion < playstoreVersion) {
                        Logger().logInfo("STORE_URL::${playStoreUrl} ::: currentVersion::${playstoreVersion}")
                        onUpdateNeeded(activity, playStoreUrl)
                    }
                    }
                } else {
                    Log.e("Firebase", "Fetch failed: ${task.exception?.message}")
                }
            }
        } catch (e: Exception) {
            e.message?.let { Log.e("Exception", it) }
        }
    }

    fun setMultiProfileImage(context: Context?, type: Int, imgURL: String? = "", imgFile: File? = null) {
        // image_type is always sent, image_url only when non-empty and image_file only when
        // non-null, so receivers must check which extra is present. imgURL must not be null; its
        // default is an empty string.
        val intent = Intent(Constants.MULTI_PROFILE_IMAGE_UPDATED)
        intent.setPackage(AppController.getInstance().packageName)
        intent.putExtra("image_type", type)
        if (imgURL!!.isNotEmpty()) {
            intent.putExtra("image_url", imgURL)
        }
        if (imgFile != null) {
            intent.putExtra("image_file", imgFile)
        }
        if (context != null) {
            LocalBroadcastManager.getInstance(context).sendBroadcast(intent)
        }
    }

    /*
    * API to open the rating dialog
    */
    fun onOpenBottomDialog(context: Context?, id: String) {
        val intent = Intent(Constants.OPEN_RATING_DIALOG)
        intent.setPackage(AppController.getInstance().packageName)
        // Carries the given id under master_detail_id to OPEN_RATING_DIALOG receivers.
        intent.putExtra("master_detail_id", id)
        if (context != null) {
            LocalBroadcastManager.getInstance(context).sendBroadcast(intent)
        }
    }

    fun sendOkBtnAction(context: Context?, position: String) {
        val intent = Intent("COMMON_BOTTOM_SHEET_CONFIRMATION")
        intent.setPackage(AppController.getInstance().packageName);
        // POSITION is put as a String, so receivers must read it with getStringExtra.
        intent.putExtra("POSITION", position)
        if (context != null) {
            LocalBroadcastManager.getInstance(context).sendBroadcast(intent)
        }
    }

    fun sendLogoutUserAction(context: Context?) {
        val intent = Intent("LOGOUT_USER")
        intent.setPackage(AppController.getInstance().packageName);
        if (context != null) {
            LocalBroadcastManager.getInstance(context).sendBroadcast(intent)
        }
    }

    fun updateLanguageSettings(context: Context?) {
        val intent = Intent("LANGUAGE_UPDATE")
        intent.setPackage(AppController.getInstance().packageName);
        if (context != null) {
            LocalBroadcastManager.getInstance(context).sendBroadcast(intent)
        }
    }

    fun sendDownloadStatusAction(slug: String, status: Int, progress: Int) {
        // Always sent through the application context; slug and progress use keys from Constants,
        // while the status key is the literal DOWNLOAD_STATUS.
        Logger().logInfo("RECEIVER_STATUS::$status")
        val intent = Intent("KEY_DOWNLOAD_STATUS")
        intent.setPackage(AppController.getInstance().packageName)
        intent.putExtra(Constants.INTENT_KEY_SLUG, slug)
        intent.putExtra("DOWNLOAD_STATUS", status)
        intent.putExtra(Constants.DOWNLOAD_PROGRESS, progress)
        LocalBroadcastManager.getInstance(AppController.getInstance()).sendBroadcast(intent)
    }

    fun sendUpdateCouponAmount(context: Context?, amount: String, couponText: String, couponAmount: Int) {
        // amount and couponText are Strings while coupon_deducted_amount is an Int; receivers must
        // read each with the matching getter.
        val intent = Intent("COUPONAMOUNT")
        intent.setPackage(AppController.getInstance().packageName);
        intent.putExtra("coupon_amount", amount)
        intent.putExtra("coupon_text", couponText)
        intent.putExtra("coupon_deducted_amount", couponAmount)
        if (context != null) {
            LocalBroadcastManager.getInstance(context).sendBroadcast(intent)
        }
    }

    fun updatePIPStatus(context: Context?) {
        val intent = Intent("app_created")
        intent.setPackage(AppController.getInstance().packageName);
        if (context != null) {
            LocalBroadcastManager.getInstance(context).sendBroadcast(intent)
        }
    }


    fun sendExtendedOneSignalTag() {
        // Builds a JSON object of the logged-in user's name, phone, email, birth date and gender
        // and writes it to the log; nothing else is done with it here. Gender 1 maps to male, 2 to
        // female, anything else or null to others. A dob in yyyy-MM-dd becomes yyyy/MM/dd, and a
        // dob that does not parse abandons the whole block with the stack trace printed.
        // JSONObject.put with a null value leaves that key out.
        try {
            var userGender: String? = ""
            var userDob = ""
            if (DatabaseHelper().getLoggedInStatus()) {
                val user = DatabaseHelper().getCurrentUserDetails()
                if (user?.dob != null && user.dob != "" && user.dob!!.isNotEmpty()) {
                    val inputFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
                    val outputFormat = SimpleDateFormat("yyyy/MM/dd", Locale.getDefault())
                    val date = inputFormat.parse(user.dob)
                    userDob = outputFormat.format(date)
                }
                val gender = user?.gender
                userGender = when {
                    gender != null && gender == 1 -> {
                        "male"
                    }
                    gender != null && gender == 2 -> {
                        "female"
                    }
                    else -> {
                        "others"
                    }
                }
                val onesignalTag = JSONObject()
                onesignalTag.put("name", user?.firstName)
                onesignalTag.put("phone", user?.phone)
                onesignalTag.put("email", user?.email ?: null)
                onesignalTag.put("dob", userDob)
                onesignalTag.put("gender", userGender)
                Log.e("Onesignaltags", onesignalTag.toString())
            } else {
                Log.e("Onesignaltags", "Onesignaltags")

            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun changeLocale(language: String?, context: Context, activity: Activity) {
        Logger().logInfo("$language $context $activity")
        // Applies the language to the app's and the activity's resources, so strings loaded from
        // now on follow it. A null or empty language leaves the current locale.
        if (language.isNullOrEmpty()) return
        // Locale.setDefault also changes the locale that every SimpleDateFormat and DecimalFormat
        // in this class takes from Locale.getDefault, so month names and separators follow the new
        // language.
        val locale = Locale(language)
        Locale.setDefault(locale)
        for (resources in listOf(context.resources, activity.resources)) {
            val configuration = Configuration(resources.configuration)
            configuration.setLocale(locale)
            resources.updateConfiguration(configuration, resources.displayMetrics)
        }
    }

    fun isServiceRunning(serviceClass: Class<*>): Boolean {
        // Compares class names of the services ActivityManager reports as running. On Android 8.0
        // and later getRunningServices returns only the caller's own services, so the check fits
        // services of this app.
        val manager =
            AppController.getInstance().getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        for (service in manager.getRunningServices(Int.MAX_VALUE)) {
            if (service.service.className == serviceClass.name) {
                return true
            }
        }
        return false
    }

    /**
     * JvmName renames the property getter because its default JVM name,
     * getAvailableInternalMemorySize, would clash with the function below.
     */
    @get:JvmName("availableInternalMemorySizeValue")
    val availableInternalMemorySize: Long get() = getAvailableInternalMemorySize()

    fun getAvailableInternalMemorySize(): Long {
        // Free bytes on the data partition available to this app, as available blocks times block
        // size. Example: 1,000,000 blocks of 4096 bytes give 4,096,000,000.
        val path: File = Environment.getDataDirectory()
        val stat = StatFs(path.path)
        val blockSize = stat.blockSizeLong
        val availableBlocks = stat.availableBlocksLong
        val TOTAL_AVAILABLE_SIZE = availableBlocks * blockSize
        Logger().logInfo("TOTAL_AVAILABLE_SIZE:: $TOTAL_AVAILABLE_SIZE")
        return TOTAL_AVAILABLE_SIZE
    }

    fun onPlayerUpdated() {
        // No package is set here; LocalBroadcastManager matches receivers on the action, so
        // delivery is the same as for the other senders.
        val intent = Intent(Constants.AUDIO_PLAY_BACK_STAE)
        LocalBroadcastManager.getInstance(AppController.getInstance()).sendBroadcast(intent)
    }

    //Used to pause the Offline Downloaded file
    fun pauseSingleOfflineDownload() {
        val intent = Intent(Constants.PAUSE_SINGLE_DOWNLOAD)
        intent.setPackage(AppController.getInstance().packageName)
        LocalBroadcastManager.getInstance(AppController.getInstance()).sendBroadcast(intent)
    }

    fun checkAudioAndSubtitle(activity: Activity, player: SimpleExoPlayer, subtitleAudioButton: TextView? = null) {
        // Sets the shared companion flags that showSelectionDialog later passes to
        // AudioSubtitleBottomSheet, so it must run once the player's tracks are known and before
        // that sheet opens. Subtitles are hidden with no subtitle tracks and audio with one or
        // none, since a single audio track leaves nothing to choose.
        isSubtitleHidden = if (TrackSelectionHelper(activity).getSubtitleTrackListSize(player) == 0) {
            true
        } else {
            false
        }
        isAudioHidden = if (TrackSelectionHelper(activity).getAudioTrackList(player).size <= 1 ) {
            true
        } else {
            false
        }
        if (subtitleAudioButton != null) {
            updateSubTitleAudioEnable(activity, subtitleAudioButton)
        }
    }

    fun playerPauseRequest(shoPlayer: SimpleExoPlayer) {
        try {
            // Only a playing player changes, and it is paused by clearing playWhenReady, so a
            // buffering or idle player keeps its setting.
            if (shoPlayer.isPlaying) {
                shoPlayer.playWhenReady = false
            }
        } catch (e: Exception) {
            Logger().logError(e)
        }
    }

    fun showSelectionDialog(activity: BaseActivity, player: SimpleExoPlayer, isVideoQuality: Boolean) {
        // Pauses playback before either sheet opens. The quality sheet needs only the player; the
        // audio and subtitle sheet also takes the flags last set by checkAudioAndSubtitle, which
        // are shared by every player screen.
        if (isVideoQuality) {
            val playbackSettingsDialog = VideoQualitySettingsBottomSheet(player)
            Utils().playerPauseRequest(player)
            playbackSettingsDialog.show(
                activity.supportFragmentManager,
                playbackSettingsDialog.tag
            )
        } else {
            val playbackSettingsDialog = AudioSubtitleBottomSheet(player, isAudioHidden, isSubtitleHidden)
            Utils().playerPauseRequest(player)
            playbackSettingsDialog.show(
                activity.supportFragmentManager,
                playbackSettingsDialog.tag
            )
        }
    }

    fun clearTrackSelection(activity: BaseActivity) {
        TrackSelectionHelper(activity).clearAllTrack()
    }

    private fun updateSubTitleAudioEnable(activity: Activity, subtitleAudioButton: TextView) {
        // Hides the button when neither list offers a choice; otherwise labels it Audio, Subtitles
        // or the combined string and makes it visible again.
        if (isAudioHidden && isSubtitleHidden) {
            subtitleAudioButton.visibility = View.GONE
            return
        } else if (isSubtitleHidden) {
            subtitleAudioButton.text = "Audio"
        } else if (isAudioHidden) {
            subtitleAudioButton.text = "Subtitles"
        } else if (!isAudioHidden && !isSubtitleHidden) {
            subtitleAudioButton.text = activity.getString(R.string.subtitle_audio)
        }
        subtitleAudioButton.visibility = View.VISIBLE
    }


    fun sendAccountDeleteAction(requireActivity: Activity, requireContext: Context, userId: String) {
        // Shows a progress dialog while the delete request runs; any response dismisses it without
        // reading the body, while a network failure or an exception before enqueueing also shows a
        // Failed snackbar. No local data is cleared here; clearDataAfterAccountDelete does that.
        val ptgDialog = ProgressDialogDarkBackground(requireContext)
        try {
            ptgDialog.showProgress()
            DatabaseHelper().getUserId()
            val call = AppController.getRestClient()?.getCalneNexServices()?.hitAccountDeleteApi(userId)
            call?.enqueue(object : Callback<UserResponse> {
                override fun onResponse(call: Call<UserResponse>, response: Response<UserResponse>) {
                    ptgDialog.dismiss()
                }

                override fun onFailure(call: Call<UserResponse>, t: Throwable) {
                    ptgDialog.dismiss()
                    snackBarBuilder(requireContext, "failure", "Failed")
                }
            })
        } catch (e: Exception) {
            ptgDialog.dismiss()
            snackBarBuilder(requireContext, "failure", "Failed")
            Log.e("sendAccountDeleteAction", e.toString())
        }
    }

    fun isTablet(context: Context): Boolean {
        // Masks the size bits of screenLayout and counts LARGE and XLARGE as tablet; SMALL, NORMAL
        // and undefined sizes count as mobile.
        return (context.resources.configuration.screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE
    }

    fun isMobile(context: Context): Boolean {
        return !isTablet(context)
    }

    fun castPlayingInPlayer(
        isVideoToResume: Boolean,

        shoDetailSlug: String,
        shoType: String,
        watchedDuration: Long? = 0
    ) {
    }

    fun castPromoInPlayer(shoDetailSlug: String, shoType: String) {
    }

    companion object {
        /**
         * Shared by every Utils instance; checkAudioAndSubtitle writes both flags, and
         * showSelectionDialog and updateSubTitleAudioEnable read them.
         */
        var isAudioHidden = false
        var isSubtitleHidden = false
        private var largeImageBitmap: Bitmap? = null
        /**
         * Backing list for the see-all helpers, held in the companion so it outlives any one Utils
         * instance.
         */
        private val shocialData = ArrayList<Data>()
        private var ledColor = ""
        private var ascentColor = ""
        /**
         * Prefix of the expiry texts; getExpiryDateInDhmm compares against it to detect that no
         * time part was appended.
         */
        private var expIn = "Expires on "

        /**
         * Reports a connection when the active network has a Wi-Fi, cellular, VPN or Ethernet
         * transport; no ConnectivityManager, no active network or no capabilities give false.
         * Having a transport does not prove the network reaches the internet.
         */
        fun checkNetConnection(context: Context): Boolean {
            val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
            if (connectivityManager != null) {
                val capabilities = connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
                if (capabilities != null) {
                    if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
                        return true
                    }
                    if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
                        return true
                    }
                    if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN)) {
                        return true
                    }
                    if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)) {
                        return true
                    }
                }
            }
            return false
        }

        fun isNetConnected(context: Context): Boolean {
            // Same transport test as checkNetConnection, but the cast assumes the
            // ConnectivityManager service exists.
            val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val capabilities = connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
            if (capabilities != null) {
                return capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
                        || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
                        || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
                        || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN)
            }
            return false
        }

        fun isWifiConnected(context: Context): Boolean {
            // Asks the older per-type NetworkInfo API about Wi-Fi, so a connected Wi-Fi link
            // counts even when another network is the active one.
            val connectivityManager = (context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?)!!
            val networkInfo: NetworkInfo? = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI)
            return networkInfo != null && networkInfo.isConnected
        }

        /*
         * Returns the first non upper-case letter of the currency symbol
         */
        fun isolateCurrencySymbol(price: String): String {
            // An empty code falls back to INR, and an unknown code makes Currency.getInstance
            // throw IllegalArgumentException. The symbol depends on the default locale, and its
            // first character outside A to Z is returned, so "CA$" gives "$" and a symbol made
            // only of capitals, such as "CHF", gives an empty string.
            val defaultCurrency = Currency.getInstance("INR")
            val symbol = (if (price != "") Currency.getInstance(price) else defaultCurrency).symbol
            for (char in symbol) {
                if (char !in 'A'..'Z') {
                    return char.toString()
                }
            }
            return ""
        }

        /*
        * API to check the promo autoplay preference
        */
        fun isPromoAutoPLay(isPlay: Boolean): Boolean {
            // Passes isPlay through only when the PROFILE_AUTOPLAY_PROMO preference is on; the
            // preference must exist, since a null value throws at the assertion.
            return if (AppController.getBooleanPreference("PROFILE_AUTOPLAY_PROMO")!!) {
                isPlay
            } else {
                false
            }
        }

        /*
       * API to to check current user Profile
       */
        fun isCurrentProfile(profileID: String): Boolean {
            // Needs a stored current user; compares the default profile id with profileID by
            // equals and is false when the profile or its id is missing.
            val detailsDB = DatabaseHelper().getCurrentUserDetails()!!
            return detailsDB.defaultProfile != null && detailsDB.defaultProfile.id != null && detailsDB.defaultProfile.id.equals(profileID)
        }

        /*
        * API to set getNextEpisode Auto Play
         */
        fun isNextEpisodeAutoPLay(): Boolean {
            return AppController.getBooleanPreference("PROFILE_AUTOPLAY_PREVIEW")!!
        }

        fun getTextWithFont(name: String?, font: Int, color: Int, context: Context): CharSequence {
            // Collapses each run of whitespace into one space and trims, so "  Big   Show "
            // becomes "Big Show", and null becomes empty. The span covers the whole text and is
            // inclusive at both ends, so text typed at either end takes the same font and color.
            val orderName: String = name?.replace("\\s+".toRegex(), " ")?.trim() ?: ""
            val text = SpannableString(orderName)
            val tf = Typeface.create(ResourcesCompat.getFont(context, font), Typeface.NORMAL)
            text.setSpan(
                TextTypefaceSpan("", tf, color),
                0,
                text.length,
                Spannable.SPAN_INCLUSIVE_INCLUSIVE
            )
            return text
        }

        fun glideLoadThumb(activity: AppCompatActivity, url: String, imageView: CustomPlayerView) {
            // Loads the bitmap and sets it as the player view's default artwork once ready; the
            // load is tied to the activity's lifecycle, so it stops if the activity is destroyed
            // first.
            Glide.with(activity)
                .asBitmap()
                .load(url)
                .into(object : CustomTarget<Bitmap>() {
                    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                        imageView.defaultArtwork = BitmapDrawable(activity.resources, resource)
                    }

                    override fun onLoadCleared(placeholder: Drawable?) {
                    }
                })
        }

        fun glideLoadGeoThumb(activity: Context, url: String, imageView: ImageView) {
            // Same bitmap-to-drawable path for a plain ImageView, tied to the lifecycle of the
            // given context.
            Glide.with(activity)
                .asBitmap()
                .load(url)
                .into(object : CustomTarget<Bitmap>() {
                    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                        imageView.setImageDrawable(BitmapDrawable(activity.resources, resource))
                    }

                    override fun onLoadCleared(placeholder: Drawable?) {
                    }
                })
        }


        fun glideNextLoadThumb(activity: AppCompatActivity, url: String, imageView: ImageView) {
            // RoundedCorners(15) rounds by 15 pixels of the decoded bitmap, not
            // density-independent pixels.
            Glide.with(activity)
                .asBitmap()
                .transform(RoundedCorners(15))
                .load(url)
                .into(imageView)
        }

        fun glideLoadCircularImage(context: Context?, imageUrl: String?, view: ImageView?) {
            // Profile loader: ic_profile_background shows while loading and ic_profile_placeholder
            // on error; a null context or view skips the load.
            if (context != null && view != null) {
                Glide.with(context)
                    .load(imageUrl)
                    .apply(RequestOptions.circleCropTransform())
                    .thumbnail(0.1f)
                    .placeholder(R.drawable.ic_profile_background)
                    .error(R.drawable.ic_profile_placeholder)
                    .into(view)
            }
        }

        fun glideLoadLocalCircularImage(context: Context?, imageUrl: File?, view: ImageView?) {
            // Local-file version of the profile loader, decoded as a bitmap with the same
            // placeholder and error drawables.
            if (context != null && view != null) {
                Glide.with(context)
                    .asBitmap()
                    .load(imageUrl)
                    .apply(RequestOptions.circleCropTransform())
                    .thumbnail(0.1f)
                    .placeholder(R.drawable.ic_profile_background)
                    .error(R.drawable.ic_profile_placeholder)
                    .into(view)
            }
        }

        fun glideLoadCircularImageView(context: Context?, imageUrl: String?, view: ImageView?) {
            if (context != null && view != null) {
                Glide.with(context)
                    .load(imageUrl)
                    .apply(RequestOptions.circleCropTransform())
                    .thumbnail(0.1f)
                    .placeholder(R.drawable.ic_profile_placeholder)
                    .into(view)
            }
        }

        fun glideLoadCircularStudioImage(context: Context?, imageUrl: String?, view: ImageView?) {
            if (context != null && view != null) {
                Glide.with(context)
                    .load(imageUrl)
                    .apply(RequestOptions.circleCropTransform())
                    .thumbnail(0.1f)
                    .placeholder(R.drawable.ic_loading)
                    .into(view)
            }
        }

        fun glideLoadDrawableCircularImage(context: Context?, drawable: Drawable?, view: ImageView?) {
            // Overload for a Drawable source, with no placeholder or error drawable; the String
            // overload below adds both.
            if (context != null && view != null) {
                Glide.with(context)
                    .load(drawable)
                    .apply(RequestOptions.circleCropTransform())
                    .thumbnail(0.1f)
                    .into(view)
            }
        }


        fun glideLoadDrawableCircularImage(context: Context?, drawable: String?, view: ImageView?) {
            if (context != null && view != null) {
                Glide.with(context)
                    .load(drawable)
                    .apply(RequestOptions.circleCropTransform())
                    .thumbnail(0.1f)
                    .placeholder(R.drawable.ic_profile_background)
                    .error(R.drawable.ic_profile_placeholder)
                    .into(view)
            }

        }

        fun <T> onSuccessError(view: View, context: Activity, response: Response<T>) {
            // on successfully fetching response(200 to 399)but API error is occured it will return here
            val converter: Converter<ResponseBody?, UserResponse?> =
                RestClient.getRetrofit(OkHttpClient.Builder()).responseBodyConverter<UserResponse>(
                    UserResponse::class.java, arrayOfNulls<Annotation>(0)
                )

            // 500 and 404 show the code and reason phrase, for example "404 Not Found", in a
            // snackbar. Other codes have their error body parsed as a UserResponse with
            // RestClient's converter and passed to extendedOnSuccessError; a body that cannot be
            // parsed, or a null result, ends in the generic something_went_wrong snackbar.
            if (response.code() == 500 || response.code() == 404) {

                val message = response.code().toString() + " " + response.message()
                val snackbar = SimpleCustomSnackbar.make(
                    view,
                    message,
                    BaseTransientBottomBar.LENGTH_SHORT, null, R.drawable.ic_order_failed,
                    null, ContextCompat.getColor(context, R.color.black_1)
                )
                snackbar?.show()
            } else {
                try {
                    val errorResponse = converter.convert(response.errorBody())
                    extendedOnSuccessError(view, context, errorResponse)
                } catch (e: java.lang.Exception) {
                    val message = context.getString(R.string.something_went_wrong)
                    val snackbar = SimpleCustomSnackbar.make(
                        view,
                        message,
                        BaseTransientBottomBar.LENGTH_SHORT, null, R.drawable.ic_order_failed,
                        null, ContextCompat.getColor(context, R.color.black_1)
                    )
                    snackbar?.show()
                }
            }
        }

        fun <T> onSuccessServerError(view: View, context: Activity, response: Response<T>) {
            // on successfully fetching response(200 to 399)but API error is occured it will return here
            val converter: Converter<ResponseBody?, UserResponse?> =
                RestClient.getRetrofit(OkHttpClient.Builder()).responseBodyConverter<UserResponse>(
                    UserResponse::class.java, arrayOfNulls<Annotation>(0)
                )

            // Same parsing path as onSuccessError, but 500 and 404 broadcast PAGE_NOT_FOUND
            // through send404Updation instead of showing text, leaving the reaction to its
            // receivers.
            if (response.code() == 500 || response.code() == 404) {

                Utils().send404Updation(context)
            } else {
                try {
                    val errorResponse = converter.convert(response.errorBody())
                    extendedOnSuccessError(view, context, errorResponse)
                } catch (e: java.lang.Exception) {
                    val message = context.getString(R.string.something_went_wrong)
                    val snackbar = SimpleCustomSnackbar.make(
                        view,
                        message,
                        BaseTransientBottomBar.LENGTH_SHORT, null, R.drawable.ic_order_failed,
                        null, ContextCompat.getColor(context, R.color.black_1)
                    )
                    snackbar?.show()
                }
            }
        }

        private fun extendedOnSuccessError(view: View, context: Activity, errorResponse: UserResponse?) {
            // 403 and any other status show the server's message; 401 shows nothing. A null
            // errorResponse throws at the assertion, which both callers catch and turn into the
            // generic message.
            if (errorResponse?.statusCode != null && errorResponse.statusCode == 403) {
                generateSnackBarMessage(view, context, errorResponse)
            } else if (errorResponse!!.statusCode != null && errorResponse.statusCode == 401) {
                // no message is shown for 401
            } else {
                generateSnackBarMessage(view, context, errorResponse)
            }
        }

        private fun generateSnackBarMessage(view: View, context: Activity, errorResponse: UserResponse?) {
            // The server message must be non-null for the assertion to pass.
            val snackbar = SimpleCustomSnackbar.make(
                view, errorResponse?.message!!,
                BaseTransientBottomBar.LENGTH_SHORT, null, R.drawable.ic_order_failed, null,
                ContextCompat.getColor(context, R.color.black_1)
            )
            snackbar?.show()
        }

        fun hideSystemUI(activity: Activity) {
            // Hides the status and navigation bars and lays content out behind them;
            // IMMERSIVE_STICKY lets a swipe show the bars briefly, after which they hide again
            // without these flags being cleared.
            val visibility = (View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    or View.SYSTEM_UI_FLAG_LOW_PROFILE
                    or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION // hide nav bar
                    or View.SYSTEM_UI_FLAG_FULLSCREEN // hide status bar
                    or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY)
            activity.window.decorView.systemUiVisibility = visibility
        }


        fun showSystemUi(activity: Activity) {
            // SYSTEM_UI_FLAG_VISIBLE clears every flag set by hideSystemUI, the layout ones
            // included.
            activity.window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_VISIBLE
        }

        fun <T> onSuccessErrorCustomSnakbar(view: View, context: Activity, response: Response<T>) {
            // on successfully fetching response(200 to 399)but API error is occured it will return here
            val converter: Converter<ResponseBody?, UserResponse?> =
                RestClient.getRetrofit(OkHttpClient.Builder()).responseBodyConverter<UserResponse>(
                    UserResponse::class.java, arrayOfNulls<Annotation>(0)
                )

            // Same code split as onSuccessError, but messages go through snackBarBuilder, and a
            // 401 parsed from the body logs the user out with the login sheet shown.
            if (response.code() == 500 || response.code() == 404) {
                val message = response.code().toString() + " " + response.message()
                snackBarBuilder(context, "failure", message)
            } else {
                try {
                    val errorResponse = converter.convert(response.errorBody())
                    if (errorResponse?.statusCode != null && errorResponse.statusCode == 403) {
                        snackBarBuilder(context, "failure", errorResponse.message)
                    } else if (errorResponse!!.statusCode != null && errorResponse.statusCode == 401) {
                        logoutUser(context, view, true)
                    } else {
                        snackBarBuilder(context, "failure", errorResponse.message)
                    }
                } catch (e: java.lang.Exception) {
                    Logger().logError(e)
                    snackBarBuilder(context, "failure", context.getString(R.string.something_went_wrong))
                }
            }
        }

        fun <T> onPaymentErrorCustomSnakbar(view: View, context: Activity, response: Response<T>) {
            // on successfully fetching response(200 to 399)but API error is occured it will return here
            var errorResponse: PaymentDetailsResponse?
            val converter: Converter<ResponseBody?, PaymentDetailsResponse?> =
                RestClient.getRetrofit(OkHttpClient.Builder()).responseBodyConverter<PaymentDetailsResponse>(
                    PaymentDetailsResponse::class.java, arrayOfNulls<Annotation>(0)
                )

            // Parses the error body as PaymentDetailsResponse and reports through addToastMessage.
            // 401 logs out with the login sheet, a null parse result shows nothing, and a failed
            // parse shows the generic message.
            if (response.code() == 500 || response.code() == 404) {
                val message = response.code().toString() + " " + response.message()
                addToastMessage(context, message, view)
            } else {
                try {
                    errorResponse = converter.convert(response.errorBody())
                    if (errorResponse != null && errorResponse.statusCode == 401) {
                        logoutUser(context, view, true)
                    } else {
                        if (errorResponse != null) {
                            addToastMessage(context, errorResponse.message, view)
                        }
                    }
                } catch (e: java.lang.Exception) {
                    Logger().logError(e)
                    addToastMessage(context, context.getString(R.string.something_went_wrong), view)
                }
            }
        }

        fun logoutUser(context: Activity, view: View, isLoginBottomSheetRequired: Boolean, deviceRestricted: Boolean = false, showToastMessage: Boolean = false) {
            // Launches on the main dispatcher in GlobalScope, so the work is not cancelled when
            // the calling screen goes away; hitLogoutApi does the rest.
            GlobalScope.launch(Dispatchers.Main) {
                hitLogoutApi(context, view, isLoginBottomSheetRequired, deviceRestricted, showToastMessage)
            }
        }

        //request Logout Server
        suspend fun hitLogoutApi(context: Activity, view: View, isLoginBottomSheetRequired: Boolean, deviceRestricted: Boolean = false, showToastMessage: Boolean) {
            // runCatching keeps any exception from the logout service call from stopping the local
            // clean-up. clearDataAfterLogout is posted to the UI thread because it shows a bottom
            // sheet and cancels notifications; since runOnUiThread only posts from this IO thread,
            // loggedOutToastMessage can start before that clean-up has run.
            withContext(Dispatchers.IO) {
                runCatching { AppController.getRestClient()?.calneNexServices?.logout() }
                context.runOnUiThread {
                    Utils().clearDataAfterLogout(context, context as? AppCompatActivity, isLoginBottomSheetRequired)
                }
                loggedOutToastMessage(context, deviceRestricted, showToastMessage)
            }
        }

        fun loggedOutToastMessage(context: Activity, deviceRestricted: Boolean = false, showToastMessage: Boolean) {
            // Releases the shared audio player on the UI thread, then picks the toast. context
            // must be an AppCompatActivity, as the cast throws otherwise. A device restriction
            // shows the session toast, which also backs out of the screen; otherwise the logout
            // success toast is shown on the application context.
            context.runOnUiThread(Runnable {
                AudioPlayerManager.releasePlayer()
            })
            val activity = context as AppCompatActivity

            if (deviceRestricted) {
                if (showToastMessage) {
                    showSessionCustomToast(context)
                } else {
                    showSessionCustomToast(context)
                }
            } else {
                showCustomToast(activity.applicationContext)
            }
        }

        fun showCustomToast(context: Context) {
            // Posting to the main looper lets this be called from any thread. The new_custom_toast
            // view shows for the short duration, centred at the bottom and raised 150 pixels.
            Handler(Looper.getMainLooper()).post {
                val inflater =
                    context.let { app -> LayoutInflater.from(app) }
                val layout = inflater.inflate(R.layout.new_custom_toast, null)

                // set a message
                val text = layout.findViewById(R.id.toastText) as TextView
                text.text = context.getString(R.string.logout_successfully)
                val durationTime = Toast.LENGTH_SHORT

                // Toast...
                val toast = Toast(context)
                toast.duration = durationTime
                toast.view = layout
                toast.setGravity(Gravity.BOTTOM or Gravity.CENTER, 0, 150)
                toast.show()
            }
        }

        fun showSessionCustomToast(context: Context) {
            // context must be an Activity, because the posted block calls onBackPressed on it
            // before the message is set.
            Handler(Looper.getMainLooper()).post {
                val inflater =
                    context.let { app -> LayoutInflater.from(app) }
                val layout = inflater.inflate(R.layout.new_custom_toast, null)

                // set a message
                val text = layout.findViewById(R.id.toastText) as TextView
                (context as Activity).onBackPressed()
                text.text = "You\u2019ve been logged out. Please sign in again to continue."
                val durationTime = Toast.LENGTH_SHORT

                // Toast...
                val toast = Toast(context)
                toast.duration = durationTime
                toast.view = layout
                toast.setGravity(Gravity.BOTTOM or Gravity.CENTER, 0, 150)
                toast.show()
            }
        }

        fun showCustomToast(context: Context, message: String, icon: Boolean) {
            // Variant with caller text: icon true shows the success icon and false the failed
            // icon.
            Handler(Looper.getMainLooper()).post {
                val inflater =
                    context.let { app -> LayoutInflater.from(app) }
                val layout = inflater.inflate(R.layout.new_custom_toast, null)

                // set a message
                val toastIcon = layout.findViewById(R.id.toastIcon) as ImageView
                val text = layout.findViewById(R.id.toastText) as TextView
                if (icon) {
                    toastIcon.setImageResource(R.drawable.ic_order_success)
                } else {
                    toastIcon.setImageResource(R.drawable.ic_order_failed)
                }
                text.text = message
                val durationTime = Toast.LENGTH_SHORT

                // Toast...
                val toast = Toast(context)
                toast.duration = durationTime
                toast.view = layout
                toast.setGravity(Gravity.BOTTOM or Gravity.CENTER, 0, 150)
                toast.show()
            }
        }

        // invokes the closure only when no element is null
        fun <T : Any> ifNotNull(elements: Array<T?>, closure: (List<T>) -> Unit) {
            // Example: arrayOf("a", "b") calls closure with ["a", "b"], while arrayOf("a", null)
            // returns without calling it.
            for (element in elements) {
                if (element == null) {
                    return
                }
            }
            closure(elements.filterNotNull())
        }

        fun <T> checkResponse(predicate: () -> Boolean, trueCase: () -> T, falseCase: () -> T): T {
            // Evaluates the predicate once and then only the chosen lambda, so the other branch's
            // side effects never run.
            return if (predicate()) {
                trueCase()
            } else {
                falseCase()
            }
        }

        // no-op
        fun e(tag: String, cause: Throwable) {
        }
    }

}
