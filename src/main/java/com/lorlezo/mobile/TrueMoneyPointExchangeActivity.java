/*
 * Lets the user spend points on one item from a server-provided list, sent to a mobile number.
 * onCreate sets up the toolbar and views, then loadInfo fetches the item list and the stored
 * account. Tapping the value button opens a popup list built from items; picking an entry records
 * itemId, enables the exchange button and shows the point cost. clickExchange checks the phone
 * text, posts item_id and mobile, and on success opens the completion screen with the remaining
 * balance. loadInfo and initPopWindow share items and popWindow, so a new list from the server
 * forces the popup to be rebuilt.
 */
package com.lorlezo.mobile;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import com.lorlezo.mobile.adapter.TrueMoneyAdapter;
import com.lorlezo.mobile.api.ErrorUtils;
import com.lorlezo.mobile.api.PanelsiteService;
import com.lorlezo.mobile.api.res.Base;
import com.lorlezo.mobile.api.res.RentelixGetPointExchangeTruemoney;
import com.lorlezo.mobile.api.res.RentelixPostPointExchangeStarbucksEcoupon;
import com.lorlezo.mobile.api.res.TrueMoneyItem;
import com.lorlezo.mobile.util.Preference;
import com.lorlezo.mobile.util.StringUtil;
import com.lorlezo.mobile.view.PointExchangeCompleteActivity;
import com.lorlezo.mobile.widget.VoucherActivity;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TrueMoneyPointExchangeActivity extends VoucherActivity {
    private LinearLayout buttonValue;
    private Button buttonExchange;
    private TextView textViewRedeem;
    private TextView textViewMoney;
    private TextView textView44;
    private TextView tvValue;
    private ImageView imageViewExchange;
    private ImageView imageViewInfo;
    private TextView tvWarning;
    private ProgressBar progressBar;
    private EditText etPhone;
    private View underline;

    /**
     * Starts empty, so a tap on the value button before loadInfo succeeds opens an empty list;
     * that popup is dropped once loadInfo replaces this reference.
     */
    private List<TrueMoneyItem> items = new ArrayList<>();
    private PopupWindow popWindow = null;
    /**
     * Holds 0 until the user picks a list entry; clickExchange sends whatever value it holds at
     * that moment as item_id.
     */
    private int itemId;
    /**
     * Filled from the server in loadInfo; a non-empty value is copied into the phone field.
     */
    private String account;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_true_money_point_exchange);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationIcon(R.drawable.ic_back);
        getSupportActionBar().setElevation(0);

        // Views must be looked up before listeners attach to them, and loadInfo comes last because
        // its callback writes to progressBar and etPhone.
        initViews();
        initListener();
        loadInfo();
    }

    private void initViews() {
        progressBar = (ProgressBar) findViewById(R.id.progressBar);
        buttonValue = findViewById(R.id.buttonValue);
        buttonExchange = findViewById(R.id.buttonExchange);
        textViewRedeem = findViewById(R.id.textViewRedeem);
        textViewMoney = findViewById(R.id.textViewMoney);
        textView44 = findViewById(R.id.textView44);
        tvValue = findViewById(R.id.tv_value);
        imageViewExchange = findViewById(R.id.imageViewExchange);
        imageViewInfo = findViewById(R.id.imageViewInfo);
        tvWarning = findViewById(R.id.tv_warning);
        etPhone = findViewById(R.id.et_phone);
        underline = findViewById(R.id.underline);
    }

    private void initListener() {
        etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Counts the raw text, spaces included, while clickExchange trims first; for
                // example "0812345678901 " is 14 characters and shows the warning, yet its trimmed
                // 13 characters pass clickExchange.
                if (s.toString().length() > 13) {
                    underline.setBackgroundColor(getResources().getColor(R.color.colorFontRed));
                    tvWarning.setVisibility(View.VISIBLE);
                } else {
                    underline.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                    tvWarning.setVisibility(View.GONE);
                }
            }
        });

        buttonValue.setOnClickListener(v -> initPopWindow(v));
    }

    private void initPopWindow(View v) {
        // The popup is built on the first tap only and then reused. The adapter keeps the list
        // reference passed here, so loadInfo discards any popup built before items was replaced.
        if (popWindow == null) {
            View contentView = View.inflate(this, R.layout.popup_truemoney, null);
            ListView listView = (ListView) contentView.findViewById(R.id.listView);

            TrueMoneyAdapter adapter = new TrueMoneyAdapter(this, items);
            listView.setAdapter(adapter);

            // The width is fixed at 100dp, matching the offset used in showAtLocation below, and
            // the last argument makes the popup focusable.
            popWindow = new PopupWindow(contentView, dp2px(this, 100f), ViewGroup.LayoutParams.WRAP_CONTENT, true);
            listView.setOnItemClickListener((parent, view, position, id) -> {
                setUpPage(true);
                // position indexes items directly because the adapter was built on this same list
                // reference.
                TrueMoneyItem item = items.get(position);
                // The row view is cast to a TextView, and its label is copied into tvValue as the
                // chosen value.
                TextView tv = (TextView) view;
                itemId = item.getItem_id();
                buttonExchange.setEnabled(true);
                tvValue.setText(tv.getText());
                tvValue.setTextColor(getResources().getColor(R.color.colorFontGreen));
                // The point cost is cut to an int and grouped by addComma; 12000 becomes "12,000P"
                // where the default locale groups with commas.
                textViewMoney.setText(addComma(item.getSpend_point().intValue()) + "P");
                popWindow.dismiss();
            });
            popWindow.setTouchable(true);
            // Sets a transparent background drawable, colour value 0, on the popup.
            popWindow.setBackgroundDrawable(new ColorDrawable(0));
        }
        int[] location = new int[2];
        v.getLocationOnScreen(location);
        // The x offset lines up the popup's right edge with the button's right edge; at density 2,
        // a button at x 300 and 200 px wide gives 300 + 200 - 200 = 300. The y offset places it
        // 50dp below the button's top.
        popWindow.showAtLocation(v, Gravity.NO_GRAVITY, location[0] + v.getWidth() - dp2px(this, 100f), location[1] + dp2px(this, 50f));
    }

    /**
     * Shows or hides the five cost and exchange views together; only the item pick calls it, with
     * true.
     */
    private void setUpPage(boolean isReady) {
        textViewRedeem.setVisibility(isReady ? View.VISIBLE : View.GONE);
        textViewMoney.setVisibility(isReady ? View.VISIBLE : View.GONE);
        textView44.setVisibility(isReady ? View.VISIBLE : View.GONE);
        imageViewExchange.setVisibility(isReady ? View.VISIBLE : View.GONE);
        imageViewInfo.setVisibility(isReady ? View.VISIBLE : View.GONE);
    }

    public void clickExchange(View view) {
        String phone = etPhone.getText().toString().trim();
        // An empty number only shows an alert, while a number that is too long also clears the
        // field through showAlertAndReset.
        if (phone.isEmpty()) {
            showAlert(getString(R.string.point_exchange_truemoney_error_empty));
        } else if (phone.length() > 13) {
            showAlertAndReset(getString(R.string.point_exchange_truemoney_error_invalid));
        } else {
            // The bar is hidden again in both onResponse and onFailure.
            progressBar.setVisibility(View.VISIBLE);
            PanelsiteService service = getPanelsiteService();
            HashMap<String, Object> body = new HashMap<>();
            body.put("item_id", itemId);
            body.put("mobile", phone);
            service.postPointExchangeTrueMoney(Preference.getPanelsiteApiToken(getSharedPreferences()), body).enqueue(new Callback<RentelixPostPointExchangeStarbucksEcoupon>() {
                @Override
                public void onResponse(Call<RentelixPostPointExchangeStarbucksEcoupon> call, Response<RentelixPostPointExchangeStarbucksEcoupon> response) {
                    progressBar.setVisibility(View.GONE);
                    if (!response.isSuccessful()) {
                        Base errorResponse = ErrorUtils.parseRentelixError(response);
                        // When handleApiError returns true it has dealt with the error, so nothing
                        // more is shown.
                        if (handleApiError(errorResponse)) {
                            return;
                        }
                        // A 400 shows all error messages and clears the phone field; every other
                        // error code goes to logoutOrShowError.
                        if (errorResponse.getMeta().is400()) {
                            showAlertAndReset(errorResponse.getMeta().getAllErros());
                        } else {
                            logoutOrShowError(errorResponse);
                        }
                    } else {
                        // The remaining balance is formatted by StringUtil.convCommaNumber and
                        // passed on as key_available_point.
                        goCompletePage(StringUtil.convCommaNumber(response.body().getData().getBalancePointValue()));
                    }
                }

                @Override
                public void onFailure(Call<RentelixPostPointExchangeStarbucksEcoupon> call, Throwable t) {
                    progressBar.setVisibility(View.GONE);
                    Toast.makeText(TrueMoneyPointExchangeActivity.this, getString(R.string.label_network_error_message), Toast.LENGTH_LONG).show();
                }
            });
        }
    }

    public void goCompletePage(String point) {
        Intent intent = new Intent(this, PointExchangeCompleteActivity.class);
        intent.putExtra("key_available_point", point);
        startActivity(intent);
        overridePendingTransition(R.anim.enter_from_right, R.anim.zoom_out);
    }

    public void showAlertAndReset(String message) {
        // Skips the dialog once the activity is finishing, since this can be reached from a
        // network callback that returns late.
        if (!isFinishing()) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this)
                    .setMessage(message)
                    .setPositiveButton(R.string.label_ok, (dialog, which) -> {
                        // loadInfo enables the field only when the account is empty, so a number
                        // prefilled from the account stays unless the field was already enabled.
                        if (etPhone.isEnabled()) {
                            etPhone.setText("");
                        }
                    });
            AlertDialog dialog = builder.create();
            dialog.show();
            // The positive button is fetched only after show, because the dialog creates its
            // buttons when it is shown.
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(getResources().getColor(R.color.colorPrimary));
        }
    }

    private void loadInfo() {
        PanelsiteService service = getPanelsiteService();
        service.getPointExchangeTrueMoney(Preference.getPanelsiteApiToken(getSharedPreferences()))
                .enqueue(new Callback<RentelixGetPointExchangeTruemoney>() {
                    @Override
                    public void onResponse(Call<RentelixGetPointExchangeTruemoney> call, Response<RentelixGetPointExchangeTruemoney> response) {
                        if (!response.isSuccessful()) {
                            // This method never shows the bar itself; both branches and onFailure
                            // only hide it.
                            progressBar.setVisibility(View.GONE);
                            Base errorResponse = ErrorUtils.parseRentelixError(response);
                            if (handleApiError(errorResponse)) {
                                return;
                            }
                            logoutOrShowError(errorResponse);
                        } else {
                            progressBar.setVisibility(View.GONE);
                            // This replaces the list reference rather than filling the old one. A
                            // popup built before this point is dropped so the next tap rebuilds it.
                            items = response.body().getData().getItems();
                            if (popWindow != null) {
                                popWindow.dismiss();
                            }
                            popWindow = null;
                            account = response.body().getData().getAccount();
                            // An empty account unlocks the field for typing; otherwise the stored
                            // number is placed in it.
                            if (account.isEmpty()) {
                                etPhone.setEnabled(true);
                            } else {
                                etPhone.setText(account);
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<RentelixGetPointExchangeTruemoney> call, Throwable t) {
                        progressBar.setVisibility(View.GONE);
                        Toast.makeText(TrueMoneyPointExchangeActivity.this, getString(R.string.label_network_error_message), Toast.LENGTH_LONG).show();
                    }
                });
    }

    /**
     * Groups thousands with the default locale's separator, e.g. 1234567 becomes "1,234,567" where
     * that separator is a comma.
     */
    private String addComma(int number) {
        DecimalFormat bigString = new DecimalFormat(",###");
        return bigString.format(number);
    }

    /**
     * Converts dp to pixels by multiplying by screen density and rounding half up; 50dp at density
     * 2.625 gives 131.25 + 0.5, cast down to 131.
     */
    private int dp2px(Context context, Float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}
