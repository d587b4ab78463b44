package cn.jiguang.analytics.android.session;

import org.json.JSONObject;

/**
 * Something the analytics module reports, as a JSON object.
 */
public interface Reportable {
    JSONObject toJson();
}
