/*
 * Declares the Starbucks e-coupon point-exchange binding: eight view fields taken from the
 * content_starbucks_e_coupon_point_exchange layout, a bindable view-model field, and static
 * factories. The factories without a component fill in DataBindingUtil.getDefaultComponent() and
 * delegate to the deprecated overloads that take one. The subclass supplies setViewModel.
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
import com.lorlezo.mobile.viewmodel.StarBucksEcouponPointExchangeViewModel;

public abstract class ContentStarbucksECouponPointExchangeBinding extends ViewDataBinding {
  //region data binding variables
  @NonNull
  public final Button buttonExchange;

  @NonNull
  public final TextView buttonType;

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
   * Subclasses write this field in setViewModel; getViewModel returns it as it stands, so it is
   * null until a view model is set.
   */
  @Bindable
  public StarBucksEcouponPointExchangeViewModel mViewModel;
  //endregion data binding variables

  //region constructor
  public ContentStarbucksECouponPointExchangeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button buttonExchange, TextView buttonType, Button buttonValue,
      ImageView imageViewExchange, ImageView imageViewInfo, TextView textView44,
      TextView textViewMoney, TextView textViewRedeem) {
    // _localFieldCount is the number of observable slots the subclass will register.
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
  //endregion constructor

  //region data binding methods
  @Nullable
  public StarBucksEcouponPointExchangeViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setViewModel(@Nullable StarBucksEcouponPointExchangeViewModel viewModel);
  //endregion data binding methods

  //region generated binding methods
  @Deprecated
  @NonNull
  public static ContentStarbucksECouponPointExchangeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the fixed layout resource, and with attachToRoot true it adds the
    // result to root; the cast relies on that layout producing this binding type.
    return (ContentStarbucksECouponPointExchangeBinding)inflateInternal(inflater, R.layout.content_starbucks_e_coupon_point_exchange, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ContentStarbucksECouponPointExchangeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and no attachment.
    return (ContentStarbucksECouponPointExchangeBinding)inflateInternal(inflater, R.layout.content_starbucks_e_coupon_point_exchange, null, false, component);
  }

  public static ContentStarbucksECouponPointExchangeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ContentStarbucksECouponPointExchangeBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds an already inflated view, checking it against the same layout id.
    return (ContentStarbucksECouponPointExchangeBinding)bind(component, view, R.layout.content_starbucks_e_coupon_point_exchange);
  }

  @NonNull
  public static ContentStarbucksECouponPointExchangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ContentStarbucksECouponPointExchangeBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  //endregion generated binding methods
}
