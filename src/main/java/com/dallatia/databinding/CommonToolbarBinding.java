/*
 * Exposes the common_toolbar layout's back icon and title text as fields of a binding. The binding
 * is created either by inflating that layout or by binding a view already inflated from it.
 * Overloads without a component fill in DataBindingUtil.getDefaultComponent() and defer to the
 * deprecated versions, which pass the layout id to ViewDataBinding.
 */
package com.dallatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;
import com.dallatia.R;

public abstract class CommonToolbarBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final MaterialTextView toobadText;

  /**
   * Views are kept in the order received, backIcon then toobadText, so anything constructing this
   * binding must pass them that way.
   */
  public CommonToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backIcon, MaterialTextView toobadText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backIcon = backIcon;
    this.toobadText = toobadText;
  }

  @NonNull
  public static CommonToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CommonToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CommonToolbarBinding>inflateInternal(inflater, R.layout.common_toolbar, root, attachToRoot, component);
  }

  @NonNull
  public static CommonToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CommonToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the toolbar root comes back unattached for the caller to place.
    return ViewDataBinding.<CommonToolbarBinding>inflateInternal(inflater, R.layout.common_toolbar, null, false, component);
  }

  public static CommonToolbarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CommonToolbarBinding bind(@NonNull View view, @Nullable Object component) {
    // The common_toolbar id tells ViewDataBinding which binding to build around the existing view.
    return (CommonToolbarBinding)bind(component, view, R.layout.common_toolbar);
  }
}
