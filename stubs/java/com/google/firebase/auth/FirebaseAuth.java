// Stand-in for Firebase Authentication (firebase-auth is not served here). signInWithCredential
// succeeds when the credential's code is the one PhoneAuthProvider issued with its verification
// id, and fails with FirebaseAuthInvalidCredentialsException otherwise. No user is kept.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class FirebaseAuth {
    private static final FirebaseAuth INSTANCE = new FirebaseAuth();

    private final FirebaseAuthSettings firebaseAuthSettings = new FirebaseAuthSettings();

    public static FirebaseAuth getInstance() {
        return INSTANCE;
    }

    public FirebaseAuthSettings getFirebaseAuthSettings() {
        return firebaseAuthSettings;
    }

    public Task<AuthResult> signInWithCredential(PhoneAuthCredential credential) {
        if (PhoneAuthProvider.redeem(credential.verificationId, credential.getSmsCode())) {
            return Tasks.forResult(new AuthResult() {});
        }
        return Tasks.forException(new FirebaseAuthInvalidCredentialsException("The verification code is invalid."));
    }

    public void signOut() {
    }
}
