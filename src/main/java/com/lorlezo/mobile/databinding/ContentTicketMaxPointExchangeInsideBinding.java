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
import com.lorlezo.mobile.viewmodel.TicketMaxPointExchangeViewModel;

/**
 * View references for the content_ticket_max_point_exchange_inside layout. It is used alone or
 * included by ContentTicketMaxPointExchangeBinding as contentInside.
 */
public abstract class ContentTicketMaxPointExchangeInsideBinding extends ViewDataBinding {
  @NonNull
  public final Button buttonExchange;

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
   * Write this only through setViewModel, which sets the dirty flag and schedules the rebind. A
   * direct assignment updates nothing.
   */
  @Bindable
  public TicketMaxPointExchangeViewModel mViewModel;

  public ContentTicketMaxPointExchangeInsideBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button buttonExchange, Button buttonValue, ImageView imageViewExchange,
      ImageView imageViewInfo, TextView textView44, TextView textViewMoney,
      TextView textViewRedeem) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonExchange = buttonExchange;
    this.buttonValue = buttonValue;
    this.imageViewExchange = imageViewExchange;
    this.imageViewInfo = imageViewInfo;
    this.textView44 = textView44;
    this.textViewMoney = textViewMoney;
    this.textViewRedeem = textViewRedeem;
  }

  public abstract void setViewModel(@Nullable TicketMaxPointExchangeViewModel viewModel);

  @Nullable
  public TicketMaxPointExchangeViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Root supplies layout params even when attachToRoot is false.
   */
  @NonNull
  public static ContentTicketMaxPointExchangeInsideBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The bindingComponent supplies any custom binding adapters. The plain overloads pass the
   * default one.
   */
  @Deprecated
  @NonNull
  public static ContentTicketMaxPointExchangeInsideBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<ContentTicketMaxPointExchangeInsideBinding>inflateInternal(inflater, R.layout.content_ticket_max_point_exchange_inside, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ContentTicketMaxPointExchangeInsideBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ContentTicketMaxPointExchangeInsideBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
    return ViewDataBinding.<ContentTicketMaxPointExchangeInsideBinding>inflateInternal(inflater, R.layout.content_ticket_max_point_exchange_inside, null, false, bindingComponent);
  }

  /**
   * The view must be the root of content_ticket_max_point_exchange_inside, because bind looks up
   * the binding by that layout id.
   */
  public static ContentTicketMaxPointExchangeInsideBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ContentTicketMaxPointExchangeInsideBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (ContentTicketMaxPointExchangeInsideBinding)bind(bindingComponent, view, R.layout.content_ticket_max_point_exchange_inside);
  }
}
