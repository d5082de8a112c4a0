/*
 * Opens the login screen from the application context, which requires FLAG_ACTIVITY_NEW_TASK
 * because it is not an activity.
 */
package com.zaldalin.street.utils;

import android.content.Intent;

import com.zaldalin.street.App;
import com.zaldalin.street.ui.activity.LoginActivity;

public class JumpUtils {
  public static void goLogin() {
    App.context.startActivity(new Intent(App.context, LoginActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
  }
}
