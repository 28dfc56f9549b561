package com.dallatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;
import com.dallatia.R;

/**
 * This class holds all View objects for the corresponding layout resource file 'fragment_profile_base_view.xml'.
 */
public abstract class FragmentProfileBaseViewBinding extends ViewDataBinding {
	@NonNull
	public final ImageView background;
	@NonNull
	public final ConstraintLayout clProfile;
	@NonNull
	public final ConstraintLayout constraintLayout5;
	@NonNull
	public final ConstraintLayout constraintLayout8;
	@NonNull
	public final AppCompatButton deleteProfile;
	@NonNull
	public final TextInputEditText editAge;
	@NonNull
	public final TextInputEditText editEmail;
	@NonNull
	public final TextInputEditText editFirstname;
	@NonNull
	public final TextInputEditText editGender;
	@NonNull
	public final TextInputEditText editMobileNo;
	@NonNull
	public final MaterialTextView expiryDate;
	@NonNull
	public final ImageView ivBackPress;
	@NonNull
	public final ImageView ivFlagIcon;
	@NonNull
	public final TextInputLayout mtilEditAge;
	@NonNull
	public final TextInputLayout mtilEditEmail;
	@NonNull
	public final TextInputLayout mtilEditGender;
	@NonNull
	public final TextInputLayout mtilEditMobileNumber;
	@NonNull
	public final TextInputLayout mtilName;
	@NonNull
	public final ImageView profileImage;
	@NonNull
	public final AppCompatButton saveProfile;
	@NonNull
	public final ScrollView scrollView3;
	@NonNull
	public final ConstraintLayout selectCountry;
	@NonNull
	public final ImageView selectPicture;
	@NonNull
	public final ConstraintLayout suscriptionSection;
	@NonNull
	public final MaterialTextView titleName;
	@NonNull
	public final Toolbar toolbar;
	@NonNull
	public final MaterialTextView toolbarTitle;
	@NonNull
	public final TextView tvCountryCode;
	@NonNull
	public final MaterialTextView tvCurrentPlan;
	/**
	 * tvEditDob is an ImageView despite its prefix. Field types follow the layout, not the names.
	 */
	@NonNull
	public final ImageView tvEditDob;
	@NonNull
	public final MaterialTextView tvEditGender;
	@NonNull
	public final TextView tvErrorMobile;
	@NonNull
	public final MaterialTextView tvExpiryDate;
	@NonNull
	public final TextView tvPrice;
	@NonNull
	public final TextView tvVerify;
	@NonNull
	public final MaterialTextView userMobileNumber;
	@NonNull
	public final MaterialTextView userName;
	/**
	 * view17 is typed only as View, so callers get no widget-specific methods without a cast.
	 */
	@NonNull
	public final View view17;


