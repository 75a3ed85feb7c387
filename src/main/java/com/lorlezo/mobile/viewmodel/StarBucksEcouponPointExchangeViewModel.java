/*
 * Drives a screen for spending points on a single e-coupon offer. showContent fetches the offer,
 * setItems splits its name into the two button texts and shows the points cost, and redeemPoint
 * posts the exchange. There is nothing to choose here, so the exchange button is enabled up front.
 * The offer kept in data feeds the redeem request, and both requests route errors and the result
 * back through the View.
 */
package com.lorlezo.mobile.viewmodel;

import static android.view.View.GONE;
import static android.view.View.INVISIBLE;
import static android.view.View.VISIBLE;

import android.content.Context;
import android.widget.ProgressBar;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.lorlezo.mobile.R;
import com.lorlezo.mobile.api.ErrorUtils;
import com.lorlezo.mobile.api.PanelsiteService;
import com.lorlezo.mobile.api.res.Base;
import com.lorlezo.mobile.api.res.RentelixGetPointExchangeStarbucksEcoupon;
import com.lorlezo.mobile.api.res.RentelixPostPointExchangeStarbucksEcoupon;
import com.lorlezo.mobile.util.ErrorCode;
import com.lorlezo.mobile.util.StringUtil;

import java.lang.ref.WeakReference;
import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class StarBucksEcouponPointExchangeViewModel {
    private StarBucksEcouponPointExchangeContract.View view;

    private PanelsiteService panelsiteService;

    private Context applicationContext;

    /**
     * Holds the offer from the last successful showContent and is null until then.
     */
    private RentelixGetPointExchangeStarbucksEcoupon.Data data;

    public final ObservableInt visibilityScroll = new ObservableInt();
    public final ObservableInt visibilityResultGroup = new ObservableInt();
    public final ObservableInt visibilityProgress = new ObservableInt();
    public final ObservableBoolean enabledButtonExchange = new ObservableBoolean();
    public final ObservableBoolean enabledButtonValue = new ObservableBoolean();
    public final ObservableField<String> typeButtonText = new ObservableField<>();
    public final ObservableField<String> valueButtonText = new ObservableField<>();
    public final ObservableField<String> pointRedeemed = new ObservableField<>();

    public StarBucksEcouponPointExchangeViewModel(
            StarBucksEcouponPointExchangeContract.View view,
            PanelsiteService panelsiteService,
            Context context) {
        this.view = view;
        this.panelsiteService = panelsiteService;
        this.applicationContext = context;
        this.typeButtonText.set(context.getString(R.string.label_please_select_e_coupon));
        this.valueButtonText.set(context.getString(R.string.label_telecom_please_select_value));
    }

    /**
     * Splits the offer name on single spaces. With at least three words, the first becomes the
     * value button text and the second and third form the type button text, so "Card 10 USD" gives
     * "Card" and "10 USD". Words after the third are dropped, and fewer than three words leave
     * both texts null.
     */
    private void setItems(RentelixGetPointExchangeStarbucksEcoupon result) {
        visibilityResultGroup.set(VISIBLE);
        data = result.getData();
        String[] arr = result.getData().getName().split(" ");
        String name = null;
        String ecouponValue = null;
        if (arr.length >= 3) {
            name = arr[0];
            ecouponValue = arr[1] + " " + arr[2];
        }
        typeButtonText.set(ecouponValue);
        valueButtonText.set(name);
        // The points cost gets a "P" suffix with no space, unlike the telecom screen's " P".
        pointRedeemed.set(StringUtil.convCommaNumber(result.getData().getSpendPoint()) + "P");
    }

    /**
     * The callbacks hide progress through the given ProgressBar rather than through
     * visibilityProgress. The weak reference lets the widget be collected, in which case the
     * callbacks skip hiding it.
     */
    public void redeemPoint(WeakReference<ProgressBar> progressBarRef) {
        visibilityProgress.set(VISIBLE);
        // ObservableInt.set notifies observers only when the value changes, so notifyChange makes
        // the binding react even if it already held VISIBLE.
        visibilityProgress.notifyChange();
        enabledButtonExchange.set(false);

        HashMap<String, String> params = new HashMap<>();
        // Fixed fallback values are sent for both parameters when showContent has not yet stored
        // data.
        params.put("ecoupon_item_id", data == null ? "67" : data.getEcouponItemId());
        params.put("spend_point", data == null ? "28000" : data.getSpendPoint());

        panelsiteService.postPointExchangeStarbucksEcoupon(view.getApiToken(), params).enqueue(new Callback<RentelixPostPointExchangeStarbucksEcoupon>() {
            @Override
            public void onResponse(Call<RentelixPostPointExchangeStarbucksEcoupon> call, Response<RentelixPostPointExchangeStarbucksEcoupon> response) {
                ProgressBar progressBar = progressBarRef.get();
                if (progressBar != null) progressBar.setVisibility(GONE);
                // Every answer, and a network failure, re-enables the button, so the user can retry.
                enabledButtonExchange.set(true);
                if (!response.isSuccessful()) {
                    Base rentelixErrorResponse = ErrorUtils.parseRentelixError(response);
                    // A 400 shows the server messages after handleMsg trims them. Maintenance is
                    // checked next, and anything else goes to logoutOrShowError.
                    if (rentelixErrorResponse.getMeta().is400()) {
                        view.showAlert(handleMsg(rentelixErrorResponse.getMeta().getAllErros()));
                        return;
                    }
                    if (rentelixErrorResponse.getMeta().isUnderMaintenance()) {
                        view.showMaintenance(rentelixErrorResponse);
                        return;
                    }
                    view.logoutOrShowError(rentelixErrorResponse);
                    return;
                }

                RentelixPostPointExchangeStarbucksEcoupon result = response.body();
                view.goCompletePage(StringUtil.convCommaNumber(result.getData().getBalancePointValue()));
            }

            @Override
            public void onFailure(Call<RentelixPostPointExchangeStarbucksEcoupon> call, Throwable t) {
                ProgressBar progressBar = progressBarRef.get();
                if (progressBar != null) progressBar.setVisibility(GONE);
                enabledButtonExchange.set(true);
                view.showNetworkError();
            }
        });
    }

    /**
     * Exchange is enabled at once because there is no choice to make. Content and the result group
     * stay hidden until the offer arrives.
     */
    public void showContent() {
        visibilityScroll.set(INVISIBLE);
        visibilityResultGroup.set(INVISIBLE);
        enabledButtonExchange.set(true);

        panelsiteService.getPointExchangeStarbucksEcoupon(view.getApiToken()).enqueue(new Callback<RentelixGetPointExchangeStarbucksEcoupon>() {
            @Override
            public void onResponse(Call<RentelixGetPointExchangeStarbucksEcoupon> call, Response<RentelixGetPointExchangeStarbucksEcoupon> response) {
                visibilityProgress.set(GONE);
                if (!response.isSuccessful()) {
                    Base rentelixErrorResponse = ErrorUtils.parseRentelixError(response);
                    // This checks first for a missing user agreement, then for maintenance, and
                    // otherwise calls logoutOrShowError.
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

                RentelixGetPointExchangeStarbucksEcoupon result = response.body();
                // setItems also makes the result group visible before the scroll view appears and
                // the view is told.
                setItems(result);
                visibilityScroll.set(VISIBLE);
                view.onShowContent();
            }

            @Override
            public void onFailure(Call<RentelixGetPointExchangeStarbucksEcoupon> call, Throwable t) {
                visibilityProgress.set(GONE);
                view.showNetworkError();
            }
        });
    }

    /**
     * Keeps only the text after a single colon, so "E12:Not enough points" gives "Not enough
     * points". With no colon or more than one, the message comes back whole. Because split drops
     * trailing empty parts, "E12:" also comes back whole. Null gives the CODE_23 error code
     * followed by the generic error message.
     */
    private String handleMsg(String msg) {
        if (msg == null) return ErrorCode.getCode(ErrorCode.CODE_23) +applicationContext.getString(R.string.label_error_message);
        String[] tokens = msg.split(":");
        if (tokens.length == 2) {
            return tokens[1];
        }
        return msg;
    }
}
