/*
 * Bridges a page's JavaScript to static Java methods through the WebView prompt dialog, and also
 * shows load progress and the page title. The constructor groups every public static method of the
 * given class whose first parameter is WebView by name, and builds a script that puts one
 * JavaScript function per name on window[injectedName]. onProgressChanged evaluates that script
 * while a page loads. Each function sends its name and arguments as JSON through prompt, with
 * injectedName as the default value. onJsPrompt recognises that value; call picks the overload by
 * argument count, convert adapts each argument, and reply builds the JSON text that prompt returns
 * to the script.
 */
package com.belrovio.webjs;

import android.text.TextUtils;
import android.view.View;
import android.webkit.JsPromptResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.belrovio.logger.Logger;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 显示网页加载进度和标题，并把jsMethodsClass的public static方法（第一个参数为WebView）以injectedName
 * 提供给网页调用，如 webView.finishWeb()。
 * 网页加载时注入一段脚本，调用经 prompt(JSON.stringify({method, args}), injectedName) 传到onJsPrompt，
 * 按方法名和参数个数找到方法并执行，返回 {"code":200,"result":返回值}（出错时code为500）。
 */
public class InjectedChromeClient extends WebChromeClient {

    private final TextView titleView;
    private final ProgressBar progressBar;
    private final String injectedName;
    /**
     * Methods grouped by name in insertion order, which is also the order of names in the injected
     * script. One name can hold several overloads, which call tells apart only by parameter count.
     */
    private final Map<String, List<Method>> methods = new LinkedHashMap<>();
    private final String injectScript;
    /**
     * Whether the script has been evaluated for the page now loading. Low progress clears it, so
     * the next page gets the script again.
     */
    private boolean injected;

    public InjectedChromeClient(TextView titleView, ProgressBar progressBar, String injectedName, Class<?> jsMethodsClass) {
        this.titleView = titleView;
        this.progressBar = progressBar;
        this.injectedName = injectedName;
        for (Method method : jsMethodsClass.getMethods()) {
            Class<?>[] types = method.getParameterTypes();
            // Only static methods with a leading WebView qualify, because call invokes them with a
            // null receiver and passes the WebView first.
            if (Modifier.isStatic(method.getModifiers()) && types.length > 0 && types[0] == WebView.class) {
                List<Method> list = methods.get(method.getName());
                if (list == null) {
                    methods.put(method.getName(), list = new ArrayList<>());
                }
                list.add(method);
            }
        }
        // quote yields a JavaScript string literal with quotes and escapes, so the name can go
        // straight into the script as a property key and as the prompt default value.
        String name = JSONObject.quote(injectedName);
        // The script returns at once if window already has the name, so evaluating it again does
        // nothing. Each generated function returns only the result field of the parsed reply, or
        // undefined when prompt returns nothing. The key set is written as a JSON array, which is
        // also a JavaScript array literal.
        injectScript = "(function(){if(window[" + name + "])return;var b={};"
                + new JSONArray(methods.keySet()) + ".forEach(function(n){b[n]=function(){"
                + "var r=prompt(JSON.stringify({method:n,args:Array.prototype.slice.call(arguments)})," + name + ");"
                + "return r?JSON.parse(r).result:undefined;};});window[" + name + "]=b;})();";
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        if (progressBar != null) {
            if (newProgress < 100) {
                progressBar.setVisibility(View.VISIBLE);
                progressBar.setProgress(newProgress);
            } else {
                progressBar.setVisibility(View.GONE);
            }
        }
        // 新页面开始加载时重新注入；加载完成时再注入一次，脚本本身不会重复定义
        if (newProgress <= 25) {
            // At 25 or less this only clears the flag. The first report above 25 injects, and 100
            // injects again; for example, 10, 40, 70, 100 evaluates the script at 40 and at 100.
            injected = false;
        } else if (!injected || newProgress == 100) {
            view.evaluateJavascript(injectScript, null);
            injected = true;
        }
        super.onProgressChanged(view, newProgress);
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        // 用页面标题替换标题栏文字，空白页除外
        if (titleView != null && !TextUtils.isEmpty(title) && !title.contains("about:blank")) {
            titleView.setText(title);
        }
        super.onReceivedTitle(view, title);
    }

