/*
 * Gson model of a paged list response: data carries the page count and the items, each with a
 * title, time, HTML content and cover.
 */
package alleren.com.ui.fragment.news.bean;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One page of notices, news or updates from advisoryView.
 */
public class NewsBean {

    @SerializedName("data")
    private DataDTO data;

    /**
     * Each call builds a new Gson that matches keys by the SerializedName values; any key missing
     * from str leaves its field null, or 0 for totalPage.
     */
    public static NewsBean objectFromData(String str) {

        return new Gson().fromJson(str, NewsBean.class);
    }

    public DataDTO getData() {
        return data;
    }

    public static class DataDTO {
        @SerializedName("totalPage")
        private int totalPage;
        /**
         * Null, not empty, when the response has no list key.
         */
        @SerializedName("list")
        private List<ListDTO> list;

        public int getTotalPage() {
            return totalPage;
        }

        public List<ListDTO> getList() {
            return list;
        }

        public static class ListDTO {
            @SerializedName("title")
            private String title;
            @SerializedName("createTime")
            private String createTime;
            /**
             * The article as HTML; its image links are shown as thumbnails.
             */
            @SerializedName("content")
            private String content;
            @SerializedName("cover")
            private String cover;

            public String getTitle() {
                return title;
            }

            public String getCreateTime() {
                return createTime;
            }

            public String getContent() {
                return content;
            }

            public String getCover() {
                return cover;
            }
        }
    }
}
