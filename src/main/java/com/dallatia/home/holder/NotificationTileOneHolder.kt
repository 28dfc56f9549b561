/*
 * Turns one notification Data record into a RecyclerView row: it picks which image area shows,
 * builds the styled description, sets the time text and wires the overflow menu. bind drives each
 * step. It sets the unread styling, then calls extendedActionData for image and card visibility,
 * then dataAction, which resets the per-row state and sets title, button, payment views and the
 * spanContent field, often through purchaseTitle, coinsColor, validity, SubscriptionValidity or
 * planType. bind then adds spanContent and the trailing genre, studio or payment words to one
 * builder. spanContent, shoType and contentStyled are fields passed between these methods, so the
 * call order in bind and dataAction matters.
 */
package com.dallatia.home.holder

import android.annotation.SuppressLint
import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.button.MaterialButton
import com.dallatia.R
import com.dallatia.app.Utils
import com.dallatia.home.adapter.NotificationAdapter
import com.dallatia.home.model.NotificationMenuItem
import com.dallatia.home.view.NotificationFragment
import com.dallatia.model.Data
import com.dallatia.player.holder.customview.CustomImageView
import com.dallatia.views.customview.CustomTypefaceSpan
import com.skydoves.powermenu.OnMenuItemClickListener

/**
 * The holder keeps per-bind state in fields as well as views. The adapter is used only by the menu
 * listener to remove this row.
 */
