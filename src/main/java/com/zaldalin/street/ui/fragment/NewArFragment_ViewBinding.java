/*
 * Binds NewArFragment to its layout with ButterKnife. The constructor finds each required view in
 * source, assigns it to the fragment's field, and attaches click listeners to three views that
 * forward to the fragment's onClick. It keeps those three views so that unbind can remove their
 * listeners and clear the fragment fields.
 */
package com.zaldalin.street.ui.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.zaldalin.street.R;

public class NewArFragment_ViewBinding implements Unbinder {
  private NewArFragment target;

  private View liveTvView;

  private View findView;

  private View googleView;

  public NewArFragment_ViewBinding(final NewArFragment target, View source) {
    this.target = target;

    View view;
    // The required-view lookup throws an error naming the field when the id is absent or the view
    // has another type.
    target.mLiveRecycle = Utils.findRequiredViewAsType(source, R.id.rv_new_ar_live, "field 'mLiveRecycle'", RecyclerView.class);
    target.mArRecycle = Utils.findRequiredViewAsType(source, R.id.rv_ar, "field 'mArRecycle'", RecyclerView.class);
    // tv_ar_live is both a field and a click target, so it is looked up once and then cast.
    view = Utils.findRequiredView(source, R.id.tv_ar_live, "field 'mLiveTv' and method 'onClick'");
    target.mLiveTv = Utils.castView(view, R.id.tv_ar_live, "field 'mLiveTv'", TextView.class);
    liveTvView = view;
    // The debouncing listener drops a click that arrives while another click is still being
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mSearchCardView = Utils.findRequiredViewAsType(source, R.id.search_card, "field 'mSearchCardView'", CardView.class);
    target.mTab = Utils.findRequiredViewAsType(source, R.id.tl_home_travel, "field 'mTab'", TabLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_find, "method 'onClick'");
    findView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ar_google, "method 'onClick'");
    googleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    NewArFragment target = this.target;
    // A second call to unbind throws, because the first call has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLiveRecycle = null;
    target.mArRecycle = null;
    target.mLiveTv = null;
    target.mSearchCardView = null;
    target.mTab = null;

    // Removing the listeners stops cleared views from calling back into the fragment.
    liveTvView.setOnClickListener(null);
    liveTvView = null;
    findView.setOnClickListener(null);
    findView = null;
    googleView.setOnClickListener(null);
    googleView = null;
  }
}
