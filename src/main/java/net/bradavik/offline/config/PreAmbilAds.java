package net.bradavik.offline.config;

import android.app.Application;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardedVideoAd;

import net.bradavik.offline.R;

/**
 * The application: owns the interstitial and the rewarded video that the home screen shares, so
 * that a loaded ad outlives the activity that loaded it.
 */
public class PreAmbilAds extends Application {
    private InterstitialAd mInterstitialAd;
    private RewardedVideoAd mRewardedVideoAd;

    @Override
    public void onCreate() {
        super.onCreate();
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getString(R.string.intersitial_ad_menu));
        mRewardedVideoAd = MobileAds.getRewardedVideoAdInstance(this);
        loadVideoIklan();
    }

    public InterstitialAd getInterstitialAd() {
        return mInterstitialAd;
    }

    public RewardedVideoAd getVideoIklan() {
        return mRewardedVideoAd;
    }

    public void loadVideoIklan() {
        mRewardedVideoAd.loadAd(getString(R.string.video_ad), new AdRequest.Builder().build());
    }
}
