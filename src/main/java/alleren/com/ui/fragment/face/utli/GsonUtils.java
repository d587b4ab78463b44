package alleren.com.ui.fragment.face.utli;

import com.belrovio.util.JsonUtil;

/**
 * Gson conversions; hands on to the library's JsonUtil.
 */
public class GsonUtils {

    public static String toJson(Object object) {
        return JsonUtil.toJson(object);
    }

    public static <T> T fromJson(String json, Class<T> type) {
        return JsonUtil.fromJson(json, type);
    }
}
