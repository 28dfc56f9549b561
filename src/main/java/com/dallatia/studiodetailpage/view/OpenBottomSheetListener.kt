package com.dallatia.studiodetailpage.view

import android.os.Parcel
import android.os.Parcelable

/**
 * Extends Parcelable so listeners can be passed inside a Bundle.
 */
interface OpenBottomSheetListener : Parcelable {
    override fun describeContents(): Int = 0

    fun openBottomSheet(message : String)

    // Nothing to write; listeners carry no parcelable state
    override fun writeToParcel(dest: Parcel, flags: Int) {}
}
