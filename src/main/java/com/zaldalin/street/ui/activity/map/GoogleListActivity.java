/*
 * Reuses LiveActivity's list for type "谷歌", opening items in ShowARActivity with one column.
 */
package com.zaldalin.street.ui.activity.map;

public class GoogleListActivity extends LiveActivity {
  {
    type = "谷歌";
    showClass = ShowARActivity.class;
  }
}
