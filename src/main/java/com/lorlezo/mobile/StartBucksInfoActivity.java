/*
 * Info screen for an e-coupon exchange that colors the exchange amounts in its step-two text and
 * leads on to StartBucksPointExchangeActivity through its continue button.
 */
package com.lorlezo.mobile;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.lorlezo.mobile.util.StringUtil;
import com.lorlezo.mobile.widget.VoucherActivity;

public class StartBucksInfoActivity extends VoucherActivity {


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_starbucks_e_coupon_info);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        toolbar.setNavigationIcon(R.drawable.ic_back);
        getSupportActionBar().setElevation(0);
        // Runs after setContentView, because it looks up text_step2 in the inflated layout.
        paintColorText();
    }

    @Override
    public void clickClose(View view) {
        // Overrides VoucherActivity's close handler so that it only finishes this screen.
        finish();
    }

    public void clickContinue(View view) {
        Intent intent = new Intent(this, StartBucksPointExchangeActivity.class);
        // Opens the exchange screen with the slide-in-from-right transition, leaving this screen
        // on the back stack.
        startActivity(intent);
        overridePendingTransition(R.anim.enter_from_right, R.anim.zoom_out);
    }

    private void paintColorText() {
        TextView tv = findViewById(R.id.text_step2);
        String textStepTwo = getResources().getString(R.string.starbucks_echange_step_two_a);
        String exchangePoint = "28,000 points (฿90)";
        String amoutBaht = "฿100";
        String skyColor = "#238F54";
        // Marks the two fixed substrings of the step-two string with the color #238F54 through
        // StringUtil.paintTextWithColor. Html.fromHtml then renders the result. The amounts are
        // literals, independent of the resource text.
        String paintStr = StringUtil.paintTextWithColor(textStepTwo, new String[]{exchangePoint, amoutBaht}, skyColor);
        tv.setText(Html.fromHtml(paintStr));
    }
}
