/*
 * Two no-argument handlers, one for each of two buttons.
 */
package alleren.com.custominterface;

public interface OnButtonClick {
    /**
     * 按钮01点击事件
     */
    void button01ClickListener();

    /**
     * 按钮02点击事件
     */
    void button02ClickListener();
}
