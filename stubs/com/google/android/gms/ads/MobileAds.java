// Stand-in for Google Mobile Ads (not served here): hands out the rewarded video ad.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;

public class MobileAds {
    public static RewardedVideoAd getRewardedVideoAdInstance(Context context) {
        return new RewardedVideoAd() {
            private RewardedVideoAdListener listener;
            private boolean loaded;

            @Override
            public void loadAd(String adUnitId, AdRequest request) {
                // The real SDK loads over the network and then calls onRewardedVideoAdLoaded. Here
                // loading succeeds at once and the listener is never told.
                loaded = true;
            }

            @Override
            public boolean isLoaded() {
                return loaded;
            }

            @Override
            public void setRewardedVideoAdListener(RewardedVideoAdListener adListener) {
                listener = adListener;
            }

            // Plays the whole video at once: started, completed, rewarded, closed; then it is spent.
            @Override
            public void show() {
                if (!loaded) {
                    return;
                }
                loaded = false;
                listener.onRewardedVideoAdOpened();
                listener.onRewardedVideoStarted();
                listener.onRewardedVideoCompleted();
                listener.onRewarded(new RewardItem() {
                });
                listener.onRewardedVideoAdClosed();
            }
        };
    }
}
