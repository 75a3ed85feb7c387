/*
 * Keeps a Starbucks e-coupon point-exchange panel in step with a
 * StarBucksEcouponPointExchangeViewModel. It watches five observable fields (type text, points
 * redeemed, exchange-button enabled, result visibility, value text) and attaches no click
 * listener. The setter and the change callbacks only OR bits into mDirtyFlags under a lock and
 * request a rebind. executeBindings then takes and clears the bits and reapplies only the matching
 * views. Flag 5 marks a new view model, and flag 6 comes only from invalidateAll, which the
 * constructor calls last so that the first pass binds everything.
 */
package com.lorlezo.mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lorlezo.mobile.R;

public class ContentStarbucksECouponPointExchangeBindingImpl extends ContentStarbucksECouponPointExchangeBinding  {

    /**
     * Three views have no bound values and are found by id: sViewsWithIds places textView44,
     * imageViewExchange and imageViewInfo in slots 6, 7 and 8 of the mapped array.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.textView44, 6);
        sViewsWithIds.put(R.id.imageViewExchange, 7);
        sViewsWithIds.put(R.id.imageViewInfo, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ContentStarbucksECouponPointExchangeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: 0 is the root ConstraintLayout, 1 to 5 are the tagged views with bindings,
        // and 6 to 8 are the views located by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ContentStarbucksECouponPointExchangeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 observable slots match the ids 0 to 4 used in executeBindings. bindings[5] is the
        // exchange button, and bindings[6] (textView44) comes from the id table.
        super(bindingComponent, root, 5
            , (android.widget.Button) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.Button) bindings[2]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        // Only the tag-located views have their marker tags cleared; the three id-located views
        // were never found through a tag.
        this.buttonExchange.setTag(null);
        this.buttonType.setTag(null);
        this.buttonValue.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textViewMoney.setTag(null);
        this.textViewRedeem.setTag(null);
        // Lets later lookups on the root view return this binding.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Replaces the all-ones starting value with the single 0x40 bit before the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Every update mask below includes 0x40 (for example 0x61 = 0x40 | 0x20 | 0x01),
                // so this single bit refreshes every bound view.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 1 is the view model; any other id returns false.
        if (1 == variableId) {
            setViewModel((com.lorlezo.mobile.viewmodel.StarBucksEcouponPointExchangeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.lorlezo.mobile.viewmodel.StarBucksEcouponPointExchangeViewModel ViewModel) {
        // The field is written before flag 5 is set, so the next pass reads the new view model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers follow the updateRegistration calls: 0 type text, 1 points redeemed, 2
        // exchange-button enabled, 3 result visibility, 4 value text. An unknown slot returns
        // false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTypeButtonText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelPointRedeemed((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelEnabledButtonExchange((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeViewModelVisibilityResultGroup((androidx.databinding.ObservableInt) object, fieldId);
            case 4 :
                return onChangeViewModelValueButtonText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelTypeButtonText(androidx.databinding.ObservableField<java.lang.String> ViewModelTypeButtonText, int fieldId) {
        // Only field id 0 marks flag 0 and returns true; the four handlers below use the same rule
        // for bits 0x2 to 0x10.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPointRedeemed(androidx.databinding.ObservableField<java.lang.String> ViewModelPointRedeemed, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEnabledButtonExchange(androidx.databinding.ObservableBoolean ViewModelEnabledButtonExchange, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelVisibilityResultGroup(androidx.databinding.ObservableInt ViewModelVisibilityResultGroup, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelValueButtonText(androidx.databinding.ObservableField<java.lang.String> ViewModelValueButtonText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags in one locked step keeps changes that arrive during the
        // pass for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableInt viewModelVisibilityResultGroup = null;
        int viewModelVisibilityResultGroupGet = 0;
        androidx.databinding.ObservableField<java.lang.String> viewModelTypeButtonText = null;
        java.lang.String viewModelTypeButtonTextGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelPointRedeemed = null;
        java.lang.String viewModelPointRedeemedGet = null;
        androidx.databinding.ObservableBoolean viewModelEnabledButtonExchange = null;
        boolean viewModelEnabledButtonExchangeGet = false;
        com.lorlezo.mobile.viewmodel.StarBucksEcouponPointExchangeViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<java.lang.String> viewModelValueButtonText = null;
        java.lang.String viewModelValueButtonTextGet = null;

        // 0x7f covers all seven flags, so a pass with no bits set skips every read.
        if ((dirtyFlags & 0x7fL) != 0) {


            // Runs on a type-text change (0x01), a new view model (0x20) or invalidateAll (0x40);
            // with a null view model the text stays null.
            if ((dirtyFlags & 0x61L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.typeButtonText
                        viewModelTypeButtonText = viewModel.typeButtonText;
                    }
                    // Points slot 0 at the current field, or clears it when that is null, so
                    // changes from a replaced view model stop marking this binding.
                    updateRegistration(0, viewModelTypeButtonText);


                    if (viewModelTypeButtonText != null) {
                        // read ViewModel.typeButtonText.get()
                        viewModelTypeButtonTextGet = viewModelTypeButtonText.get();
                    }
            }
            // With no view model the visibility read stays 0, which is View.VISIBLE.
            if ((dirtyFlags & 0x68L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.visibilityResultGroup
                        viewModelVisibilityResultGroup = viewModel.visibilityResultGroup;
                    }
                    updateRegistration(3, viewModelVisibilityResultGroup);


                    if (viewModelVisibilityResultGroup != null) {
                        // read ViewModel.visibilityResultGroup.get()
                        viewModelVisibilityResultGroupGet = viewModelVisibilityResultGroup.get();
                    }
            }
            if ((dirtyFlags & 0x62L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.pointRedeemed
                        viewModelPointRedeemed = viewModel.pointRedeemed;
                    }
                    updateRegistration(1, viewModelPointRedeemed);


                    if (viewModelPointRedeemed != null) {
                        // read ViewModel.pointRedeemed.get()
                        viewModelPointRedeemedGet = viewModelPointRedeemed.get();
                    }
            }
            // Without a view model the enabled value stays false, so the exchange button is
            // disabled.
            if ((dirtyFlags & 0x64L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.enabledButtonExchange
                        viewModelEnabledButtonExchange = viewModel.enabledButtonExchange;
                    }
                    updateRegistration(2, viewModelEnabledButtonExchange);


                    if (viewModelEnabledButtonExchange != null) {
                        // read ViewModel.enabledButtonExchange.get()
                        viewModelEnabledButtonExchangeGet = viewModelEnabledButtonExchange.get();
                    }
            }
            if ((dirtyFlags & 0x70L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.valueButtonText
                        viewModelValueButtonText = viewModel.valueButtonText;
                    }
                    updateRegistration(4, viewModelValueButtonText);


                    if (viewModelValueButtonText != null) {
                        // read ViewModel.valueButtonText.get()
                        viewModelValueButtonTextGet = viewModelValueButtonText.get();
                    }
            }
        }
        if ((dirtyFlags & 0x64L) != 0) {

            this.buttonExchange.setEnabled(viewModelEnabledButtonExchangeGet);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.buttonType, viewModelTypeButtonTextGet);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.buttonValue, viewModelValueButtonTextGet);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textViewMoney, viewModelPointRedeemedGet);
        }
        // The shared visibility value reaches only the money and redeem text views; the three
        // id-located views keep whatever the layout gives them.
        if ((dirtyFlags & 0x68L) != 0) {

            this.textViewMoney.setVisibility(viewModelVisibilityResultGroupGet);
            this.textViewRedeem.setVisibility(viewModelVisibilityResultGroupGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.typeButtonText
        flag 1 (0x2L): viewModel.pointRedeemed
        flag 2 (0x4L): viewModel.enabledButtonExchange
        flag 3 (0x8L): viewModel.visibilityResultGroup
        flag 4 (0x10L): viewModel.valueButtonText
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): null
    flag mapping end*/
}
