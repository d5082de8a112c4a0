/*
 * Searches streets by city. Setting type to null makes LiveActivity observe the by-city data and
 * skip its own load, and each editor action in the action-bar field requests page 1 for the typed
 * city.
 */
package com.zaldalin.street.ui.activity.map;

import android.os.Bundle;
import android.widget.EditText;

public class SearchActivity extends LiveActivity {
  {
    type = null;
    showClass = ShowARActivity.class;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    EditText city = new EditText(this);
    city.setSingleLine();
    city.setOnEditorActionListener((v, actionId, event) -> {
      viewModel.getStreetDataByCity(city.getText().toString(), 1, 1000);
      return true;
    });
    getSupportActionBar().setDisplayShowCustomEnabled(true);
    getSupportActionBar().setCustomView(city);
  }
}
