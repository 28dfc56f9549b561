package com.dallatia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binds the same views as ActivityDashboardBaseViewBindingImpl, for the layout variant that DataBinderMapperImpl names.
 */
public class ActivityDashboardBaseViewBindingSw720dpImpl extends ActivityDashboardBaseViewBindingImpl {
  public ActivityDashboardBaseViewBindingSw720dpImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root);
  }
}
