/*
 * Declares the typed binding for the content_prepaid_telecom_point_exchange_inside layout, which
 * the outer point-exchange binding includes. It exposes public references to three buttons, two
 * image views and three text views, plus the view-model variable. The static inflate and bind
 * overloads route to ViewDataBinding.inflateInternal or bind with this layout id, substituting
 * DataBindingUtil's default component where none is passed. Concrete subclasses must supply
 * setViewModel.
 */
package com.lorlezo.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorlezo.mobile.R;
import com.lorlezo.mobile.viewmodel.PrepaidTelecomPointExchangeViewModel;

public abstract class ContentPrepaidTelecomPointExchangeInsideBinding extends ViewDataBinding {
  @NonNull
  public final Button buttonExchange;

  @NonNull
  public final Button buttonType;

  @NonNull
  public final Button buttonValue;

  @NonNull
  public final ImageView imageViewExchange;

  @NonNull
  public final ImageView imageViewInfo;

  @NonNull
  public final TextView textView44;

  @NonNull
  public final TextView textViewMoney;

  @NonNull
  public final TextView textViewRedeem;

  /**
   * Kept here so getViewModel works on the abstract type. Assigning it is left to the subclass's
   * setViewModel, and it may be null.
   */
  @Bindable
  public PrepaidTelecomPointExchangeViewModel mViewModel;

  /**
   * The view references come from the subclass's view mapping; this constructor only stores them.
   */
  public ContentPrepaidTelecomPointExchangeInsideBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button buttonExchange, Button buttonType, Button buttonValue,
      ImageView imageViewExchange, ImageView imageViewInfo, TextView textView44,
      TextView textViewMoney, TextView textViewRedeem) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonExchange = buttonExchange;
    this.buttonType = buttonType;
    this.buttonValue = buttonValue;
    this.imageViewExchange = imageViewExchange;
    this.imageViewInfo = imageViewInfo;
    this.textView44 = textView44;
    this.textViewMoney = textViewMoney;
    this.textViewRedeem = textViewRedeem;
  }

  public abstract void setViewModel(@Nullable PrepaidTelecomPointExchangeViewModel viewModel);

  @Nullable
  public PrepaidTelecomPointExchangeViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ContentPrepaidTelecomPointExchangeInsideBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Attaches the inflated tree to root only when attachToRoot is true; root may be null
    // otherwise.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ContentPrepaidTelecomPointExchangeInsideBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<ContentPrepaidTelecomPointExchangeInsideBinding>inflateInternal(inflater, R.layout.content_prepaid_telecom_point_exchange_inside, root, attachToRoot, component);
  }

  @NonNull
  public static ContentPrepaidTelecomPointExchangeInsideBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ContentPrepaidTelecomPointExchangeInsideBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with attachToRoot false yields a detached tree with no layout params from a
    // parent.
    return ViewDataBinding.<ContentPrepaidTelecomPointExchangeInsideBinding>inflateInternal(inflater, R.layout.content_prepaid_telecom_point_exchange_inside, null, false, component);
  }

  /**
   * Wraps a view tree already inflated from this layout, rather than inflating a new one.
   */
  public static ContentPrepaidTelecomPointExchangeInsideBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ContentPrepaidTelecomPointExchangeInsideBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes view came from this layout, since the binding is resolved by this layout
    // id.
    return (ContentPrepaidTelecomPointExchangeInsideBinding)bind(component, view, R.layout.content_prepaid_telecom_point_exchange_inside);
  }
}
