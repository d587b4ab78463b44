package cn.jiguang.analytics.android.session;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One page visited during a session: its name and when it was shown and left (ms).
 */
public final class PageEntry {

    private final String name;
    private final long startTime;
    private final long endTime;

    public PageEntry(String name, long startTime, long endTime) {
        this.name = name;
        this.startTime = startTime;
        this.endTime = endTime;
    }

    public JSONObject toJsonObject() {
        JSONObject json = new JSONObject();
        try {
            json.put("name", name);
            json.put("start_time", startTime / 1000);
            json.put("end_time", endTime / 1000);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }
}
