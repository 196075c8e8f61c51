// Stand-in for Firebase Authentication: the result of a sign-in (the app reads none of its members).
package com.google.firebase.auth;

public interface AuthResult {
}
