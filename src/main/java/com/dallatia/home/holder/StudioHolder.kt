/*
 * Binds a studio card with its name, follower count, avatar, background colour and follow toggle,
 * and runs follow and unfollow from that toggle. The toggle state comes from Data.isFollowed,
 * where 1 means followed and 0 means not followed; bind reads it for the activated flag, the label
 * and the background. A click goes through followingInfoClick, which sends guests to a login
 * bottom sheet. For logged-in users it debounces the click, then follows at once or asks for
 * confirmation before unfollowing. Both paths update the local Data and the adapter first, then
 * send a request through StudioViewModel keyed by the studio slug.
 */
package com.dallatia.home.holder

import android.content.Context
import android.graphics.Color
import android.os.SystemClock
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.dallatia.R
import com.dallatia.app.Utils
import com.dallatia.database.DatabaseHelper
import com.dallatia.extentions.snackBarBuilder
import com.dallatia.home.adapter.StudioAdapter
import com.dallatia.home.viewmodel.StudioViewModel
import com.dallatia.login.LoginNewBottomSheet
import com.dallatia.model.Data
import com.dallatia.views.customview.SimpleCustomSnackbar
import java.util.HashMap

class StudioHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    private var mStudioTitle: TextView? = itemView.findViewById(R.id.tv_studio_name)
    private var background: ShapeableImageView? = itemView.findViewById(R.id.iv_background)
    private var mStudioFollowingCount: TextView? = itemView.findViewById(R.id.iv_studio_follower_count)
    private var mStudioProfilePicture: ImageView? = itemView.findViewById(R.id.iv_studio_image)
    private var mStudioFollowInfoButton: CardView? = itemView.findViewById(R.id.cv_follow_studio)
    private var mStudioFollowInfo: TextView? = itemView.findViewById(R.id.tv_following_info)

    /**
     * Elapsed-realtime timestamp of the last accepted follow-button click, used for the 500 ms
     * debounce.
     */
    private var lastClickTime: Long = 0
    /**
     * Starts as a sheet that is not shown, so the isVisible check passes on the first guest click;
     * after that it holds the last login sheet shown.
     */
    private var studiosLoginBottomSheet: BottomSheetDialogFragment =
        BottomSheetDialogFragment()

    fun bind(
        position: Int, studioData: Data?, context: Context?, studioViewModel: StudioViewModel,
        studioAdapter: StudioAdapter, supportFragmentManager: FragmentManager, removeUnFollowItem: Boolean
    ) {

        mStudioTitle?.text = studioData?.name
        // Counts of 0 or 1 use the singular string and counts above 1 use the plural, e.g. 1 gives
        // "1" plus channel_follower and 3 gives "3" plus channel_followers.
        mStudioFollowingCount?.text = studioData?.followCount.toString()
            .plus(
                if (studioData != null && studioData.followCount > 1)
                    context?.getString(R.string.channel_followers)
                else context?.getString(R.string.channel_follower)
            )

        // The stored profile picture path is appended to a fixed base address.
        Utils().updateCircleImageUsingGlide(
            "https://cdn.example/" + studioData?.profilePicture, mStudioProfilePicture
        )

        // Only isFollowed == 1 marks both views activated; a null studio or any other value leaves
        // them unactivated.
        mStudioFollowInfo?.isActivated = studioData != null && studioData.isFollowed == 1
        mStudioFollowInfoButton?.isActivated = studioData != null && studioData.isFollowed == 1

        // A blank or missing colour leaves the background as it is. A non-empty value must be a
        // format Color.parseColor accepts, such as "#RRGGBB", or the call throws.
        if (studioData?.bgCardColor != null && studioData.bgCardColor.isNotEmpty()) {
            background?.setBackgroundColor(Color.parseColor(studioData.bgCardColor))
        }

        // The follow label appears only when isFollowed is 0; a null studio shows the followed
        // label.
        mStudioFollowInfo?.text =
            if (studioData != null && studioData.isFollowed == 0) context?.getString(R.string.txt_follow)
            else context?.getString(R.string.txt_followed)

        // Without a context no drawable can be loaded, so the background and text colour are not
        // set.
        if (context != null) {
            setTextColour(studioData, context)
        }

        // The click passes everything bind received on to followingInfoClick, and context must be
        // non-null at that point.
        mStudioFollowInfoButton?.setOnClickListener {
            followingInfoClick(
                context!!, studioData, studioViewModel, studioAdapter, supportFragmentManager, removeUnFollowItem
            )
        }
    }

    private fun followingInfoClick(
        context: Context, studioData: Data?, studioViewModel: StudioViewModel, studioAdapter: StudioAdapter,
        supportFragmentManager: FragmentManager, removeUnFollowItem: Boolean
    ) {

        if (DatabaseHelper().loggedInStatus) {
            // A click is acted on only when 500 ms or more have passed since the last accepted
            // one. E.g. with lastClickTime at 10000, a click at 10300 is ignored, while one at
            // 10600 goes through and becomes the new lastClickTime.
            if (SystemClock.elapsedRealtime() - lastClickTime >= 500) {
                if (studioData != null && studioData.isFollowed == 0) {
                    extendedFollowSet(
                        context, studioData, studioAdapter, studioViewModel
                    )
                } else {
                    unFollowStudio(
                        studioData, context, studioViewModel, studioAdapter, removeUnFollowItem, position
                    )
                }
                lastClickTime = SystemClock.elapsedRealtime()
            }
        } else {
            // Stops a second sheet from opening while one is on screen; each show creates a fresh
            // instance.
            if (!studiosLoginBottomSheet.isVisible) {
                studiosLoginBottomSheet = LoginNewBottomSheet.newInstance("", "")!!
                studiosLoginBottomSheet.show(supportFragmentManager, "add_to_album")
            }
        }
    }

    private fun setTextColour(studioData: Data?, context: Context) {
        if (studioData != null && studioData.isFollowed == 0)
            mStudioFollowInfoButton?.background = ContextCompat.getDrawable(
                context, R.drawable.ic_rectangle_stroke_yellow
            )
        else mStudioFollowInfoButton?.background = ContextCompat.getDrawable(
            context, R.drawable.ic_rectangle_stroke_studio
        )
        // The text stays white in both states, so only the outline drawable tells follow from
        // followed.
        mStudioFollowInfo?.setTextColor(context.resources.getColor(R.color.white))
    }

    /**
     * With no connection, only a failure snackbar is shown and nothing changes. Otherwise the
     * studio is marked followed and the adapter refreshes before the request is sent, so the UI
     * changes without waiting for a reply.
     */
    private fun extendedFollowSet(
        context: Context, studioData: Data, studioAdapter: StudioAdapter, studioViewModel: StudioViewModel
    ) {

        if (Utils.checkNetConnection(context)) {
            studioData.isFollowed = 1
            studioAdapter.notifyDataSetChanged()
            val param = HashMap<String, String>()
            param["follow"] = "1"
            param["studio"] = studioData.slug
            studioViewModel.hiApiFollowUnFollowStudio(param)
            // The count text is written directly with txt_space_followers instead of bind's
            // singular or plural choice, e.g. 4 becomes 5 followed by that string.
            studioData.followCount = studioData.followCount + 1
            mStudioFollowingCount?.text =
                "${studioData.followCount}${context.resources.getString(R.string.txt_space_followers)}"

            SimpleCustomSnackbar.make(
                itemView,
                context.resources.getString(R.string.txt_started_following_studio),
                BaseTransientBottomBar.LENGTH_SHORT, null, R.drawable.ic_order_success,
                null, ContextCompat.getColor(context, R.color.black_1)
            )?.show()
        } else {
            snackBarBuilder(
                context, "failure", context.resources.getString(R.string.msg_no_internet)
            )
        }
    }

    private fun unFollowStudio(
        studioData: Data?, context: Context, studioViewModel: StudioViewModel,
        studioAdapter: StudioAdapter, removeUnFollowItem: Boolean, position: Int
    ) {

        // Nothing changes until the user confirms, and the No button only closes the dialog.
        MaterialAlertDialogBuilder(
            context,
            R.style.AlertDialogTheme
        ).setTitle("Do you want to unfollow ${studioData?.name}?")
            .setNegativeButton("No") { _, _ ->

            }
            .setPositiveButton("Yes") { _, _ ->

                if (Utils.checkNetConnection(context)) {
                    studioData?.isFollowed = 0
                    // When removeUnFollowItem is set, the row at position is removed from the
                    // adapter; otherwise the adapter rebinds its rows with the new state.
                    if (removeUnFollowItem) {
                        studioAdapter.removeSelectedItem(position)
                    } else {
                        studioAdapter.notifyDataSetChanged()
                    }
                    // E.g. 5 becomes 4, shown with the same txt_space_followers suffix as on
                    // follow.
                    studioData?.followCount = studioData?.followCount!! - 1
                    mStudioFollowingCount?.text =
                        studioData?.followCount.toString() + "${context.resources.getString(R.string.txt_space_followers)}"
                    SimpleCustomSnackbar.make(
                        itemView,
                        context.resources.getString(R.string.txt_studio_unfollowed),
                        BaseTransientBottomBar.LENGTH_SHORT, null, R.drawable.ic_order_success,
                        null, ContextCompat.getColor(context, R.color.black_1)
                    )?.show()
                    StudioAdapter.isLoadingRequired = false
                    val param = HashMap<String, String>()
                    // The same request as following, with follow set to 0 and the studio slug.
                    param["follow"] = "0"
                    param["studio"] = (studioData?.slug)!!
                    studioViewModel.hiApiFollowUnFollowStudio(param)
                } else {
                    snackBarBuilder(
                        context,
                        "failure",
                        context.resources.getString(R.string.msg_no_internet)
                    )
                }

            }.show()
    }
}
