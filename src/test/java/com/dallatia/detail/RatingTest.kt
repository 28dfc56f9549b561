/*
 * Exercises the rating sheets opened from a title's detail page: adding a rating by touching the
 * star bar, the audience's breakdown by stars, and the friends' list with likes. Other users'
 * ratings and friendships are placed on the backend with rate and addFriend before
 * DetailFlow.open. Results are checked against fresh answers from getOverAllRating,
 * getAudienceRating and getFriendsListRatingComments.
 */
package com.dallatia.detail

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.RatingBar
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.dallatia.R
import com.dallatia.TestBackend
import com.dallatia.detail.DetailFlow.binding
import com.dallatia.detail.DetailFlow.click
import com.dallatia.detail.DetailFlow.shown
import com.dallatia.rating.AddRatingBottomSheet
import com.dallatia.rating.AudiencePercentageRatingBar
import com.dallatia.rating.FriendsRatingReviewBottomSheet
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Rating a title, the audience's percentages, friends' ratings and likes on them. */
@RunWith(RobolectricTestRunner::class)
class RatingTest {
    @Before
    fun backend() {
        TestBackend.backend
    }

    /**
     * Looks in the sheet's dialog, not the fragment's view; requireDialog throws if there is none.
     */
    private fun <T : View> DialogFragment.find(id: Int): T = requireDialog().findViewById(id)

    /**
     * A tap on a view that isn't shown fails the test here instead of clicking it silently.
     */
    private fun tap(view: View) {
        assertTrue(view.isShown)
        click(view)
    }

    private fun overall() = DetailFlow.services.getOverAllRating("t-harbour").execute().body()!!.response

