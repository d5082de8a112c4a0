/*
 * Base for fragments that inflate layoutId(), bind its views with ButterKnife and get a
 * fragment-scoped view model of their type argument. onCreateView then calls initView,
 * initViewModel and initData in that order, so all three can use bound views and viewModel;
 * onDestroyView unbinds the views.
 */
package com.zaldalin.street.base;

import android.os.Bundle;
import android.view.*;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.*;

import butterknife.*;

import java.lang.reflect.ParameterizedType;

public abstract class BaseFragment<VM extends ViewModel> extends Fragment {
  protected VM viewModel;
  private Unbinder unbinder;

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(layoutId(), container, false);
    unbinder = ButterKnife.bind(this, view);
    // The class comes from the direct superclass's type argument, so a concrete fragment must
    // itself extend BaseFragment<SomeViewModel>. NewInstanceFactory needs a no-argument
    // constructor.
    viewModel = new ViewModelProvider(this, new ViewModelProvider.NewInstanceFactory())
        .get((Class<VM>) ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0]);
    initView(view, savedInstanceState);
    initViewModel();
    initData();
    return view;
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    unbinder.unbind();
  }

  protected abstract int layoutId();

  protected abstract void initView(View view, Bundle savedInstanceState);

  protected abstract void initData();

  protected abstract void initViewModel();
}
