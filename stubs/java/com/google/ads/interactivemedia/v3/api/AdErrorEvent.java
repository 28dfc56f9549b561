// Stand-in for the IMA SDK's AdErrorEvent and its listener. The stand-in ads loaders never raise one.
package com.google.ads.interactivemedia.v3.api;

public interface AdErrorEvent {
    AdError getError();

    interface AdErrorListener {
        void onAdError(AdErrorEvent event);
    }
}
