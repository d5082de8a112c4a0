/*
 * Shows two lists: a three-column grid of live-stream entries fetched by type, and a one-column
 * list of AR street entries fetched page by page for a chosen city. The city tabs are built from
 * the city-list response. initData sets up the adapters and listeners, registers the by-city
 * observer and sends the first requests, while initViewModel registers the by-type and city-list
 * observers. The tab listener, the load-more listener and the by-city observer all share page,
 * mCity, hasData and shouldAddNewData. Item taps and button taps go through checkLogin, which
 * blocks navigation and offers a login dialog when no user name is stored.
 */
package com.zaldalin.street.ui.fragment;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.tabs.TabLayout;
import com.kongzue.dialog.v2.CustomDialog;
import com.zaldalin.street.APPConfig;
import com.zaldalin.street.R;
import com.zaldalin.street.base.BaseFragment;
import com.zaldalin.street.net.data.DataResponse;
import com.zaldalin.street.net.res.CityResponse;
import com.zaldalin.street.net.res.StreetResponse;
import com.zaldalin.street.ui.activity.map.GoogleListActivity;
import com.zaldalin.street.ui.activity.map.LiveActivity;
import com.zaldalin.street.ui.activity.map.SearchActivity;
import com.zaldalin.street.ui.activity.map.ShowARActivity;
import com.zaldalin.street.ui.activity.map.ShowLiveActivity;
import com.zaldalin.street.ui.adapter.ArAdapter;
import com.zaldalin.street.ui.adapter.TravelAdapter;
import com.zaldalin.street.ui.viewmodel.StreetViewModel;
import com.zaldalin.street.utils.AppInfoUtils;
import com.zaldalin.street.utils.JumpUtils;
import com.zaldalin.street.utils.LogUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class NewArFragment extends BaseFragment<StreetViewModel> {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    /**
     * Adapter for the live grid; the by-type observer appends each response page to it.
     */
    private TravelAdapter travelAdapter;
    @BindView(R.id.rv_new_ar_live)
    RecyclerView mLiveRecycle;

    private ProgressDialog progressDialog;
    /**
     * One-based page of the AR list: load-more increments it and tab selection resets it to 1.
     */
    private int page = 1;
    private int pageSize = 10;
    private boolean canAutoLoadData = true;
    /**
     * Set by tab selection so the next by-city response replaces the AR list instead of appending
     * to it; the observer clears it after one use.
     */
    private boolean shouldAddNewData = false;


    @BindView(R.id.rv_ar)
    RecyclerView mArRecycle;

    @BindView(R.id.tv_ar_live)
    TextView mLiveTv;


    private ArAdapter mArAdapter;
    @BindView(R.id.search_card)
    CardView mSearchCardView;
    @BindView(R.id.tl_home_travel)
    TabLayout mTab;
    /**
     * Filled by the city-list observer in the same order the tabs are added, so a tab position
     * indexes straight into it.
     */
    List<CityResponse.CityBean> cityBeanList;

    /**
     * Copy of hasNextPage from the last by-city response; it starts true so the first load-more
     * request is sent.
     */
    private boolean hasData = true;
    /**
     * Area of the selected tab, sent with every by-city request; it holds its initial label until
     * a tab is selected.
     */
    private String mCity = "全部";

    /**
     * Puts both strings into the argument bundle under the param1 and param2 keys.
     */
    public static NewArFragment newInstance(String param1, String param2) {
        NewArFragment fragment = new NewArFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int layoutId() {
        return R.layout.fragment_new_ar;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
    }

    @Override
    protected void initData() {
        // Any channel value containing "huawei" hides the live entry.
        if (AppInfoUtils.metadata("UMENG_CHANNEL").contains("huawei")) {
            mLiveTv.setVisibility(View.GONE);
        }
        travelAdapter = new TravelAdapter(new ArrayList<>(), getContext());
        mLiveRecycle.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        mLiveRecycle.setAdapter(travelAdapter);
        travelAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                //跳转直播
                if (checkLogin()) return;
                // The position indexes the adapter's current data, so the URL and name come from
                // the tapped row.
                Intent intent = new Intent(getActivity(), ShowLiveActivity.class);
                intent.putExtra("url", travelAdapter.getData().get(position).getBroadcastUrl());
                intent.putExtra("name", travelAdapter.getData().get(position).getName());
                startActivity(intent);
            }
        });
        // A single dialog covers both first requests, and whichever observer answers first
        // dismisses it.
        progressDialog = new ProgressDialog(getContext());
        progressDialog.setTitle("正在加载");
        progressDialog.show();
        // The response to this request builds the tabs through the city-list observer.
        viewModel.getCityList();
        // Requests page 1 of live-type entries, since page has not been changed yet.
        viewModel.getStreetDataByType("直播", page, pageSize);

        mArAdapter = new ArAdapter(new ArrayList<>(), getActivity());
        mArRecycle.setLayoutManager(new GridLayoutManager(getActivity(), 1));
        mArRecycle.setAdapter(mArAdapter);
        mArAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                //跳转AR
                if (checkLogin()) return;
                Intent intent = new Intent(getActivity(), ShowARActivity.class);
                intent.putExtra("url", mArAdapter.getData().get(position).getBroadcastUrl());
                intent.putExtra("name", mArAdapter.getData().get(position).getName());
                startActivity(intent);
            }
        });
        // While the last response reported a next page, this advances page and requests it for the
        // current city; otherwise load-more is turned off. Example: on page 2 of one city it
        // requests page 3 of that same city.
        mArAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                if (hasData) {
                    page++;
                    LogUtils.d("mCity=" + mCity + ",page=" + page);
                    viewModel.getStreetDataByCity(mCity, page, pageSize);
                } else {
                    mArAdapter.setEnableLoadMore(false);
                }
            }
        }, mArRecycle);

        mTab.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Resets paging for the new city: the list is cleared, page goes back to 1 and
                // hasData becomes true again. The flag makes the first response replace the list.
                shouldAddNewData = true;
                page = 1;
                if (mArAdapter != null) {
                    mArAdapter.setNewData(new ArrayList<>());
                }

                // Safe to index because tabs only exist after cityBeanList has been filled; e.g.
                // tab 2 reads the area of element 2.
                mCity = cityBeanList.get(tab.getPosition()).getArea();
                viewModel.getStreetDataByCity(mCity, page, pageSize);
                hasData = true;
                progressDialog.show();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });

        viewModel.byCityStreetLiveData.observe(this, new Observer<DataResponse<StreetResponse>>() {
            @Override
            public void onChanged(DataResponse<StreetResponse> response) {
                progressDialog.dismiss();
                // Mutable list from the response's page info; the reverse call that follows
                // changes it in place.
                List<StreetResponse.PageInfoBean.StreetBean> list = response.getData().getPageInfo().getList();
                //返回列表顺序需要倒叙显示
                Collections.reverse(list);
                if (shouldAddNewData) {
                    mArAdapter.setNewData(list);
                    shouldAddNewData = false;
                } else {
                    mArAdapter.addData(list);
                }

                // Ends the footer's loading state for this page; loadMoreEnd then marks the list
                // finished when hasNextPage is false.
                mArAdapter.loadMoreComplete();
                hasData = response.getData().getPageInfo().isHasNextPage();
                if (!hasData) {
                    mArAdapter.loadMoreEnd();
                }
            }
        });

        // Whichever branch runs, the search card ends up hidden.
        if (APPConfig.isToll()) {
            mSearchCardView.setVisibility(View.GONE);
        } else {
            mSearchCardView.setVisibility(View.GONE);
        }
        if (AppInfoUtils.metadata("UMENG_CHANNEL").equals("huawei")) {
            mSearchCardView.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initViewModel() {
        //分页返回
        viewModel.byTypeStreetLiveData.observe(this, new Observer<DataResponse<StreetResponse>>() {
            @Override
            public void onChanged(DataResponse<StreetResponse> response) {
                progressDialog.dismiss();
                try {
                    travelAdapter.addData(response.getData().getPageInfo().getList());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        viewModel.getCityLiveData.observe(this, new Observer<DataResponse<CityResponse>>() {
            @Override
            public void onChanged(DataResponse<CityResponse> response) {
                // Adds one tab per city in list order, which keeps tab positions aligned with
                // cityBeanList.
                cityBeanList = response.getData().getList();
                for (int i = 0; i < cityBeanList.size(); i++) {
                    mTab.addTab(mTab.newTab().setText(cityBeanList.get(i).getArea()));
                }
            }
        });
    }


    /**
     * Each of the three buttons first passes through checkLogin and opens its screen only when a
     * user name is stored.
     */
    @OnClick({R.id.tv_ar_live,R.id.tv_find,R.id.tv_ar_google})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_ar_live:
                if (checkLogin()) return;
                startActivity(new Intent(getActivity(), LiveActivity.class));
                break;
            case R.id.tv_find:
                if (checkLogin()) return;
                startActivity(new Intent(getActivity(), SearchActivity.class));
                break;
            case R.id.tv_ar_google:
                if (checkLogin()) return;
                startActivity(new Intent(getActivity(), GoogleListActivity.class));
                break;
        }
    }
    private CustomDialog customDialog;

    /**
     * Returns true, after showing a login dialog, when no user name is stored; callers return on
     * true. Any earlier dialog is dismissed first, so at most one is open. Cancel only closes the
     * dialog, while confirm opens login and then closes it.
     */
    private boolean checkLogin() {
        //检测没有登录
        if (TextUtils.isEmpty(APPConfig.getUserName())) {
            if (null != customDialog) customDialog.doDismiss();
            customDialog = CustomDialog.show(getActivity(), R.layout.dialog_gologin, (dialog, v) -> {
                v.findViewById(R.id.tv_cancel).setOnClickListener(view -> customDialog.doDismiss());
                v.findViewById(R.id.tv_comfirm).setOnClickListener(view -> {
                    JumpUtils.goLogin();
                    customDialog.doDismiss();
                });
            });
            return true;
        }
        return false;
    }


}
