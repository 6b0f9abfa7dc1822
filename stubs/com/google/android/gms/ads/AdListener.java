// Stand-in for Google Mobile Ads (not served here): the callbacks an ad reports.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdOpened() {
    }

    public void onAdClosed() {
    }
}
