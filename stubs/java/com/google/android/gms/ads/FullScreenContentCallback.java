// Stand-in for Google Mobile Ads' FullScreenContentCallback: the events of a full-screen ad. The
// stand-in ads never show, so none is called.
package com.google.android.gms.ads;

public abstract class FullScreenContentCallback {
    public void onAdShowedFullScreenContent() {
    }

    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(AdError adError) {
    }
}
