// Stand-in for Firebase Authentication (firebase-auth is not served here). It signs nobody in by
// itself: signInWithCredential hands back a task that stays pending until a test completes
// pendingSignIn with a result or an exception.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

public class FirebaseAuth {
    private static final FirebaseAuth INSTANCE = new FirebaseAuth();

    private final FirebaseAuthSettings firebaseAuthSettings = new FirebaseAuthSettings();

    /** The sign-in awaiting an answer, and the credential it was asked with. */
    public TaskCompletionSource<AuthResult> pendingSignIn;
    public PhoneAuthCredential pendingCredential;

    public static FirebaseAuth getInstance() {
        return INSTANCE;
    }

    public FirebaseAuthSettings getFirebaseAuthSettings() {
        return firebaseAuthSettings;
    }

    public synchronized Task<AuthResult> signInWithCredential(PhoneAuthCredential credential) {
        pendingCredential = credential;
        pendingSignIn = new TaskCompletionSource<>();
        return pendingSignIn.getTask();
    }

    public synchronized void signOut() {
        pendingSignIn = null;
        pendingCredential = null;
    }
}
