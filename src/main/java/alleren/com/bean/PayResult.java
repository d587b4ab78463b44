package alleren.com.bean;

import java.util.Map;

/**
 * The result map of Alipay's PayTask.payV2: resultStatus "9000" is paid.
 */
public class PayResult {

    private final String resultStatus;

    public PayResult(Map<String, String> rawResult) {
        resultStatus = rawResult == null ? null : rawResult.get("resultStatus");
    }

    public String getResultStatus() {
        return resultStatus;
    }
}
