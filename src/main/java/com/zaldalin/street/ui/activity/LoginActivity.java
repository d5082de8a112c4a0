/*
 * Collects a user name in one full-screen single-line field and stores it in APPConfig.
 */
package com.zaldalin.street.ui.activity;

import android.os.Bundle;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import com.zaldalin.street.APPConfig;

public class LoginActivity extends AppCompatActivity {
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    EditText name = new EditText(this);
    name.setSingleLine();
    // Any editor action saves the text, even an empty one, and then closes the screen.
    name.setOnEditorActionListener((v, actionId, event) -> {
      APPConfig.setUserName(name.getText().toString());
      finish();
      return true;
    });
    setContentView(name);
  }
}
