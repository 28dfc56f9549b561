/*
 * Gives typed access to the nineteen views of the payment transaction layout, plus the inflate and
 * bind entry points that produce them. Views are grouped under three ConstraintLayout containers
 * plus buttons, text views, two ImageViews and a plain View. ViewDataBinding locates them and
 * passes them to the constructor. The overloads without a component supply
 * DataBindingUtil.getDefaultComponent() and forward to the deprecated overloads that take one,
 * which alone name R.layout.layout_payment_transaction.
 */
package com.dallatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;
import com.dallatia.R;

public abstract class LayoutPaymentTransactionBinding extends ViewDataBinding {
  @NonNull
  public final MaterialTextView clFailedText;

  @NonNull
  public final MaterialTextView clMessage;

  @NonNull
  public final ConstraintLayout clPayment;

  @NonNull
  public final ConstraintLayout clPaymentFailed;

  @NonNull
  public final ConstraintLayout clPaymentMessage;

  @NonNull
  public final CardView cvTypePayment;

  @NonNull
  public final LinearLayout infoSectionPayment;

  @NonNull
  public final MaterialTextView ivTypePayment;

  @NonNull
  public final ImageView leftCurve;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View lineView;

  @NonNull
  public final MaterialTextView materialTextViewPayment;

  @NonNull
  public final AppCompatButton paymentChangeMethod;

  @NonNull
  public final MaterialTextView paymentMovieGenre;

  @NonNull
  public final MaterialTextView paymentMovieTitle;

  @NonNull
  public final AppCompatButton paymentPayNow;

  @NonNull
  public final MaterialTextView paymentStudioName;

  @NonNull
  public final AppCompatButton paymentTryAgain;

  @NonNull
  public final ImageView rightCurve;

  @NonNull
  public final TextView tvPrice;

  /**
   * Parameters follow alphabetical field order. The types repeat heavily (seven MaterialTextViews,
   * three ConstraintLayouts, three AppCompatButtons, two ImageViews), so a subclass that passes
   * views out of order still compiles and binds the wrong ones.
   */
  public LayoutPaymentTransactionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialTextView clFailedText, MaterialTextView clMessage,
      ConstraintLayout clPayment, ConstraintLayout clPaymentFailed, ConstraintLayout clPaymentMessage,
      CardView cvTypePayment, LinearLayout infoSectionPayment, MaterialTextView ivTypePayment,
      ImageView leftCurve, View lineView, MaterialTextView materialTextViewPayment,
      AppCompatButton paymentChangeMethod, MaterialTextView paymentMovieGenre,
      MaterialTextView paymentMovieTitle, AppCompatButton paymentPayNow,
      MaterialTextView paymentStudioName, AppCompatButton paymentTryAgain, ImageView rightCurve,
      TextView tvPrice) {
    // The local field count given here comes from the subclass, and
    // LayoutPaymentTransactionBindingImpl passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.clFailedText = clFailedText;
    this.clMessage = clMessage;
    this.clPayment = clPayment;
    this.clPaymentFailed = clPaymentFailed;
    this.clPaymentMessage = clPaymentMessage;
    this.cvTypePayment = cvTypePayment;
    this.infoSectionPayment = infoSectionPayment;
    this.ivTypePayment = ivTypePayment;
    this.leftCurve = leftCurve;
    this.lineView = lineView;
    this.materialTextViewPayment = materialTextViewPayment;
    this.paymentChangeMethod = paymentChangeMethod;
    this.paymentMovieGenre = paymentMovieGenre;
    this.paymentMovieTitle = paymentMovieTitle;
    this.paymentPayNow = paymentPayNow;
    this.paymentStudioName = paymentStudioName;
    this.paymentTryAgain = paymentTryAgain;
    this.rightCurve = rightCurve;
    this.tvPrice = tvPrice;
  }

  /**
   * root supplies layout parameters for the layout's root, and attachToRoot controls whether the
   * new view is also added to root.
   */
  @NonNull
  public static LayoutPaymentTransactionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutPaymentTransactionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates layout_payment_transaction and returns the binding created for that
    // layout id.
    return ViewDataBinding.<LayoutPaymentTransactionBinding>inflateInternal(inflater, R.layout.layout_payment_transaction, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent container, so the root's layout_* attributes stay unresolved until the
   * view is added somewhere.
   */
  @NonNull
  public static LayoutPaymentTransactionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutPaymentTransactionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null and false matches the parentless inflate overload above.
    return ViewDataBinding.<LayoutPaymentTransactionBinding>inflateInternal(inflater, R.layout.layout_payment_transaction, null, false, component);
  }

  /**
   * Wraps a view already inflated from layout_payment_transaction instead of inflating it again.
   */
  public static LayoutPaymentTransactionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutPaymentTransactionBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the layout id selecting the transaction binding class.
    return (LayoutPaymentTransactionBinding)bind(component, view, R.layout.layout_payment_transaction);
  }
}
