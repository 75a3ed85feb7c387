/*
 * Keeps the views of a prepaid telecom point-exchange panel in step with a
 * PrepaidTelecomPointExchangeViewModel, and forwards taps on the exchange button to its
 * redeemPoint method. The setter and the change callbacks of six observable view-model fields only
 * set bits in mDirtyFlags under a lock and then request a rebind. executeBindings later takes and
 * clears those bits, and rereads and reapplies only the values whose bits are set. Each pass
 * re-registers the observables it reads, so the callbacks follow whichever view model is current.
 * The constructor ends with invalidateAll so that the first pass binds every view and attaches the
 * click listener.
 */
package com.lorlezo.mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.library.R;

public class ContentPrepaidTelecomPointExchangeInsideBindingImpl extends ContentPrepaidTelecomPointExchangeInsideBinding implements com.lorlezo.mobile.generated.callback.OnClickListener.Listener {

    /**
     * No included layouts and no id table: with sViewsWithIds null, mapBindings finds all nine
     * views through their layout tags rather than through view ids.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Made once in the constructor with source id 1; it reads mViewModel only when clicked, so
     * replacing the view model never requires reattaching it.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public ContentPrepaidTelecomPointExchangeInsideBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a nine-slot array: slot 0 holds the root RelativeLayout and slots 1 to
        // 8 hold the tagged child views that are handed to the superclass.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ContentPrepaidTelecomPointExchangeInsideBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the number of local observable slots, one for each view-model field that
        // executeBindings watches through updateRegistration with ids 0 to 5. Array positions map
        // to views, so bindings[6] is the exchange button and bindings[1] is the type button.
        super(bindingComponent, root, 6
            , (android.widget.Button) bindings[6]
            , (android.widget.Button) bindings[1]
            , (android.widget.Button) bindings[2]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        // Tags were only markers that let mapBindings find the views; they are cleared once the
        // views are held in fields.
        this.buttonExchange.setTag(null);
        this.buttonType.setTag(null);
        this.buttonValue.setTag(null);
        this.imageViewExchange.setTag(null);
        this.imageViewInfo.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textView44.setTag(null);
        this.textViewMoney.setTag(null);
        this.textViewRedeem.setTag(null);
        // Storing the binding in the root's dataBinding tag lets later lookups on the same root
        // view return this instance.
        root.setTag(R.id.dataBinding, this);
        // listeners
        mCallback1 = new com.lorlezo.mobile.generated.callback.OnClickListener(this, 1);
        // Runs after the field initializer, so the all-ones starting value of mDirtyFlags is
        // replaced by the single 0x80 bit before the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only flag 7 is set, yet every update mask in executeBindings includes 0x80 (for
                // example 0xc1 = 0x80 | 0x40 | 0x01). A full invalidation therefore refreshes
                // every view and also attaches the click listener.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Read under the same lock that the writers use, so a bit set on another thread is seen
        // here.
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
        // Variable id 1 is the view model; any other id is rejected by returning false, and
        // nothing is marked dirty.
        if (1 == variableId) {
            setViewModel((com.lorlezo.mobile.viewmodel.PrepaidTelecomPointExchangeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.lorlezo.mobile.viewmodel.PrepaidTelecomPointExchangeViewModel ViewModel) {
        // The field is written before flag 6 is raised, so the pass that notices 0x40 reads the
        // new view model. notifyPropertyChanged(1) tells listeners on this binding that the
        // viewModel variable changed.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number that executeBindings passed to updateRegistration: 0
        // type text, 1 points redeemed, 2 value-button enabled, 3 exchange-button enabled, 4
        // result-group visibility, 5 value text. An unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTypeButtonText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelPointRedeemed((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelEnabledButtonValue((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeViewModelEnabledButtonExchange((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeViewModelVisibilityResultGroup((androidx.databinding.ObservableInt) object, fieldId);
            case 5 :
                return onChangeViewModelValueButtonText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelTypeButtonText(androidx.databinding.ObservableField<java.lang.String> ViewModelTypeButtonText, int fieldId) {
        // Only field id 0 marks flag 0 and reports a change; any other id returns false and leaves
        // the views alone. The other five handlers below follow the same rule for their own bits.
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
    private boolean onChangeViewModelEnabledButtonValue(androidx.databinding.ObservableBoolean ViewModelEnabledButtonValue, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEnabledButtonExchange(androidx.databinding.ObservableBoolean ViewModelEnabledButtonExchange, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelVisibilityResultGroup(androidx.databinding.ObservableInt ViewModelVisibilityResultGroup, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelValueButtonText(androidx.databinding.ObservableField<java.lang.String> ViewModelValueButtonText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags in one locked step means a change arriving during this
        // pass sets bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<java.lang.String> viewModelTypeButtonText = null;
        java.lang.String viewModelTypeButtonTextGet = null;
        androidx.databinding.ObservableBoolean viewModelEnabledButtonExchange = null;
        boolean viewModelEnabledButtonExchangeGet = false;
        androidx.databinding.ObservableInt viewModelVisibilityResultGroup = null;
        int viewModelVisibilityResultGroupGet = 0;
        androidx.databinding.ObservableBoolean viewModelEnabledButtonValue = null;
        boolean viewModelEnabledButtonValueGet = false;
        com.lorlezo.mobile.viewmodel.PrepaidTelecomPointExchangeViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<java.lang.String> viewModelValueButtonText = null;
        java.lang.String viewModelValueButtonTextGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelPointRedeemed = null;
        java.lang.String viewModelPointRedeemedGet = null;

        // 0xff covers all eight flags, so when nothing is dirty the reads are skipped; the locals
        // then keep their defaults, and no view update below matches either.
        if ((dirtyFlags & 0xffL) != 0) {


            // Runs when flag 0, 6 or 7 is set, for example on a typeButtonText change (0x01), a
            // new view model (0x40) or invalidateAll (0x80).
            if ((dirtyFlags & 0xc1L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.typeButtonText
                        viewModelTypeButtonText = viewModel.typeButtonText;
                    }
                    // Points slot 0 at the current field, or clears it when the field is null, so
                    // that changes from an earlier view model no longer mark this binding.
                    updateRegistration(0, viewModelTypeButtonText);


                    // If the view model or its field is null, the text stays null for the setText
                    // call below.
                    if (viewModelTypeButtonText != null) {
                        // read ViewModel.typeButtonText.get()
                        viewModelTypeButtonTextGet = viewModelTypeButtonText.get();
                    }
            }
            // 0xc8 combines flag 3 (exchange-button enabled) with the view-model and
            // invalidate-all bits.
            if ((dirtyFlags & 0xc8L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.enabledButtonExchange
                        viewModelEnabledButtonExchange = viewModel.enabledButtonExchange;
                    }
                    updateRegistration(3, viewModelEnabledButtonExchange);


                    if (viewModelEnabledButtonExchange != null) {
                        // read ViewModel.enabledButtonExchange.get()
                        viewModelEnabledButtonExchangeGet = viewModelEnabledButtonExchange.get();
                    }
            }
            // With no view model the visibility stays 0, which is View.VISIBLE, so the result
            // group is shown.
            if ((dirtyFlags & 0xd0L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.visibilityResultGroup
                        viewModelVisibilityResultGroup = viewModel.visibilityResultGroup;
                    }
                    updateRegistration(4, viewModelVisibilityResultGroup);


                    if (viewModelVisibilityResultGroup != null) {
                        // read ViewModel.visibilityResultGroup.get()
                        viewModelVisibilityResultGroupGet = viewModelVisibilityResultGroup.get();
                    }
            }
            if ((dirtyFlags & 0xc4L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.enabledButtonValue
                        viewModelEnabledButtonValue = viewModel.enabledButtonValue;
                    }
                    updateRegistration(2, viewModelEnabledButtonValue);


                    if (viewModelEnabledButtonValue != null) {
                        // read ViewModel.enabledButtonValue.get()
                        viewModelEnabledButtonValueGet = viewModelEnabledButtonValue.get();
                    }
            }
            if ((dirtyFlags & 0xe0L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.valueButtonText
                        viewModelValueButtonText = viewModel.valueButtonText;
                    }
                    updateRegistration(5, viewModelValueButtonText);


                    if (viewModelValueButtonText != null) {
                        // read ViewModel.valueButtonText.get()
                        viewModelValueButtonTextGet = viewModelValueButtonText.get();
                    }
            }
            if ((dirtyFlags & 0xc2L) != 0) {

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
        }
        // Only the invalidate-all bit attaches the listener; a later setViewModel sets 0x40 alone
        // and leaves the existing listener in place.
        if ((dirtyFlags & 0x80L) != 0) {

            this.buttonExchange.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            // Without a view model the value read is false, so the exchange button is disabled.
            this.buttonExchange.setEnabled(viewModelEnabledButtonExchangeGet);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.buttonType, viewModelTypeButtonTextGet);
        }
        if ((dirtyFlags & 0xe0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.buttonValue, viewModelValueButtonTextGet);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            this.buttonValue.setEnabled(viewModelEnabledButtonValueGet);
        }
        // One visibility value drives all five result views together, so they are always shown or
        // hidden as a group.
        if ((dirtyFlags & 0xd0L) != 0) {

            this.imageViewExchange.setVisibility(viewModelVisibilityResultGroupGet);
            this.imageViewInfo.setVisibility(viewModelVisibilityResultGroupGet);
            this.textView44.setVisibility(viewModelVisibilityResultGroupGet);
            this.textViewMoney.setVisibility(viewModelVisibilityResultGroupGet);
            this.textViewRedeem.setVisibility(viewModelVisibilityResultGroupGet);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textViewMoney, viewModelPointRedeemedGet);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.lorlezo.mobile.viewmodel.PrepaidTelecomPointExchangeViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // mViewModel is read once into a local, so the null check and the redeemPoint call use the
        // same reference even if the view model is replaced meanwhile. sourceId is not consulted
        // because callback 1 is the only one created here.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.redeemPoint();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.typeButtonText
        flag 1 (0x2L): viewModel.pointRedeemed
        flag 2 (0x4L): viewModel.enabledButtonValue
        flag 3 (0x8L): viewModel.enabledButtonExchange
        flag 4 (0x10L): viewModel.visibilityResultGroup
        flag 5 (0x20L): viewModel.valueButtonText
        flag 6 (0x40L): viewModel
        flag 7 (0x80L): null
    flag mapping end*/
}
