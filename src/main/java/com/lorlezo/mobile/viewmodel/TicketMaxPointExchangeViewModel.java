/*
 * Drives a data-bound screen for trading points for a payout item. showContent fetches the
 * exchangeable items with the view's API token, setItems stores them and builds one button label
 * per item, onItemSelected records the chosen index and shows its point cost, and redeemPoint
 * posts that item. The public observable fields are the state the layout binds to, and the
 * Retrofit callbacks toggle them and pass results or errors to the view contract. The calls must
 * come in that order, because onItemSelected and redeemPoint index into the list that setItems
 * stores.
 */
package com.lorlezo.mobile.viewmodel;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.VisibleForTesting;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.lorlezo.mobile.R;
import com.lorlezo.mobile.api.ErrorUtils;
import com.lorlezo.mobile.api.PanelsiteService;
import com.lorlezo.mobile.api.res.Base;
import com.lorlezo.mobile.api.res.RentelixGetPointExchangeTicketMax;
import com.lorlezo.mobile.api.res.RentelixPostPointExchangeTicketMax;
import com.lorlezo.mobile.util.StringUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TicketMaxPointExchangeViewModel {
    /**
     * 画面スクロールViewの表示/非表示フラグ
     */
    public final ObservableInt visibilityScroll = new ObservableInt();

    /**
     * リザルト関連領域の　表示/非表示フラグ
     */
    public final ObservableInt visibilityResultGroup = new ObservableInt();

    /**
     * プログレスの表示/非表示フラグ
     */
    public final ObservableInt visibilityProgress = new ObservableInt();

    /**
     * ポイント交換ボタンが活性かどうか
     * true: 活性状態
     */
    public final ObservableBoolean enabledButtonExchange = new ObservableBoolean();
    /**
     * 選択ボタンLabelの表示文字
     */
    public final ObservableField<String> valueButtonText = new ObservableField<>();
    /**
     * 交換後額
     */
    public final ObservableField<String> pointRedeemed = new ObservableField<>();

    /**
     * 選択されている、選択ボタンIDX
     *  -1 が初期未選択
     */
    @VisibleForTesting
    public int selectedIndex = -1;

    /**
     * Receives page changes, dialogs and errors, and supplies the API token that is read when each
     * request is built.
     */
    private TicketMaxPointExchangeContract.View view;
    private Context applicationContext;
    /**
     * Creates the Retrofit calls for both the item list and the exchange.
     */
    private PanelsiteService panelsiteService;
    /**
     * ボタンの表示文字列
     */
    private String[] cachedValueLabel;
    /**
     * サービスから取得した、交換可能商品のリスト
     */
    private List<RentelixGetPointExchangeTicketMax.Item> items;

    /**
     * The selection button starts with the prompt string from resources, and selectedIndex stays
     * -1, so the first real pick always counts as a change.
     */
    public TicketMaxPointExchangeViewModel(TicketMaxPointExchangeContract.View view, PanelsiteService panelsiteService, Context applicationContext) {
        this.view = view;
        this.panelsiteService = panelsiteService;
        this.applicationContext = applicationContext;
        valueButtonText.set(applicationContext.getString(R.string.label_ticketmax_please_select_value));

    }

    /**
     * Static accessor that the anonymous callbacks use with TicketMaxPointExchangeViewModel.this
     * to reach the outer instance's view.
     */
    public static TicketMaxPointExchangeContract.View getView(TicketMaxPointExchangeViewModel ticketMaxPointExchangeViewModel) {
        return ticketMaxPointExchangeViewModel.view;
    }

    /**
     * 選択ボタンの表示用文字
     * @return 表示用文字の配列
     */
    public String[] getCachedValueLabel() {
        return cachedValueLabel;
    }

    /**
     * 選択中の項目のインデックス
     * @return 未選択 -1
     */
    public int getValueIdx() {
        return this.selectedIndex;
    }

    /**
     * ボタン選択後の、表示等設定
     * @param i 選択された項目のインデックス
     */
    public void onItemSelected(int i) {
        // Picking the same index again does nothing; i must be valid for both cachedValueLabel and
        // items, which setItems fills in the same order.
        if (this.selectedIndex != i) {
            this.selectedIndex = i;
            valueButtonText.set(this.cachedValueLabel[i]);
            String spentPoint = this.items.get(i).getSpendPoint();
            // The cost label is convCommaNumber's output for the item's spend point, followed by "
            // P".
            this.pointRedeemed.set(StringUtil.convCommaNumber(spentPoint) + " P");
            this.visibilityResultGroup.set(View.VISIBLE);
            // Apart from a failed redeem, this is the only place that enables the exchange
            // button, so a redeem normally follows a selection.
            enabledButtonExchange.set(true);
        }
    }

    /**
     * ポイント交換の実行
     */
    public void redeemPoint() {
        // Progress is shown before the request, and every callback path hides it again. The
        // exchange button stays disabled while the request is pending, and a failure enables it
        // again so that the user can retry.
        visibilityProgress.set(View.VISIBLE);
        enabledButtonExchange.set(false);
        HashMap<String, String> params = new HashMap<String, String>();
        // Reads the current selection, so onItemSelected must have stored a valid index before
        // this runs.
        RentelixGetPointExchangeTicketMax.Item selectedItem = this.items.get(selectedIndex);
        // Both request fields come from the same item, so the id and point cost sent match the
        // selection shown.
        params.put("ecoupon_item_id", selectedItem.getEcouponItemId());
        params.put("spend_point", selectedItem.getSpendPoint());


        // The request is only built here; enqueue at the end sends it asynchronously, and Retrofit
        // later calls onResponse or onFailure.
        Call<RentelixPostPointExchangeTicketMax> call = panelsiteService.postPointExchangeTicketMax(view.getApiToken(), params);
        Callback<RentelixPostPointExchangeTicketMax> callback = new Callback<RentelixPostPointExchangeTicketMax>() {
            @Override
            public void onResponse(@NonNull Call<RentelixPostPointExchangeTicketMax> call,
                                   @NonNull Response<RentelixPostPointExchangeTicketMax> response) {
                visibilityProgress.set(View.GONE);
                if (response.isSuccessful()) {
                    // Result
                    RentelixPostPointExchangeTicketMax res = response.body();
                    // On success the view opens the completion page with the new balance formatted
                    // by convCommaNumber; the exchange button stays disabled on this path.
                    getView(TicketMaxPointExchangeViewModel.this).goCompletePage(StringUtil.convCommaNumber(res.getData().getBalancePointValue()));

                } else {
                    // Error
                    enabledButtonExchange.set(true);
                    // Error bodies are checked in a fixed order: a 400 shows all its messages in
                    // an alert, then maintenance is checked, and anything else goes to
                    // logoutOrShowError.
                    Base errorResponse = ErrorUtils.parseRentelixError(response);
                    if (errorResponse.getMeta().is400()) {
                        getView(TicketMaxPointExchangeViewModel.this).showAlert(errorResponse.getMeta().getAllErros());
                    }
                    else if (errorResponse.getMeta().isUnderMaintenance()) {
                        getView(TicketMaxPointExchangeViewModel.this).showMaintenance(errorResponse);
                    }
                    else {
                        getView(TicketMaxPointExchangeViewModel.this).logoutOrShowError(errorResponse);
                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<RentelixPostPointExchangeTicketMax> call, @NonNull Throwable throwable) {
                // onFailure runs when no HTTP response was received; it hides progress, enables
                // the button again and shows the network error.
                visibilityProgress.set(View.GONE);
                enabledButtonExchange.set(true);
                getView(TicketMaxPointExchangeViewModel.this).showNetworkError();
            }
        };

        call.enqueue(callback);

    }

    /**
     * 交換可能リスト、各サービス呼び出し時に使用
     * @param items 交換可能商品のリスト
     */
    public void setItems(List<RentelixGetPointExchangeTicketMax.Item> items) {
        // Replaces the item list and rebuilds the labels index for index, so cachedValueLabel[i]
        // always describes items.get(i); an empty list gives an empty label array.
        this.items = items;
        // ボタン表示用文字列の初期化
        List<String> texts = new ArrayList<>();
        for (RentelixGetPointExchangeTicketMax.Item item : items) {
            // For example, an item with payout currency "USD" and amount "10" gets the label "USD
            // 10".
            String text = item.getPayoutCurrency() + " " + item.getPayoutAmount();
            texts.add(text);
        }
        cachedValueLabel = texts.toArray(new String[texts.size()]);
    }

    /**
     * インターネットから　内容を表示する
     */
    public void showContent() {
        // INVISIBLE hides the content and the result area but keeps their layout space, and the
        // button stays disabled until an item is chosen.
        visibilityScroll.set(View.INVISIBLE);
        visibilityResultGroup.set(View.INVISIBLE);
        enabledButtonExchange.set(false);
        visibilityProgress.set(View.VISIBLE);

        Call<RentelixGetPointExchangeTicketMax> call = panelsiteService.getPointExchangeTicketMax(view.getApiToken());
        Callback<RentelixGetPointExchangeTicketMax> callback = new Callback<RentelixGetPointExchangeTicketMax>() {
            @Override
            public void onResponse(@NonNull Call<RentelixGetPointExchangeTicketMax> call,
                                   @NonNull Response<RentelixGetPointExchangeTicketMax> response) {

                // Progress is hidden on every HTTP response before the outcome is checked.
                visibilityProgress.set(View.GONE);

                if (response.isSuccessful()) {
                    // Result
                    RentelixGetPointExchangeTicketMax res = response.body();
                    // Items are stored before the scroll view is shown and onShowContent runs, so
                    // the labels are already built by then.
                    setItems(res.getData());
                    visibilityScroll.set(View.VISIBLE);
                    getView(TicketMaxPointExchangeViewModel.this).onShowContent();
                } else {
                    // Error
                    Base errorResponse = ErrorUtils.parseRentelixError(response);
                    // A missing user agreement is checked before maintenance, and anything else
                    // goes to logoutOrShowError; the scroll view stays invisible on all these
                    // paths.
                    if (errorResponse.getMeta().isNoUserAgreemnt()) {
                        getView(TicketMaxPointExchangeViewModel.this).showUserAgreementDialog();
                    }
                    else if (errorResponse.getMeta().isUnderMaintenance()) {
                        getView(TicketMaxPointExchangeViewModel.this).showMaintenance(errorResponse);
                    } else {
                        getView(TicketMaxPointExchangeViewModel.this).logoutOrShowError(errorResponse);
                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<RentelixGetPointExchangeTicketMax> call, @NonNull Throwable throwable) {
                // Only progress is hidden here; content stays invisible and the button stays
                // disabled.
                visibilityProgress.set(View.GONE);
                getView(TicketMaxPointExchangeViewModel.this).showNetworkError();
            }
        };

        call.enqueue(callback);

    }
}
