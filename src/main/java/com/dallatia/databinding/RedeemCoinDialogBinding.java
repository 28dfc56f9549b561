/*
 * Gives typed access to the eight identified views of the redeem_coin_dialog layout: a background
 * image, two text lines, a coin section with its icon and count text, and the collectNow
 * container. Callers either inflate the layout through an inflate overload or wrap an existing
 * tree with bind. Either way, a concrete subclass receives the views and stores them in the final
 * fields. The overloads without a component argument go through the default binding component.
 */
package com.dallatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dallatia.R;

public abstract class RedeemCoinDialogBinding extends ViewDataBinding {
  @NonNull
  public final ImageView background;

  @NonNull
  public final ConstraintLayout clCoinSection;

  @NonNull
  public final LinearLayout coinSection;

  @NonNull
  public final RelativeLayout collectNow;

  @NonNull
  public final ImageView ivCoin;

  /**
   * Nothing in this binding writes to this view, so its text has to be set by callers after
   * inflating.
   */
  @NonNull
  public final TextView tvCoinCount;

  @NonNull
  public final TextView txtCongradulation;

  @NonNull
  public final TextView txtHavingText;

  /**
   * Stores each view after the base constructor records the component, root and field count. All
   * eight arguments must be non-null to honour the field annotations.
   */
  public RedeemCoinDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView background, ConstraintLayout clCoinSection, LinearLayout coinSection,
      RelativeLayout collectNow, ImageView ivCoin, TextView tvCoinCount, TextView txtCongradulation,
      TextView txtHavingText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.background = background;
    this.clCoinSection = clCoinSection;
    this.coinSection = coinSection;
    this.collectNow = collectNow;
    this.ivCoin = ivCoin;
    this.tvCoinCount = tvCoinCount;
    this.txtCongradulation = txtCongradulation;
    this.txtHavingText = txtHavingText;
  }

  @NonNull
  public static RedeemCoinDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, root becomes the parent of the new tree; with false, root only
    // supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RedeemCoinDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Names redeem_coin_dialog for inflation with a parent; the parent-less overloads end at the
    // variant below.
    return ViewDataBinding.<RedeemCoinDialogBinding>inflateInternal(inflater, R.layout.redeem_coin_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static RedeemCoinDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the dialog's root has no layout parameters until it is
    // attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RedeemCoinDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RedeemCoinDialogBinding>inflateInternal(inflater, R.layout.redeem_coin_dialog, null, false, component);
  }

  /**
   * For a view tree that already holds redeem_coin_dialog, such as one inflated without a binding.
   */
  public static RedeemCoinDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RedeemCoinDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view being the root of a redeem_coin_dialog tree.
    return (RedeemCoinDialogBinding)bind(component, view, R.layout.redeem_coin_dialog);
  }
}
