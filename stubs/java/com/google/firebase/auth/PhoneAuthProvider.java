// Stand-in for Firebase Authentication's phone provider (firebase-auth is not served here). It
// sends no SMS and never calls the callbacks by itself: verifyPhoneNumber only keeps the request
// in lastRequest, so that a test can answer it through lastRequest.callbacks.
package com.google.firebase.auth;

import com.google.firebase.FirebaseException;

public class PhoneAuthProvider {
    public static volatile PhoneAuthOptions lastRequest;

    public static void verifyPhoneNumber(PhoneAuthOptions options) {
        lastRequest = options;
    }

    public static PhoneAuthCredential getCredential(String verificationId, String smsCode) {
        return new PhoneAuthCredential(verificationId, smsCode);
    }

    public static class ForceResendingToken {
    }

    public abstract static class OnVerificationStateChangedCallbacks {
        public abstract void onVerificationCompleted(PhoneAuthCredential credential);

        public abstract void onVerificationFailed(FirebaseException e);

        public void onCodeSent(String verificationId, ForceResendingToken token) {
        }

        public void onCodeAutoRetrievalTimeOut(String verificationId) {
        }
    }
}
