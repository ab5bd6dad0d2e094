// Stand-in for the Alipay SDK's PayTask, which pays through the Alipay app and can't run here.
// Like a billing service that isn't reached, it answers unpaid: "6001", the user cancelled.
package com.alipay.sdk.app;

import android.app.Activity;
import java.util.Collections;
import java.util.Map;

public class PayTask {
  public PayTask(Activity activity) {
    if (activity == null) {
      throw new IllegalArgumentException("no activity to pay on");
    }
  }

  /**
   * Ignores both arguments; the real call runs Alipay's payment.
   */
  public Map<String, String> payV2(String orderInfo, boolean showLoading) {
    return Collections.singletonMap("resultStatus", "6001");
  }
}
