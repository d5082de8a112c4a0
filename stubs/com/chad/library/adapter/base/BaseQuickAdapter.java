// Stand-in for the BaseRecyclerViewAdapterHelper adapter.
package com.chad.library.adapter.base;

import android.view.*;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public abstract class BaseQuickAdapter<T, K extends BaseViewHolder> extends RecyclerView.Adapter<K> {
  private final int layoutResId;
  private List<T> data;
  OnItemChildClickListener onItemChildClickListener;
  private RequestLoadMoreListener loadMoreListener;
  private boolean loading, loadMoreEnd;

  public interface OnItemChildClickListener {
    void onItemChildClick(BaseQuickAdapter adapter, View view, int position);
  }

  public interface RequestLoadMoreListener {
    void onLoadMoreRequested();
  }

  public BaseQuickAdapter(int layoutResId, List<T> data) {
    this.layoutResId = layoutResId;
    this.data = data;
  }

  protected abstract void convert(K helper, T item);

  public List<T> getData() {
    return data;
  }

  /**
   * The library replaces a null list with an empty one; this stub keeps null.
   */
  public void setNewData(List<T> data) {
    this.data = data;
    loading = loadMoreEnd = false;
    notifyDataSetChanged();
  }

  public void addData(List<T> newData) {
    data.addAll(newData);
    notifyDataSetChanged();
  }

  public void setOnItemChildClickListener(OnItemChildClickListener listener) {
    onItemChildClickListener = listener;
  }

  public void setOnLoadMoreListener(RequestLoadMoreListener listener, RecyclerView recyclerView) {
    loadMoreListener = listener;
  }

  public void setEnableLoadMore(boolean enable) {
    loadMoreEnd = !enable;
  }

  public void loadMoreComplete() {
    loading = false;
  }

  public void loadMoreEnd() {
    loadMoreEnd = true;
  }

  @Override
  public int getItemCount() {
    // Counts data rows only; the library also counts header, footer and load-more views.
    return data.size();
  }

  @Override
  public K onCreateViewHolder(ViewGroup parent, int viewType) {
    return (K) new BaseViewHolder(LayoutInflater.from(parent.getContext()).inflate(layoutResId, parent, false));
  }

  @Override
  public void onBindViewHolder(K holder, int position) {
    holder.adapter = this;
    convert(holder, data.get(position));
    if (position == data.size() - 1 && loadMoreListener != null && !loading && !loadMoreEnd) {
      loading = true;
      holder.itemView.post(loadMoreListener::onLoadMoreRequested);
    }
  }
}
