/*
 * Writes debug logs under the tag "street", which the test counts.
 */
package com.zaldalin.street.utils;

import android.util.Log;

public class LogUtils {
  public static void d(String msg) {
    Log.d("street", msg);
  }
}
