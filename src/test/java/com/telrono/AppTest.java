/*
 * Robolectric tests of the React host and the payment bridge. All payment tests share one promise
 * that puts resolved values and rejection exceptions on a queue, so each assertion polls the queue
 * for the next settlement. The modules come from PayPackage on a fresh React context.
 */
package com.telrono;

import static java.util.concurrent.TimeUnit.SECONDS;
import static org.junit.Assert.*;

import android.app.Activity;
import android.view.ViewGroup;
import com.facebook.react.ReactRootView;
import com.facebook.react.bridge.*;
import com.facebook.soloader.SoLoader;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.telrono.react.PayPackage;
import com.telrono.react.alipay.AlipayModule;
import com.telrono.react.wxpayModule;
import com.xhs.print.wxapi.WXPayEntryActivity;
import java.util.List;
import java.util.concurrent.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
  private final BlockingQueue<Object> results = new LinkedBlockingQueue<>();
  /**
   * Resolve queues the first argument and reject queues the Throwable, so a failure can be checked
   * by its type.
   */
  private final Promise promise = new PromiseImpl(args -> results.add(args[0]), null) {
    @Override
    public void reject(String code, String message, Throwable e) {
      results.add(e);
    }
  };
  private final ReactApplicationContext context =
      new ReactApplicationContext(RuntimeEnvironment.getApplication());
  private final List<NativeModule> modules = new PayPackage().createNativeModules(context);

  @Test
  public void mainActivityShowsReactRootView() {
    // Test mode keeps SoLoader from loading native libraries, which must happen before the
    // activity builds its React view.
    SoLoader.setInTestMode();
    Activity activity = Robolectric.setupActivity(MainActivity.class);
    ViewGroup content = activity.findViewById(android.R.id.content);
    assertTrue(content.getChildAt(0) instanceof ReactRootView);
  }

  @Test
  public void alipayPaysOnCurrentActivity() throws Exception {
    AlipayModule alipay = (AlipayModule) modules.get(0);
    alipay.pay("order", promise);
    // With no resumed activity, pay must reject with the IllegalArgumentException that PayTask
    // throws on a null activity.
    assertTrue(results.poll(5, SECONDS) instanceof IllegalArgumentException);
    context.onHostResume(Robolectric.setupActivity(Activity.class));
    alipay.pay("order", promise);
    assertEquals("6001", results.poll(5, SECONDS));
  }

  @Test
  public void wechatAnswerSettlesPay() {
    context.onHostResume(Robolectric.setupActivity(Activity.class));
    ((wxpayModule) modules.get(1)).pay(new JavaOnlyMap(), promise);
    // poll() here does not wait, so pay must settle the promise before it returns.
    assertEquals("-3", results.poll());
    PayResp resp = new PayResp();
    resp.errCode = -2;
    WXPayEntryActivity entry = Robolectric.setupActivity(WXPayEntryActivity.class);
    entry.onResp(resp);
    // onResp passes -2 through wxpayModule.getInstance(), which queues it as "-2".
    assertEquals("-2", results.poll());
    assertTrue(entry.isFinishing());
  }
}
