package alleren.com.bean;

/**
 * A banner: imageUrl is a full URL or a path under the host's /images/android, webUrl the page it
 * opens (empty: the image itself), data5 its title.
 */
public class AppSplashBean {

    private String imageUrl;
    private String webUrl;
    private String data5;

    public String getImageUrl() {
        return imageUrl;
    }

    public String getWebUrl() {
        return webUrl;
    }

    public String getData5() {
        return data5;
    }
}
