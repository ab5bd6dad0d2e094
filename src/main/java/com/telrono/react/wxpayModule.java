/*
 * Bridge module that starts a WeChat payment and reports its result code to JavaScript. pay copies
 * the order fields into a PayReq, stores the caller's promise and sends the request. A send
 * failure resolves at once with the sent-failed code. Otherwise the promise stays pending until
 * other code reaches this module through the static instance and calls payResult.
 */
package com.telrono.react;

import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class wxpayModule extends ReactContextBaseJavaModule {
	/**
	 * Set by the constructor, so it holds the most recently created module.
	 */
	static wxpayModule instance;
	public static wxpayModule getInstance() {
		return instance;
	}

	private Promise mPromise;

  public wxpayModule(ReactApplicationContext reactContext) {
    super(reactContext);
	instance = this;
  }

  @ReactMethod
  public void pay(ReadableMap orderInfo, Promise promise) {
	// A later pay call overwrites this, and only the newest promise can receive a result.
	this.mPromise = promise;
	
    final IWXAPI msgApi = WXAPIFactory.createWXAPI(getCurrentActivity(), "YOUR_WECHAT_APP_ID");
    // 调起微信支付
    PayReq request = new PayReq();
    // Each of the seven fields is read as a string from the key of the same name.
    request.appId = orderInfo.getString("appId");
	request.partnerId = orderInfo.getString("partnerId");
	request.prepayId = orderInfo.getString("prepayId");
	request.packageValue = orderInfo.getString("packageValue");
	request.nonceStr = orderInfo.getString("nonceStr");
	request.timeStamp = orderInfo.getString("timeStamp");
	request.sign = orderInfo.getString("sign");
    // Unless sending fails, the promise stays pending until payResult is called.
    if (!msgApi.sendReq(request)) payResult(String.valueOf(BaseResp.ErrCode.ERR_SENT_FAILED));
  }

	// Resolves the pending pay promise with the given result.
	public void payResult(String code){
		System.out.println("=====xxx");
		System.out.println(code);
		try{
			// Before any pay call there is no promise, and the code is only printed.
			if (this.mPromise != null) {
				// mPromise is not cleared here, so later payResult calls target the same promise.
				this.mPromise.resolve(code);
			}
		} catch(Exception e){
			System.out.println(e);
		}
	}

  @Override
  public String getName() {
    return "wxpayModule";
  }
}
