// Stand-in for Google Mobile Ads' AdListener: told when an ad is closed, which never happens here.
package com.google.android.gms.ads;

public class AdListener {
    public void onAdClosed() {
    }
}
