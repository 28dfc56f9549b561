/*
 * Signs the user in with Google, has SocialLoginViewModel trade the server auth code for an access
 * token, and stores the account as the social login user. onCreate launches sign-in with request
 * code 2000, and onActivityResult observes the posted sign-in task. initGoogleObserver then waits
 * for the token. A non-null token leads to handleSignInResult, which ends with RESULT_FIRST_USER;
 * a cancelled sign-in or a null token finishes with the default RESULT_CANCELED.
 */
package com.dallatia.sociallogin.view

import android.content.Intent
import android.os.Bundle

import androidx.lifecycle.ViewModelProvider

import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.tasks.Task
import com.dallatia.app.BaseActivity
import com.dallatia.app.Constants
import com.dallatia.database.DatabaseHelper
import com.dallatia.database.entity.SocialLogin
import com.dallatia.sociallogin.SocialLoginViewModel
import com.dallatia.sociallogin.SocialLoginViewModelFactory

class GoogleSignIn : BaseActivity() {


    private lateinit var mGoogleSignInClient: GoogleSignInClient
    var serverAuthToken: String? = null
    private lateinit var socialLoginViewModel: SocialLoginViewModel
    private lateinit var socialLoginViewModelFactory: SocialLoginViewModelFactory

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)


        socialLoginViewModelFactory = SocialLoginViewModelFactory()
        socialLoginViewModel = ViewModelProvider(
            this,
            socialLoginViewModelFactory
        ).get(SocialLoginViewModel::class.java)

        // Without requestServerAuthCode the account would carry no server auth code for the
        // repository to exchange.
        val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestEmail()
            .requestIdToken("YOUR_GOOGLE_WEB_CLIENT_ID.apps.googleusercontent.com")
            .requestServerAuthCode("YOUR_GOOGLE_WEB_CLIENT_ID.apps.googleusercontent.com")
            .build()

        mGoogleSignInClient = com.google.android.gms.auth.api.signin.GoogleSignIn.getClient(this, gso)

        val signInIntent = mGoogleSignInClient.signInIntent
        // 2000 must match the code SocialLoginRepository checks, or the result is ignored there.
        startActivityForResult(signInIntent, 2000)


    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Result returned from launching the Intent from GoogleSignInClient.getSignInIntent(...);
        if (requestCode == 2000 && resultCode == RESULT_OK) {

            socialLoginViewModel.onValidatingActivityResult(requestCode, resultCode, data)
                .observe(this) { completedTask -> initGoogleObserver(completedTask) }
        } else {
            finish()
        }
    }

    private fun handleSignInResult(completedTask: Task<GoogleSignInAccount>, accessToken: String) {
        // Store the signed-in account as the social login user.
        val account = completedTask.getResult(ApiException::class.java)
        val personName = account?.displayName
        val personEmail = account?.email
        val personId = account?.id!!
        val personPhoto = account?.photoUrl?.toString() ?: ""
        // The display name fills both the first and last name slots; only the id is required, and
        // the other values may be null.
        val loginuser = SocialLogin(
            personId,
            Constants.USING_GOOGLE_PLUS,
            "",
            "",
            personEmail,
            personName,
            personName,
            personPhoto,
            accessToken
        )
        DatabaseHelper().deleteUserSocialDetailsFromDb()
        DatabaseHelper().storeSocialLoginUserDetails(loginuser)
        setResult(RESULT_FIRST_USER,)
        finish()
        // Signing out after storing means the next sign-in does not silently reuse this account;
        // the stored token stays.
        signOut()


    }

    private fun signOut() {
        mGoogleSignInClient.signOut()
    }

    private fun initGoogleObserver(completedTask: Task<GoogleSignInAccount>) {
        // Attached only after the task arrives; LiveData replays its latest value, so a token
        // posted before this point still arrives.
        socialLoginViewModel.getAccessToken().observe(this) { accessToken: String? ->
            this.serverAuthToken = accessToken
            // A failed token exchange posts null and finishes with RESULT_CANCELED.
            if (accessToken == null) finish() else handleSignInResult(completedTask, accessToken)
        }
    }

}
