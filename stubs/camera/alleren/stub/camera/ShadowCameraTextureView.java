// Stand-in for the camera device behind a TextureView preview (no camera under Robolectric): a Robolectric shadow,
// registered in src/test/resources/robolectric.properties, whose getBitmap() answers the preview's frame as the picture
// named by the system property stub.camera.image (like the other camera stand-ins), and no frame (null) while it is unset.
package alleren.stub.camera;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.TextureView;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowTextureView;

@Implements(TextureView.class)
public class ShadowCameraTextureView extends ShadowTextureView {

    @Implementation
    protected Bitmap getBitmap() {
        String path = System.getProperty("stub.camera.image");
        return path == null ? null : BitmapFactory.decodeFile(path);
    }
}