    @Test
    fun rateATitleWithAComment() {
        DetailFlow.signIn()
        val (dashboard, _) = DetailFlow.open("the-quiet-harbour")
        // Either the empty rating section or the user's rating area opens the sheet, whichever is
        // shown.
        TestBackend.waitFor { binding().ratingSectionEmpty.isShown || binding().userRatingParent.isShown }
        tap(binding().run { if (ratingSectionEmpty.isShown) ratingSectionEmpty else userRatingParent })
        val sheet = dashboard.shown(AddRatingBottomSheet::class.java)!!
        val stars = sheet.find<RatingBar>(R.id.rating)
        // A tap a quarter into the fourth star as drawn: each star is as wide as the star drawable.
        val x = stars.paddingLeft + 3.25f * stars.progressDrawable.intrinsicWidth
        // A down and an up at the same time and point make a tap at half the bar's height; with no
        // padding and a 48 px star, x is 156.
        val time = SystemClock.uptimeMillis()
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP))
            stars.dispatchTouchEvent(MotionEvent.obtain(time, time, action, x, stars.height / 2f, 0))
        sheet.find<EditText>(R.id.user_feedback).setText("Calm and kind")
        // A first rating swaps the rate button in: only a shown button is tapped.
        tap(sheet.find(R.id.btn_rate))
        // Four stars expected: a point 3.25 stars in lies in the fourth.
        TestBackend.waitFor { overall().userRating.ratingPoints == 4 }
        assertEquals("Calm and kind", overall().userRating.feedBack)
        // The sheet closes once the rating is sent.
        TestBackend.waitFor { dashboard.shown(AddRatingBottomSheet::class.java) == null }
    }

    @Test
    fun audiencePercentageCountsEachStar() {
        DetailFlow.signIn()
        // Three other users rate the title: two fives and one two.
        TestBackend.backend.rate(DetailFlow.newPhone(), "the-quiet-harbour", 5, null)
        TestBackend.backend.rate(DetailFlow.newPhone(), "the-quiet-harbour", 5, null)
        TestBackend.backend.rate(DetailFlow.newPhone(), "the-quiet-harbour", 2, null)
        val (dashboard, _) = DetailFlow.open("the-quiet-harbour")
        click(binding().audienceRatingSection)
        val sheet = dashboard.shown(AudiencePercentageRatingBar::class.java)!!
        TestBackend.waitFor { sheet.find<TextView>(R.id.tv_total_two_star_rating).text.isNotEmpty() }
        val five = sheet.find<TextView>(R.id.tv_total_five_star_rating).text.toString().toInt()
        val two = sheet.find<TextView>(R.id.tv_total_two_star_rating).text.toString().toInt()
        val all = DetailFlow.services.getAudienceRating("t-harbour").execute().body()!!.response
        // Five stars are read from index 4 of ratingPercentage and two stars from index 1.
        assertEquals(all.ratingPercentage[4].count, five)
        assertEquals(all.ratingPercentage[1].count, two)
        // The total line is the count followed by the audience_rated string.
        assertEquals(all.shoRating.count.toString() + dashboard.getString(R.string.audience_rated),
            sheet.find<TextView>(R.id.tv_total_audience_rating).text.toString())
    }

    @Test
    fun friendsRatingsListedAndLiked() {
        val me = DetailFlow.signIn()
        val friend = DetailFlow.newPhone("Omar")
        TestBackend.backend.addFriend(me, friend)
        TestBackend.backend.rate(friend, "coastline", 4, "Worth the winter")
        // The stranger is no friend, so only Omar's rating is listed: 1 row.
        TestBackend.backend.rate(DetailFlow.newPhone("Stranger"), "coastline", 1, "Too slow")
        val (dashboard, _) = DetailFlow.open("coastline")
        TestBackend.waitFor { binding().rlImageOne.visibility == View.VISIBLE }
        // The friends' sheet is opened only once rlImageOne is visible.
        click(binding().parentRating)
        val sheet = dashboard.shown(FriendsRatingReviewBottomSheet::class.java)!!
        val list = sheet.find<RecyclerView>(R.id.rv_rating_list)
        TestBackend.waitFor { (list.adapter?.itemCount ?: 0) > 0 }
        assertEquals(1, list.adapter!!.itemCount)
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        val row = list.getChildAt(0)
        assertEquals("Omar", row.findViewById<TextView>(R.id.tv_friend_rating_name).text.toString())
        assertEquals("Worth the winter", row.findViewById<TextView>(R.id.tv_rate_comments).text.toString())
        // The like shows up as totalGuds 1 on the first row of the backend's list.
        click(row.findViewById(R.id.iv_comments_like))
        TestBackend.waitFor {
            DetailFlow.services.getFriendsListRatingComments("t-coastline", 10, "", 1).execute().body()!!
                .response.resData[0].totalGuds == 1
        }
    }

    /** A friend with no name and no picture: their row still shows their comment and takes a like, and a row rebound to them drops the earlier friend's name. */
    @Test
    fun friendWithoutNameOrPictureListedAndLiked() {
        val me = DetailFlow.signIn()
        val omar = DetailFlow.newPhone("Omar")
        // A friend registered with an empty name.
        val nameless = DetailFlow.newPhone("")
        TestBackend.backend.addFriend(me, omar)
        TestBackend.backend.addFriend(me, nameless)
        TestBackend.backend.rate(omar, "coastline", 4, "Worth the winter")
        TestBackend.backend.rate(nameless, "coastline", 3, "Slow but fine")
        val (dashboard, _) = DetailFlow.open("coastline")
        TestBackend.waitFor { binding().rlImageOne.visibility == View.VISIBLE }
        click(binding().parentRating)
        val sheet = dashboard.shown(FriendsRatingReviewBottomSheet::class.java)!!
        val list = sheet.find<RecyclerView>(R.id.rv_rating_list)
        TestBackend.waitFor { (list.adapter?.itemCount ?: 0) == 2 }
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        val rows = (0 until list.childCount).map { list.getChildAt(it) }
        // The nameless friend's row is the one whose name isn't Omar.
        val row = rows.first { it.findViewById<TextView>(R.id.tv_friend_rating_name).text.toString() != "Omar" }
        assertEquals("Slow but fine", row.findViewById<TextView>(R.id.tv_rate_comments).text.toString())
        // Omar's view holder is bound to the nameless friend's position, and its name view must
        // become empty instead of keeping Omar.
        val omarRow = list.getChildViewHolder(rows.first { it !== row })
        list.adapter!!.bindViewHolder(omarRow, list.getChildAdapterPosition(row))
        assertEquals("", omarRow.itemView.findViewById<TextView>(R.id.tv_friend_rating_name).text.toString())
        // The like on the nameless friend's row shows up as totalGuds 1 on the first row of the
        // backend's list.
        click(row.findViewById(R.id.iv_comments_like))
        TestBackend.waitFor {
            DetailFlow.services.getFriendsListRatingComments("t-coastline", 10, "", 1).execute().body()!!
                .response.resData[0].totalGuds == 1
        }
    }
}
