/*
 * Binds one friend's rating entry from a Data object into a RecyclerView row: name, profile
 * picture or initial, comment text, like state and count, a five-star rating, a rated-ago time,
 * and a like button. The views are looked up once in init and reused each time the adapter calls
 * bind for a new item. bind fills the name, calls friendsDetailData for the picture and
 * feedbackData for the comment and like views, then sets the stars and time. Tapping the like icon
 * sends the item's pid to RatingViewModel when the network is up, or shows a no-internet snackbar
 * otherwise.
 */
package com.dallatia.rating

import android.content.Context
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.dallatia.R
import com.dallatia.app.Utils
import com.dallatia.extentions.capitalizeWords
import com.dallatia.extentions.snackBarBuilder
import com.dallatia.model.Data
import com.dallatia.player.holder.customview.CustomImageView

class FriendsRatingHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    /**
     * Shows either a circular picture loaded through Utils or, through updateText, a single letter
     * when the item has no picture.
     */
    private var mProfilePic : CustomImageView? = null
    private var mFriendName : TextView? = null
    private var mratedAt : TextView?=null
    private var mlikeComments: ImageView?=null
    private var mTotalLike: TextView?=null
    private var mComments: TextView?=null
    private var mRatingPoints1: ImageView? = null
    private var mRatingPoints2: ImageView? = null
    private var mRatingPoints3: ImageView? = null
    private var mRatingPoints4: ImageView? = null
    private var mRatingPoints5: ImageView? = null
     private var parentConstraintLayout: ConstraintLayout? = null
    /**
     * Goes between the bullet symbol and the formatted time in the rated-at text.
     */
    val spaces ="  "
    /**
     * Each view is looked up once per holder, so bind only sets content. A field stays null if its
     * id is missing from the row layout, and the ?. calls then skip that view.
     */
    init {
        mProfilePic = itemView.findViewById(R.id.iv_friend_profile)
        mFriendName = itemView.findViewById(R.id.tv_friend_rating_name)
         mratedAt = itemView.findViewById(R.id.tv_rated_date)
        mlikeComments = itemView.findViewById(R.id.iv_comments_like)
        mTotalLike = itemView.findViewById(R.id.like_count)
        mComments = itemView.findViewById(R.id.tv_rate_comments)
        mRatingPoints1 = itemView.findViewById(R.id.rating_count1)
        mRatingPoints2 = itemView.findViewById(R.id.rating_count2)
        mRatingPoints3 = itemView.findViewById(R.id.rating_count3)
        mRatingPoints4 = itemView.findViewById(R.id.rating_count4)
        mRatingPoints5 = itemView.findViewById(R.id.rating_count5)
        parentConstraintLayout = itemView.findViewById(R.id.parent_comments_like)
    }

    /**
     * Any exception thrown while binding is caught and logged, and the views not yet reached keep
     * their previous values.
     */
    fun bind(context: Context?, position: Int, data: Data, ratingViewModel: RatingViewModel
             , myFriendsAdapter: FriendsRatingAdapter) {
        try {
            // An empty or null firstName clears the name left by the holder's previous item.
            if (data.userCommentsList.firstName != ""&&data.userCommentsList.firstName != null) {
                mFriendName?.text = data.userCommentsList.firstName.capitalizeWords()

            } else {
                mFriendName?.text = ""
            }
            // feedbackData also sets the like icon and like count, so those views change only when
            // the item has feedback text.
            friendsDetailData(data, context)
            feedbackData(data)
            // Only values 1 to 5 fill stars. Any other value, such as 0 or 6,
            // shows all five empty. For example, 3 fills stars one to three and leaves four and
            // five empty.
            if (data.ratingPoints == 1) {
                mRatingPoints1?.setImageResource(R.drawable.ic_comments_full)
                mRatingPoints2?.setImageResource(R.drawable.ic_commentts_empty)
                mRatingPoints3?.setImageResource(R.drawable.ic_commentts_empty)
                mRatingPoints4?.setImageResource(R.drawable.ic_commentts_empty)
                mRatingPoints5?.setImageResource(R.drawable.ic_commentts_empty)
            } else if (data.ratingPoints == 2) {
                mRatingPoints1?.setImageResource(R.drawable.ic_comments_full)
                mRatingPoints2?.setImageResource(R.drawable.ic_comments_full)
                mRatingPoints3?.setImageResource(R.drawable.ic_commentts_empty)
                mRatingPoints4?.setImageResource(R.drawable.ic_commentts_empty)
                mRatingPoints5?.setImageResource(R.drawable.ic_commentts_empty)
            } else if (data.ratingPoints == 3) {
                mRatingPoints1?.setImageResource(R.drawable.ic_comments_full)
                mRatingPoints2?.setImageResource(R.drawable.ic_comments_full)
                mRatingPoints3?.setImageResource(R.drawable.ic_comments_full)
                mRatingPoints4?.setImageResource(R.drawable.ic_commentts_empty)
                mRatingPoints5?.setImageResource(R.drawable.ic_commentts_empty)
            } else if (data.ratingPoints == 4) {
                mRatingPoints1?.setImageResource(R.drawable.ic_comments_full)
                mRatingPoints2?.setImageResource(R.drawable.ic_comments_full)
                mRatingPoints3?.setImageResource(R.drawable.ic_comments_full)
                mRatingPoints4?.setImageResource(R.drawable.ic_comments_full)
                mRatingPoints5?.setImageResource(R.drawable.ic_commentts_empty)
            } else if (data.ratingPoints == 5) {
                mRatingPoints1?.setImageResource(R.drawable.ic_comments_full)
                mRatingPoints2?.setImageResource(R.drawable.ic_comments_full)
                mRatingPoints3?.setImageResource(R.drawable.ic_comments_full)
                mRatingPoints4?.setImageResource(R.drawable.ic_comments_full)
                mRatingPoints5?.setImageResource(R.drawable.ic_comments_full)
            }
            else{
                mRatingPoints1?.setImageResource(R.drawable.ic_commentts_empty)
                mRatingPoints2?.setImageResource(R.drawable.ic_commentts_empty)
                mRatingPoints3?.setImageResource(R.drawable.ic_commentts_empty)
                mRatingPoints4?.setImageResource(R.drawable.ic_commentts_empty)
                mRatingPoints5?.setImageResource(R.drawable.ic_commentts_empty)
            }
            if (data.updatedAt!=null) {
                // Joins the bullet from Utils, the two spaces, the time formatted from updatedAt
                // and the word ago, so a formatted value of 5 min reads as bullet, two spaces, "5
                // min ago".
                val ratedAt =
                    context?.let { Utils().addBulletSymbol(it) } + spaces + Utils().getRequiredFormat(data.updatedAt) +
                            " ago"
                mratedAt?.text = ratedAt
            }

           // A new listener replaces the previous one on each bind, so a tap always uses the pid
           // of the item bound last.
           mlikeComments?.setOnClickListener {
               // The like request is sent only while connected. Otherwise a "failure" snackbar
               // shows the no-internet message and no request is made.
               if (Utils.isNetConnected(context!!)) {
                   ratingViewModel.hitRatingLikeResponse(data.pid)
               }else{
                   context.snackBarBuilder("failure",
                       context.getString(R.string.msg_no_internet))
               }
            }
        }
        catch (e:Exception){
            Log.e("Exception","Exception")
        }
    }

    /**
     * Fills the comment text, like icon and like count only when feedBack is non-null and
     * non-empty. Otherwise it hides the comment text.
     */
    private fun feedbackData(data: Data) {
        if (data.feedBack!="" && data.feedBack!=null&&data.feedBack?.length!! > 0) {
            mComments?.visibility=View.VISIBLE
            mComments?.text = data.feedBack
            // Only the value 1 shows the liked icon. Any other value, such as 0 or 2, shows the
            // unliked one.
            if (data.isGudsRating==1){
                mlikeComments?.setImageResource(R.drawable.ic_rating_comments_like)
            }else{
                mlikeComments?.setImageResource(R.drawable.ic_rating_comments_unlike)
            }

            // A positive total shows as text, so 3 shows "3". Zero or a negative total shows an
            // empty count.
            if (data.totalGuds>0) {
                mTotalLike?.text = data.totalGuds.toString()
            }else{
                mTotalLike?.text=""
            }
        }
        else{
           // Only the comment text is hidden here. The like icon and count keep whatever the
           // holder's previous item set.
           mComments?.visibility=View.GONE
        }
    }

    /**
     * Loads the profile picture into mProfilePic when the item has a non-empty path, and falls
     * back to an initial when it has none.
     */
    private fun friendsDetailData(data: Data, mContext: Context?) {

         if (data.userCommentsList.profilePicture != null && data.userCommentsList.profilePicture!!.isNotEmpty()) {
             if (!data.userCommentsList.profilePicture!!.startsWith("http") && !data.userCommentsList.profilePicture!!.startsWith("https")) {
                 Log.e("PPPPProfile","profilepicture")
                 // Relative picture paths are resolved against the asset host
                 Utils.glideLoadDrawableCircularImage(mContext,
                     "https://cdn.videoapp.example/" + data.userCommentsList.profilePicture,
                     mProfilePic)
             } else {
                 Utils.glideLoadDrawableCircularImage(
                     mContext, data.userCommentsList.profilePicture, mProfilePic
                 )
             }
         } else {
             Log.e("PPPPP","profilepicture")
             // With no picture, the view shows the uppercased first letter of firstName instead,
             // so "ann" shows "A". An empty firstName shows no letter.
             data.userCommentsList.firstName?.let { mProfilePic?.updateText(it.firstOrNull()?.uppercaseChar()?.toString() ?: "") }
         }

    }


}
