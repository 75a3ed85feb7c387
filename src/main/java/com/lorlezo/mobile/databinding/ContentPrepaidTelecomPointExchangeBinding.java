/*
 * Declares the typed binding for the content_prepaid_telecom_point_exchange layout. It exposes
 * public references to the root RelativeLayout, the ScrollView, the ProgressBar and the binding of
 * an included inner layout, plus the view-model variable. Every static inflate and bind overload
 * ends in ViewDataBinding.inflateInternal or bind with this layout id. Overloads without a
 * component pass DataBindingUtil's default component, and a subclass supplies setViewModel.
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
import com.lorlezo.mobile.viewmodel.PrepaidTelecomPointExchangeViewModel;

public abstract class ContentPrepaidTelecomPointExchangeBinding extends ViewDataBinding {
  @NonNull
  public final ContentPrepaidTelecomPointExchangeInsideBinding contentInside;

  @NonNull
  public final RelativeLayout contentPrepaidTelecomPointExchange;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ScrollView scrollView;

  @Bindable
  public PrepaidTelecomPointExchangeViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable slots the base class tracks for this binding.
   */
  public ContentPrepaidTelecomPointExchangeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ContentPrepaidTelecomPointExchangeInsideBinding contentInside,
      RelativeLayout contentPrepaidTelecomPointExchange, ProgressBar progressBar,
      ScrollView scrollView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentInside = contentInside;
    this.contentPrepaidTelecomPointExchange = contentPrepaidTelecomPointExchange;
    this.progressBar = progressBar;
    this.scrollView = scrollView;
  }

  public abstract void setViewModel(@Nullable PrepaidTelecomPointExchangeViewModel viewModel);

  @Nullable
  public PrepaidTelecomPointExchangeViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ContentPrepaidTelecomPointExchangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Attaches the inflated tree to root only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ContentPrepaidTelecomPointExchangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ContentPrepaidTelecomPointExchangeBinding>inflateInternal(inflater, R.layout.content_prepaid_telecom_point_exchange, root, attachToRoot, component);
  }

  @NonNull
  public static ContentPrepaidTelecomPointExchangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ContentPrepaidTelecomPointExchangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false leaves the inflated tree detached, with no layout
    // params taken from a parent.
    return ViewDataBinding.<ContentPrepaidTelecomPointExchangeBinding>inflateInternal(inflater, R.layout.content_prepaid_telecom_point_exchange, null, false, component);
  }

  public static ContentPrepaidTelecomPointExchangeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ContentPrepaidTelecomPointExchangeBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes view was inflated from this layout, since the binding is looked up by this
    // layout id.
    return (ContentPrepaidTelecomPointExchangeBinding)bind(component, view, R.layout.content_prepaid_telecom_point_exchange);
  }
}
