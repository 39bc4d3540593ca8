/*
 * Runs Google sign-in and sign-out for an activity and reports the outcome through a Boolean
 * callback. signIn stores the callback and launches the sign-in intent. The result comes back
 * through the launcher registered in init and is turned into an account, whose email and id are
 * cached and whose ID token is posted through the billing repository. The single callback slot is
 * cleared once called, so a second signIn before completion replaces the first callback. signInOut
 * picks sign-in or sign-out from whether a cached email exists.
 */
package com.belsavia.scanscanner.signin

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import com.belsavia.scanscanner.R
import com.belsavia.scanscanner.billing.BillingRepository
import com.belsavia.scanscanner.network.NetworkConnexionStatus
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.tasks.Task
import javax.inject.Inject
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

class SignInHandler @Inject constructor(
    private val context: Context,
    private val signInCache: SignInCache,
    private val billingRepository: BillingRepository) {

    private var mGoogleSignInClient: GoogleSignInClient
    private val loginResultHandler: ActivityResultLauncher<Intent>
    private var onSignCompleteAction: ((Boolean) -> Unit)? = null

    init {
        // The context must be an AppCompatActivity, and registerForActivityResult must run before
        // that activity is started, so this handler has to be built early in the activity's life.
        // Results other than RESULT_OK are dropped without calling the stored callback.
        loginResultHandler = (context as AppCompatActivity).registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result: ActivityResult ->
            if (result.resultCode == Activity.RESULT_OK) {
                onActivityResult(result.data)
            }
        }

        val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestId()
            .requestIdToken(context.getString(R.string.default_web_client_id))
            .requestEmail()
            .build()
        mGoogleSignInClient = GoogleSignIn.getClient(context, gso)
    }

    private fun handleSignInResult(completedTask: Task<GoogleSignInAccount>) {
        try {
            val account = completedTask.getResult(ApiException::class.java)
            signInCache.storeUserEmail(account.email)
            signInCache.storeUserId(account.id)
            // The collector runs on GlobalScope's default dispatcher, so the callback is invoked
            // off the main thread.
            GlobalScope.launch {
                billingRepository.postLoginData(account.idToken)
                    .collect {
                        // Any server response completes the sign-in
                        if (onSignCompleteAction != null) {
                            onSignCompleteAction?.invoke(true)
                            // Clearing the slot means only the first emission calls back.
                            onSignCompleteAction = null
                        }
                    }
            }
        } catch (e: ApiException) {
            if (onSignCompleteAction != null) {
                onSignCompleteAction?.invoke(false)
                onSignCompleteAction = null
            }
        }
    }


    private fun onActivityResult(data: Intent?) {
        val task = GoogleSignIn.getSignedInAccountFromIntent(data)
        handleSignInResult(task)
    }

    private fun signOut(onSignCompleteAction: (Boolean) -> Unit) {
        // Only the email is cleared on success, which is enough to make the next signInOut choose
        // sign-in.
        mGoogleSignInClient.signOut()
            .addOnSuccessListener { signInCache.storeUserEmail(""); onSignCompleteAction(true) }
            .addOnFailureListener { onSignCompleteAction(false) }
    }

    fun signIn(onSignCompleteAction: ((Boolean) -> Unit)? = null) {
        // When offline, nothing is launched and the callback is neither stored nor called.
        if (NetworkConnexionStatus.isNetworkConnected) {
            this.onSignCompleteAction = onSignCompleteAction
            loginResultHandler.launch(mGoogleSignInClient.signInIntent)
        }
    }

    fun signInOut(onSuccessAction: (Boolean) -> Unit) {
        if (signInCache.getUserEmail().isEmpty())
            signIn(onSuccessAction)
        else
            signOut(onSuccessAction)
    }
}
