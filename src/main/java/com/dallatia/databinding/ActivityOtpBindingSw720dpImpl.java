package com.dallatia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binds the same views as ActivityOtpBindingImpl, for the layout variant that DataBinderMapperImpl names.
 */
public class ActivityOtpBindingSw720dpImpl extends ActivityOtpBindingImpl {
  public ActivityOtpBindingSw720dpImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root);
  }
}
