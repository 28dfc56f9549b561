/*
 * Decides, for a tapped item, whether to open the player, a payment screen or the detail page.
 * checkVideoSeriesValidity first needs a network connection and non-null data, otherwise it only
 * shows a no-internet snackbar; then checkWatchShoApi asynchronously fetches fresh details by the
 * item's genreSlug. A successful reply with details goes to checkRedirection, which routes by
 * monetization and isAllowed; a failed call or empty reply falls back to the detail page. Results
 * come back only through the two listener interfaces, never as return values.
 */
package com.dallatia.app

import android.content.Context
import android.util.Log
import com.dallatia.R
import com.dallatia.extentions.snackBarBuilder
import com.dallatia.interfaces.OnClickActionAdapterItem
import com.dallatia.interfaces.OnItemRemoveAction
import com.dallatia.model.Data
import com.dallatia.payment.view.SubscriptionFragment
import com.dallatia.player.TransparentPaymentFragment
import com.dallatia.shodetailpage.model.DetailsResponse
import com.dallatia.shodetailpage.view.DetailPageBaseView
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

object PPVExpire {

    fun checkVideoSeriesValidity(context: Context, data: Data?, position: Int, onClickActionAdapterItem: OnClickActionAdapterItem?, onRedirectPlayer: OnItemRemoveAction) {
        if (Utils.checkNetConnection(context) && data != null ) {
            checkWatchShoApi(data, position, onClickActionAdapterItem, onRedirectPlayer)
        } else {
            snackBarBuilder(
                context,
                "failure",
                context.resources.getString(R.string.msg_no_internet)
            )
        }
    }

    private fun checkWatchShoApi(data: Data?, position: Int, onClickActionAdapterItem: OnClickActionAdapterItem?, onRedirectPlayer: OnItemRemoveAction) {

        // If the rest client or its service is null, call is null, enqueue is skipped and neither
        // listener is ever called.
        val call = AppController.getRestClient()?.calneNexServices?.verifyShoDetails(
            data?.masterDetailsId?.genreSlug
        )

        call?.enqueue(object: Callback<DetailsResponse> {
            override fun onResponse(call: Call<DetailsResponse>, response: Response<DetailsResponse>) {

                if(response.isSuccessful && response?.body()?.response?.resShoDetails != null){
                    checkRedirection(position, response?.body()?.response?.resShoDetails!!, onClickActionAdapterItem, onRedirectPlayer)
                } else {
                    onClickActionAdapterItem?.onItemClicked(DetailPageBaseView.newInstance(data?.masterDetailsId?.genreSlug!!)!!)
                }
            }
            override fun onFailure(call: Call<DetailsResponse>, t: Throwable) {
                onClickActionAdapterItem?.onItemClicked(DetailPageBaseView.newInstance(data?.masterDetailsId?.genreSlug!!)!!)
            }
        })
    }


    // Monetization 9 and 8 need a subscription, 1 needs a one-time payment when prices exist
    private fun checkRedirection(position: Int, data: Data?, onClickActionAdapterItem: OnClickActionAdapterItem?, onRedirectPlayer: OnItemRemoveAction) {
        // The try block means any exception from building fragments or from the listeners is only
        // logged, so the user is then left without navigation.
        try {
            if ((data?.monetization == 9 || data?.monetization == 8) &&
                data.isAllowed == 0) {
                val fragment =  SubscriptionFragment.newInstance(1,true,
                    data?.pid, data?.studioId)
                if(fragment != null) {
                    onClickActionAdapterItem?.onItemClicked(fragment)
                }
            } else if (data?.monetization == 1 && data.isAllowed == 0 ) {
                if (!data.prices.isNullOrEmpty()) {
                    onClickActionAdapterItem?.onItemPayment(TransparentPaymentFragment.newInstance(data, false, false,false))
                } else {
                    onRedirectPlayer.onPaymentRedirection(position)
                }
            } else {
                onRedirectPlayer.onPaymentRedirection(position)
            }
        } catch (e: Exception) {
            Log.e("Exception", e.toString())
        }
    }
}
