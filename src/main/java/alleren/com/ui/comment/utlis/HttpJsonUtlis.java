/*
 * Static helpers that each parse a whole JSON response string again with org.json and read one
 * field, either at the top level or inside the nested data object. Every helper catches
 * JSONException, prints the stack trace and returns a fallback instead of throwing. Callers
 * therefore get a default value, not an exception, when the text does not parse or the key is
 * absent.
 */
package alleren.com.ui.comment.utlis;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 解析返回jSon
 */

public class HttpJsonUtlis {
    /**
     * Returns the boolean stored under the isOk key, despite the method name; unparsable text or a
     * missing key leaves the result at false.
     */
    public static boolean isFail(String s){
        JSONObject jsonobj=null;
        boolean flag=false;
        try {
            jsonobj=new JSONObject(s);
            flag= jsonobj.getBoolean("isOk");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return flag;
    }

    public static String getMsg(String s){
        JSONObject jsonobj=null;
        // The fallback 错误 is returned on any parse or lookup failure, so callers receive that text
        // rather than null.
        String meg="错误";
        try {
            jsonobj=new JSONObject(s);
            meg=jsonobj.getString("msg");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return meg;
    }
    public static String getLastPlayTime(String s){
        JSONObject jsonobj=null;
        String meg="";
        try {
            jsonobj=new JSONObject(s);
            // Both the data object and its lastPlayTime key must exist; if either is missing, the
            // empty string set above is returned.
            meg= jsonobj.getJSONObject("data").getString("lastPlayTime");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return meg;

    }
    public static String getYkVideo(String s){
        JSONObject jsonobj=null;
        String meg="";
        try {
            jsonobj=new JSONObject(s);
            meg= jsonobj.getJSONObject("data").getString("ykVideoUrl");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return meg;

    }
    public static String getAlVideoUrl(String s){
        JSONObject jsonobj=null;
        String meg="";
        try {
            jsonobj=new JSONObject(s);
            meg= jsonobj.getJSONObject("data").getString("alVideoUrl");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return meg;

    }
    public static String getApplyId(String s){
        JSONObject jsonobj=null;
        String meg="错误";
        try {
            jsonobj=new JSONObject(s);
            meg=jsonobj.getString("teamApplyId");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return meg;
    }
    public static String getPrice(String s){
        JSONObject jsonobj=null;
        String meg="错误";
        try {
            jsonobj=new JSONObject(s);
            // String.valueOf accepts any JSON type, so a numeric price such as 12.5 comes back as
            // the text 12.5.
            meg = String.valueOf(jsonobj.get("price"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return meg;
    }

    public static String getMessage(String s){
        JSONObject jsonobj=null;
        String meg="错误";
        try {
            jsonobj=new JSONObject(s);
            meg=jsonobj.getString("message");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return meg;
    }
    public static Object getData(String s){
        JSONObject jsonobj=null;
        // Typed as Object because data may be an object, array or primitive; on failure the String
        // 错误 is returned instead, so callers must check the runtime type before casting.
        Object meg="错误";
        try {
            jsonobj=new JSONObject(s);
            meg=jsonobj.get("data");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return meg;
    }
}
