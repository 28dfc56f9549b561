/*
 * Shows the coin packages held in AppController.coinPackageList as rows and, when one is tapped,
 * saves it as the video payment detail before telling the caller. Each row is inflated from
 * basic_coin_view and filled by BasicIntroCoinHolder. The item count and the bound data both read
 * that same shared list, so its size must only change together with a notify call on this adapter.
 * A tap runs in a fixed order: clear the stored payment details, store the new one, then fire
 * onClickCoinPackage.
 */
package com.dallatia.payment.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dallatia.R
import com.dallatia.app.AppController
import com.dallatia.database.DatabaseHelper
import com.dallatia.database.entity.VideoPaymentDetail
import com.dallatia.payment.holder.BasicIntroCoinHolder
import com.dallatia.payment.interfaces.CoinPackageInterface

class BasicIntroCoinAdapter(
    private val activity: Activity, private val onClickInterface: CoinPackageInterface
) : RecyclerView.Adapter<BasicIntroCoinHolder>() {


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BasicIntroCoinHolder {
        val view: View =
            LayoutInflater.from(parent.context).inflate(R.layout.basic_coin_view, parent, false)
        return BasicIntroCoinHolder(view)
    }

    override fun onBindViewHolder(holder: BasicIntroCoinHolder, position: Int) {
        holder.bindView(activity, AppController.coinPackageList[position])
        holder.itemView.setOnClickListener {
            // The package is read again from the list at tap time, so the tap uses whatever the
            // list holds at that index then.
            val data = AppController.coinPackageList[position]
            // Replace any pending payment detail with the selected coin package
            DatabaseHelper().deleteVideoPaymentDetailsFromDB()
            // Only the package id, coin count, price and currency come from the package; every
            // other argument is a fixed value.
            DatabaseHelper().storeVideoPaymentDetails(
                VideoPaymentDetail(
                    1,
                    data.pid,
                    data.totalCoins,
                    data.price,
                    data.coinId.currency,
                    "", "", "", "", "", "", "", "", "", "", "",
                    1,
                    "",
                    2,
                    "",
                    false,
                    "",
                    false
                )
            )
            // The callback runs after the store, so the listener can read the newly saved payment
            // detail.
            onClickInterface.onClickCoinPackage()
        }
    }

    override fun getItemCount(): Int {
        return AppController.coinPackageList.size
    }

}
