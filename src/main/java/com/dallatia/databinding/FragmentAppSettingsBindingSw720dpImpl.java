package com.dallatia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binds the same views as FragmentAppSettingsBindingImpl, for the layout variant that DataBinderMapperImpl names.
 */
public class FragmentAppSettingsBindingSw720dpImpl extends FragmentAppSettingsBindingImpl {
  public FragmentAppSettingsBindingSw720dpImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root);
  }
}
