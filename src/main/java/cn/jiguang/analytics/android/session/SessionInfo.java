/*
 * Holds one session's record: a name, start and end times, the pages visited and two NetStats
 * snapshots taken at start and end. Callers fill it through setters and addPage, then toJson turns
 * it into a report object. Times are divided by 1000 for the report, and network use is reported
 * as end-minus-start differences, never below zero. Equality and hashing depend only on the name,
 * so two sessions with the same name count as equal whatever their times. Pause and resume times
 * appear only in toString.
 */
package cn.jiguang.analytics.android.session;

import cn.jiguang.analytics.android.common.util.ObjectUtils;
import cn.jiguang.analytics.android.common.util.TimeUtils;
import cn.jiguang.api.JCoreInterface;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class SessionInfo implements Reportable {
    private static final String[] STRINGS;
    private long endTime;
    private NetStats endSnapshot;
    /**
     * Set only by setEndTime from the startTime stored at that moment; toJson recomputes the span
     * and does not read this field.
     */
    private long duration;
    /**
     * The same list is returned by getPages, so pages added through it also show up in toJson.
     */
    private List<PageEntry> pages = new ArrayList();
    private String name = null;
    /**
     * These two times are read only by toString and never reach the JSON report.
     */
    private long pauseTime;
    private long resumeTime;
    private NetStats startSnapshot;
    private long startTime;

    // Builds the string table by XOR-decoding each entry with a five-value key.
    static {
        String[] table = new String[25];
        String encoded = "";
        int step = -1;
        int slot = 0;
        outer:
        while (true) {
            char[] chars = encoded.toCharArray();
            int length;
            int count = length = chars.length;
            int position = 0;
            int decodePending;
            if (count <= 1) {
                decodePending = 1;
            } else {
                decodePending = 0;
            }
            while (true) {
                if (decodePending != 0) {
                    int cursor = position;
                    while (true) {
                        char ch = chars[position];
                        int keyIndex = cursor % 5;
                        chars[position] = (char) (ch ^ (keyIndex != 0 ? keyIndex != 1 ? keyIndex != 2 ? keyIndex != 3 ? 112 : 83 : 107 : 69 : 22));
                        cursor++;
                        if (length != 0) {
                            break;
                        }
                        position = length;
                    }
                    position = cursor;
                    decodePending = 0;
                    continue;
                }
                if (length <= position) {
                    String decoded = new String(chars).intern();
                    // step starts at -1, so the default branch fills slot 0 first; each later case
                    // stores its entry and moves step and slot on by one, and case 23 fills slot
                    // 24, publishes the table to STRINGS and leaves the outer loop.
                    switch (step) {
                        case 0:
                            table[slot] = decoded;
                            encoded = "";
                            step = 1;
                            slot = 2;
                            break;
                        case 1:
                            table[slot] = decoded;
                            encoded = "";
                            step = 2;
                            slot = 3;
                            break;
                        case 2:
                            table[slot] = decoded;
                            encoded = "";
                            step = 3;
                            slot = 4;
                            break;
                        case 3:
                            table[slot] = decoded;
                            encoded = "";
                            step = 4;
                            slot = 5;
                            break;
                        case 4:
                            table[slot] = decoded;
                            encoded = "";
                            step = 5;
                            slot = 6;
                            break;
                        case 5:
                            table[slot] = decoded;
                            encoded = "";
                            step = 6;
                            slot = 7;
                            break;
                        case 6:
                            table[slot] = decoded;
                            encoded = "";
                            step = 7;
                            slot = 8;
                            break;
                        case 7:
                            table[slot] = decoded;
                            encoded = "";
                            step = 8;
                            slot = 9;
                            break;
                        case 8:
                            table[slot] = decoded;
                            encoded = "";
                            step = 9;
                            slot = 10;
                            break;
                        case 9:
                            table[slot] = decoded;
                            encoded = "";
                            step = 10;
                            slot = 11;
                            break;
                        case 10:
                            table[slot] = decoded;
                            encoded = "";
                            step = 11;
                            slot = 12;
                            break;
                        case 11:
                            table[slot] = decoded;
                            encoded = "";
                            step = 12;
                            slot = 13;
                            break;
                        case 12:
                            table[slot] = decoded;
                            encoded = "";
                            step = 13;
                            slot = 14;
                            break;
                        case 13:
                            table[slot] = decoded;
                            encoded = "";
                            step = 14;
                            slot = 15;
                            break;
                        case 14:
                            table[slot] = decoded;
                            encoded = "";
                            step = 15;
                            slot = 16;
                            break;
                        case 15:
                            table[slot] = decoded;
                            encoded = "";
                            step = 16;
                            slot = 17;
                            break;
                        case 16:
                            table[slot] = decoded;
                            encoded = "";
                            step = 17;
                            slot = 18;
                            break;
                        case 17:
                            table[slot] = decoded;
                            encoded = "";
                            step = 18;
                            slot = 19;
                            break;
                        case 18:
                            table[slot] = decoded;
                            encoded = "";
                            step = 19;
                            slot = 20;
                            break;
                        case 19:
                            table[slot] = decoded;
                            slot = 21;
                            encoded = "";
                            step = 20;
                            break;
                        case 20:
                            table[slot] = decoded;
                            encoded = "";
                            step = 21;
                            slot = 22;
                            break;
                        case 21:
                            table[slot] = decoded;
                            slot = 23;
                            encoded = "";
                            step = 22;
                            break;
                        case 22:
                            table[slot] = decoded;
                            slot = 24;
                            encoded = "";
                            step = 23;
                            break;
                        case 23:
                            table[slot] = decoded;
                            STRINGS = table;
                            break outer;
                        default:
                            table[slot] = decoded;
                            encoded = "";
                            step = 0;
                            slot = 1;
                            break;
                    }
                    break;
                }
                decodePending = 1;
            }
        }
    }

    public final List<PageEntry> getPages() {
        return this.pages;
    }

    public final void setResumeTime(long resumeTime2) {
        this.resumeTime = resumeTime2;
    }

    public final void setEndSnapshot(NetStats endSnapshot2) {
        this.endSnapshot = endSnapshot2;
    }

    public final void addPage(PageEntry page) {
        this.pages.add(page);
    }

    public final void setName(String name2) {
        this.name = name2;
    }

    /**
     * Any JSONException stops filling the object, and the keys put so far are still returned.
     */
    public final JSONObject toJson() {
        JSONObject params = new JSONObject();
        try {
            params.put(STRINGS[17], this.name);
            // Integer division drops the fraction: a start of 1500 and an end of 4250 report as 1
            // and 4.
            params.put(STRINGS[10], this.startTime / 1000);
            params.put(STRINGS[15], this.endTime / 1000);
            // The span uses float division, so those same times pass 2.75 to TimeUtils.round with
            // 2 decimal places.
            params.put(STRINGS[13], TimeUtils.round(((float) (this.endTime - this.startTime)) / 1000.0f, 2));
            params.put(STRINGS[16], STRINGS[12]);
            // The report time is read from JCoreInterface each time toJson runs, not stored in the
            // session.
            params.put(STRINGS[11], JCoreInterface.getReportTime());
            if (this.pages != null) {
                JSONArray jsonPageArray = new JSONArray();
                for (PageEntry page : this.pages) {
                    jsonPageArray.put(page.toJsonObject());
                }
                // When no pages were added, the key holds an empty string in place of an array.
                if (!ObjectUtils.isEmpty(jsonPageArray)) {
                    params.put(STRINGS[9], jsonPageArray);
                } else {
                    params.put(STRINGS[9], "");
                }
            }
            // The stats object is added only when ObjectUtils does not report it as empty.
            JSONObject jsonSessionNetStats = buildStatsJson();
            if (!ObjectUtils.isEmpty(jsonSessionNetStats)) {
                params.put(STRINGS[14], jsonSessionNetStats);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return params;
    }

    public final void setPauseTime(long pauseTime2) {
        this.pauseTime = pauseTime2;
    }

    public final void setStartSnapshot(NetStats startSnapshot2) {
        this.startSnapshot = startSnapshot2;
    }

    public final void setStartTime(long startTime2) {
        this.startTime = startTime2;
    }

    /**
     * Call setStartTime first, because duration is computed from whatever startTime holds now.
     */
    public final void setEndTime(long endTime2) {
        this.endTime = endTime2;
        this.duration = endTime2 - this.startTime;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Compares only names; a null name equals only another null name.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        SessionInfo that = (SessionInfo) o;
        if (this.name != null) {
            return this.name.equals(that.name);
        }
        return that.name == null;
    }

    @Override
    public final int hashCode() {
        // Hashes the name alone to stay consistent with equals; a null name hashes to 0.
        if (this.name != null) {
            return this.name.hashCode();
        }
        return 0;
    }

    @Override
    public final String toString() {
        // Lists every field, including the pages list and both snapshots, through their own
        // toString output.
        return new StringBuilder(STRINGS[3]).append(this.name).append('\'').append(STRINGS[2]).append(this.startTime)
                .append(STRINGS[1]).append(this.endTime).append(STRINGS[5]).append(this.duration).append(STRINGS[0])
                .append(this.pages).append(STRINGS[8]).append(this.resumeTime).append(STRINGS[7]).append(this.pauseTime)
                .append(STRINGS[4]).append(this.startSnapshot).append(STRINGS[6]).append(this.endSnapshot).append('}')
                .toString();
    }

    /**
     * Builds the network figures from the two snapshots. The total comes from the end snapshot
     * alone; every other figure is end minus start and falls back to 0 when either snapshot is
     * missing or the difference is negative.
     */
    private JSONObject buildStatsJson() {
        JSONObject jsonNetStats = new JSONObject();
        try {
            // A missing end snapshot reports a total of 0.
            jsonNetStats.put(STRINGS[19], this.endSnapshot == null ? 0L : this.endSnapshot.getTotalBytes());
            long rxDelta;
            // Example: a start rx of 1000 and an end rx of 4500 give 3500, while an end of 3000
            // against a start of 5000 gives -2000, which is reported as 0.
            if (this.endSnapshot == null || this.startSnapshot == null || (rxDelta = this.endSnapshot.getRxBytes() - this.startSnapshot.getRxBytes()) < 0L) {
                rxDelta = 0L;
            }
            jsonNetStats.put(STRINGS[18], rxDelta);
            long txDelta;
            if (this.endSnapshot == null || this.startSnapshot == null || (txDelta = this.endSnapshot.getTxBytes() - this.startSnapshot.getTxBytes()) < 0L) {
                txDelta = 0L;
            }
            jsonNetStats.put(STRINGS[23], txDelta);
            long mobileRxDelta;
            if (this.endSnapshot == null || this.startSnapshot == null || (mobileRxDelta = this.endSnapshot.getMobileRxBytes() - this.startSnapshot.getMobileRxBytes()) < 0L) {
                mobileRxDelta = 0L;
            }
            jsonNetStats.put(STRINGS[22], mobileRxDelta);
            long mobileTxDelta;
            if (this.endSnapshot == null || this.startSnapshot == null || (mobileTxDelta = this.endSnapshot.getMobileTxBytes() - this.startSnapshot.getMobileTxBytes()) < 0L) {
                mobileTxDelta = 0L;
            }
            jsonNetStats.put(STRINGS[20], mobileTxDelta);
            long snapshotRxDelta;
            // Uses the same rx difference and clamping as the figure stored under STRINGS[18].
            if (this.endSnapshot == null || this.startSnapshot == null || (snapshotRxDelta = this.endSnapshot.getRxBytes() - this.startSnapshot.getRxBytes()) < 0L) {
                snapshotRxDelta = 0L;
            }
            jsonNetStats.put(STRINGS[21], snapshotRxDelta);
            // Same rule as the tx figure under STRINGS[23]: starts at 0 and takes the tx
            // difference only when both snapshots exist and it is not negative.
            long snapshotTxDelta = 0L;
            if (this.endSnapshot != null && this.startSnapshot != null) {
                long difference = this.endSnapshot.getTxBytes() - this.startSnapshot.getTxBytes();
                if (difference >= 0L) {
                    snapshotTxDelta = difference;
                }
            }
            jsonNetStats.put(STRINGS[24], snapshotTxDelta);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonNetStats;
    }
}
