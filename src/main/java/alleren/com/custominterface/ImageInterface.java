package alleren.com.custominterface;

/**
 * Callback that receives a drawable resource id to show.
 */
public interface ImageInterface {
    /**
     * 显示图片
     * @param drawId
     */
    void showImage(int drawId);
}
