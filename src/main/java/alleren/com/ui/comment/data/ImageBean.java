/*
 * Gson model for a JSON object whose "images" key holds a list of strings, with helpers that parse
 * one object or a JSON array of them.
 */
package alleren.com.ui.comment.data;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class ImageBean {

    @SerializedName("images")
    private List<String> images;

    public static ImageBean objectFromData(String str) {

        return new Gson().fromJson(str, ImageBean.class);
    }

    public static List<ImageBean> arrayImageBeanFromData(String str) {

        // The anonymous subclass keeps the generic ArrayList<ImageBean> type, so Gson builds
        // ImageBean elements.
        Type listType = new TypeToken<ArrayList<ImageBean>>() {
        }.getType();

        return new Gson().fromJson(str, listType);
    }

    public List<String> getImages() {
        return images;
    }

    public void setImages(List<String> images) {
        this.images = images;
    }
}
