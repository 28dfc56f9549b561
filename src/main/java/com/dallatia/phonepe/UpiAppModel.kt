package com.dallatia.phonepe

import android.graphics.drawable.Drawable

/**
 * One installed UPI app that can take a upi://mandate intent: its label, package and launcher icon.
 */
data class UpiAppModel(
    val appName: String,
    val packageName: String,
    val icon: Drawable
)
