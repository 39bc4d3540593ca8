// Stand-in for Google Sign-In's GoogleSignIn (not served here in a usable form): the account of a
// completed sign-in is the one the setting names: system property scanner.signin.account (the
// email) and optionally scanner.signin.id (the account id; the email when unset). With no account
// set, the sign-in fails as cancelled (status 12501).
package com.google.android.gms.auth.api.signin;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

public final class GoogleSignIn {

    private static final int SIGN_IN_CANCELLED = 12501;

    public static GoogleSignInClient getClient(Context context, GoogleSignInOptions options) {
        return new GoogleSignInClient();
    }

    public static Task<GoogleSignInAccount> getSignedInAccountFromIntent(Intent data) {
        String email = System.getProperty("scanner.signin.account", "").trim();
        if (data == null || email.isEmpty()) {
            return Tasks.forException(new ApiException(new Status(SIGN_IN_CANCELLED, "sign-in cancelled")));
        }
        String id = System.getProperty("scanner.signin.id", email).trim();
        // An unsigned token naming the account.
        String claims = "{\"sub\":\"" + id + "\",\"email\":\"" + email + "\"}";
        String idToken = Base64.getUrlEncoder().withoutPadding()
                .encodeToString(claims.getBytes(StandardCharsets.UTF_8));
        return Tasks.forResult(new GoogleSignInAccount(email, id, idToken));
    }
}
