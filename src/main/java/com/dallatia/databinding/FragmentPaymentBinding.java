package com.dallatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textview.MaterialTextView;
import com.dallatia.R;

public abstract class FragmentPaymentBinding extends ViewDataBinding {
  @NonNull
  public final TextInputEditText cardNumber;

  @NonNull
  public final ConstraintLayout clPaymentRound;

  @NonNull
  public final ConstraintLayout consLayout;

  @NonNull
  public final TextInputEditText cvv;

  @NonNull
  public final TextInputEditText expiryMonth;

  @NonNull
  public final TextInputEditText expiryYear;

  @NonNull
  public final MaterialTextView materialTextView32;

  @NonNull
  public final AppCompatButton paymentContinue;

  @NonNull
  public final ScrollView scrollView4;

  @NonNull
  public final MaterialTextView tvCardSetError;

  public FragmentPaymentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextInputEditText cardNumber, ConstraintLayout clPaymentRound, ConstraintLayout consLayout,
      TextInputEditText cvv, TextInputEditText expiryMonth, TextInputEditText expiryYear,
      MaterialTextView materialTextView32, AppCompatButton paymentContinue, ScrollView scrollView4,
      MaterialTextView tvCardSetError) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardNumber = cardNumber;
    this.clPaymentRound = clPaymentRound;
    this.consLayout = consLayout;
    this.cvv = cvv;
    this.expiryMonth = expiryMonth;
    this.expiryYear = expiryYear;
    this.materialTextView32 = materialTextView32;
    this.paymentContinue = paymentContinue;
    this.scrollView4 = scrollView4;
    this.tvCardSetError = tvCardSetError;
  }

  @NonNull
  public static FragmentPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Use
   * {@link #inflate(LayoutInflater, ViewGroup, boolean)} if bindingComponent is not needed.
   * <p>
   * This API is not recommended for most developers. Consider using {@link DataBindingUtil} as it
   * uses {@link DataBindingComponent} if specified.
   *
   * @deprecated use {@link DataBindingUtil#inflate(LayoutInflater, int, ViewGroup, boolean,
   *     DataBindingComponent)}.
   */
  @NonNull
  @Deprecated
  public static FragmentPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (FragmentPaymentBinding)inflateInternal(inflater, R.layout.fragment_payment, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FragmentPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Use
   * {@link #inflate(LayoutInflater)} if bindingComponent is not needed.
   * <p>
   * This API is not recommended for most developers. Consider using {@link DataBindingUtil} as it
   * uses {@link DataBindingComponent} if specified.
   *
   * @deprecated use {@link DataBindingUtil#inflate(LayoutInflater, int, ViewGroup, boolean,
   *     DataBindingComponent)}.
   */
  @NonNull
  @Deprecated
  public static FragmentPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return (FragmentPaymentBinding)inflateInternal(inflater, R.layout.fragment_payment, null, false, bindingComponent);
  }

  public static FragmentPaymentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Use {@link #bind(View)} if
   * bindingComponent is not needed.
   * <p>
   * This API is not recommended for most developers. Consider using {@link DataBindingUtil} as it
   * uses {@link DataBindingComponent} if specified.
   *
   * @deprecated use {@link DataBindingUtil#bind(View, DataBindingComponent)}.
   */
  @Deprecated
  public static FragmentPaymentBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    return (FragmentPaymentBinding)bind(bindingComponent, view, R.layout.fragment_payment);
  }
}
