/*
 * Declares the abstract data-binding class for the outer exchange screen layout. It exposes the
 * root RelativeLayout, a ScrollView, a ProgressBar, the nested binding of the inside layout and
 * the bindable view model. Every static inflate and bind factory ends in
 * ViewDataBinding.inflateInternal or bind with R.layout.content_ticket_max_point_exchange, and
 * uses the default binding component when none is given. The concrete subclass decides how
 * setViewModel refreshes the views.
 */
package com.lorlezo.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorlezo.mobile.R;
import com.lorlezo.mobile.viewmodel.TicketMaxPointExchangeViewModel;

public abstract class ContentTicketMaxPointExchangeBinding extends ViewDataBinding {
  @NonNull
  public final ContentTicketMaxPointExchangeInsideBinding contentInside;

  @NonNull
  public final RelativeLayout contentTicketMaxPointExchange;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ScrollView scrollView;

  /**
   * Read by getViewModel and written only by the subclass's setViewModel, which also marks the
   * views for a rebind.
   */
  @Bindable
  public TicketMaxPointExchangeViewModel mViewModel;

  public ContentTicketMaxPointExchangeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ContentTicketMaxPointExchangeInsideBinding contentInside,
      RelativeLayout contentTicketMaxPointExchange, ProgressBar progressBar,
      ScrollView scrollView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentInside = contentInside;
    this.contentTicketMaxPointExchange = contentTicketMaxPointExchange;
    this.progressBar = progressBar;
    this.scrollView = scrollView;
  }

  public abstract void setViewModel(@Nullable TicketMaxPointExchangeViewModel viewModel);

  @Nullable
  public TicketMaxPointExchangeViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ContentTicketMaxPointExchangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default binding component and then follows the same path as the four-argument
    // overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ContentTicketMaxPointExchangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // With attachToRoot false, root only supplies layout parameters and the caller must add the
    // returned root view itself.
    return ViewDataBinding.<ContentTicketMaxPointExchangeBinding>inflateInternal(inflater, R.layout.content_ticket_max_point_exchange, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ContentTicketMaxPointExchangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ContentTicketMaxPointExchangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // A null parent with attachToRoot false inflates a detached tree, so the root view gets no
    // parent layout parameters.
    return ViewDataBinding.<ContentTicketMaxPointExchangeBinding>inflateInternal(inflater, R.layout.content_ticket_max_point_exchange, null, false, bindingComponent);
  }

  public static ContentTicketMaxPointExchangeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ContentTicketMaxPointExchangeBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Binds a view that has already been inflated from this layout, and casts the result to this
    // type.
    return (ContentTicketMaxPointExchangeBinding)bind(bindingComponent, view, R.layout.content_ticket_max_point_exchange);
  }
}
