// Stand-in for Google Sign-In's GoogleSignInClient (not served here in a usable form): its sign-in
// intent goes to no activity here; the host answers it, and GoogleSignIn reads the result.
package com.google.android.gms.auth.api.signin;

import android.content.Intent;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class GoogleSignInClient {

    static final String ACTION_SIGN_IN = "com.google.android.gms.auth.GOOGLE_SIGN_IN";

    public Intent getSignInIntent() {
        return new Intent(ACTION_SIGN_IN)
                .setPackage("com.google.android.gms");
    }

    /** Nothing is kept signed in on this side, so signing out always succeeds. */
    public Task<Void> signOut() {
        return Tasks.forResult(null);
    }
}
