// Stand-in for Google Mobile Ads: the result of MobileAds.initialize; no ad network is initialised.
package com.google.android.gms.ads.initialization;

public class InitializationStatus {

    @Override
    public String toString() {
        return "InitializationStatus: no ad network was initialised (stand-in, no ad server)";
    }
}
