/*
 * Same rows and click routing as ArAdapter, under another type name.
 */
package com.zaldalin.street.ui.adapter;

import android.content.Context;

import com.zaldalin.street.net.res.StreetResponse.PageInfoBean.StreetBean;

import java.util.List;

public class TravelAdapter extends ArAdapter {
  public TravelAdapter(List<StreetBean> data, Context context) {
    super(data, context);
  }
}