    @Override
    public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
        // Prompts with any other default value are the page's own, and get the default handling.
        if (!injectedName.equals(defaultValue)) {
            return super.onJsPrompt(view, url, message, defaultValue, result);
        }
        // confirm hands the JSON reply back as the return value of prompt. Returning true tells
        // the WebView the prompt was handled here.
        result.confirm(call(view, message));
        return true;
    }

    /**
     * Parses {method, args}, takes the first overload with exactly one more parameter than there
     * are arguments, converts each argument and invokes it with the WebView first. For example,
     * {"method":"finishWeb","args":[]} gives count 0 and matches finishWeb(WebView). A missing
     * args array counts as zero arguments. A missing method name throws and becomes a 500 reply.
     */
    private String call(WebView view, String message) {
        try {
            JSONObject request = new JSONObject(message);
            String name = request.getString("method");
            JSONArray args = request.optJSONArray("args");
            int count = args == null ? 0 : args.length();
            List<Method> candidates = methods.get(name);
            if (candidates != null) {
                for (Method method : candidates) {
                    Class<?>[] types = method.getParameterTypes();
                    // Overloads of equal arity are tried in list order and the first is used. A
                    // convert failure goes to the catch; the next overload is not tried.
                    if (types.length == count + 1) {
                        Object[] values = new Object[types.length];
                        values[0] = view;
                        for (int i = 0; i < count; i++) {
                            values[i + 1] = convert(args.get(i), types[i + 1]);
                        }
                        // A void method yields null, which reply writes as result null.
                        Object value = method.invoke(null, values);
                        return reply(200, value);
                    }
                }
            }
            return reply(500, "no method " + name + " with " + count + " arguments");
        } catch (Exception e) {
            Logger.getDefaultLogger().e(e);
            // Method.invoke wraps what the target throws in InvocationTargetException, so the
            // cause is reported when there is one.
            return reply(500, String.valueOf(e.getCause() != null ? e.getCause() : e));
        }
    }

    /**
     * JSON null becomes Java null. A String parameter takes any value through String.valueOf, so 5
     * becomes "5". A value already of the parameter type passes through unchanged. Booleans are
     * parsed from text, so only "true", in any case, gives true. Everything else is read as a
     * Number and narrowed; for example, 3.9 for an int gives 3.
     */
    private static Object convert(Object value, Class<?> type) {
        if (value == JSONObject.NULL) {
            value = null;
        }
        if (type == String.class) {
            return value == null ? null : String.valueOf(value);
        }
        if (value == null || type.isInstance(value)) {
            return value;
        }
        if (type == boolean.class || type == Boolean.class) {
            return Boolean.valueOf(String.valueOf(value));
        }
        // Text that is not a number makes Double.valueOf throw NumberFormatException, which call
        // turns into a 500 reply.
        Number number = value instanceof Number ? (Number) value : Double.valueOf(String.valueOf(value));
        if (type == int.class || type == Integer.class) {
            return number.intValue();
        } else if (type == long.class || type == Long.class) {
            return number.longValue();
        } else if (type == double.class || type == Double.class) {
            return number.doubleValue();
        } else if (type == float.class || type == Float.class) {
            return number.floatValue();
        }
        throw new IllegalArgumentException("unsupported parameter type " + type.getName());
    }

    /**
     * JSONObject.wrap turns maps, collections, arrays and boxed primitives into JSON values, and
     * null is written as JSON null so the result key is kept. If put rejects the value (for
     * example NaN), a bare 500 without a result is returned.
     */
    private static String reply(int code, Object result) {
        try {
            return new JSONObject().put("code", code).put("result", result == null ? JSONObject.NULL : JSONObject.wrap(result)).toString();
        } catch (JSONException e) {
            return "{\"code\":500}";
        }
    }
}
