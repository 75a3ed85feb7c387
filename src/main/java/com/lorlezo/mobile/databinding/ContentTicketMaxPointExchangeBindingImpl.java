/*
 * Implements the outer exchange binding by keeping a dirty-flag bitmask of what has changed since
 * the last pass. The visibilityScroll and visibilityProgress observables set their bits through
 * onFieldChange, and setViewModel and invalidateAll set broader bits that cover both.
 * executeBindings takes a snapshot of the mask and clears it, then re-reads and re-registers only
 * the observables whose masks match. It then sets the ScrollView and ProgressBar visibility and
 * finally runs the pending bindings of the nested inside binding.
 */
package com.lorlezo.mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import com.lorlezo.mobile.R;

public class ContentTicketMaxPointExchangeBindingImpl extends ContentTicketMaxPointExchangeBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The four slots hold the views that mapBindings fills in. The view in slot 1 (the
        // ScrollView) contains the included inside layout, and that layout's binding goes in slot
        // 3.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(1, 
            new String[] {"content_ticket_max_point_exchange_inside"},
            new int[] {3},
            new int[] {R.layout.content_ticket_max_point_exchange_inside});
        sViewsWithIds = null;
    }

    public ContentTicketMaxPointExchangeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and returns a four-element array: root, ScrollView,
        // ProgressBar and the included binding.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ContentTicketMaxPointExchangeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 3 covers observable slots 0 to 2, the same numbers that
        // updateRegistration and onFieldChange use.
        super(bindingComponent, root, 3
            , (com.lorlezo.mobile.databinding.ContentTicketMaxPointExchangeInsideBinding) bindings[3]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.ProgressBar) bindings[2]
            , (android.widget.ScrollView) bindings[1]
            );
        // Clears the lookup tags that the layout placed on each bound view now that mapBindings
        // has found them.
        this.contentTicketMaxPointExchange.setTag(null);
        this.progressBar.setTag(null);
        // Links the nested binding to this one so that it rebinds together with the parent.
        setContainedBinding(this.contentInside);
        this.scrollView.setTag(null);
        View view = root;
        // Stores this binding on the root view so that a later bind on the same view can find it.
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x10 is part of both view masks (0x19 and 0x1c), so the next pass refreshes
                // both visibilities. The child keeps its own flags and is invalidated separately.
                mDirtyFlags = 0x10L;
        }
        contentInside.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // There is work pending if this binding or the nested inside binding has dirty bits.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (contentInside.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 1 is the view model, and any other id is rejected by returning false.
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
            // Bit 0x8 is in both 0x19 and 0x1c, so swapping the model reloads both observables and
            // moves the listeners to the new model's fields.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the lifecycle owner down so the nested binding follows the same lifecycle.
        contentInside.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 is visibilityScroll and 2 is
        // visibilityProgress. Returning true asks for a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelVisibilityScroll((androidx.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onChangeContentInside((com.lorlezo.mobile.databinding.ContentTicketMaxPointExchangeInsideBinding) object, fieldId);
            case 2 :
                return onChangeViewModelVisibilityProgress((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelVisibilityProgress(androidx.databinding.ObservableInt ViewModelVisibilityProgress, int fieldId) {
        // fieldId 0 is what an ObservableInt reports when its value is set.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeContentInside(com.lorlezo.mobile.databinding.ContentTicketMaxPointExchangeInsideBinding ContentInside, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelVisibilityScroll(androidx.databinding.ObservableInt ViewModelVisibilityScroll, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and resets the mask under the lock, so that changes arriving during this pass
            // set fresh bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.lorlezo.mobile.viewmodel.TicketMaxPointExchangeViewModel viewModel = mViewModel;
        androidx.databinding.ObservableInt viewModelVisibilityProgress = null;
        int viewModelVisibilityProgressGet = 0;
        int viewModelVisibilityScrollGet = 0;
        androidx.databinding.ObservableInt viewModelVisibilityScroll = null;

        // 0x1d combines the scroll, progress, viewModel and invalidateAll bits. For example, if
        // only visibilityProgress fired, the mask is 0x4: 0x4 & 0x19 is 0, so the scroll branch is
        // skipped, while 0x4 & 0x1c is nonzero, so only the progress bar is updated.
        if ((dirtyFlags & 0x1dL) != 0) {


            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.visibilityScroll
                        viewModelVisibilityScroll = viewModel.visibilityScroll;
                    }
                    // Moves the slot-0 listener to the current observable. If the model is null,
                    // the slot holds null.
                    updateRegistration(0, viewModelVisibilityScroll);


                    // With no model or no field, the value stays 0, which is View.VISIBLE.
                    if (viewModelVisibilityScroll != null) {
                        // read viewModel.visibilityScroll.get()
                        viewModelVisibilityScrollGet = viewModelVisibilityScroll.get();
                    }
            }
            if ((dirtyFlags & 0x1cL) != 0) {


                    if (viewModel != null) {
                        // read viewModel.visibilityProgress
                        viewModelVisibilityProgress = viewModel.visibilityProgress;
                    }
                    updateRegistration(2, viewModelVisibilityProgress);


                    if (viewModelVisibilityProgress != null) {
                        // read viewModel.visibilityProgress.get()
                        viewModelVisibilityProgressGet = viewModelVisibilityProgress.get();
                    }
            }
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // The int is passed straight to setVisibility, so the observable must hold
            // View.VISIBLE, INVISIBLE or GONE.
            this.progressBar.setVisibility(viewModelVisibilityProgressGet);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            this.scrollView.setVisibility(viewModelVisibilityScrollGet);
        }
        // The nested binding runs after the parent's own views have been updated.
        executeBindingsOn(contentInside);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.visibilityScroll
        flag 1 (0x2L): contentInside
        flag 2 (0x4L): viewModel.visibilityProgress
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): invalidateAll
    flag mapping end*/
}
