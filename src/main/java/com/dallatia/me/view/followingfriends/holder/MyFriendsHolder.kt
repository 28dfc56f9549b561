/*
 * Binds one followed-friend row in a RecyclerView: the name (or email), the email, the avatar and
 * the unfollow label, plus a block icon that opens a one-item popup menu. bind must run before any
 * click, because it stores the position, data, fragment manager and adapter that the menu listener
 * later reads. supportFragmentManager is lateinit and throws if the listener fires on an unbound
 * holder. Picking the menu item opens a CommonDialogBottomSheet tagged blockfriend or
 * unblockfriend, with the row position as a string. removeFriends flips the stored block flag and
 * the label's visibility. The popup menu lives in FriendsBaseView and is shared across rows, not
 * held by the holder.
 */
package com.dallatia.me.view.followingfriends.holder

import android.content.Context
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.dallatia.R
import com.dallatia.app.Logger
import com.dallatia.app.Utils
import com.dallatia.common.view.CommonDialogBottomSheet
import com.dallatia.extentions.snackBarBuilder
import com.dallatia.home.model.NotificationMenuItem
import com.dallatia.home.view.PopupMenuNotification
import com.dallatia.interfaces.OnItemRemoveAction
import com.dallatia.me.view.followingfriends.adapter.FollowingFriendsAdapter
import com.dallatia.me.view.friends.FriendsViewModel
import com.dallatia.me.view.friends.view.FriendsBaseView
import com.dallatia.model.Data
import com.dallatia.player.holder.customview.CustomImageView
import com.dallatia.shodetailpage.model.DetailsResponse
import com.skydoves.powermenu.CustomPowerMenu
import com.skydoves.powermenu.MenuAnimation
import com.skydoves.powermenu.OnMenuItemClickListener
import retrofit2.Response

class MyFriendsHolder(itemView: View) : RecyclerView.ViewHolder(itemView), OnItemRemoveAction {
    private var mContext: Context?
    private var mData: Data? = null
    private var mProfilePic: CustomImageView?
    private var mFriendName: TextView?
    private var mFriendEmail: TextView?
    private var mRemoveFriend: TextView?
    private var mBlockFriend: ImageView?
    private var adapter: FollowingFriendsAdapter? = null
    /**
     * Starts as a plain sheet that is never shown, so the isVisible check in the menu listener
     * works on the first click. Each menu choice replaces it with a new confirmation sheet.
     */
    private var bottomSheet: BottomSheetDialogFragment = BottomSheetDialogFragment()
    /**
     * Row position as a string, captured in bind and passed to the confirmation sheet as its
     * second argument.
     */
    private var requiredPosition = ""
    private lateinit var supportFragmentManager: FragmentManager

    init {
        mProfilePic = itemView.findViewById(R.id.iv_friend_profile)
        mFriendName = itemView.findViewById(R.id.tv_friend_name)
        mFriendEmail = itemView.findViewById(R.id.tv_friend_email)
        mBlockFriend = itemView.findViewById(R.id.iv_block_friend)
        mRemoveFriend = itemView.findViewById(R.id.tv_unfollow_friend)
        mContext = null

    }

