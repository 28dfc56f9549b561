/*
 * Holds typed references to the three id-bearing views of the fragment_calnenex_url layout: a
 * ProgressBar, a TextView and a WebView. The root view is not a field and is reached through
 * getRoot(). The static inflate and bind methods all resolve against that layout, and the data
 * binding runtime builds the concrete subclass.
 */
package com.dallatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dallatia.R;

public abstract class FragmentCalnenexUrlBinding extends ViewDataBinding {
  /**
   * Only the view reference is held; its visibility and progress are left to the caller.
   */
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvTitle;

  /**
   * No settings, client or URL are applied to the WebView in this class; it is exposed as the
   * layout declares it.
   */
  @NonNull
  public final WebView webView;

  /**
   * Stores the three views in parameter order, and they stay fixed for the life of the binding.
   */
  public FragmentCalnenexUrlBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar progressBar, TextView tvTitle, WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressBar = progressBar;
    this.tvTitle = tvTitle;
    this.webView = webView;
  }

  @NonNull
  public static FragmentCalnenexUrlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes DataBindingUtil's default component, which is null unless one was installed.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCalnenexUrlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Whether the tree is added to root depends on attachToRoot; root always supplies layout
    // parameters when it is non-null.
    return ViewDataBinding.<FragmentCalnenexUrlBinding>inflateInternal(inflater, R.layout.fragment_calnenex_url, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCalnenexUrlBinding inflate(@NonNull LayoutInflater inflater) {
    // The overload for inflating without any container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCalnenexUrlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, so the caller must place getRoot() into the hierarchy.
    return ViewDataBinding.<FragmentCalnenexUrlBinding>inflateInternal(inflater, R.layout.fragment_calnenex_url, null, false, component);
  }

  public static FragmentCalnenexUrlBinding bind(@NonNull View view) {
    // The view must have been inflated from fragment_calnenex_url.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCalnenexUrlBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks the binding up by layout id and casts it to this type.
    return (FragmentCalnenexUrlBinding)bind(component, view, R.layout.fragment_calnenex_url);
  }
}
