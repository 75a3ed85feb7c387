/*
 * Drives a screen for spending points on a prepaid telecom voucher. showContent fetches the
 * voucher items, setItems caches their type and value labels, and the user's picks flow through
 * onItemSelected and onOptionSelected into itemIndex and optionIndex. redeemPoint then posts the
 * chosen type and spend point, and both requests report errors and results back through the View.
 * The observable fields carry the screen state that layouts bind to, so each step only changes
 * visibility, enabled flags and texts. Calls must go in that order: an option needs an item, and
 * redeeming needs both.
 */
package com.lorlezo.mobile.viewmodel;

import static android.view.View.GONE;
import static android.view.View.INVISIBLE;
import static android.view.View.VISIBLE;

import android.content.Context;

import androidx.annotation.VisibleForTesting;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.lorlezo.mobile.R;
import com.lorlezo.mobile.api.ErrorUtils;
import com.lorlezo.mobile.api.PanelsiteService;
import com.lorlezo.mobile.api.res.Base;
import com.lorlezo.mobile.api.res.RentelixGetPointExchangeMobileVoucher;
import com.lorlezo.mobile.api.res.RentelixPostPointExchangeMobileVoucher;
import com.lorlezo.mobile.util.StringUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PrepaidTelecomPointExchangeViewModel {
    private PrepaidTelecomPointExchangeContract.View view;

    private PanelsiteService panelsiteService;

    private Context applicationContext;

    /**
     * Holds the loaded voucher items. Their positions match cachedTypeLabels and
     * cachedValueLabelsList, so one index addresses all three.
     */
    private List<RentelixGetPointExchangeMobileVoucher.Item> items;

    public final ObservableInt visibilityScroll = new ObservableInt();
    public final ObservableInt visibilityResultGroup = new ObservableInt();
    public final ObservableInt visibilityProgress = new ObservableInt();
    public final ObservableBoolean enabledButtonExchange = new ObservableBoolean();
    public final ObservableBoolean enabledButtonValue = new ObservableBoolean();
    public final ObservableField<String> typeButtonText = new ObservableField<>();
    public final ObservableField<String> valueButtonText = new ObservableField<>();
    public final ObservableField<String> pointRedeemed = new ObservableField<>();

    /**
     * A value of -1 means no item has been chosen yet. onItemSelected sets it and resets
     * optionIndex to -1.
     */
    @VisibleForTesting
    public int itemIndex = -1;

    @VisibleForTesting
    public int optionIndex = -1;

    /**
     * Picker labels built by setItems: one type label per item, and for each item an array with
     * one value label per option.
     */
    private String[] cachedTypeLabels;
    private List<String[]> cachedValueLabelsList;

    public PrepaidTelecomPointExchangeViewModel(
            PrepaidTelecomPointExchangeContract.View view,
            PanelsiteService panelsiteService,
            Context context) {
        this.view = view;
        this.panelsiteService = panelsiteService;
        this.applicationContext = context;
        // These placeholder texts show until a choice is made. onItemSelected restores the value
        // placeholder whenever the item changes.
        this.typeButtonText.set(context.getString(R.string.label_please_select_e_coupon));
        this.valueButtonText.set(context.getString(R.string.label_telecom_please_select_value));
    }

    /**
     * Returns the cached array itself, so a picker's positions are the indices later passed to
     * onItemSelected.
     */
    public String[] getCachedTypeLabels() {
        return cachedTypeLabels;
    }

    public List<String[]> getCachedValueLabelsList() {
        return cachedValueLabelsList;
    }

    public int getItemIdx() {
        return itemIndex;
    }

    public int getOptionIdx() {
        return optionIndex;
    }

    /**
     * Picking the current item again does nothing, so a chosen value survives. A new item clears
     * the value choice, hides the points result and disables exchange until an option is picked.
     * setItems must have run first, since this reads cachedTypeLabels[i].
     */
    public void onItemSelected(int i) {
        if (itemIndex != i) {
            itemIndex = i;
            typeButtonText.set(cachedTypeLabels[i]);
            enabledButtonValue.set(true);
            valueButtonText.set(applicationContext.getString(R.string.label_telecom_please_select_value));
            optionIndex = -1;
            visibilityResultGroup.set(INVISIBLE);
            enabledButtonExchange.set(false);
        }
    }

    /**
     * Reads both the labels and the options through itemIndex, so an item must be chosen first.
     * For example, item 1 with option 0 reads cachedValueLabelsList.get(1)[0], and
     * items.get(1).getOptions().get(0) supplies the spend point, which is shown with a " P"
     * suffix.
     */
    public void onOptionSelected(int i) {
        if (optionIndex != i) {
            optionIndex = i;
            valueButtonText.set(cachedValueLabelsList.get(itemIndex)[i]);
            String point = items.get(itemIndex).getOptions().get(i).getSpendPoint();
            pointRedeemed.set(StringUtil.convCommaNumber(point) + " P");
            visibilityResultGroup.set(VISIBLE);
            enabledButtonExchange.set(true);
        }
    }

    /**
     * Requires both indices to be valid; it is only reachable after onOptionSelected enables the
     * exchange button. Progress is hidden in both callbacks. The exchange button stays disabled
     * while the request is pending, and a failure enables it again so that the user can retry.
     */
    public void redeemPoint() {
        visibilityProgress.set(VISIBLE);
        enabledButtonExchange.set(false);
        // The request carries the item's type id and the selected option's spend point as its two
        // parameters.
        RentelixGetPointExchangeMobileVoucher.Item item = items.get(itemIndex);
        HashMap<String, String> params = new HashMap<>();
        params.put("type_id", item.getTypeId());
        params.put("spend_point", item.getOptions().get(optionIndex).getSpendPoint());

        panelsiteService.postPointExchangeMobileVoucher(view.getApiToken(), params).enqueue(new Callback<RentelixPostPointExchangeMobileVoucher>() {
            @Override
            public void onResponse(Call<RentelixPostPointExchangeMobileVoucher> call, Response<RentelixPostPointExchangeMobileVoucher> response) {
                visibilityProgress.set(GONE);
                // Error branches are tried in order. A 400 shows all server messages as an alert,
                // maintenance opens the maintenance view, and anything else goes to
                // logoutOrShowError.
                if (!response.isSuccessful()) {
                    enabledButtonExchange.set(true);
                    Base rentelixErrorResponse = ErrorUtils.parseRentelixError(response);
                    if (rentelixErrorResponse.getMeta().is400()) {
                        view.showAlert(rentelixErrorResponse.getMeta().getAllErros());
                        return;
                    }
                    if (rentelixErrorResponse.getMeta().isUnderMaintenance()) {
                        view.showMaintenance(rentelixErrorResponse);
                        return;
                    }
                    view.logoutOrShowError(rentelixErrorResponse);
                    return;
                }

                RentelixPostPointExchangeMobileVoucher result = response.body();
                // On success only the remaining point balance, converted by StringUtil, is passed
                // to the complete page.
                view.goCompletePage(StringUtil.convCommaNumber(result.getData().getBalancePointValue()));
            }

            @Override
            public void onFailure(Call<RentelixPostPointExchangeMobileVoucher> call, Throwable t) {
                visibilityProgress.set(GONE);
                enabledButtonExchange.set(true);
                view.showNetworkError();
            }
        });
    }

    /**
     * Rebuilds both label caches from the list. Each value label joins payout currency and amount
     * with a space, so currency "USD" and amount "10" give "USD 10". An empty list yields empty
     * arrays.
     */
    public void setItems(List<RentelixGetPointExchangeMobileVoucher.Item> items) {
        this.items = items;
        String[] typeLabels = new String[items.size()];
        for (int i = 0, j = items.size(); i < j; i++) {
            typeLabels[i] = items.get(i).getName();
        }
        cachedTypeLabels = typeLabels;
        List<String[]> valueLabelsList = new ArrayList<>();
        for (RentelixGetPointExchangeMobileVoucher.Item item : items) {
            List<RentelixGetPointExchangeMobileVoucher.Option> options = item.getOptions();
            String[] valueLabels = new String[options.size()];
            for (int i = 0, j = options.size(); i < j; i++) {
                valueLabels[i] = options.get(i).getPayoutCurrency() + " " + options.get(i).getPayoutAmount();
            }
            valueLabelsList.add(valueLabels);
        }
        cachedValueLabelsList = valueLabelsList;
    }

    /**
     * While loading, content and the result group are hidden and both the value and exchange
     * buttons are disabled, so no value or exchange can be chosen before items arrive.
     */
    public void showContent() {
        visibilityScroll.set(INVISIBLE);
        visibilityResultGroup.set(INVISIBLE);
        visibilityProgress.set(VISIBLE);
        enabledButtonExchange.set(false);
        enabledButtonValue.set(false);

        panelsiteService.getPointExchangeMobileVoucher(view.getApiToken()).enqueue(new Callback<RentelixGetPointExchangeMobileVoucher>() {
            @Override
            public void onResponse(Call<RentelixGetPointExchangeMobileVoucher> call, Response<RentelixGetPointExchangeMobileVoucher> response) {
                visibilityProgress.set(GONE);
                if (!response.isSuccessful()) {
                    Base rentelixErrorResponse = ErrorUtils.parseRentelixError(response);
                    // Unlike redeemPoint, this checks first for a missing user agreement and opens
                    // the agreement dialog; it has no 400 alert branch.
                    if (rentelixErrorResponse.getMeta().isNoUserAgreemnt()) {
                        view.showUserAgreementDialog();
                        return;
                    }
                    if (rentelixErrorResponse.getMeta().isUnderMaintenance()) {
                        view.showMaintenance(rentelixErrorResponse);
                        return;
                    }
                    view.logoutOrShowError(rentelixErrorResponse);
                    return;
                }

                RentelixGetPointExchangeMobileVoucher result = response.body();
                // Labels are cached before the scroll view is shown and the view is told, so
                // onShowContent can already read them.
                setItems(result.getData());
                visibilityScroll.set(VISIBLE);
                view.onShowContent();
            }

            @Override
            public void onFailure(Call<RentelixGetPointExchangeMobileVoucher> call, Throwable t) {
                visibilityProgress.set(GONE);
                view.showNetworkError();
            }
        });
    }
}
