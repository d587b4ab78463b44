package alleren.com.bean;

/**
 * A banner of the red-packet tasks: image_url and web_url are paths under ApiKit.getFinalPath(),
 * data5 its title.
 */
public class SplashBannerBean {

    private String image_url;
    private String web_url;
    private String data5;

    public String getImage_url() {
        return image_url;
    }

    public String getWeb_url() {
        return web_url;
    }

    public String getData5() {
        return data5;
    }
}
