/*
 * Shows each street as a one-line row with its name. Taps on that text go to the item child click
 * listener with the row's position, which LiveActivity uses to open the street.
 */
package com.zaldalin.street.ui.adapter;

import android.content.Context;

import com.chad.library.adapter.base.*;
import com.zaldalin.street.net.res.StreetResponse.PageInfoBean.StreetBean;

import java.util.List;

public class ArAdapter extends BaseQuickAdapter<StreetBean, BaseViewHolder> {
  public ArAdapter(List<StreetBean> data, Context context) {
    super(android.R.layout.simple_list_item_1, data);
  }

  @Override
  protected void convert(BaseViewHolder helper, StreetBean item) {
    helper.setText(android.R.id.text1, item.getName()).addOnClickListener(android.R.id.text1);
  }
}