    fun bind(
        context: Context?,
        position: Int,
        data: Data,
        myFriendsViewModel: FriendsViewModel,
        myFriendsAdapter: FollowingFriendsAdapter,
        fragmentManager: FragmentManager
    ) {
        // Any exception while binding is caught and printed, so a bad row leaves its views partly
        // filled instead of crashing the list.
        try {
            supportFragmentManager = fragmentManager
            requiredPosition = position.toString()
            mContext = context
            adapter = myFriendsAdapter
            // An empty, blank or null name shows the email instead, so the row is never left blank
            // for a friend with only an email.
            if (!data.name.isNullOrBlank()) {
                mFriendName?.text = data.name
            } else {
                mFriendName?.text = data.email
            }
            mFriendEmail?.text = data.email
            mContext = context
            mData = data
            setProfilePicture(data, context)
            // The unfollow label tracks the block state; after a toggle the adapter rebinds the
            // rows to keep the two in step.
            if (data.isBlock) {
                mRemoveFriend?.visibility = View.VISIBLE
            } else {
                mRemoveFriend?.visibility = View.GONE
            }

            mBlockFriend?.setOnClickListener { view ->
                val notification = PopupMenuNotification()
                // The single item reads Block or Unblock from the isBlock value captured when this
                // click listener was made. The built menu is stored in FriendsBaseView so the item
                // listener can dismiss it. context must be non-null when the icon is tapped.
                FriendsBaseView.setCustomPowerBlockMenu(CustomPowerMenu.Builder(context!!, notification)
                    .addItem(
                        if (data.isBlock.not()
                        ) NotificationMenuItem("Block")
                        else NotificationMenuItem("Unblock")
                    )
                    .setOnMenuItemClickListener(onIconMenuItemClickListener)
                    .setAnimation(MenuAnimation.DROP_DOWN)
                    .setMenuRadius(8f)
                    .setWidth(250)
                    .setAutoDismiss(true)
                    .setMenuShadow(10f)
                    .setFocusable(true)
                    .setPreferenceName("HamburgerPowerMenu")
                    .setDismissIfShowAgain(true)
                    .setIsMaterial(true)
                    .setIsClipping(true)
                    .build())
                // Anchors the shared popup to the top-right corner of this row's block icon.
                FriendsBaseView.getCustomPowerBlockMenu()?.showAsAnchorRightTop(mBlockFriend!!)
            }

        } catch (e: Exception) {
            e.printStackTrace()
            Log.e("Excepption", Unit.toString())
        }
    }

    /**
     * Picks the avatar in this order: a value starting with http is loaded as is; any other
     * non-null path is appended to the CDN base URL; otherwise the first letter of the trimmed
     * name is drawn upper-cased, e.g. " anna " gives "A"; failing that, the first letter of the
     * email is used.
     */
    private fun setProfilePicture(data: Data, context: Context?) {
        if (data.profilePicture?.startsWith("http") == true) {
            Utils.glideLoadCircularImage(context, data.profilePicture, mProfilePic)
        } else if (data.profilePicture != null) {
            Utils.glideLoadCircularImage(
                (context),
                "https://cdn.videohost.example/" + data.profilePicture,
                (mProfilePic)
            )
        } else if (!data.name.isNullOrBlank()) {
            mProfilePic?.updateText(data.name?.trim()?.first()?.uppercaseChar().toString())
        } else if (data.email != "") {
            mProfilePic?.updateText(data.email.trim().first().uppercaseChar().toString())
        }
    }

    /**
     * Shows the server message from the DetailsResponse body as a failure snackbar; a null body
     * shows nothing.
     */
    fun failureResponse(response: Response<DetailsResponse>, context: Context) {
        if (response.body() != null) {
            (response.body()!!).let {
                snackBarBuilder(context, "failure", it.message)
            }
        }
    }

    // Opens the block or unblock confirmation sheet depending on the current friend state.
    private val onIconMenuItemClickListener =
        OnMenuItemClickListener<NotificationMenuItem> { position, item ->
            if (mData?.isBlock == true) {
                // Opens no second sheet while one is still showing, so repeated taps don't stack
                // sheets.
                if (bottomSheet.isVisible.not()) {
                    bottomSheet = CommonDialogBottomSheet.newInstance(
                        "unblockfriend",
                        requiredPosition
                    )!!
                    bottomSheet.show(
                        supportFragmentManager,
                        "unblockfriend"
                    )
                }
            } else {
                if (bottomSheet.isVisible.not()) {
                    bottomSheet = CommonDialogBottomSheet.newInstance(
                        "blockfriend",
                        requiredPosition
                    )!!
                    bottomSheet.show(
                        supportFragmentManager,
                        "blockfriend"
                    )
                }
            }
            // Dismisses the shared popup after either choice.
            FriendsBaseView.getCustomPowerBlockMenu()?.dismiss()
        }

    /**
     * Flips the block flag on the passed Data in place. The unfollow label is shown when the row
     * becomes blocked and hidden when it is unblocked. Because the object itself changes, later
     * binds of the same Data see the new state.
     */
    fun removeFriends(data: Data) {
        if (data.isBlock.not()) {
            data.isBlock = true
            mRemoveFriend?.visibility = View.VISIBLE
        } else {
            data.isBlock = false
            mRemoveFriend?.visibility = View.GONE
        }
    }

    /**
     * Only logs; this holder removes nothing here.
     */
    override fun onItemRemovedClicked(id: String, type: String, context: Context) {
        Logger().logInfo("onItemRemovedClicked")
    }
}
