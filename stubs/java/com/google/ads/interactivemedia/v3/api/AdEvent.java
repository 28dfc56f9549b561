// Stand-in for the IMA SDK's AdEvent, its types and its listener. The stand-in ads loaders never
// raise one, as no ad is shown.
package com.google.ads.interactivemedia.v3.api;

public interface AdEvent {
    AdEventType getType();

    interface AdEventListener {
        void onAdEvent(AdEvent event);
    }

    enum AdEventType {
        ALL_ADS_COMPLETED, CONTENT_PAUSE_REQUESTED, CONTENT_RESUME_REQUESTED, LOADED, COMPLETED,
        AD_PROGRESS, SKIPPED, STARTED, PAUSED, RESUMED, TAPPED, AD_BUFFERING, SKIPPABLE_STATE_CHANGED
    }
}
