/*
 * Empty holder for the skeleton row shown while the next page loads.
 */
package com.dallatia.me.view.mygudpromos.holder

import android.view.View

import androidx.recyclerview.widget.RecyclerView

class LoadingHolder(itemView: View?) : RecyclerView.ViewHolder(itemView!!) {

}
