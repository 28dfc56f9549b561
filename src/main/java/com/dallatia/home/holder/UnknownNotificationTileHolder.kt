/*
 * Binds one notification record to a recycled list row. The read flag sets the unread dot and the
 * row background. The image comes from the media id, then the studio image, then the launcher
 * icon. The title depends on the type, and the description gets a full-length typeface span. Only
 * types 8 and 9 get a more-options menu, whose item click asks the adapter to remove the row and
 * closes the fragment's shared menu. Any exception in bind is logged and swallowed, so the row
 * keeps whatever was set before the failure.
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
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView

import com.dallatia.R
import com.dallatia.app.Utils
import com.dallatia.home.adapter.NotificationAdapter
import com.dallatia.home.model.NotificationMenuItem
import com.dallatia.home.view.NotificationFragment
import com.dallatia.model.Data
import com.dallatia.player.holder.customview.CustomImageView
import com.dallatia.views.customview.CustomTypefaceSpan
import com.skydoves.powermenu.OnMenuItemClickListener

import java.util.Locale

class UnknownNotificationTileHolder(private val adapter: NotificationAdapter, itemView: View) : RecyclerView.ViewHolder(itemView) {

    /**
     * Overwritten on every bind and kept only until the next one.
     */
    private var spanContent: SpannableString? = null
    private var revokeType: String? = null
    private var cardView: CardView? = null
    private var shoSeriesCardView: CardView? = null
    private var studioTitle: TextView? = null
    private var duration: TextView? = null
    private var mDesc: TextView? = null
    private var mProfileImage : CustomImageView? = null
    var mUnreadStatus : ImageView?= null
    private var mStudioProfile : ImageView? = null
    private var clParentHeader: ConstraintLayout?=null
    private var ivMoreAction : ImageView?=null
    private var tvStudioHighlight : TextView?=null

    init {
        mUnreadStatus = itemView.findViewById(R.id.iv_unread_status)
        studioTitle = itemView.findViewById(R.id.tv_studio_title)
        tvStudioHighlight = itemView.findViewById(R.id.tv_studio_highlight)
        duration = itemView.findViewById(R.id.tv_time_duration)
        mDesc = itemView.findViewById(R.id.tv_content)
        mStudioProfile = itemView.findViewById(R.id.iv_studio_image)
        ivMoreAction = itemView.findViewById(R.id.iv_more_option)
        cardView = itemView.findViewById(R.id.cardView)
        shoSeriesCardView = itemView.findViewById(R.id.cv_sho_series)
        mProfileImage = itemView.findViewById(R.id.iv_profile_image)
        clParentHeader = itemView.findViewById(R.id.cl_notify_parent)
    }

    /**
     * A null context fails at the first context!!, which is caught and logged, so unread styling
     * and everything after it is skipped.
     */
    fun bind(context: Context?, data: Data) {
        try {
            val spannable = SpannableStringBuilder()

            if(!data.isRead){
                mUnreadStatus?.visibility = View.VISIBLE
                clParentHeader?.setBackgroundColor(ContextCompat.getColor(context!!, R.color.background_day_night_tertiary))
            }else{
                mUnreadStatus?.visibility = View.INVISIBLE
                clParentHeader?.setBackgroundColor(ContextCompat.getColor(context!!, R.color.background_day_night_primary))
            }


            // Recycled holders can carry another row's visibility, so all three views are reset on
            // every bind.
            cardView?.visibility = View.VISIBLE
            shoSeriesCardView?.visibility = View.INVISIBLE
            mProfileImage?.visibility = View.INVISIBLE


            // STUDIO IMAGE
            if(data.mediaDetailsId !=null){
                Utils().updateImageUsingGlide(
                    Utils().imageTranscationAndNotificationURL(data.mediaDetailsId),
                    mStudioProfile
                )
            }else{
                if (data.studioImage != null) {
                    Utils().updateImageUsingGlide(
                        "https://assets.example/" + data.studioImage,
                        mStudioProfile
                    )
                } else {
                    // Setting the launcher icon explicitly stops a recycled row from showing the
                    // previous notification's image.
                    mStudioProfile?.setImageDrawable(
                        ContextCompat.getDrawable(context!!, R.mipmap.ic_launcher)
                    )
                }
            }


                // type 8: invite, type 9: revoked access
                if(data.type == 8){
                    studioTitle?.text = context?.getString(R.string.invite_caps)
                    spanContent = SpannableString(data.description)
                }else if(data.type == 9){
                    studioTitle?.text = context?.getString(R.string.revoke_caps)
                    spanContent = SpannableString(data.description)
                }else{
                    studioTitle?.text = data.title.uppercase(Locale.getDefault())
                    spanContent = SpannableString(data.description)
                }

            // If the font cannot be loaded, the !! throws and the description and time are never
            // set.
            val font = ResourcesCompat.getFont(context!!, R.font.sofia_pro_light)!!

            // The span runs from 0 to the description's length, so one colour and font cover the
            // whole text.
            spanContent?.setSpan(
                CustomTypefaceSpan(
                    "",
                    ContextCompat.getColor(
                        context,
                        R.color.text_day_night_primary
                    ),
                    font,false,0f
                ), 0, spanContent!!.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            spannable.append(spanContent)

            mDesc?.text = spannable
            if (data.createdAt != null) {
                duration?.text = Utils().getRequiredFormat(data.createdAt)
            } else {
                // Cleared explicitly so a recycled row does not show the previous notification's
                // time.
                duration?.text = ""
            }

            if (data.type == 8 || data.type == 9) {

                ivMoreAction?.setOnClickListener {
                    Utils().notificationHideMenu(context, ivMoreAction, onIconMenuItemClickListener)
                }
            } else {
                // Removes the listener a recycled holder may keep from an earlier type 8 or 9 row.
                ivMoreAction?.setOnClickListener(null)
            }

        } catch (ex: Exception) {
            Log.e("NotificationUnknownH", ex.message.toString())
        }

    }

    /**
     * adapterPosition is read when the click happens, not at bind time, so removal targets the
     * row's current position even after earlier rows were removed.
     */
    private val onIconMenuItemClickListener =
        OnMenuItemClickListener<NotificationMenuItem> { _, _ ->
            adapter.removeSelectedItemNotification(adapterPosition, itemView)
            NotificationFragment.customPowerMenu?.dismiss()
        }
}
