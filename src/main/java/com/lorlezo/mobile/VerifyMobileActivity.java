/*
 * Asks the user to re-enter the mobile number passed in the "mobile" extra, and opens
 * UpdateMobileActivity only when the trimmed input equals it exactly. onCreate reads the extra,
 * binds the views and then wires the listeners. A mismatch shows a dialog whose OK button clears
 * the field.
 */
package com.lorlezo.mobile;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;

public class VerifyMobileActivity extends BaseActivity {

    private Button button;
    private EditText etPhone;
    private Toolbar toolbar;
    private String mobileNumber;

    private void initListener() {
        toolbar.setNavigationOnClickListener(view -> onBackPressed());

        etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                String phone = editable.toString();
                // The text is not trimmed here, so a field holding only spaces enables the button,
                // and the click then compares an empty string and fails.
                button.setEnabled(!phone.isEmpty());
            }
        });

        button.setOnClickListener(view -> {
            String s = etPhone.getText().toString().trim();
            // If the extra was absent, mobileNumber is null, equals returns false and every
            // attempt shows the error.
            if (s.equals(mobileNumber)) {
                Intent i = new Intent(this, UpdateMobileActivity.class);
                startActivity(i);
            } else {
                showDialog(getString(R.string.error_incorrect_mobile));
            }
        });
    }

    private void initViews() {
        etPhone = findViewById(R.id.et_phone);
        button = findViewById(R.id.button);
        toolbar = findViewById(R.id.toolbar);
    }

    private void showDialog(String s) {
        if (!isFinishing()) {
            final AlertDialog alertDialog;

            alertDialog = new AlertDialog.Builder(VerifyMobileActivity.this)
                    .setMessage(s)
                    .setPositiveButton(R.string.label_ok, (dialogInterface, i) -> {
                                etPhone.setText("");
                            }
                    ).create();
            alertDialog.show();

            // getButton is only filled in once the dialog has been shown, so the color is set
            // after show().
            alertDialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(getResources().getColor(R.color.colorPrimary));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_verify_mobile);

        mobileNumber = getIntent().getStringExtra("mobile");

        // Views must be bound before initListener, which dereferences button, etPhone and toolbar.
        initViews();
        initListener();
    }

}
