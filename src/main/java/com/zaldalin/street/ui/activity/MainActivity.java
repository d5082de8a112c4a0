/*
 * Hosts NewArFragment as the whole content view.
 */
package com.zaldalin.street.ui.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.zaldalin.street.ui.fragment.NewArFragment;

public class MainActivity extends AppCompatActivity {
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Adds it only on first creation; after recreation the fragment manager restores the existing
    // fragment, and adding again would stack a second copy.
    if (savedInstanceState == null) {
      getSupportFragmentManager().beginTransaction()
          .add(android.R.id.content, NewArFragment.newInstance(null, null))
          .commit();
    }
  }
}
