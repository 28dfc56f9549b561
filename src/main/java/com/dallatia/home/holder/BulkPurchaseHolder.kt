/*
 * Holder with no binding logic; it only wraps its item view.
 */
package com.dallatia.home.holder

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class BulkPurchaseHolder (itemView: View) : RecyclerView.ViewHolder(itemView)
