/*
 * A RecyclerView adapter that fills a list with nine skeleton placeholders, each a LoadingHolder
 * around the skeleton_grid_image_title layout, with no binding, so every cell shows the layout as
 * inflated.
 */
package com.dallatia.views

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dallatia.R
import com.dallatia.me.view.mygudpromos.holder.LoadingHolder

class ShimmerRecyclerAdapter(var tag: String) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view: View
        if (tag == "continuewatching") {
            // attachToRoot is false because RecyclerView attaches the view itself, while the
            // parent supplies the layout params.
            view = LayoutInflater.from(parent.context)
                .inflate(R.layout.skeleton_grid_image_title, parent, false)
        } else {
            view = LayoutInflater.from(parent.context)
                .inflate(R.layout.skeleton_grid_image_title, parent, false)
        }

        return LoadingHolder(view)
    }

    override fun getItemCount(): Int {
        return 9
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

    }

}
