package com.telrono;

import com.facebook.react.ReactActivity;

public class MainActivity extends ReactActivity {

  /**
   * Returns the name of the main component registered from JavaScript. This is
   * used to schedule rendering of the component. e.g. "MoreScreen"
   */
  @Override
  protected String getMainComponentName() {
    // Must equal the name registered on the JavaScript side, or nothing renders.
    return "telrono";
  }
}
