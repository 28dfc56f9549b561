/*
 * Gives typed access to the sixteen views of the fragment_language layout. These include an
 * AppBarLayout with an AppCompat Toolbar and title, a Spinner, a RecyclerView, two
 * ConstraintLayout containers, three ImageViews, three TextViews and three plain divider Views.
 * The constructor fills each final field once, taking its parameters in the alphabetical order of
 * the field names. Callers create the binding with an inflate overload or wrap an existing view
 * with bind. Each short overload adds the default binding component and forwards to a deprecated
 * form that names R.layout.fragment_language.
 */
package com.dallatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textview.MaterialTextView;
import com.dallatia.R;

public abstract class FragmentLanguageBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ConstraintLayout clSelectEnglish;

  @NonNull
  public final ConstraintLayout clSelectPortuguese;

  /**
   * The three divider fields are plain View, so only View methods apply to them without a cast.
   */
  @NonNull
  public final View dividerEng;

  @NonNull
  public final View dividerLanguage;

  @NonNull
  public final View dividerPortuguese;

  @NonNull
  public final ImageView ivBackPress;

  @NonNull
  public final ImageView ivSelectLang;

  @NonNull
  public final ImageView ivSelectLangPt;

  @NonNull
  public final RecyclerView rvLanguageList;

  @NonNull
  public final Spinner spLanguage;

  /**
   * This is the AppCompat Toolbar, not android.widget.Toolbar, which is the type
   * AppCompatActivity.setSupportActionBar accepts.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final MaterialTextView toolbarTitle;

  @NonNull
  public final TextView tvEng;

  @NonNull
  public final TextView tvPortuguese;

  @NonNull
  public final TextView tvStaticLanguage;

  public FragmentLanguageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, ConstraintLayout clSelectEnglish,
      ConstraintLayout clSelectPortuguese, View dividerEng, View dividerLanguage,
      View dividerPortuguese, ImageView ivBackPress, ImageView ivSelectLang,
      ImageView ivSelectLangPt, RecyclerView rvLanguageList, Spinner spLanguage, Toolbar toolbar,
      MaterialTextView toolbarTitle, TextView tvEng, TextView tvPortuguese,
      TextView tvStaticLanguage) {
    // The base class receives the component, root and observed-field count before any field is
    // assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.clSelectEnglish = clSelectEnglish;
    this.clSelectPortuguese = clSelectPortuguese;
    this.dividerEng = dividerEng;
    this.dividerLanguage = dividerLanguage;
    this.dividerPortuguese = dividerPortuguese;
    this.ivBackPress = ivBackPress;
    this.ivSelectLang = ivSelectLang;
    this.ivSelectLangPt = ivSelectLangPt;
    this.rvLanguageList = rvLanguageList;
    this.spLanguage = spLanguage;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
    this.tvEng = tvEng;
    this.tvPortuguese = tvPortuguese;
    this.tvStaticLanguage = tvStaticLanguage;
  }
  @Deprecated
  @NonNull
  public static FragmentLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Deprecated form that lets the caller choose the parent and whether to attach the inflated
    // root to it.
    return ViewDataBinding.<FragmentLanguageBinding>inflateInternal(inflater, R.layout.fragment_language, root, attachToRoot, component);
  }
  @Deprecated
  @NonNull
  public static FragmentLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attachment, so the root element's layout params are not resolved against a
    // container.
    return ViewDataBinding.<FragmentLanguageBinding>inflateInternal(inflater, R.layout.fragment_language, null, false, component);
  }
  @NonNull
  public static FragmentLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static FragmentLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Keeps the caller's parent and attach choice and fills in the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  public static FragmentLanguageBinding bind(@NonNull View view) {
    // Wraps an already inflated view instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static FragmentLanguageBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from fragment_language.
    return (FragmentLanguageBinding)bind(component, view, R.layout.fragment_language);
  }
}
