package com.dallatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textview.MaterialTextView;
import com.dallatia.R;

/**
 * This class holds all View objects for the corresponding layout resource file 'fragment_privacy_and_policy.xml'.
 */
public abstract class FragmentPrivacyAndPolicyBinding extends ViewDataBinding {
	@NonNull
	public final AppBarLayout appBarLayout;
	@NonNull
	public final ImageView ivBackPress;
	@NonNull
	public final ConstraintLayout parentTermsofservice;
	@NonNull
	public final ProgressBar progressBar;
	@NonNull
	public final Toolbar toolbar;
	@NonNull
	public final MaterialTextView toolbarTitle;
	@NonNull
	public final WebView wvTermsofservice;


	/**
	 * This constructor requires all views that are being bound.
	     */
	public FragmentPrivacyAndPolicyBinding(Object _bindingComponent, View _root, int _localFieldCount, AppBarLayout appBarLayout, ImageView ivBackPress, ConstraintLayout parentTermsofservice, ProgressBar progressBar, Toolbar toolbar, MaterialTextView toolbarTitle, WebView wvTermsofservice) {
				// The base constructor must run first. _localFieldCount sizes its table of
				// observed fields.
				super(_bindingComponent, _root, _localFieldCount);
				this.appBarLayout = appBarLayout;
				this.ivBackPress = ivBackPress;
				this.parentTermsofservice = parentTermsofservice;
				this.progressBar = progressBar;
				this.toolbar = toolbar;
				this.toolbarTitle = toolbarTitle;
				this.wvTermsofservice = wvTermsofservice;
	}
    
	/**
	 * This method returns the ViewBinding for the provided LayoutInflater.
	* @param inflater The LayoutInflater used to inflate the Layout.
	 * @param parent An optional view to be the parent of the generated hierarchy (if attachToParent is true)
	* @param attachToParent Whether the inflated hierarchy should be attached to the parent view. If false, parent is only used to create the correct subclass of LayoutParams for the root view in the XML
	* @return The ViewBinding that is associated with the Layout.
	 */
	@NonNull
	public static FragmentPrivacyAndPolicyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
				// Uses the default component set through DataBindingUtil, which may be null.
				return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
	}

	/**
	 * This method LayoutInflater as well as the Data Binding Component for the provided LayoutInflater.
	* @param inflater The LayoutInflater used to inflate the Layout.
	 * @param parent An optional view to be the parent of the generated hierarchy (if attachToParent is true)
	* @param attachToParent Whether the inflated hierarchy should be attached to the parent view. If false, parent is only used to create the correct subclass of LayoutParams for the root view in the XML
	* @param bindingComponent Binding component for the data binding.
	* @return The ViewBinding that is associated with the Layout.
	 */
	@Deprecated
	@NonNull
	public static FragmentPrivacyAndPolicyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object bindingComponent) {
				// The cast holds only while fragment_privacy_and_policy inflates to a subclass of
				// this type.
				return ((FragmentPrivacyAndPolicyBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_privacy_and_policy, parent, attachToParent, bindingComponent));
	}
    
	/**
	 * This method returns the ViewBinding for the provided LayoutInflater.
	* @param inflater The LayoutInflater used to inflate the Layout.
	* @return The ViewBinding that is associated with the Layout.
	 */
	@NonNull
	public static FragmentPrivacyAndPolicyBinding inflate(@NonNull LayoutInflater inflater) {
				// Same as the two-argument form with the default component, so the root gets no
				// LayoutParams from a container.
				return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	/**
	 * This method returns the ViewBinding and DataBinding Component for the provided LayoutInflater.
	* @param inflater The LayoutInflater used to inflate the Layout.
	* @param bindingComponent Binding component for the data binding.
	* @return The ViewBinding that is associated with the Layout.
	 */
	@Deprecated
	@NonNull
	public static FragmentPrivacyAndPolicyBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
				// With a null parent, layout_ attributes on the root view are not applied until it
				// is added to a container.
				return ((FragmentPrivacyAndPolicyBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_privacy_and_policy, null, false, bindingComponent));
	}
    
	/**
	 * This method returns the ViewBinding for the provided View and DataBindingComponent
     * @param _root The View that holds all Views belonging to this ViewBinding. This must match what is returned from 'getRoot()' of this object.
	 */
	public static FragmentPrivacyAndPolicyBinding bind(@NonNull View _root) {
				// _root must be the root of an inflated fragment_privacy_and_policy. Otherwise no
				// binding of this type can be returned.
				return bind(_root, DataBindingUtil.getDefaultComponent());
	}

	/**
	 * This method returns the ViewBinding for the provided View and DataBindingComponent
	 * @param _root The View that holds all Views belonging to this ViewBinding. This must match what is returned from 'getRoot()' of this object.
	 * @param _bindingComponent Binding component for the data binding.
	 */
	@Deprecated
	public static FragmentPrivacyAndPolicyBinding bind(@NonNull View _root, @Nullable Object _bindingComponent) {
				// Looks up the binding by layout id, so the id here must match the layout _root
				// came from.
				return (FragmentPrivacyAndPolicyBinding)bind(_bindingComponent, _root, R.layout.fragment_privacy_and_policy);
	}
}
