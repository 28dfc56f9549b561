/*
 * Holds the three identified views of the remove_dialog layout, the collectNow container and two
 * text views. It offers the same entry points as the other bindings: inflate overloads that create
 * the tree from remove_dialog, and bind overloads that wrap a tree inflated earlier. Each path
 * passes the layout id to the base class, which builds the concrete binding and supplies the views
 * to the constructor.
 */
package com.dallatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dallatia.R;

public abstract class RemoveDialogBinding extends ViewDataBinding {
  /**
   * The field names match those in RedeemCoinDialogBinding, but these refer to views of
   * remove_dialog, a separate tree.
   */
  @NonNull
  public final RelativeLayout collectNow;

  @NonNull
  public final TextView txtCongradulation;

  @NonNull
  public final TextView txtHavingText;

  /**
   * The base constructor runs first; the three views are then stored and never reassigned.
   */
  public RemoveDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout collectNow, TextView txtCongradulation, TextView txtHavingText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.collectNow = collectNow;
    this.txtCongradulation = txtCongradulation;
    this.txtHavingText = txtHavingText;
  }

  @NonNull
  public static RemoveDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component. attachToRoot decides whether root becomes the parent or only
    // provides layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RemoveDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RemoveDialogBinding>inflateInternal(inflater, R.layout.remove_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static RemoveDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Parent-less inflation, equivalent to the four-argument form with a null root and false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RemoveDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RemoveDialogBinding>inflateInternal(inflater, R.layout.remove_dialog, null, false, component);
  }

  /**
   * Use when the remove_dialog tree already exists; the cast in the overload below assumes view is
   * its root.
   */
  public static RemoveDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RemoveDialogBinding bind(@NonNull View view, @Nullable Object component) {
    return (RemoveDialogBinding)bind(component, view, R.layout.remove_dialog);
  }
}
