// Stand-in for the IMA SDK's ImaSdkSettings: the values are recorded and change nothing, as no ad
// is ever requested.
package com.google.ads.interactivemedia.v3.api;

public class ImaSdkSettings {
    private boolean autoPlayAdBreaks = true;
    private boolean debugMode;

    public void setAutoPlayAdBreaks(boolean autoPlayAdBreaks) {
        this.autoPlayAdBreaks = autoPlayAdBreaks;
    }

    public boolean getAutoPlayAdBreaks() {
        return autoPlayAdBreaks;
    }

    public void setDebugMode(boolean debugMode) {
        this.debugMode = debugMode;
    }

    public boolean isDebugMode() {
        return debugMode;
    }
}
