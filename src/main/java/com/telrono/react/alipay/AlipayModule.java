/*
 * Bridge module that gives JavaScript a promise-based Alipay payment. Each pay call starts a new
 * thread that runs the SDK payment for the order string and the current activity. The promise
 * resolves with only the resultStatus entry of the returned map, or rejects with any exception
 * thrown.
 */
package com.telrono.react.alipay;

import com.alipay.sdk.app.PayTask;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;

import java.util.Map;

public class AlipayModule extends ReactContextBaseJavaModule {
  private static final int SDK_PAY_FLAG = 1;

  public AlipayModule(ReactApplicationContext reactContext) {
    super(reactContext);
  }

  @ReactMethod
  public void pay(final String orderInfo, final Promise promise) {
    // The SDK call waits for the payment flow to return, so it runs on its own thread rather than
    // the calling one.
    final Runnable payRunnable = new Runnable() {
      public void run() {
        try {
          PayTask alipay = new PayTask(getCurrentActivity());
          Map<String, String> result = alipay.payV2(orderInfo, true);
          // Other entries of the result map are not passed back.
          promise.resolve(result.get("resultStatus"));
        } catch (Exception e) {
          promise.reject(e);
        }
      }
    };
    Thread payThread = new Thread(payRunnable);
    payThread.start();
  }

  @Override
  public String getName() {
    return "AlipayModule";
  }
}
