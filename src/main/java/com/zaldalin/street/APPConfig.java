/*
 * Holds app settings: a server base address that can be reassigned at run time and is read when
 * StreetViewModel builds its client, plus a user name and a toll flag kept in private preferences
 * named "config".
 */
package com.zaldalin.street;

import android.content.SharedPreferences;

public class APPConfig {
  public static String serverUrl = "http://localhost:8080/";

  private static SharedPreferences preferences() {
    return App.context.getSharedPreferences("config", App.MODE_PRIVATE);
  }

  public static String getUserName() {
    return preferences().getString("userName", "");
  }

  public static void setUserName(String userName) {
    preferences().edit().putString("userName", userName).apply();
  }

  public static boolean isToll() {
    return preferences().getBoolean("toll", false);
  }
}
