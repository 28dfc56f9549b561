/*
 * Binds one notification row of three kinds (promo, new season, new episode) into a recycled
 * RecyclerView row. bind switches between the promo card and the regular card and loads the
 * related image through Utils. It then builds the description as a SpannableStringBuilder, giving
 * each part a light or bold CustomTypefaceSpan. The promo branch changes the card height and the
 * button visibility, and the other branch restores both from defaults captured at construction, so
 * a reused holder does not keep them. The more-options icon opens a menu whose item click passes
 * this row's adapter position back to NotificationAdapter for removal.
 */
package com.dallatia.home.holder

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.button.MaterialButton
import com.dallatia.R
import com.dallatia.app.Utils
import com.dallatia.extentions.capitalizeWords
import com.dallatia.home.adapter.NotificationAdapter
import com.dallatia.home.model.NotificationMenuItem
import com.dallatia.home.view.NotificationFragment
import com.dallatia.model.Data
import com.dallatia.views.customview.CustomTypefaceSpan
import com.skydoves.powermenu.OnMenuItemClickListener

class NotificationTileTwoHolder(
    private val adapter: NotificationAdapter, itemView: View
) :
    RecyclerView.ViewHolder(itemView) {

    private var studioTitle = itemView.findViewById<TextView>(R.id.tv_studio_title)
    private var mDesc = itemView.findViewById<TextView>(R.id.tv_content)
    private var mStudioProfile = itemView.findViewById<ImageView>(R.id.iv_studio_image)
    var mUnreadStatus: ImageView? = itemView.findViewById(R.id.iv_unread_status)
    private var ivMoreAction = itemView.findViewById<ImageView>(R.id.iv_more_option)
    private var duration = itemView.findViewById<TextView>(R.id.tv_time_duration)
    private var actionButton = itemView.findViewById<MaterialButton>(R.id.tv_button)
    private var cardView = itemView.findViewById<CardView>(R.id.cardView)
    /**
     * Read once when the holder is created, before any bind alters it; the non-promo branch writes
     * these back because promo rows shrink the card and force the button visible.
     */
    private val defaultCardHeight = cardView?.layoutParams?.height
    private val defaultActionButtonVisibility = actionButton?.visibility

    private var cvPromo = itemView.findViewById<CardView>(R.id.cv_promo)
    private var promoLogo = itemView.findViewById<ImageView>(R.id.iv_studio_promo)
    private var ivPromoThumbnail = itemView.findViewById<ImageView>(R.id.iv_promo)
    private var spanContent: SpannableString? = null
    private var shoType: String? = null


    /**
     * Shared by every menu the row opens. It reads adapterPosition at click time, not at bind
     * time, so the removed item is the one the row shows now; it then closes the menu kept on
     * NotificationFragment.
     */
    private val onIconMenuItemClickListener =
        OnMenuItemClickListener<NotificationMenuItem> { _, _ ->
            adapter.removeSelectedItemNotification(adapterPosition, itemView)
            NotificationFragment.customPowerMenu?.dismiss()
        }

    /**
     * Any exception here, including the one context!! throws when context is null, is caught and
     * only logged, which leaves the row partly bound.
     */
    fun bind(context: Context?, data: Data) {
        try {
            val builder = SpannableStringBuilder()

            // action 2: promo, 4: new season, 5: new episode
            if (data.action == NotificationAdapter.PROMO) {
                cvPromo?.visibility = View.VISIBLE
                cardView?.visibility = View.INVISIBLE
                // Promo rows show the image in the promo thumbnail, and other rows show it in the
                // studio profile image.
                Utils().updateImageUsingGlide(
                    Utils().imageTranscationAndNotificationURL(data.mediaDetailsId),
                    ivPromoThumbnail
                )
            } else {
                cvPromo?.visibility = View.INVISIBLE
                cardView?.visibility = View.VISIBLE
                defaultCardHeight?.let { cardView?.layoutParams?.height = it }
                defaultActionButtonVisibility?.let { actionButton?.visibility = it }
                Utils().updateImageUsingGlide(
                    Utils().imageTranscationAndNotificationURL(data.mediaDetailsId),
                    mStudioProfile
                )
            }

            var shortType = false
            val font = ResourcesCompat.getFont(context!!, R.font.sofia_pro_light)!!
            when (data.action) {
                NotificationAdapter.PROMO -> {
                    // LayoutParams takes this height in pixels. shortType marks the row as promo
                    // so that the genre prefix added below is skipped.
                    cardView?.layoutParams?.height = 100
                    actionButton?.visibility = View.VISIBLE
                    actionButton?.text = context.getString(R.string.watch_promo_caps)
                    studioTitle?.text = context.getString(R.string.promo_caps)
                    shortType = true
                    // Promo text starts with the trimmed studio name and one space, e.g. " Studio
                    // X " becomes "Studio X " before the promo sentence.
                    builder.append(data.studioName.trim() + " ")
                    spanContent = SpannableString(context.getString(R.string.has_released_new_promo))
                }
                NotificationAdapter.SEASON -> {
                    studioTitle?.text = context.getString(R.string.season_caps)
                    spanContent =
                        SpannableString(context.getString(R.string.added_new_season_series))
                }
                NotificationAdapter.EPISODES -> {
                    studioTitle?.text = context.getString(R.string.episode_caps)
                    spanContent =
                        SpannableString(context.getString(R.string.new_episodes_series))
                }
            }

            mUnreadStatus?.visibility = if (!data.isRead) View.VISIBLE else View.INVISIBLE

            // The span covers the whole sentence with the primary text colour and the light font;
            // SPAN_EXCLUSIVE_EXCLUSIVE keeps text appended at either edge out of it.
            spanContent?.setSpan(
                CustomTypefaceSpan(
                    "", ContextCompat.getColor(context, R.color.text_day_night_primary), font, false, 0F
                ), 0, spanContent?.length!!, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            spanContent?.let { builder.append(it) }

            // For season and episode rows the genre title is trimmed and wrapped in quotes with a
            // trailing colon, e.g. " Drama " gives Drama: in quotes plus two spaces, followed by
            // the bold title.
            if (data.mediaDetailsId != null && !shortType) {
                builder.append("\"" + data.mediaDetailsId.genreTitle.trim() + ":\"  ")
            }
            // The capitalizeWords result gets the bold font and the signup_text colour, and it is
            // always the last part of the description.
            var title =
                SpannableString(capitalizeWords(data.title))

            val titleFont = ResourcesCompat.getFont(context, R.font.sofia_pro_bold)!!
            title.setSpan(
                CustomTypefaceSpan(
                    "", ContextCompat.getColor(context, R.color.signup_text), titleFont, false,
                    0F
                ),
                0,
                title.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            builder.append(title)
            mDesc?.text = builder

            // With no createdAt, the time text is cleared.
            if (data.createdAt != null) {
                duration?.text = Utils().getRequiredFormat(data.createdAt)
            } else {
                duration?.text = ""
            }

            // The listener is replaced on each bind, so it captures the context passed to the
            // current bind.
            ivMoreAction?.setOnClickListener {
                Utils().notificationHideMenu(
                    context,
                    ivMoreAction,
                    onIconMenuItemClickListener
                )
            }

        } catch (e: Exception) {
            Log.e("NotificatiTwoTileHolder", e.message.toString())
        }
    }
}
