/*
 * Wraps Gson for converting objects to and from JSON, and uses org.json to check JSON validity.
 * Every call builds a fresh default Gson, so no state is shared between calls.
 */
package com.belrovio.util;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonUtil {

    public static String toJson(Object t) {
        GsonBuilder gsonBuilder = new GsonBuilder();
        Gson gson = gsonBuilder.create();
        return gson.toJson(t);
    }

    public static String toJson(List<?> list) {
        GsonBuilder gsonBuilder = new GsonBuilder();
        Gson gson = gsonBuilder.create();
        return gson.toJson(list);
    }

    /**
     * The wildcard token gives Gson no element type. Elements therefore come back as its generic
     * values, such as maps, lists, strings and numbers, rather than typed objects.
     */
    public static List<?> fromJson(String jsonStr) {
        GsonBuilder gsonBuilder = new GsonBuilder();
        Gson gson = gsonBuilder.create();
        return gson.fromJson(jsonStr, new TypeToken<ArrayList<?>>() {
        }.getType());
    }

    /**
     * The token gives the list type, for example new TypeToken<List<Foo>>(){} (a raw token gives a List).
     */
    public static <T extends List<?>> T fromJson(String jsonStr, TypeToken<T> typeToken) {
        GsonBuilder gsonBuilder = new GsonBuilder();
        Gson gson = gsonBuilder.create();
        return gson.fromJson(jsonStr, typeToken.getType());
    }

    /**
     * A Class cannot carry generic parameters, so typed lists need the TypeToken overload instead.
     */
    public static <T extends Object> T fromJson(String jsonStr, Class<T> type) {
        Gson gson = new GsonBuilder().create();
        return gson.fromJson(jsonStr, type);
    }

    /**
     * Only a JSON object passes this check. A valid top-level array such as "[1]" makes JSONObject
     * throw, and the method returns false.
     */
    public static boolean isJSONValid(String test) {
        try {
            new JSONObject(test);
        } catch (JSONException ex) {
            return false;
        }
        return true;
    }
}
