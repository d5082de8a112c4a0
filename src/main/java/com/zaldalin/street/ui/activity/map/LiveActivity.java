/*
 * Lists one page of streets: rows come from StreetViewModel, by the type in type, or by city when
 * type is null, and tapping a row's text opens showClass with that row's "url" and "name".
 * Subclasses reset type and showClass in instance initializers, which run during construction,
 * before onCreate reads them.
 */
package com.zaldalin.street.ui.activity.map;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.*;

import com.zaldalin.street.ui.adapter.ArAdapter;
import com.zaldalin.street.ui.viewmodel.StreetViewModel;

import java.util.ArrayList;

public class LiveActivity extends AppCompatActivity {
  String type = "直播";
  Class<?> showClass = ShowLiveActivity.class;
  StreetViewModel viewModel = new StreetViewModel();

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    ArAdapter adapter = new ArAdapter(new ArrayList<>(), this);
    adapter.setOnItemChildClickListener((a, view, position) -> startActivity(new Intent(this, showClass)
        .putExtra("url", adapter.getData().get(position).getBroadcastUrl())
        .putExtra("name", adapter.getData().get(position).getName())));
    (type == null ? viewModel.byCityStreetLiveData : viewModel.byTypeStreetLiveData)
        .observe(this, response -> adapter.setNewData(response.getData().getPageInfo().getList()));
    RecyclerView list = new RecyclerView(this);
    // Three columns only when the target is the default ShowLiveActivity; subclasses that open
    // ShowARActivity get one.
    list.setLayoutManager(new GridLayoutManager(this, showClass == ShowLiveActivity.class ? 3 : 1));
    list.setAdapter(adapter);
    setContentView(list);
    // Asks for page 1 with size 1000, so one request brings every match; with type null nothing
    // loads until a city is searched.
    if (type != null) viewModel.getStreetDataByType(type, 1, 1000);
  }
}