class NotificationTileOneHolder(
    private val adapter: NotificationAdapter,
    itemView: View
) :
    RecyclerView.ViewHolder(itemView) {

    /**
     * Each view is looked up once when the holder is built. The fields are nullable, so an id
     * missing from the layout leaves null and every ?. call on it does nothing.
     */
    private var studioTitle: TextView? = itemView.findViewById(R.id.tv_studio_title)
    private var tvStudioHighlight: TextView? = itemView.findViewById(R.id.tv_studio_highlight)
    private var duration: TextView? = itemView.findViewById(R.id.tv_time_duration)
    private var mDesc: TextView? = itemView.findViewById(R.id.tv_content)
    /**
     * Shown for unread rows and hidden for read rows on every bind, so a recycled row never keeps
     * the old state.
     */
    var mUnreadStatus: ImageView? = itemView.findViewById(R.id.iv_unread_status)
    private var mStudioProfile: ImageView? = itemView.findViewById(R.id.iv_studio_image)
    private var mShoSeriesThumbnail: ImageView? = itemView.findViewById(R.id.iv_sho_series_image)
    /**
     * extendedActionData and dataAction switch between this series card and the studio cardView
     * below, depending on the action.
     */
    private var shoSeriesCardView:CardView?=itemView.findViewById(R.id.cv_sho_series)
    private var mProfileImage: CustomImageView? = itemView.findViewById(R.id.iv_profile_image)
    private var mCVProfileImage: CardView? = itemView.findViewById(R.id.cv_profile_picture)
    private var ivMoreAction: ImageView? = itemView.findViewById(R.id.iv_more_option)
    private var actionButton: MaterialButton? = itemView.findViewById(R.id.tv_button)
    private var cardView:CardView?=itemView.findViewById(R.id.cardView)
    /**
     * The main body text of the description. It is assigned only in dataAction's branches and in
     * the helpers those branches call. bind reads it after dataAction returns.
     */
    private var spanContent: SpannableString? = null
    private var clParentHeader: ConstraintLayout? = itemView.findViewById(R.id.cl_notify_parent)
    private var testTv: TextView? = null
    // true when the content text already carries its own spans
    private var contentStyled: Boolean = false
    /**
     * A word (sho, series or plan) picked from mediaDetailsId. validity and SubscriptionValidity
     * put this field into their text, so it must be set first, as the VALIDITY branch does with
     * planType.
     */
    private var shoType: String? = null
    private var ivShoSeriesImage: ImageView? = null
    /**
     * paymentStatus and paymentImage are hidden at the start of every dataAction. Only the
     * PURCHASED and VALIDITY type 6 paths show them again.
     */
    private var paymentStatus: TextView? = itemView.findViewById(R.id.payment_status)
    private var paymentImage: ImageView? = itemView.findViewById(R.id.iv_payment_image)

    /**
     * Fills the whole row from data. The order is fixed: image areas first, then dataAction to
     * produce spanContent and contentStyled, then default styling, then the extra words, the time
     * and the menu. context must not be null: the first !! on it throws.
     */
    @SuppressLint("SetTextI18n")
    fun bind(context: Context?, data: Data) {
        // Any exception, including a !! on a null context, font or mediaDetailsId, is caught and
        // logged. Views already set before the failure keep their values.
        try {
            var dataNotification = data
            // Collects the description in order: an optional name prefix from dataAction, then
            // spanContent, then a quoted genre or a studio name, then the payment words for type
            // 7. For example, FRIENDS gives "<friendName> " + now_your_friend text.
            val dataBuilder = SpannableStringBuilder()
            // Unread rows get the dot and the tertiary background. The else branch must reset
            // both, because recycled views keep whatever the last bind set.
            if (!dataNotification.isRead) {
                mUnreadStatus?.visibility = View.VISIBLE
                clParentHeader?.setBackgroundColor(
                    ContextCompat.getColor(
                        context!!,
                        R.color.background_day_night_tertiary
                    )
                )
            } else {
                // INVISIBLE rather than GONE keeps the dot's space, so the layout does not shift
                // between read and unread rows.
                mUnreadStatus?.visibility = View.INVISIBLE
                clParentHeader?.setBackgroundColor(
                    ContextCompat.getColor(
                        context!!,
                        R.color.background_day_night_primary
                    )
                )
            }
            // Runs before dataAction because dataAction may override these choices for PURCHASED
            // and VALIDITY type 6, for example by making shoSeriesCardView visible again.
            extendedActionData(context, dataNotification)
            // dataAction resets contentStyled and assigns spanContent, so it has to run before the
            // contentStyled check below reads them.
            dataAction(dataNotification, dataBuilder, context)
            // Light body font used for the default styling below.
            val typefaceLightBody =
                ResourcesCompat.getFont(context!!, R.font.sofia_pro_light)!!
            // Default styling covers the full content in the primary text color with the light
            // font. It is skipped when a helper has already set mixed spans. The SHOSERIES
            // branches leave contentStyled false, so their span gets a second, identical span over
            // the same range. If spanContent is null here, the !! throws and the catch logs it.
            if (!contentStyled) {
                spanContent?.setSpan(
                    CustomTypefaceSpan(
                        "", ContextCompat.getColor(
                            context,
                            R.color.text_day_night_primary
                        ), typefaceLightBody, false, 0f
                    ),
                    0, spanContent?.length!!, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
            dataBuilder.append(spanContent)
            // Any action except STUDIOS that has mediaDetailsId gets its genre title in quotes,
            // bold, in signup_text color. capitalize runs before trim, so "the end" becomes "\"The
            // end\"", but " the end" stays lowercase: its first character is the space.
            if (dataNotification.mediaDetailsId != null && dataNotification.action != NotificationAdapter.STUDIOS) {
                val genreTitle =
                    "\"" + dataNotification.mediaDetailsId!!.genreTitle.capitalize().trim() + "\""
                val text = SpannableString(genreTitle)
                val textColor = ContextCompat.getColor(context, R.color.signup_text)
                val typeface = ResourcesCompat.getFont(context, R.font.sofia_pro_bold)!!
                val textLength: Int = text.length
                val customSpanner = CustomTypefaceSpan("", textColor, typeface, false, 0f)
                text.setSpan(customSpanner, 0, textLength, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                dataBuilder.append(text)
            } else if (dataNotification.action == NotificationAdapter.STUDIOS) {
                val studio = " " + dataNotification.studioName.trim()
                val text = SpannableString(studio)
                val textColor = ContextCompat.getColor(context, R.color.signup_text)
                val typeface = ResourcesCompat.getFont(context, R.font.sofia_pro_bold)!!
                val textLength: Int = text.length
                val customSpanner = CustomTypefaceSpan("", textColor, typeface, false, 0f)
                text.setSpan(customSpanner, 0, textLength, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                dataBuilder.append(text)
            }
            // Type 7 adds a status phrase after everything else. paymentStatus 2 appends " is
            // SUCCESS" in green bold; any other value, including 0, appends " has been FAILED" in
            // red bold. Both spans are built each time, and only one pair is appended.
            if (dataNotification.type == 7){
                val isString = SpannableString(" is")
                val hasbeenString = SpannableString(" has been")
                val successString = SpannableString(" SUCCESS")
                val failString = SpannableString(" FAILED")
                val textColor = ContextCompat.getColor(context, R.color.success_green)
                val typeface = ResourcesCompat.getFont(context, R.font.sofia_pro_bold)!!
                val textLength: Int = successString.length
                val customSpanner = CustomTypefaceSpan("", textColor, typeface, false, 0f)
                successString.setSpan(customSpanner, 0, textLength, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                val textColorFail = ContextCompat.getColor(context, R.color.failure_red)
                val typefaceFail = ResourcesCompat.getFont(context, R.font.sofia_pro_bold)!!
                val textLengthFail: Int = failString.length
                val customSpannerFail =
                    CustomTypefaceSpan("", textColorFail, typefaceFail, false, 0f)
                failString.setSpan(customSpannerFail, 0, textLengthFail, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                if (dataNotification.paymentStatus == 2){
                    dataBuilder.append(isString)
                    dataBuilder.append(successString)
                }else{
                    dataBuilder.append(hasbeenString)
                    dataBuilder.append(failString)
                }

            }
            mDesc?.text = dataBuilder
            // When createdAt is null, the time text is cleared.
            if (dataNotification.createdAt != null) {
                // getRequiredFormat decides the displayed form of createdAt. The value is passed
                // unchanged.
                duration?.text = Utils().getRequiredFormat(dataNotification.createdAt!!)
            } else {
                duration?.text = ""
            }
            // setOnClickListener replaces the previous listener, so rebinding never stacks
            // handlers. Every row shares the one onIconMenuItemClickListener.
            ivMoreAction?.setOnClickListener {
                Utils().notificationHideMenu(
                    context!!,
                    ivMoreAction,
                    onIconMenuItemClickListener
                )
            }
        } catch (e: Exception) {
            // e.message can be null. toString then logs the text "null".
            Log.e("NotificationOneHolder", e.message.toString())
        }
    }

    /**
     * Shows the person avatar for FRIENDS and FEELERS and hides both the studio card and the
     * series card.
     */
    private fun action6or7(context: Context?, data: Data) {
        mCVProfileImage?.visibility = View.VISIBLE
        mProfileImage?.visibility = View.VISIBLE

        cardView?.visibility=View.INVISIBLE
        shoSeriesCardView?.visibility=View.INVISIBLE
        // This fixed default-picture prefix is checked first because it also starts with "http".
        // Checked later, it would load the default image instead of the initial. The initial is
        // the uppercased first character of the trimmed friendName, so " maya" gives "M". A blank
        // name makes first() throw, and bind's catch logs it.
        if (data.profilePicture.startsWith("https://static.example/Images/static/default-avator.png")) {
            mProfileImage?.updateText(
                Character.toUpperCase(
                    data.friendName.trim().first()
                ).toString()
            )
        } else if (data.profilePicture.startsWith("http") || data.profilePicture.startsWith("https")) {
            // Any other http or https picture is passed to updateImageUsingGlide. A value with
            // neither prefix goes to glideLoadDrawableCircularImage.
            Utils().updateImageUsingGlide(
                data.profilePicture,
                mProfileImage
            )
        } else {
            Utils.glideLoadDrawableCircularImage(context, data.profilePicture,mProfileImage)
        }
    }

    /**
     * Chooses the image area from action, and the first matching branch wins. Action 14 is handled
     * like SHOSERIES and VALIDITY. Those three without mediaDetailsId, and PURCHASED without it,
     * fail their checks and reach the studio-image branch, because they are neither FRIENDS nor
     * FEELERS.
     */
    private fun extendedActionData(context: Context?, data: Data) {
        if ((data.action == NotificationAdapter.SHOSERIES || data.action == NotificationAdapter.VALIDITY ||data.action == 14) && data.mediaDetailsId !=null) {
            cardView?.visibility=View.INVISIBLE
            shoSeriesCardView?.visibility=View.VISIBLE
            mShoSeriesThumbnail?.visibility=View.VISIBLE
            mProfileImage?.visibility=View.INVISIBLE
            // The thumbnail address comes from imageTranscationAndNotificationURL applied to
            // mediaDetailsId.
            Utils().updateImageUsingGlide(
                Utils().imageTranscationAndNotificationURL(data.mediaDetailsId),
                mShoSeriesThumbnail
            )
        } else if (data.action == NotificationAdapter.PURCHASED_CREDIT) {
            // PURCHASED_CREDIT only swaps the studio image drawable. It changes no card visibility
            // here.
            mStudioProfile?.setImageDrawable(
                ContextCompat.getDrawable(
                    context!!,
                    R.drawable.ic_water_mark
                )
            )
        } else if (data.action == NotificationAdapter.PURCHASED && data.mediaDetailsId != null) {
            // Hides the avatar and studio cards and removes the series card. For PURCHASED rows
            // that are not type 7, dataAction makes the series card visible again with the
            // thumbnail gone.
            cardView?.visibility=View.INVISIBLE
            mCVProfileImage?.visibility=View.INVISIBLE
            shoSeriesCardView?.visibility=View.GONE
        } else if (data.action != NotificationAdapter.FRIENDS && data.action != NotificationAdapter.FEELERS) {
            mCVProfileImage?.visibility = View.INVISIBLE
            cardView?.visibility=View.VISIBLE
            shoSeriesCardView?.visibility=View.INVISIBLE
            // The studio image address is a fixed base plus studioImage, joined as given.
            Utils().updateImageUsingGlide(
                "https://assets.example/" + data.studioImage,
                mStudioProfile
            )
        } else if (data.action == NotificationAdapter.FRIENDS || data.action == NotificationAdapter.FEELERS) {
            action6or7(context, data)
        } else {
            mCVProfileImage?.visibility = View.INVISIBLE
            shoSeriesCardView?.visibility=View.INVISIBLE
            cardView?.visibility=View.VISIBLE
            Utils().updateImageUsingGlide(
                "https://assets.example/",
                mStudioProfile
            )
        }
    }

    /**
     * Sets the per-action title, action button and prefix text, and assigns spanContent.
     * contentStyled is set to true only where the branch or its helper builds mixed spans.
     */
    private fun dataAction(
        dataNotification: Data,
        dataBuilder: SpannableStringBuilder,
        context: Context?
    ) {
        // Must be reset each bind. bind reads this field after dataAction returns, and a value
        // left over from a purchase row would suppress default styling on a studio or friend row.
        contentStyled = false
        // Hidden by default so a recycled row does not keep a button or payment badge. Branches
        // that need them show them again.
        actionButton?.visibility = View.GONE
        paymentStatus?.visibility = View.GONE
        paymentImage?.visibility = View.GONE
        val typefaceLightBody =
            ResourcesCompat.getFont(context!!, R.font.sofia_pro_light)!!
        when (dataNotification.action) {
            // Prefixes the studio name and a space, then picks the text by kind. type 1 gives sho;
            // otherwise shoType 4 gives live; anything else gives series. type is checked first,
            // so type 1 wins even when shoType is 4.
            NotificationAdapter.SHOSERIES -> {
                dataBuilder.append("${dataNotification.studioName} ")
                if (dataNotification.type == 1) {
                    actionButton?.visibility = View.VISIBLE
                    actionButton?.text = context.getString(R.string.watch_sho)
                    studioTitle?.text = context.getString(R.string.sho_caps)
                    spanContent = SpannableString(context.getString(R.string.added_new_sho))
                    spanContent!!.setSpan(
                        CustomTypefaceSpan(
                            "", ContextCompat.getColor(
                                context,
                                R.color.text_day_night_primary
                            ), typefaceLightBody, false, 0f
                        ),
                        0, spanContent!!.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                } else if (dataNotification.shoType == 4) {
                    actionButton?.visibility = View.VISIBLE
                    actionButton?.text = context.getString(R.string.watch_live)
                    studioTitle?.text = context.getString(R.string.live_caps)
                    spanContent = SpannableString(context.getString(R.string.added_new_live))
                    spanContent!!.setSpan(
                        CustomTypefaceSpan(
                            "", ContextCompat.getColor(
                                context,
                                R.color.text_day_night_primary
                            ), typefaceLightBody, false, 0f
                        ),
                        0, spanContent!!.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                } else {
                    actionButton?.visibility = View.VISIBLE
                    actionButton?.text = context.getString(R.string.watch_series)
                    studioTitle?.text = context.getString(R.string.series_caps)
                    spanContent = SpannableString(context.getString(R.string.added_new_series))
                    spanContent!!.setSpan(
                        CustomTypefaceSpan(
                            "", ContextCompat.getColor(
                                context,
                                R.color.text_day_night_primary
                            ), typefaceLightBody, false, 0f
                        ),
                        0, spanContent!!.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }

            }
            // The button and title are set, but spanContent is left unstyled so bind applies the
            // default style. bind appends the studio name afterward.
            NotificationAdapter.STUDIOS -> {
                actionButton?.visibility = View.VISIBLE
                actionButton?.text = context.getString(R.string.view_studio)
                studioTitle?.text = context.getString(R.string.new_studio)
                spanContent =
                    SpannableString(context.getString(R.string.new_studio_has_been_added))
            }
            // friendName is used untrimmed here. FEELERS trims it.
            NotificationAdapter.FRIENDS -> {
                studioTitle?.text = context.getString(R.string.new_friend)
                dataBuilder.append("${dataNotification.friendName} ")
                spanContent = SpannableString(context.getString(R.string.now_your_friend))
            }
            NotificationAdapter.FEELERS -> {
                studioTitle?.text = context.getString(R.string.ratings_caps)
                // mediaDetailsId!! throws when it is null, so a FEELERS row without media details
                // ends in bind's catch.
                shoType = if (dataNotification.mediaDetailsId!!.genreShoType == 1)
                    context.getString(R.string.sho)
                else
                    context.getString(R.string.series)
                dataBuilder.append("${dataNotification.friendName.trim()} ")
                spanContent = SpannableString(context.getString(R.string.rating_given))
            }
            NotificationAdapter.PURCHASED_CREDIT -> {
                studioTitle?.text = context.getString(R.string.purchase_caps)
                // Marked styled before coinsColor builds bold and light spans, so bind does not
                // cover them with a full-length light span.
                contentStyled = true
                val before = context.getString(R.string.you_have_Added)
                val after = context.getString(R.string.in_your_account)
                coinsColor(context, dataNotification, before, after)
            }

            // Type 7 sets only the donation title. Other purchases show the series card as a frame
            // for paymentImage with the thumbnail gone, and pick the success icon only when
            // paymentStatus is 2.
            NotificationAdapter.PURCHASED -> {
                if (dataNotification.type == 7){
                    studioTitle?.text = context.getString(R.string.txt_donation).uppercase()
                }else{
                    studioTitle?.text = context.getString(R.string.purchase_caps)
                    mShoSeriesThumbnail?.visibility=View.GONE
                    shoSeriesCardView?.visibility=View.VISIBLE
                    if (dataNotification.paymentStatus == 2){
                        paymentImage?.setImageDrawable(ContextCompat.getDrawable(
                            context,
                            R.drawable.subscribe_success
                        ))
                    }else{
                        paymentImage?.setImageDrawable(ContextCompat.getDrawable(
                            context,
                            R.drawable.subscribe_failed
                        ))
                    }
                }
                contentStyled = true
                // purchaseTitle writes spanContent. contentStyled is already true, so bind keeps
                // its spans.
                purchaseTitle(context, dataNotification)
            }
            NotificationAdapter.VALIDITY -> {
                studioTitle?.text = context.getString(R.string.watch_time_validity)
                // planType must run before validity or SubscriptionValidity, because both read the
                // shoType field.
                shoType = planType(context,dataNotification)
                contentStyled = true

                // type 6 uses the plan-validity text with the subscription name and an expiry
                // icon. Any other type uses the watch-time text.
                if (dataNotification.type != 6) {
                    validity(context)
                } else {
                    SubscriptionValidity(context, dataNotification)
                    mShoSeriesThumbnail?.visibility=View.GONE
                    shoSeriesCardView?.visibility=View.VISIBLE
                    paymentImage?.visibility=View.VISIBLE
                    paymentImage?.setImageDrawable(ContextCompat.getDrawable(context,R.drawable.ic_expiry))
                }
            }
        }
    }

    /**
     * Returns the plan string when mediaDetailsId is null; otherwise the sho string when
     * genreShoType is 1, else the series string. A null context gives null. The local variable
     * only shadows the field, and the caller assigns the field.
     */
    private fun planType(context: Context?, dataNotification: Data): String? {
        var shoType:String?=null
        if (dataNotification.mediaDetailsId != null) {
            if (dataNotification.mediaDetailsId!!.genreShoType == 1)
                shoType = context?.getString(R.string.sho)
            else
                shoType = context?.getString(R.string.series)
         } else {
            shoType = context?.getString(R.string.plan)
        }
        return shoType
    }

    /**
     * Builds spanContent for purchases. PURCHASED type 7 picks donation text by genre (sho when
     * genreShoType is 1, otherwise series). Other PURCHASED types show a status label and append
     * subscriptionName. Any other action builds a spent-amount sentence with coinsColor.
     */
    private fun purchaseTitle(context: Context, dataNotification: Data) {
        if (dataNotification.action == NotificationAdapter.PURCHASED) {
            if (dataNotification.type == 7){
                if (dataNotification.mediaDetailsId != null && dataNotification.mediaDetailsId!!.genreShoType==1){
                    val subscribe =
                        context.getString(R.string.added_new_donation)
                    spanContent = SpannableString(subscribe)
                    val nameSpanner = CustomTypefaceSpan(
                        "",
                        ContextCompat.getColor(context, R.color.blue_text),
                        ResourcesCompat.getFont(context, R.font.sofia_pro_bold)!!,
                        false,
                        0f
                    )
                    // startIndex is the full string length, so this span starts and ends at the
                    // end of the text.
                    val startIndex: Int = context.getString(R.string.added_new_donation).length
                    spanContent!!.setSpan(
                        nameSpanner,
                        startIndex,
                        spanContent!!.length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }else{
                    val series = context.getString(R.string.added_new_donation_series)
                    spanContent = SpannableString(series)
                    val nameSpanner = CustomTypefaceSpan(
                        "",
                        ContextCompat.getColor(context, R.color.blue_text),
                        ResourcesCompat.getFont(context, R.font.sofia_pro_bold)!!,
                        false,
                        0f
                    )
                    val startIndex: Int = context.getString(R.string.added_new_donation_series).length
                    spanContent!!.setSpan(
                        nameSpanner,
                        startIndex,
                        spanContent!!.length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
            }else{
                // Any paymentStatus other than 2 shows " Failed" in red. Only 2 shows " Success"
                // in green.
                mShoSeriesThumbnail?.visibility=View.INVISIBLE
                paymentImage?.visibility=View.VISIBLE
                if (dataNotification.paymentStatus == 2) {
                    paymentStatus?.visibility = View.VISIBLE
                    paymentStatus?.text = " Success"
                    paymentStatus?.setTextColor(ContextCompat.getColor(context, R.color.success_green))
                } else {
                    paymentStatus?.visibility = View.VISIBLE
                    paymentStatus?.text = " Failed"
                    paymentStatus?.setTextColor(ContextCompat.getColor(context, R.color.red))
                    mShoSeriesThumbnail?.setImageResource(R.drawable.ic_order_failed)
                }
                // The subscription name is bolded in blue_text from the end of the fixed prefix to
                // the end of the text. A 20-character prefix plus a 6-character name gives a span
                // from 20 to 26.
                val subscribe =
                    context.getString(R.string.added_new_purchase) + dataNotification.subscriptionName
                spanContent = SpannableString(subscribe)
                val nameSpanner = CustomTypefaceSpan(
                    "",
                    ContextCompat.getColor(context, R.color.blue_text),
                    ResourcesCompat.getFont(context, R.font.sofia_pro_bold)!!,
                    false,
                    0f
                )
                val startIndex: Int = context.getString(R.string.added_new_purchase).length
                spanContent!!.setSpan(
                    nameSpanner,
                    startIndex,
                    spanContent!!.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        } else {
            // mediaDetailsId!! throws when it is null, and bind's catch logs it. The after-text
            // becomes for_this + sho or series + ":".
            shoType = if (dataNotification.mediaDetailsId!!.genreShoType == 1)
                context.getString(R.string.sho)
            else
                context.getString(R.string.series)
            contentStyled = true
            val before = context.getString(R.string.you_have_spent)
            coinsColor(
                context,
                dataNotification,
                before,
                context.getString(R.string.for_this) + shoType + ":"
            )
        }
    }

    /**
     * Builds watch + one_day_remaining + for_this + shoType + ":" into spanContent, with light,
     * bold and light spans at cumulative lengths. With watch at 10 characters, the remaining-days
     * text at 15 and a total of 40, the spans are 0..10, 10..25 and 25..40. A null shoType puts
     * the text "null" into the string.
     */
    private fun validity(context: Context) {
        val givenRating = context.getString(R.string.one_day_remaining)
        val watch = context.getString(R.string.watch_time_validity_of)
        val after =
            context.getString(R.string.for_this) + shoType + ":"
        val name = watch + givenRating + after
        spanContent = SpannableString(name)
        val typefaceLightBody = ResourcesCompat.getFont(context, R.font.sofia_pro_light)
        spanContent!!.setSpan(
            CustomTypefaceSpan(
                "", ContextCompat.getColor(
                    context,
                    R.color.text_day_night_primary
                ), typefaceLightBody!!, false, 0f
            ),
            0, watch.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spanContent!!.setSpan(
            CustomTypefaceSpan(
                "", ContextCompat.getColor(
                    context,
                    R.color.text_day_night_primary
                ), ResourcesCompat.getFont(context, R.font.sofia_pro_bold)!!, false, 0f
            ),
            watch.length, watch.length + givenRating.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spanContent!!.setSpan(
            CustomTypefaceSpan(
                "", ContextCompat.getColor(
                    context,
                    R.color.text_day_night_primary
                ), typefaceLightBody, false, 0f
            ),
            watch.length + givenRating.length, spanContent!!.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }

    /**
     * Same three-span layout as validity. The after-text adds spaces around shoType and ends with
     * subscriptionName, so the final light span covers the name too.
     */
    private fun SubscriptionValidity(context: Context, dataNotification: Data) {
        val givenRating = context.getString(R.string.one_day_remaining)
        val watch = context.getString(R.string.plan_validity_of)
        val after =
            context.getString(R.string.for_this) +" "+ shoType +": "+ dataNotification.subscriptionName
        val name = watch + givenRating + after
        spanContent = SpannableString(name)
        val typefaceLightBody = ResourcesCompat.getFont(context, R.font.sofia_pro_light)
        spanContent!!.setSpan(
            CustomTypefaceSpan(
                "",
                ContextCompat.getColor(context, R.color.text_day_night_primary),
                typefaceLightBody!!,
                false,
                0f
            ),
            0,
            watch.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spanContent!!.setSpan(
            CustomTypefaceSpan(
                "", ContextCompat.getColor(
                    context,
                    R.color.text_day_night_primary
                ), ResourcesCompat.getFont(context, R.font.sofia_pro_bold)!!, false, 0f
            ),
            watch.length,
            watch.length + givenRating.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spanContent!!.setSpan(
            CustomTypefaceSpan(
                "", ContextCompat.getColor(
                    context,
                    R.color.text_day_night_primary
                ), typefaceLightBody, false, 0f
            ),
            watch.length + givenRating.length,
            spanContent!!.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }

    /**
     * Builds before + amount + after into spanContent: the amount is bold and both sides are
     * light, all in the primary text color. Currency "INR" gives "<coins> rupees"; any other
     * value, including null, gives "<coins> dollars". For example, before "A ", 50 coins in INR
     * and after "B" give spans 0..2, 2..11 and 11..12.
     */
    private fun coinsColor(
        context: Context,
        dataNotification: Data,
        beforeText: String,
        afterText: String
    ) {
        val coinsAmount: String
        coinsAmount =
            if (dataNotification.transaction.currency != null &&
                dataNotification.transaction.currency == "INR"
            )
                "${dataNotification.transaction.coins} rupees"
            else
                "${dataNotification.transaction.coins} dollars"
        val coinsText = beforeText + coinsAmount + afterText
        val coins = SpannableString(coinsText)
        val coinsSpanner = CustomTypefaceSpan(
            "",
            ContextCompat.getColor(context, R.color.text_day_night_primary),
            ResourcesCompat.getFont(context, R.font.sofia_pro_bold)!!,
            false,
            0f
        )
        coins.setSpan(
            coinsSpanner, beforeText.length,
            beforeText.length + coinsAmount.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        val beforeSpanner = CustomTypefaceSpan(
            "",
            ContextCompat.getColor(context, R.color.text_day_night_primary),
            ResourcesCompat.getFont(context, R.font.sofia_pro_light)!!,
            false,
            0f
        )
        coins.setSpan(beforeSpanner, 0, beforeText.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        val afterSpanner = CustomTypefaceSpan(
            "",
            ContextCompat.getColor(context, R.color.text_day_night_primary),
            ResourcesCompat.getFont(context, R.font.sofia_pro_light)!!,
            false,
            0f
        )
        coins.setSpan(
            afterSpanner, beforeText.length + coinsAmount.length,
            beforeText.length + coinsAmount.length + afterText.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        // Callers set contentStyled to true, so bind keeps these spans instead of adding a
        // full-length light span.
        this.spanContent = coins
    }


    /**
     * For any menu item, asks the adapter to remove the row at this holder's current
     * adapterPosition, then dismisses the fragment's shared menu. The clicked position and item
     * are ignored. adapterPosition is RecyclerView.NO_POSITION when the holder is not bound to an
     * item.
     */
    private val onIconMenuItemClickListener: OnMenuItemClickListener<NotificationMenuItem> =
        OnMenuItemClickListener { position, _ ->
            adapter.removeSelectedItemNotification(adapterPosition, itemView)
            NotificationFragment.customPowerMenu?.dismiss()

        }
}
