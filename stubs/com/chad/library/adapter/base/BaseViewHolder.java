// Stand-in for the BaseRecyclerViewAdapterHelper view holder.
package com.chad.library.adapter.base;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public class BaseViewHolder extends RecyclerView.ViewHolder {
  BaseQuickAdapter adapter;

  public BaseViewHolder(View view) {
    super(view);
  }

  public BaseViewHolder setText(int viewId, CharSequence value) {
    ((TextView) itemView.findViewById(viewId)).setText(value);
    return this;
  }

  public BaseViewHolder addOnClickListener(int viewId) {
    // No null check on the listener, unlike the library.
    itemView.findViewById(viewId).setOnClickListener(v ->
        adapter.onItemChildClickListener.onItemChildClick(adapter, v, getAdapterPosition()));
    return this;
  }
}
