/*
 * AsyncTask that sends image files to the qcloud image client's ID card detection and reports the
 * reply through a CommonCallBack. Each string passed to execute is a file path, and type is fixed
 * at construction (0 by default).
 */
package alleren.com.task;

import android.os.AsyncTask;
import android.text.TextUtils;

import com.qcloud.image.ImageClient;
import com.qcloud.image.exception.AbstractImageException;
import com.qcloud.image.request.IdcardDetectRequest;

import java.io.File;

import alleren.com.custominterface.CommonCallBack;

public class OcrTask extends AsyncTask<String, Void, String> {

    private CommonCallBack callBack;

    /**
     * Passed unchanged to IdcardDetectRequest for every file in this run.
     */
    private int type = 0;

    public OcrTask(CommonCallBack callBack) {
        this.callBack = callBack;
    }

    public OcrTask(CommonCallBack callBack, int type) {
        this.callBack = callBack;
        this.type = type;
    }

    @Override
    protected String doInBackground(String... strings) {

        ImageClient imageClient = new ImageClient("YOUR_APP_ID", "YOUR_SECRET_ID",
                "YOUR_SECRET_KEY", "recognition.image.myqcloud.com");
        File[] paths = new File[strings.length];
        for (int i = 0; i < strings.length; i++) {
            paths[i] = new File(strings[i]);
        }

        IdcardDetectRequest idcardDetectRequest = new IdcardDetectRequest("", paths, type);

        // Stays null if the detection call throws, which sends onPostExecute down the failure
        // branch.
        String responses = null;
        try {
            responses = imageClient.idcardDetect(idcardDetectRequest);
        } catch (AbstractImageException e) {
            e.printStackTrace();
        }
        return responses;
    }

    @Override
    protected void onPostExecute(String response) {
        super.onPostExecute(response);

        if (TextUtils.isEmpty(response)) {
            callBack.fail(404, "识别错误");
        } else if (response.contains("OK")) {
            callBack.success(response);
        } else {
            callBack.fail(404, "识别错误");
        }
    }
}
