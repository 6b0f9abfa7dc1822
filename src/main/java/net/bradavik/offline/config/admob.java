package net.bradavik.offline.config;

/**
 * Counters shared by the list screens: mCount counts article openings toward the next
 * interstitial, mRiwayat numbers history entries so that the newest comes first.
 */
public class admob {
    public static int mCount;
    public static int mRiwayat;
}
