/*
 * Implements the inside exchange binding. It keeps four view model observables in sync with the
 * buttons, images and texts, and routes clicks on the exchange button to the view model.
 * Observable slots 0 to 3 (pointRedeemed, enabledButtonExchange, visibilityResultGroup,
 * valueButtonText) own dirty bits 0x1 to 0x8. Bit 0x10 stands for the view model and bit 0x20 for
 * invalidateAll. executeBindings takes a snapshot of the mask and clears it, then reads only the
 * observables whose masks match and applies text, enabled state and a shared visibility. The
 * generated OnClickListener calls back into _internalCallbackOnClick, which calls redeemPoint on
 * the model that is current at click time.
 */
package com.lorlezo.mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ContentTicketMaxPointExchangeInsideBindingImpl extends ContentTicketMaxPointExchangeInsideBinding implements com.lorlezo.mobile.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts and no views found by id alone, so all eight views come
        // from the layout's binding tags.
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * The root RelativeLayout is kept privately because the abstract class does not expose it.
     */
    @androidx.annotation.NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Created once in the constructor. executeBindings attaches it only when the invalidateAll bit
     * 0x20 is set.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public ContentTicketMaxPointExchangeInsideBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Slot order is 0 root, 1 buttonValue, 2 textViewRedeem, 3 textViewMoney, 4 textView44, 5
        // buttonExchange, 6 imageViewExchange, 7 imageViewInfo. The casts below depend on this
        // order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ContentTicketMaxPointExchangeInsideBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 4 covers the four observable slots that updateRegistration and
        // onFieldChange use.
        super(bindingComponent, root, 4
            , (android.widget.Button) bindings[5]
            , (android.widget.Button) bindings[1]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.buttonExchange.setTag(null);
        this.buttonValue.setTag(null);
        this.imageViewExchange.setTag(null);
        this.imageViewInfo.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textView44.setTag(null);
        this.textViewMoney.setTag(null);
        this.textViewRedeem.setTag(null);
        View view = root;
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Source id 1 is handed back to _internalCallbackOnClick. The listener is built before
        // invalidateAll so the first pass can attach it.
        mCallback1 = new com.lorlezo.mobile.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x20 is part of every mask (0x31, 0x32, 0x34, 0x38 and the listener check),
                // so a full pass refreshes every view and attaches the click listener.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This layout has no nested bindings, so only its own bits count.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (1 == variableId) {
            setViewModel((com.lorlezo.mobile.viewmodel.TicketMaxPointExchangeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.lorlezo.mobile.viewmodel.TicketMaxPointExchangeViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x10 is in all four field masks but is not checked by the listener step, so
            // swapping the model reloads every field without reattaching the listener.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId matches the updateRegistration slot: 0 pointRedeemed, 1
        // enabledButtonExchange, 2 visibilityResultGroup, 3 valueButtonText.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelPointRedeemed((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelEnabledButtonExchange((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelVisibilityResultGroup((androidx.databinding.ObservableInt) object, fieldId);
            case 3 :
                return onChangeViewModelValueButtonText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelPointRedeemed(androidx.databinding.ObservableField<java.lang.String> ViewModelPointRedeemed, int fieldId) {
        // fieldId 0 is what the observable reports when its whole value is set.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEnabledButtonExchange(androidx.databinding.ObservableBoolean ViewModelEnabledButtonExchange, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelVisibilityResultGroup(androidx.databinding.ObservableInt ViewModelVisibilityResultGroup, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelValueButtonText(androidx.databinding.ObservableField<java.lang.String> ViewModelValueButtonText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and resets the mask under the lock, so updates that arrive mid-pass are kept
            // for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.lorlezo.mobile.viewmodel.TicketMaxPointExchangeViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<java.lang.String> viewModelPointRedeemed = null;
        java.lang.String viewModelValueButtonTextGet = null;
        boolean viewModelEnabledButtonExchangeGet = false;
        java.lang.String viewModelPointRedeemedGet = null;
        androidx.databinding.ObservableBoolean viewModelEnabledButtonExchange = null;
        int viewModelVisibilityResultGroupGet = 0;
        androidx.databinding.ObservableField<java.lang.String> viewModelValueButtonText = null;
        androidx.databinding.ObservableInt viewModelVisibilityResultGroup = null;

        // 0x3f is any bit at all. Each inner mask is one field's bit combined with 0x10 and 0x20.
        if ((dirtyFlags & 0x3fL) != 0) {


            // For example, if pointRedeemed fired alone, the mask is 0x1: only 0x31 matches, so
            // only textViewMoney gets new text and the other views are left unchanged.
            if ((dirtyFlags & 0x31L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.pointRedeemed
                        viewModelPointRedeemed = viewModel.pointRedeemed;
                    }
                    // Moves the slot-0 listener to the current model's field, or to null when
                    // there is no model.
                    updateRegistration(0, viewModelPointRedeemed);


                    // With no model or no field, the text stays null and is passed on as null.
                    if (viewModelPointRedeemed != null) {
                        // read viewModel.pointRedeemed.get()
                        viewModelPointRedeemedGet = viewModelPointRedeemed.get();
                    }
            }
            if ((dirtyFlags & 0x32L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.enabledButtonExchange
                        viewModelEnabledButtonExchange = viewModel.enabledButtonExchange;
                    }
                    updateRegistration(1, viewModelEnabledButtonExchange);


                    // With no model or no field, the value stays false, so the exchange button is
                    // disabled.
                    if (viewModelEnabledButtonExchange != null) {
                        // read viewModel.enabledButtonExchange.get()
                        viewModelEnabledButtonExchangeGet = viewModelEnabledButtonExchange.get();
                    }
            }
            if ((dirtyFlags & 0x34L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.visibilityResultGroup
                        viewModelVisibilityResultGroup = viewModel.visibilityResultGroup;
                    }
                    updateRegistration(2, viewModelVisibilityResultGroup);


                    // With no model or no field, the value stays 0, which is View.VISIBLE.
                    if (viewModelVisibilityResultGroup != null) {
                        // read viewModel.visibilityResultGroup.get()
                        viewModelVisibilityResultGroupGet = viewModelVisibilityResultGroup.get();
                    }
            }
            if ((dirtyFlags & 0x38L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.valueButtonText
                        viewModelValueButtonText = viewModel.valueButtonText;
                    }
                    updateRegistration(3, viewModelValueButtonText);


                    if (viewModelValueButtonText != null) {
                        // read viewModel.valueButtonText.get()
                        viewModelValueButtonTextGet = viewModelValueButtonText.get();
                    }
            }
        }
        if ((dirtyFlags & 0x32L) != 0) {

            this.buttonExchange.setEnabled(viewModelEnabledButtonExchangeGet);
        }
        if ((dirtyFlags & 0x20L) != 0) {

            // Done only on a full invalidate. The listener looks up mViewModel at click time, so
            // it does not need re-attaching when the model changes.
            this.buttonExchange.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            // The button label comes from valueButtonText and is null when there is no model.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.buttonValue, viewModelValueButtonTextGet);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            // One value drives these five views, so they show and hide as a group. textViewMoney
            // also gets its text below.
            this.imageViewExchange.setVisibility(viewModelVisibilityResultGroupGet);
            this.imageViewInfo.setVisibility(viewModelVisibilityResultGroupGet);
            this.textView44.setVisibility(viewModelVisibilityResultGroupGet);
            this.textViewMoney.setVisibility(viewModelVisibilityResultGroupGet);
            this.textViewRedeem.setVisibility(viewModelVisibilityResultGroupGet);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textViewMoney, viewModelPointRedeemedGet);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Reads the model that is current at click time. A click with no model set does nothing.
        com.lorlezo.mobile.viewmodel.TicketMaxPointExchangeViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            // sourceId is not checked because this binding creates only one callback, with id 1.
            viewModel.redeemPoint();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.pointRedeemed
        flag 1 (0x2L): viewModel.enabledButtonExchange
        flag 2 (0x4L): viewModel.visibilityResultGroup
        flag 3 (0x8L): viewModel.valueButtonText
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): invalidateAll
    flag mapping end*/
}
