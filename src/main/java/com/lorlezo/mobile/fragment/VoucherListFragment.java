/*
 * Lists the vouchers a user can exchange points for and opens an info screen for whichever voucher
 * is tapped. Loading is a chain of two requests: the user record is fetched first, and only when
 * it succeeds is the point exchange list fetched and fed to the adapter. The user's mobile number
 * and country, and the voucher list, are written by those callbacks and later read by the row
 * click handler. A tap from a Thai user with no mobile number goes to the mobile update screen;
 * any other tap dispatches on the voucher's type flags.
 */
package com.lorlezo.mobile.fragment;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.lorlezo.mobile.BaseActivity;
import com.lorlezo.mobile.PaypalInfoActivity;
import com.lorlezo.mobile.PulsaInfoActivity;
import com.lorlezo.mobile.R;
import com.lorlezo.mobile.StartBucksInfoActivity;
import com.lorlezo.mobile.TrueMoneyInfoActivity;
import com.lorlezo.mobile.UpdateMobileActivity;
import com.lorlezo.mobile.adapter.VoucherListAdapter;
import com.lorlezo.mobile.api.ErrorUtils;
import com.lorlezo.mobile.api.PanelsiteService;
import com.lorlezo.mobile.api.res.Base;
import com.lorlezo.mobile.api.res.RentelixPointExchange;
import com.lorlezo.mobile.api.res.RentelixUser;
import com.lorlezo.mobile.api.res.Voucher;
import com.lorlezo.mobile.util.ErrorCode;
import com.lorlezo.mobile.util.Preference;
import com.lorlezo.mobile.view.PrepaidTelecomInfoActivity;
import com.lorlezo.mobile.view.TicketMaxInfoActivity;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class VoucherListFragment extends BaseLazyLoadFragment {

    private ProgressBar progressBar;
    private ListView listView;
    /**
     * Null until the point exchange response arrives; the click handler indexes it by row
     * position, so it must be in the same order as the adapter rows.
     */
    private List<Voucher> voucherList;
    /**
     * Both stay null until the user request succeeds, so before then "Thailand".equals(country) is
     * false and the mobile check does not block a tap.
     */
    private String mobile;
    private String country;
    private VoucherListAdapter listAdapter;


    @Override
    public void initViews() {
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // Thai users need a mobile number before exchanging vouchers
                if ("Thailand".equals(country) && (mobile == null || mobile.isEmpty())) {
                    // Example: country "Thailand" with mobile "" sends the tapped voucher's type
                    // to the mobile update screen instead of its info screen.
                    Intent intent = new Intent(getActivity(), UpdateMobileActivity.class);
                    intent.putExtra("voucher_type", voucherList.get(position).getType());
                    startActivity(intent);
                }else {
                    if (voucherList != null && voucherList.size() >= position) {
                        // Flags are tested in a fixed order (PayPal, Pulsa, TicketMax, mobile
                        // voucher, Starbucks, TrueMoney) and the first true one wins; a voucher
                        // with none set does nothing. FLAG_ACTIVITY_SINGLE_TOP reuses the target
                        // activity if it is already on top instead of stacking a second copy.
                        if (voucherList.get(position).isPaypal()) {
                            Intent intent = new Intent(getActivity(), PaypalInfoActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                            startActivity(intent);
                        } else if (voucherList.get(position).isPulsa()) {
                            Intent intent = new Intent(getActivity(), PulsaInfoActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                            startActivity(intent);
                        } else if (voucherList.get(position).isTicketMax()) {
                            Intent intent = new Intent(getActivity(), TicketMaxInfoActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                            startActivity(intent);
                        }else if (voucherList.get(position).isMobileVoucher()) {
                            Intent intent = new Intent(getActivity(), PrepaidTelecomInfoActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                            startActivity(intent);
                        }else if (voucherList.get(position).isStartBucksECoupon()) {
                            Intent intent = new Intent(getActivity(), StartBucksInfoActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                            startActivity(intent);
                        }else if (voucherList.get(position).isTrueMoney()) {
                            Intent intent = new Intent(getActivity(), TrueMoneyInfoActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                            startActivity(intent);
                        }
                    }
                }
            }
        });
    }

    @Override
    public void bindViews(Bundle savedInstanceState) {
        this.listView = mRootView.findViewById(R.id.listView);
        this.progressBar = mRootView.findViewById(R.id.progressBar);
    }

    @Override
    public void lazyLoadData() {
        // A fresh, empty adapter is built on every call, and autoRefresh comes through here, so a
        // refresh replaces the shown list rather than appending to it.
        listAdapter = new VoucherListAdapter(getActivity(), new ArrayList<Voucher>());
        listView.setAdapter(listAdapter);
        loadInfo();
    }

    private void loadInfo() {
        // Both casts require the host activity to be a BaseActivity.
        final PanelsiteService panelsiteService = ((BaseActivity) getActivity()).getPanelsiteService();
        final SharedPreferences preferences = ((BaseActivity) getActivity()).getSharedPreferences();

        panelsiteService.getUser(Preference.getPanelsiteApiToken(preferences)).enqueue(new Callback<RentelixUser>() {

            @Override
            public void onFailure(Call<RentelixUser> call, Throwable t) {
                progressBar.setVisibility(View.GONE);
                // The callback can arrive after the fragment is detached, and getString throws
                // IllegalStateException when it is not attached.
                if (isAdded()) {
                    Toast.makeText(activity, ErrorCode.getCode(ErrorCode.CODE_1) + getString(R.string.label_network_error_message),
                            Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onResponse(Call<RentelixUser> call, Response<RentelixUser> response) {
                // handleBaseError gets the first chance at the parsed error; only when it returns
                // false does the activity's logoutOrShowError take it.
                if (!response.isSuccessful()) {
                    progressBar.setVisibility(View.GONE);
                    Base error = ErrorUtils.parseRentelixError(response);
                    if (handleBaseError(error)) {
                        return;
                    }
                    ((BaseActivity) activity).logoutOrShowError(error);
                    return;
                }

                // Stored before the second request so the click handler can apply the mobile check
                // as soon as vouchers appear.
                mobile = response.body().getData().getMobileNumber();
                country = response.body().getData().getCountryLabel();

                // Nested so the exchange list is requested only after the user request has
                // succeeded.
                panelsiteService.getPointExchange(Preference.getPanelsiteApiToken(preferences)).enqueue(new Callback<RentelixPointExchange>() {
                    @Override
                    public void onFailure(Call<RentelixPointExchange> call, Throwable t) {
                        progressBar.setVisibility(View.GONE);
                        if (isAdded()) {
                            // Unlike the user request's failure toast, this one has no error code
                            // prefix.
                            Toast.makeText(getActivity(), getString(R.string.label_network_error_message), Toast.LENGTH_LONG).show();
                        }
                    }

                    @Override
                    public void onResponse(Call<RentelixPointExchange> call, Response<RentelixPointExchange> response) {
                        // Hidden first so the progress bar disappears on success and on error
                        // alike.
                        progressBar.setVisibility(View.GONE);
                        if (!response.isSuccessful()) {
                            Base error = ErrorUtils.parseRentelixError(response);
                            if (handleBaseError(error)) {
                                return;
                            }
                            ((BaseActivity) activity).logoutOrShowError(error);
                            return;
                        }
                        // The adapter and voucherList are filled from the same response body,
                        // which keeps row positions and list indexes aligned for the click
                        // handler.
                        listAdapter.addAll(response.body().getData());
                        voucherList = response.body().getData();

                    }
                });

            }
        });
    }


    @Override
    public void autoRefresh() {
        // Rebuilds the adapter and reruns both requests from the start.
        lazyLoadData();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_voucher_list;
    }

}
