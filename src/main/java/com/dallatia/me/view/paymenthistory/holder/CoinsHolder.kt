/*
 * Binds one payment history Data record to a row, switching between a content purchase layout and
 * a coin purchase layout. The init block looks up each child view once. bindView then picks the
 * layout by whether masterDetailsId is present and sets the studio label. It then hands off to
 * updateBasicData, which fills the receipt, the date and the signed coin amount that both layouts
 * share.
 */
package com.dallatia.me.view.paymenthistory.holder

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.dallatia.R
import com.dallatia.app.Utils
import com.dallatia.model.Data

class CoinsHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    private var mPosterImage: ImageView? = null
    private var mTitle: TextView? = null
    private var mStudioTitle: TextView? = null
    private var mByTextview: TextView? = null
    private var mTransactionId: TextView? = null
    private var mTransactionStatus: TextView? = null
    private var mPaymentMode: TextView? = null
    private var mDate: TextView? = null
    private var mType: TextView? = null
    private var mSectionType: CardView? = null
    private var mCoins: TextView? = null
    private var mPosterCardView: CardView? = null
    private var mCoinCardView: CardView? = null

    init {
        this.mPosterImage = itemView.findViewById(R.id.iv_poster_image)
        this.mTitle = itemView.findViewById(R.id.tv_title)
        this.mStudioTitle = itemView.findViewById(R.id.tv_studio_title)
        this.mByTextview = itemView.findViewById(R.id.tv_by)
        this.mTransactionId = itemView.findViewById(R.id.tv_transaction_id)
        this.mTransactionStatus = itemView.findViewById(R.id.tv_status)
        this.mPaymentMode = itemView.findViewById(R.id.tv_payment_mode)
        this.mDate = itemView.findViewById(R.id.tv_time_stamp)
        this.mType = itemView.findViewById(R.id.iv_type)
        this.mSectionType = itemView.findViewById(R.id.cv_type)
        this.mCoins = itemView.findViewById(R.id.tv_coins)
        this.mPosterCardView = itemView.findViewById(R.id.cv_poster_image)
        this.mCoinCardView = itemView.findViewById(R.id.cv_coin_image)
    }

    fun bindView(context: Context?, data: Data) {
        if (data.masterDetailsId != null) {
            mSectionType?.visibility = View.VISIBLE
            mPosterCardView?.visibility = View.VISIBLE
            mCoinCardView?.visibility = View.GONE

            // Loads an image through Utils into the poster view. The !! throws if the layout has
            // no iv_poster_image.
            Utils().updateImageUsingGlide("https://asset.cdn.example/", mPosterImage!!)

            mStudioTitle?.text = "-"

            // Only genreShoType 1 is shown as a light blue video tag. Any other value, including
            // null, gets the light yellow series tag. Both branches throw if context is null.
            if (data.masterDetailsId?.genreShoType == 1) {
                mSectionType?.setCardBackgroundColor(ContextCompat.getColor(context!!, R.color.light_blue))
                mType?.text = context?.getString(R.string.video)
            } else {
                mSectionType?.setCardBackgroundColor(ContextCompat.getColor(context!!, R.color.light_yellow))
                mType?.text = context?.getString(R.string.series)
            }
            mTitle?.text = data.masterDetailsId?.genreTitle
        } else {
            mTitle?.text = "Purchased"
            mPosterCardView?.visibility = View.INVISIBLE
            mCoinCardView?.visibility = View.VISIBLE
            mSectionType?.visibility = View.GONE
            mByTextview?.visibility = View.GONE
            mStudioTitle?.visibility = View.GONE

        }
        // This runs after both branches, so the studio name alone decides whether the by label
        // ends up visible, even for rows whose coin branch hid it.
        if (data.studioData != null && !TextUtils.isEmpty(data.studioData?.sdName)) {
            mByTextview?.visibility = View.VISIBLE
            mByTextview?.text = data.studioData?.sdName
        } else {
            mByTextview?.visibility = View.GONE
        }
        updateBasicData(data)
    }

    private fun updateBasicData(data: Data) {
        if (data.calnenexReceipt != null) {
            mTransactionId?.text = data.calnenexReceipt

        } else {
            mTransactionId?.text = "-"
        }

        // Only a non-null transcDate is formatted through getRequiredFormat. Otherwise the date
        // view is left unchanged.
        if (data.transcDate != null)
            mDate?.text = Utils().getRequiredFormat(data.transcDate)


        // Only the exact string debit counts as a debit. Any other transType, including null, is
        // shown as credit. Example: debit with coinsDebit 50 shows Dr and -50, while credit with
        // coinsCredit 20 shows Cr and +20.
        if (data.transType == "debit") {
            mPaymentMode?.text = "Dr"
            mCoins?.text = "-${data.coinsDebit}"
        } else {
            mPaymentMode?.text = "Cr"
            mCoins?.text = "+${data.coinsCredit}"
        }
    }
}
