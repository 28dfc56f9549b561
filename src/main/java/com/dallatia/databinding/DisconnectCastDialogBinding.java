/*
 * Gives typed access to six views of the disconnect_cast_dialog layout through final fields, which
 * the static inflate and bind factories populate. Factories without a component pass
 * DataBindingUtil.getDefaultComponent() to the deprecated versions. Those versions give
 * R.layout.disconnect_cast_dialog to ViewDataBinding so it can create the concrete binding.
 */
package com.dallatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dallatia.R;

public abstract class DisconnectCastDialogBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout buttonSection;

  @NonNull
  public final RelativeLayout disconnect;

  @NonNull
  public final RelativeLayout playPause;

  @NonNull
  public final TextView textDescription;

  @NonNull
  public final TextView txtPlayState;

  @NonNull
  public final TextView txtTitle;

  /**
   * Each view is stored once and never reassigned. A subclass must pass buttonSection, disconnect,
   * playPause, textDescription, txtPlayState and txtTitle in that order. The two RelativeLayouts
   * and the three TextViews share types, so a misordered call still compiles but points fields at
   * the wrong views.
   */
  public DisconnectCastDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout buttonSection, RelativeLayout disconnect, RelativeLayout playPause,
      TextView textDescription, TextView txtPlayState, TextView txtTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonSection = buttonSection;
    this.disconnect = disconnect;
    this.playPause = playPause;
    this.textDescription = textDescription;
    this.txtPlayState = txtPlayState;
    this.txtTitle = txtTitle;
  }

  @NonNull
  public static DisconnectCastDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflating into a root with attachToRoot true adds the dialog's views to that root. With
    // false, the root is used only for layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DisconnectCastDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DisconnectCastDialogBinding>inflateInternal(inflater, R.layout.disconnect_cast_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static DisconnectCastDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DisconnectCastDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root means the returned view has no parent and no layout params derived from a
    // parent.
    return ViewDataBinding.<DisconnectCastDialogBinding>inflateInternal(inflater, R.layout.disconnect_cast_dialog, null, false, component);
  }

  public static DisconnectCastDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DisconnectCastDialogBinding bind(@NonNull View view, @Nullable Object component) {
    return (DisconnectCastDialogBinding)bind(component, view, R.layout.disconnect_cast_dialog);
  }
}
