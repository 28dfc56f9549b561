/*
 * Holds the MaterialToolbar and RecyclerView of the fragment_wish_list layout and offers static
 * factories to inflate that layout or bind to a view already inflated from it. Factories without a
 * component fill in DataBindingUtil.getDefaultComponent() and call their component overloads,
 * which pass R.layout.fragment_wish_list to ViewDataBinding.
 */
package com.dallatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;
import com.dallatia.R;

public abstract class FragmentWishListBinding extends ViewDataBinding {
  @NonNull
  public final MaterialToolbar materialToolbar2;

  @NonNull
  public final RecyclerView rvWatchList;

  /**
   * The subclass supplies both views after mapping the layout; they are stored after the base
   * constructor has set up the root and component.
   */
  public FragmentWishListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialToolbar materialToolbar2, RecyclerView rvWatchList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.materialToolbar2 = materialToolbar2;
    this.rvWatchList = rvWatchList;
  }

  @NonNull
  public static FragmentWishListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, root only provides layout parameters and may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWishListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentWishListBinding>inflateInternal(inflater, R.layout.fragment_wish_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentWishListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWishListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and false, the returned root is detached and must be added to a container
    // by the caller.
    return ViewDataBinding.<FragmentWishListBinding>inflateInternal(inflater, R.layout.fragment_wish_list, null, false, component);
  }

  public static FragmentWishListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentWishListBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding found for this layout id back to this class.
    return (FragmentWishListBinding)bind(component, view, R.layout.fragment_wish_list);
  }
}
