// Stand-in for the app's CustomImageGetter from its html-textview copy (not served): loads <img> sources over HTTP and shows them at a given width.
package org.sufficientlysecure.htmltextview;

public class CustomImageGetter extends HtmlHttpImageGetter {

    private final int width;

    /** Each image is scaled to width pixels, keeping its aspect ratio. */
    public CustomImageGetter(HtmlTextView view, int width) {
        super(view);
        this.width = width;
    }

    @Override
    protected int[] size(int imageWidth, int imageHeight) {
        return new int[]{width, Math.round((float) imageHeight * width / imageWidth)};
    }
}
