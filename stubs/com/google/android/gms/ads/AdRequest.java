// Stand-in for Google's ads SDK, which no registry here serves; no ad network is reached.
package com.google.android.gms.ads;

/** A request for an ad; the stand-in sends it nowhere. */
public class AdRequest {

    public static class Builder {
        /**
         * The device id is dropped, unlike the SDK's builder.
         */
        public Builder addTestDevice(String deviceId) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
