/*
 * Runs one OCR call off the main thread. execute takes the photo's file path as its first
 * argument, and doInBackground sends that file and returns the reply text, or null when the client
 * throws an AbstractImageException. onPostExecute then runs on the main thread and makes exactly
 * one call on back. back.success gets the itemstring values concatenated in order with nothing
 * between them.
 */
package alleren.com;

import android.os.AsyncTask;
import android.text.TextUtils;

import com.belrovio.interfaces.CommonBack;
import com.qcloud.image.ImageClient;
import com.qcloud.image.exception.AbstractImageException;
import com.qcloud.image.request.GeneralOcrRequest;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;

/**
 * Reads a special-operation certificate photo with Tencent's general OCR (the client OcrTask
 * uses for ID cards) and hands the recognised lines, joined, to back.success.
 */
public class OperationCardTask extends AsyncTask<String, Void, String> {

    private final CommonBack back;

    public OperationCardTask(CommonBack back) {
        this.back = back;
    }

    @Override
    protected String doInBackground(String... strings) {
        ImageClient imageClient = new ImageClient("YOUR_APP_ID", "YOUR_SECRET_ID",
                "YOUR_SECRET_KEY", "recognition.image.myqcloud.com");
        try {
            // strings[0] must be the file path; calling execute with no argument throws
            // ArrayIndexOutOfBoundsException here, on the worker thread.
            return imageClient.generalOcr(new GeneralOcrRequest("", new File(strings[0])));
        } catch (AbstractImageException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * A reply with code 0 carries data.items, one recognised line each in itemstring.
     */
    @Override
    protected void onPostExecute(String response) {
        StringBuilder text = new StringBuilder();
        if (!TextUtils.isEmpty(response)) {
            try {
                JSONObject result = new JSONObject(response);
                // With -1 as the default, a reply with no code counts as a failure, not as
                // success.
                if (result.optInt("code", -1) == 0) {
                    JSONArray items = result.getJSONObject("data").getJSONArray("items");
                    for (int i = 0; i < items.length(); i++) {
                        text.append(items.getJSONObject(i).optString("itemstring"));
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // An empty builder covers every failure path at once: a null reply, bad JSON, a nonzero
        // code, and a code-0 reply whose items are missing or all empty.
        if (text.length() == 0) {
            back.fail("识别错误");
        } else {
            back.success(text.toString());
        }
    }
}
