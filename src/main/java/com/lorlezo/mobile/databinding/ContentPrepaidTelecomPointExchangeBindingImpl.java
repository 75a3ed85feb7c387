/*
 * Concrete binding that maps the inflated point-exchange views into the base-class fields and
 * drives ScrollView and ProgressBar visibility from two ObservableInt fields of the view model.
 * Its state is a set of dirty-flag bits, guarded by synchronizing on this. The setter,
 * invalidateAll and the observable change callbacks set bits and request a rebind. executeBindings
 * then takes and clears the bits, rereads only the values those bits cover and applies them. The
 * included inner binding is invalidated, checked for pending work and executed together with this
 * one.
 */
package com.lorlezo.mobile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.lorlezo.mobile.R;

public class ContentPrepaidTelecomPointExchangeBindingImpl extends ContentPrepaidTelecomPointExchangeBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Four binding slots. The inner layout is included under the view at index 1 (the ScrollView),
    // and its binding is stored at index 3.
    sIncludes = new ViewDataBinding.IncludedLayouts(4);
    sIncludes.setIncludes(1, 
        new String[] {"content_prepaid_telecom_point_exchange_inside"},
        new int[] {3},
        new int[] {R.layout.content_prepaid_telecom_point_exchange_inside});
    // Null means no views are mapped by id, only by binding tag and by the include above.
    sViewsWithIds = null;
  }

  public ContentPrepaidTelecomPointExchangeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings walks the tree and fills 4 slots: 0 is the root RelativeLayout, 1 the
    // ScrollView, 2 the ProgressBar and 3 the inner binding, matching the casts below.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private ContentPrepaidTelecomPointExchangeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Three local observable slots, matching onFieldChange: 0 is visibilityScroll, 1 is
    // contentInside and 2 is visibilityProgress.
    super(bindingComponent, root, 3
        , (com.lorlezo.mobile.databinding.ContentPrepaidTelecomPointExchangeInsideBinding) bindings[3]
        , (android.widget.RelativeLayout) bindings[0]
        , (ProgressBar) bindings[2]
        , (ScrollView) bindings[1]
        );
    // Routes the inner binding's rebind requests through this binding, so both run in one pass.
    setContainedBinding(this.contentInside);
    // Clears the tags mapBindings used to locate these views.
    this.contentPrepaidTelecomPointExchange.setTag(null);
    this.progressBar.setTag(null);
    this.scrollView.setTag(null);
    // Stores this binding on the root view so it can be found again from that view.
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assignment rather than OR. 0x10 is flag 4, which every mask in executeBindings (0x1d,
        // 0x19, 0x1c) contains, so both visibilities are reread and applied.
        mDirtyFlags = 0x10L;
    }
    contentInside.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // Pending work in the inner binding also counts as pending here.
    if (contentInside.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Slots 0 and 2 are registered in executeBindings. An unknown slot returns false, so nothing
    // is marked dirty and no rebind follows.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelVisibilityScroll((androidx.databinding.ObservableInt) object, fieldId);
      case 1 :
        return onChangeContentInside((com.lorlezo.mobile.databinding.ContentPrepaidTelecomPointExchangeInsideBinding) object, fieldId);
      case 2 :
        return onChangeViewModelVisibilityProgress((androidx.databinding.ObservableInt) object, fieldId);
    }
    return false;
  }
  // field id 0 means all properties changed
  private boolean onChangeViewModelVisibilityScroll(androidx.databinding.ObservableInt ViewModelVisibilityScroll, int fieldId) {
    // Only a whole-object change (fieldId 0) is tracked, which is how an ObservableInt reports
    // set(). Returning true makes the base class request a rebind.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeContentInside(com.lorlezo.mobile.databinding.ContentPrepaidTelecomPointExchangeInsideBinding ContentInside, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelVisibilityProgress(androidx.databinding.ObservableInt ViewModelVisibilityProgress, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Passes the owner down so the inner binding observes the same lifecycle.
    this.contentInside.setLifecycleOwner(lifecycleOwner);
  }

  // variable id 1 is the viewModel variable
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only variable id 1 is accepted. Any other id returns false and leaves the binding unchanged.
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
    this.mViewModel = ViewModel;
    synchronized(this) {
        // Flag 3 (0x8) is in both 0x19 and 0x1c, so setting a view model, or null, rereads and
        // reapplies both visibilities.
        mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(1);
    requestRebind();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // Copies and clears the flags under the lock, so changes arriving during this pass set fresh
    // bits for the next pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    androidx.databinding.ObservableInt viewModelVisibilityScroll = null;
    androidx.databinding.ObservableInt viewModelVisibilityProgress = null;
    int viewModelVisibilityScroll1 = 0;
    com.lorlezo.mobile.viewmodel.PrepaidTelecomPointExchangeViewModel viewModel = mViewModel;
    int viewModelVisibilityProgress1 = 0;

    // 0x1d is the union of the two masks below. A pass caused only by contentInside (0x2) skips
    // every read.
    if ((dirtyFlags & 0x1dL) != 0) {

            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.visibilityScroll
                        viewModelVisibilityScroll = viewModel.visibilityScroll;
                    }
                    // Moves slot 0's listener to the current ObservableInt. With a null view model
                    // the slot is unregistered and the value stays 0, which is View.VISIBLE.
                    updateRegistration(0, viewModelVisibilityScroll);

                    if (viewModelVisibilityScroll != null) {
                        // read viewModel.visibilityScroll.get()
                        viewModelVisibilityScroll1 = viewModelVisibilityScroll.get();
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
                        viewModelVisibilityProgress1 = viewModelVisibilityProgress.get();
                    }
            }
    }
    // Example: visibilityProgress set to View.GONE (8) sets only 0x4. Then 0x4 & 0x19 is 0, so the
    // ScrollView is untouched, while 0x4 & 0x1c is nonzero, so the ProgressBar gets 8.
    if ((dirtyFlags & 0x19L) != 0) {

        this.scrollView.setVisibility(viewModelVisibilityScroll1);
    }
    if ((dirtyFlags & 0x1cL) != 0) {

        this.progressBar.setVisibility(viewModelVisibilityProgress1);
    }
    // Runs the inner binding's pending work in the same pass, after this binding's own views are
    // updated.
    ViewDataBinding.executeBindingsOn(contentInside);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewModel.visibilityScroll
      flag 1 (0x2L): contentInside
      flag 2 (0x4L): viewModel.visibilityProgress
      flag 3 (0x8L): viewModel
      flag 4 (0x10L): null
    flag mapping end*/
}
