/*
 * Reads the device's TrafficStats byte counters, which count from boot, as totals and as
 * mobile-only figures. The constructor stores one reading of all four. A later static reading
 * minus a snapshot gives the bytes moved in between, as long as the counters have not restarted.
 */
package cn.jiguang.analytics.android.session;

import android.net.TrafficStats;

/**
 * The device's network byte counters: read now (the static methods) or kept as a snapshot taken
 * when the object is made.
 */
public final class NetStats {

    private final long rxBytes;
    private final long txBytes;
    private final long mobileRxBytes;
    private final long mobileTxBytes;

    public NetStats() {
        rxBytes = currentRxBytes();
        txBytes = currentTxBytes();
        mobileRxBytes = currentMobileRxBytes();
        mobileTxBytes = currentMobileTxBytes();
    }

    public static long currentRxBytes() {
        // TrafficStats returns UNSUPPORTED (-1) where a counter is not available. The clamp turns
        // that into 0, so 0 can mean either no traffic or no counter.
        return Math.max(0, TrafficStats.getTotalRxBytes());
    }

    public static long currentTxBytes() {
        return Math.max(0, TrafficStats.getTotalTxBytes());
    }

    public static long currentMobileRxBytes() {
        return Math.max(0, TrafficStats.getMobileRxBytes());
    }

    public static long currentMobileTxBytes() {
        return Math.max(0, TrafficStats.getMobileTxBytes());
    }

    public long getRxBytes() {
        return rxBytes;
    }

    public long getTxBytes() {
        return txBytes;
    }

    public long getMobileRxBytes() {
        return mobileRxBytes;
    }

    public long getMobileTxBytes() {
        return mobileTxBytes;
    }

    /**
     * The mobile counters are already part of the totals, so only rx and tx are added here.
     */
    public long getTotalBytes() {
        return rxBytes + txBytes;
    }

    @Override
    public String toString() {
        return "NetStats{rx=" + rxBytes + ", tx=" + txBytes + '}';
    }
}
