/*
 * Receives the WeChat payment answer: onCreate hands the launching intent to the WeChat SDK, which
 * calls onResp back; the error code goes as text to the shared wxpayModule instance, and the
 * activity closes.
 */
package com.xhs.print.wxapi;

import android.app.Activity;
import android.os.Bundle;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.telrono.react.wxpayModule;

// WeChat answers wxpayModule.pay by starting this activity.
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    WXAPIFactory.createWXAPI(this, null).handleIntent(getIntent(), this);
  }

  @Override
  public void onReq(BaseReq req) {
  }

  @Override
  public void onResp(BaseResp resp) {
    // For example, errCode -2 reaches the module as "-2".
    wxpayModule.getInstance().payResult(String.valueOf(resp.errCode));
    finish();
  }
}
