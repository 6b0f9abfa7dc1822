// Stand-in for Facebook's Audience Network (not served here): the code only declares a field of it.
package com.facebook.ads;

public class NativeAd {
}
