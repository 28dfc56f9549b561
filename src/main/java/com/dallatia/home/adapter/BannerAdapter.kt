package com.dallatia.home.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dallatia.R
import com.dallatia.home.holder.BannerHolder
import com.dallatia.model.Data

class BannerAdapter(
    private val bannerData: ArrayList<Data>,
    private val activity: Activity?,
) :
    RecyclerView.Adapter<BannerHolder>() {
    private var initialPosition: Int = 0

    /*
    * Inflate view for adapter with helpful layout
    * */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BannerHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.list_banner, parent, false)
        return BannerHolder(view)

    }

    override fun getItemCount(): Int = bannerData.size
    /*
    * This will bind adapter to recycler view
    * */
    override fun onBindViewHolder(holder: BannerHolder, position: Int) {
        holder.bind(activity, bannerData[position],position, this);
    }

    /*
    * Update banner current item progress bar
    * */
    fun updateBannerProgress() {
        // Rebind the outgoing banner before advancing so its progress bar is redrawn too.
        notifyItemChanged(initialPosition);
        initialPosition += 1;
        // Wraps back to the first banner: with 3 banners, position 2 advances to 0.
        if (initialPosition >= bannerData.size) {
            initialPosition = 0;
        }
        notifyItemChanged(initialPosition);
    }

    /*
    * @return initial banner position */
    val bannerPosition get() = initialPosition

    /*
    *@param position set current banner position to notify
    * */

    fun setBannerPosition(position: Int) {
        // Both the old and the new positions are rebound so only the new one shows as current.
        notifyItemChanged(initialPosition);
        initialPosition = position;
        notifyItemChanged(position);
    }
}
