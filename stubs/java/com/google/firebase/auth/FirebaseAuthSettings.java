// Stand-in for Firebase Authentication's settings holder (firebase-auth is not served here); the
// callers only keep a reference to it.
package com.google.firebase.auth;

public class FirebaseAuthSettings {
}
