/*
 * Reads a manifest metadata string by key; a missing key, a missing metadata bundle or any lookup
 * error gives "".
 */
package com.zaldalin.street.utils;

import android.content.pm.PackageManager;

import com.zaldalin.street.App;

public class AppInfoUtils {
  public static String metadata(String name) {
    try {
      return App.context.getPackageManager()
          .getApplicationInfo(App.context.getPackageName(), PackageManager.GET_META_DATA)
          .metaData.getString(name, "");
    } catch (Exception e) {
      return "";
    }
  }
}
