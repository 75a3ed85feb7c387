/*
 * Base fragment that inflates its layout once and runs a one-time data load only after the view
 * exists and the fragment has been marked visible through setUserVisibleHint. The first
 * onCreateView call inflates the layout, then calls bindViews, initViews and onLazyLoad in that
 * order, so subclasses can find their views before setting them up. Each visible hint first calls
 * autoRefresh if data was already loaded, and then tries onLazyLoad. handleBaseError sends API
 * error metadata to the host, which must be a BaseActivity.
 */
package com.lorlezo.mobile.fragment;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.lorlezo.mobile.BaseActivity;
import com.lorlezo.mobile.R;
import com.lorlezo.mobile.api.res.Base;

public abstract class BaseLazyLoadFragment extends Fragment{
    public FragmentActivity activity;

    private boolean isUiVisible;
    private boolean dataPrepared;
    public View mRootView;

    @LayoutRes
    public abstract int getLayoutId();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = getActivity();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The root view is kept across view recreation, so bind, init and the first load run once
        // per fragment instance, and later calls return the same view.
        if (mRootView == null) {
            mRootView = inflater.inflate(getLayoutId(), container, false);
            bindViews(getArguments());
            initViews();
            onLazyLoad();
        }
        return mRootView;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            isUiVisible = true;
            // A visible hint only triggers autoRefresh after the first load has happened; before
            // that, onLazyLoad does the loading.
            if (dataPrepared) {
                autoRefresh();
            }
            onLazyLoad();
        } else {
            isUiVisible = false;
        }
    }

    public abstract void bindViews(Bundle bundle);

    /**
     * 在这里实现Fragment数据的缓加载.
     */
    public void lazyLoadData() {}

    private void onLazyLoad() {
        // Loads only when the view exists, the fragment is visible and nothing has been loaded
        // yet. For example, a visible hint that arrives before onCreateView returns here because
        // mRootView is null, and the onLazyLoad call inside onCreateView then does the load.
        if (mRootView == null || !isUiVisible || dataPrepared) {
            return;
        }

        // The flag is set before lazyLoadData runs, so a re-entrant call during the load returns
        // early.
        dataPrepared = true;
        lazyLoadData();

        isUiVisible = false;
    }

    public void initViews() {}

    public void autoRefresh() {}

    /**
     * Returns true when the error was handled here by a dialog, the maintenance screen or a
     * network toast. It also returns true when the error or its meta is null, which is treated as
     * a network error. It returns false when meta exists but none of the three flags is set, which
     * leaves the handling to the caller.
     */
    public boolean handleBaseError(Base baseError) {
        ((BaseActivity) activity).logErrorInfo(baseError);
        if (baseError != null && baseError.getMeta() != null) {
            if (baseError.getMeta().isNoUserAgreemnt()) {
                ((BaseActivity) activity).showUserAgreementDialog();
                return true;
            } else if (baseError.getMeta().isUnderMaintenance()) {
                ((BaseActivity) activity).showMaintenance(baseError);
                return true;
            } else if (baseError.getMeta().isUpgradeRequired()) {
                ((BaseActivity)activity).showForceUpgrdeDialog();
                return true;
            }
        } else {
            // getString needs an attached fragment, so the toast is skipped if the fragment is
            // detached.
            if (isAdded()) {
                Toast.makeText(activity, getString(R.string.label_network_error_message), Toast.LENGTH_LONG).show();
            }
            return true;
        }
        return false;
    }

    /**
     * Depends on activity, which is set in onAttach, so calling this before attach fails.
     */
    public SharedPreferences getSharedPreferences() {
        return activity.getSharedPreferences("preference", Context.MODE_PRIVATE);
    }
}
