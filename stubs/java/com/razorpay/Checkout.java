// Stand-in for Razorpay's checkout SDK (com.razorpay:standard-core, no longer served by the registry).
// A payment service is not rebuilt: open() starts the stand-in checkout screen (CheckoutActivity) with
// the order's options and keeps the opening activity as the listener of its result. The screen takes
// no payment; closing it answers the listener with a cancelled payment, as the SDK does when a user
// backs out.
package com.razorpay;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import org.json.JSONObject;

public class Checkout {
    /** The error code a listener gets when the user closes the checkout without paying. */
    public static final int PAYMENT_CANCELED = 0;

    static final String EXTRA_OPTIONS = "options";
    static final String EXTRA_IMAGE = "image";

    /** The activity that opened the checkout now showing; it hears how the checkout ended. */
    static Activity listener;

    private int image;

    public void setImage(int drawableResId) {
        image = drawableResId;
    }

    public void open(Activity activity, JSONObject options) {
        listener = activity;
        activity.startActivity(new Intent(activity, CheckoutActivity.class)
                .putExtra(EXTRA_OPTIONS, options.toString())
                .putExtra(EXTRA_IMAGE, image));
    }

    /** The SDK warms its checkout page here; the stand-in's screen needs nothing loaded. */
    public static void preload(Context context) {
    }

    /** Forgets the listener of a checkout that has ended. */
    public static void clearUserData(Context context) {
        listener = null;
    }
}
