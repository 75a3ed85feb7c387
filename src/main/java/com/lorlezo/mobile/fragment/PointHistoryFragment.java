/*
 * Lazily loaded list of the user's point history with pull-to-refresh. Each load comes from the
 * first lazy load, from autoRefresh on a later visible hint, or from a swipe. It first fetches the
 * user and passes the result to the host's IHandler.updatePoint, and only if that succeeds does it
 * fetch the history and fill the adapter. Both requests use the API token stored in shared
 * preferences. HTTP errors go to handleBaseError, with logoutOrShowError as the fallback, and
 * network failures show a toast whose code tells the user request (CODE_21) apart from the history
 * request (CODE_20).
 */
package com.lorlezo.mobile.fragment;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.Toast;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.lorlezo.mobile.BaseActivity;
import com.lorlezo.mobile.IHandler;
import com.lorlezo.mobile.R;
import com.lorlezo.mobile.adapter.PointHistoryAdapter;
import com.lorlezo.mobile.api.ErrorUtils;
import com.lorlezo.mobile.api.PanelsiteService;
import com.lorlezo.mobile.api.res.Base;
import com.lorlezo.mobile.api.res.RentelixPointHistory;
import com.lorlezo.mobile.api.res.RentelixUser;
import com.lorlezo.mobile.util.ErrorCode;
import com.lorlezo.mobile.util.Preference;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PointHistoryFragment extends BaseLazyLoadFragment
        implements SwipeRefreshLayout.OnRefreshListener {
    private PointHistoryAdapter listAdapter;
    private ListView listView;
    private SwipeRefreshLayout refreshLayout;
    private IHandler iHandler;
    private View emptyContent;

    /**
     * The two requests are chained: the history request starts only inside the user request's
     * success path, so a failed user fetch leaves the list unchanged.
     */
    private void loadInfo() {
        refreshLayout.setRefreshing(true);
        if (getActivity() == null) return;
        final PanelsiteService panelsiteService = ((BaseActivity) activity).getPanelsiteService();

        panelsiteService.getUser(Preference.getPanelsiteApiToken(getSharedPreferences()))
                .enqueue(new Callback<RentelixUser>() {
            @Override
            public void onResponse(Call<RentelixUser> call, final Response<RentelixUser> response) {
                // For an unsuccessful HTTP status, the error body is parsed; if the base handler
                // does not take it, the activity decides between logging out and showing the
                // error.
                if (!response.isSuccessful()) {
                    refreshLayout.setRefreshing(false);
                    Base baseError = ErrorUtils.parseRentelixError(response);
                    if (handleBaseError(baseError)) {
                        return;
                    } else {
                        ((BaseActivity) activity).logoutOrShowError(baseError);
                        return;
                    }
                }
                // Updates the host's point display before the history loads; the host must
                // implement IHandler because of the cast in bindViews.
                iHandler.updatePoint(response.body());

                // The response can arrive after the fragment has left its activity, so the second
                // request is skipped in that case.
                if (getActivity() == null) return;
                SharedPreferences sharedPreferences = ((BaseActivity) getActivity()).getSharedPreferences();

                panelsiteService
                    .getPointHistory(Preference.getPanelsiteApiToken(sharedPreferences))
                    .enqueue(new Callback<RentelixPointHistory>() {
                @Override
                public void onResponse(Call<RentelixPointHistory> historyCall, Response<RentelixPointHistory> historyResponse) {
                    refreshLayout.setRefreshing(false);
                    if (!historyResponse.isSuccessful()) {
                        Base error = ErrorUtils.parseRentelixError(historyResponse);
                        if (handleBaseError(error)) {
                            return;
                        } else {
                            ((BaseActivity) activity).logoutOrShowError(error);
                            return;
                        }
                    }
                    // An empty history shows the empty_content panel and clears the adapter.
                    if (historyResponse.body().getData().size() == 0) {
                        response.body().getData().getFormattedPoint();
                        listAdapter.clear();
                        // empty_content is a separate panel from the ListView's own empty view,
                        // empty_item.
                        emptyContent.setVisibility(View.VISIBLE);
                        refreshLayout.setRefreshing(false);
                        return;
                    }

                    emptyContent.setVisibility(View.GONE);
                    listAdapter.clear();
                    // The history is copied into a new list before it is added, so the adapter
                    // does not hold the response's list object.
                    listAdapter.addAll(new ArrayList(historyResponse.body().getData()));
                    refreshLayout.setRefreshing(false);
                }

                @Override
                public void onFailure(Call<RentelixPointHistory> historyCall, Throwable t) {
                    refreshLayout.setRefreshing(false);
                    // getString needs an attached fragment, so the toast is shown only while the
                    // fragment is added.
                    if (isAdded()) {
                        Toast.makeText(activity,
                                ErrorCode.getCode(ErrorCode.CODE_20) + getString(R.string.label_error_message),
                                Toast.LENGTH_LONG).show();
                    }
                }
            });
            }

            @Override
            public void onFailure(Call<RentelixUser> call, Throwable t) {
                refreshLayout.setRefreshing(false);
                if (isAdded()) {
                    Toast.makeText(activity,
                            ErrorCode.getCode(ErrorCode.CODE_21) + getString(R.string.label_error_message),
                            Toast.LENGTH_LONG).show();
                }
            }
        });
    }

    @Override
    public void initViews() {
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setColorSchemeResources(R.color.colorPrimary);
        refreshLayout.setVisibility(View.VISIBLE);

        // The adapter starts empty, and rows appear once loadInfo completes.
        listAdapter = new PointHistoryAdapter(activity, new ArrayList());
        listView.setAdapter(listAdapter);
    }

    @Override
    public void bindViews(Bundle bundle) {
        // bindViews runs before initViews, so every view field used in initViews is set here
        // first.
        listView = (ListView) mRootView.findViewById(R.id.pointHistoryListView);
        emptyContent = mRootView.findViewById(R.id.empty_content);
        emptyContent.setVisibility(View.GONE);

        listView.setEmptyView(mRootView.findViewById(R.id.empty_item));
        refreshLayout = (SwipeRefreshLayout) mRootView.findViewById(R.id.point_history_refresh_layout);

        // A host that does not implement IHandler fails with a ClassCastException here.
        iHandler = (IHandler) getActivity();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_point_history;
    }

    @Override
    public void lazyLoadData() {
        loadInfo();
    }

    @Override
    public void autoRefresh() {
        // A fresh empty adapter clears the old rows right away, before the reload finishes.
        listAdapter = new PointHistoryAdapter(activity, new ArrayList());
        listView.setAdapter(listAdapter);
        loadInfo();
    }

    @Override
    public void onRefresh() {
        // A swipe keeps the current rows until the new history replaces them.
        loadInfo();
    }
}
