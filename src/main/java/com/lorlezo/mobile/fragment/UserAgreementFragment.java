/*
 * Non-cancelable dialog that asks the user to accept the user agreement, handed out as a lazily
 * created shared instance. The host must implement OnFragmentInteractionListener; the agree and
 * cancel buttons call clickAgree and clickDisagree. Two links in the layout open
 * StaticWebViewActivity with the terms-of-use or privacy-policy URL and title. show is overridden
 * so that repeated calls do not stack copies of the dialog.
 */
package com.lorlezo.mobile.fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.lorlezo.mobile.R;
import com.lorlezo.mobile.StaticWebViewActivity;
import com.lorlezo.mobile.util.StringUtil;

public class UserAgreementFragment extends DialogFragment {

    /**
     * Set in show and cleared by the two buttons or when the host goes away, so a second show
     * while this is true does nothing.
     */
    private boolean isShownNow = false;

    /**
     * Double-checked locking: the lock is taken only while the instance is still null, and every
     * caller gets the same instance.
     */
    public static UserAgreementFragment getInstance() {
        if (singleUserAgreementFragment == null) {
            synchronized (UserAgreementFragment.class) {
                if (singleUserAgreementFragment == null) {
                    singleUserAgreementFragment = new UserAgreementFragment();
                }
            }
        }
        return singleUserAgreementFragment;
    }

    /**
     * volatile makes a newly created instance visible to the second null check in other threads.
     */
    private volatile static UserAgreementFragment singleUserAgreementFragment = null;

    private OnFragmentInteractionListener mListener;

    public UserAgreementFragment() {
        // Required empty public constructor
    }


    public interface OnFragmentInteractionListener {
        void clickAgree();

        void clickDisagree();
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        LayoutInflater inflater = getActivity().getLayoutInflater();

        // The parent is null because the AlertDialog supplies the container for this view.
        View rootView = inflater.inflate(R.layout.fragment_user_agreement, null);

        rootView.findViewById(R.id.textViewTermOfUse).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickTermOfUse();
            }
        });
        rootView.findViewById(R.id.textViewPrivacyPolicy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickPrivacyPolicy();
            }
        });

        builder.setView(rootView)
                .setPositiveButton(getString(R.string.label_recontract_agree), new DialogInterface.OnClickListener() {

                    public void onClick(DialogInterface dialog, int id) {
                        // The flag is cleared before the callback, so the callback can show the
                        // dialog again.
                        isShownNow = false;
                        mListener.clickAgree();
                    }
                }).setNegativeButton(getString(R.string.label_cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                isShownNow = false;
                mListener.clickDisagree();
            }
        });


        // Back press and outside taps cannot dismiss it, so only the two buttons close it.
        setCancelable(false);

        return builder.create();
    }

    /**
     * Passes the URL, built from a path resource, and the title to StaticWebViewActivity under the
     * keys key_url and key_title.
     */
    public void clickPrivacyPolicy() {
        Intent intent = new Intent(getActivity(), StaticWebViewActivity.class);
        intent.putExtra("key_url", StringUtil.getPanelsiteUrl(getActivity(), R.string.path_privacy_policy));
        intent.putExtra("key_title", getResources().getString(R.string.label_privacy_policy));
        startActivity(intent);
        // The enter animation is applied to the host activity right after the new activity starts.
        getActivity().overridePendingTransition(R.anim.enter_from_right, R.anim.zoom_out);
    }

    public void clickTermOfUse() {
        Intent intent = new Intent(getActivity(), StaticWebViewActivity.class);
        intent.putExtra("key_url", StringUtil.getPanelsiteUrl(getActivity(), R.string.path_term_of_use));
        intent.putExtra("key_title", getResources().getString(R.string.label_terms_of_use));
        startActivity(intent);
        getActivity().overridePendingTransition(R.anim.enter_from_right, R.anim.zoom_out);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
        // The host is gone, and the dialog with it: a later host may show it again.
        isShownNow = false;
    }


    /**
     * Shows the dialog only if it is not already being shown.
     *
     * @param manage
     * @param tag
     */
    @Override
    public void show(FragmentManager manage, String tag) {
        // The tag check skips the call whenever the manager already holds a fragment under that
        // tag, even if the flag is false. For example, two errors in a row that call show with the
        // same tag add the dialog once, because the second call finds the flag set.
        if (!isShownNow && manage.findFragmentByTag(tag) == null) {
            isShownNow = true;
            super.show(manage, tag);
        }
    }
}
