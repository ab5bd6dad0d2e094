/*
 * Registers the payment modules with React Native: each React context gets a fresh AlipayModule
 * and wxpayModule built on it, and no view managers.
 */
package com.telrono.react;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ViewManager;
import com.telrono.react.alipay.AlipayModule;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class PayPackage implements ReactPackage {
  @Override
  public List<NativeModule> createNativeModules(ReactApplicationContext reactContext) {
    // Keep this order: AppTest reads Alipay at index 0 and WeChat at index 1.
    return Arrays.<NativeModule>asList(new AlipayModule(reactContext), new wxpayModule(reactContext));
  }

  @Override
  public List<ViewManager> createViewManagers(ReactApplicationContext reactContext) {
    return Collections.emptyList();
  }
}
