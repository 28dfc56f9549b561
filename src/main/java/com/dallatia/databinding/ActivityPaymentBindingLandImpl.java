package com.dallatia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binds the same views as ActivityPaymentBindingImpl, for the layout variant that DataBinderMapperImpl names.
 */
public class ActivityPaymentBindingLandImpl extends ActivityPaymentBindingImpl {
  public ActivityPaymentBindingLandImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root);
  }
}
