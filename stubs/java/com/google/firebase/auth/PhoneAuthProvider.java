// Stand-in for Firebase Authentication's phone provider (firebase-auth is not served here). It
// sends no SMS: verifyPhoneNumber issues a random six-digit code for the request under a new
// verification id, keeps it for FirebaseAuth.signInWithCredential, and answers onCodeSent on the
// main thread. codeSentTo reads the latest code for a number, as the user would read the SMS.
package com.google.firebase.auth;

import android.os.Handler;
import android.os.Looper;

import com.google.firebase.FirebaseException;

import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class PhoneAuthProvider {
    private static final SecureRandom RANDOM = new SecureRandom();
    /** Verification id -> the code issued with it, until a sign-in uses it. */
    private static final Map<String, String> issued = new HashMap<>();
    /** Phone number -> the latest code issued for it. */
    private static final Map<String, String> lastCodes = new HashMap<>();

    public static void verifyPhoneNumber(PhoneAuthOptions options) {
        String verificationId = UUID.randomUUID().toString();
        String code = String.format("%06d", RANDOM.nextInt(1_000_000));
        synchronized (PhoneAuthProvider.class) {
            issued.put(verificationId, code);
            lastCodes.put(options.phoneNumber, code);
        }
        new Handler(Looper.getMainLooper()).post(() -> options.callbacks.onCodeSent(verificationId, new ForceResendingToken()));
    }

    public static PhoneAuthCredential getCredential(String verificationId, String smsCode) {
        return new PhoneAuthCredential(verificationId, smsCode);
    }

    /** The latest code issued for this number (as verifyPhoneNumber was given it), or null. */
    public static synchronized String codeSentTo(String phoneNumber) {
        return lastCodes.get(phoneNumber);
    }

    /** Whether the code is the one issued with this verification id; a matching code is used up. */
    static synchronized boolean redeem(String verificationId, String smsCode) {
        return issued.remove(verificationId, smsCode);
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
