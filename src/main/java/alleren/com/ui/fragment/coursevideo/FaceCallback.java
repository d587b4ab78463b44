/*
 * Receives either a Base64 face image with its face id, or an error.
 */
package alleren.com.ui.fragment.coursevideo;

public interface FaceCallback {

    void onFaceData(String imgBase64, String faceId);

    void onFaceErr();
}