	/**
	 * This constructor requires all views that are being bound.
	     */
	public FragmentProfileBaseViewBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView background, ConstraintLayout clProfile, ConstraintLayout constraintLayout5, ConstraintLayout constraintLayout8, AppCompatButton deleteProfile, TextInputEditText editAge, TextInputEditText editEmail, TextInputEditText editFirstname, TextInputEditText editGender, TextInputEditText editMobileNo, MaterialTextView expiryDate, ImageView ivBackPress, ImageView ivFlagIcon, TextInputLayout mtilEditAge, TextInputLayout mtilEditEmail, TextInputLayout mtilEditGender, TextInputLayout mtilEditMobileNumber, TextInputLayout mtilName, ImageView profileImage, AppCompatButton saveProfile, ScrollView scrollView3, ConstraintLayout selectCountry, ImageView selectPicture, ConstraintLayout suscriptionSection, MaterialTextView titleName, Toolbar toolbar, MaterialTextView toolbarTitle, TextView tvCountryCode, MaterialTextView tvCurrentPlan, ImageView tvEditDob, MaterialTextView tvEditGender, TextView tvErrorMobile, MaterialTextView tvExpiryDate, TextView tvPrice, TextView tvVerify, MaterialTextView userMobileNumber, MaterialTextView userName, View view17) {
				// Thirty-eight views are passed by position, and many share a type, such as the
				// five TextInputEditText and five TextInputLayout fields. A swapped pair compiles
				// and binds the wrong view.
				super(_bindingComponent, _root, _localFieldCount);
				this.background = background;
				this.clProfile = clProfile;
				this.constraintLayout5 = constraintLayout5;
				this.constraintLayout8 = constraintLayout8;
				this.deleteProfile = deleteProfile;
				this.editAge = editAge;
				this.editEmail = editEmail;
				this.editFirstname = editFirstname;
				this.editGender = editGender;
				this.editMobileNo = editMobileNo;
				this.expiryDate = expiryDate;
				this.ivBackPress = ivBackPress;
				this.ivFlagIcon = ivFlagIcon;
				this.mtilEditAge = mtilEditAge;
				this.mtilEditEmail = mtilEditEmail;
				this.mtilEditGender = mtilEditGender;
				this.mtilEditMobileNumber = mtilEditMobileNumber;
				this.mtilName = mtilName;
				this.profileImage = profileImage;
				this.saveProfile = saveProfile;
				this.scrollView3 = scrollView3;
				this.selectCountry = selectCountry;
				this.selectPicture = selectPicture;
				this.suscriptionSection = suscriptionSection;
				this.titleName = titleName;
				this.toolbar = toolbar;
				this.toolbarTitle = toolbarTitle;
				this.tvCountryCode = tvCountryCode;
				this.tvCurrentPlan = tvCurrentPlan;
				this.tvEditDob = tvEditDob;
				this.tvEditGender = tvEditGender;
				this.tvErrorMobile = tvErrorMobile;
				this.tvExpiryDate = tvExpiryDate;
				this.tvPrice = tvPrice;
				this.tvVerify = tvVerify;
				this.userMobileNumber = userMobileNumber;
				this.userName = userName;
				this.view17 = view17;
	}
    
	/**
	 * This method returns the ViewBinding for the provided LayoutInflater.
	* @param inflater The LayoutInflater used to inflate the Layout.
	 * @param parent An optional view to be the parent of the generated hierarchy (if attachToParent is true)
	* @param attachToParent Whether the inflated hierarchy should be attached to the parent view. If false, parent is only used to create the correct subclass of LayoutParams for the root view in the XML
	* @return The ViewBinding that is associated with the Layout.
	 */
	@NonNull
	public static FragmentProfileBaseViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
				// Uses the default component from DataBindingUtil, which stays null unless one has
				// been set.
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
	public static FragmentProfileBaseViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object bindingComponent) {
				// Inflates fragment_profile_base_view and casts the result. The cast fails if that
				// layout binds to a class outside this hierarchy.
				return ((FragmentProfileBaseViewBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_profile_base_view, parent, attachToParent, bindingComponent));
	}
    
	/**
	 * This method returns the ViewBinding for the provided LayoutInflater.
	* @param inflater The LayoutInflater used to inflate the Layout.
	* @return The ViewBinding that is associated with the Layout.
	 */
	@NonNull
	public static FragmentProfileBaseViewBinding inflate(@NonNull LayoutInflater inflater) {
				// Shortcut with no parent, equivalent to passing null and false.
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
	public static FragmentProfileBaseViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
				// Without a parent, the root's layout_ attributes have no LayoutParams to land in
				// until the view is added to a container.
				return ((FragmentProfileBaseViewBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_profile_base_view, null, false, bindingComponent));
	}
    
	/**
	 * This method returns the ViewBinding for the provided View and DataBindingComponent
     * @param _root The View that holds all Views belonging to this ViewBinding. This must match what is returned from 'getRoot()' of this object.
	 */
	public static FragmentProfileBaseViewBinding bind(@NonNull View _root) {
				// For a hierarchy that is already inflated, so no new views are created.
				return bind(_root, DataBindingUtil.getDefaultComponent());
	}

	/**
	 * This method returns the ViewBinding for the provided View and DataBindingComponent
	 * @param _root The View that holds all Views belonging to this ViewBinding. This must match what is returned from 'getRoot()' of this object.
	 * @param _bindingComponent Binding component for the data binding.
	 */
	@Deprecated
	public static FragmentProfileBaseViewBinding bind(@NonNull View _root, @Nullable Object _bindingComponent) {
				// _root must come from fragment_profile_base_view, since the lookup is keyed by
				// that layout id.
				return (FragmentProfileBaseViewBinding)bind(_bindingComponent, _root, R.layout.fragment_profile_base_view);
	}
}
