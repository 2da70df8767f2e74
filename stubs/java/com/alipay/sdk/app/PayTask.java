// Stand-in for the Alipay SDK (com.alipay.sdk.app.PayTask): only the members this app calls.
// No Alipay client or account can be reached here, so this is a billing stand-in that never takes
// money: payV2 always answers "not paid" (resultStatus 6001, the code Alipay uses for a payment
// the user cancelled). Whether an order is paid is then decided by the app's own order query.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

    public PayTask(Activity activity) {
    }

    /**
     * Answers at once with the result map the Alipay SDK hands back: "resultStatus", "result" and
     * "memo". The order string is not sent anywhere and showLoading is not used.
     */
    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "6001");
        result.put("result", "");
        result.put("memo", "Payment not made: Alipay is not available here.");
        return result;
    }
}
