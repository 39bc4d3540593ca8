/*
 * Wraps BiometricPrompt to confirm the user with biometrics or the device credential, and reports
 * outcomes on a PublishSubject. startPhoneAuth records the requested alert type, picks a prompt
 * title from it and shows the prompt. On success the same type is emitted on phoneAuthStatus; on
 * error only a VERIFY_PASSWORD request emits AUTH_ERROR_ON_VERIFY. Observers must subscribe before
 * the prompt completes, since a PublishSubject does not replay earlier items.
 */
package com.belsavia.scanscanner.utils

import android.app.KeyguardManager
import android.content.Context
import androidx.biometric.BiometricPrompt
import androidx.biometric.BiometricPrompt.PromptInfo
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.belsavia.scanscanner.R
import com.belsavia.scanscanner.utils.BiometricPhoneAuthClient.BiometricAlertType.*
import dagger.hilt.android.qualifiers.ApplicationContext
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject

class BiometricPhoneAuthClient @Inject constructor(
    @ApplicationContext private val context: Context
) {

    val phoneAuthStatus: PublishSubject<BiometricAlertType> = PublishSubject.create()

    /**
     * Read by the callbacks when they fire, so if a second prompt starts before the first
     * finishes, the first one's result is reported with the newer type.
     */
    private lateinit var lastAuthType: BiometricAlertType



    /**
     * Returns null when the KeyguardManager service cannot be obtained, otherwise whether the
     * keyguard is secured, for example by PIN, pattern or password.
     */
    fun isDeviceSecured() =
        ContextCompat.getSystemService(context, KeyguardManager::class.java)?.isKeyguardSecure

    fun startPhoneAuth(activity: FragmentActivity, alertType: BiometricAlertType) {
        lastAuthType = alertType
        val authenticationCallback =
            object : BiometricPrompt.AuthenticationCallback() {
                // Errors, including the user cancelling the prompt, emit only for VERIFY_PASSWORD;
                // every other type emits nothing.
                override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
                    when (lastAuthType) {
                        VERIFY_PASSWORD -> phoneAuthStatus.onNext(AUTH_ERROR_ON_VERIFY)
                    }
                }

                override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
                    phoneAuthStatus.onNext(lastAuthType)
                }

                // A rejected single attempt leaves the prompt open for another try, so nothing is
                // emitted here.
                override fun onAuthenticationFailed() {}
            }

        // The main executor makes every callback, and so every emission, run on the main thread.
        val biometricPrompt = BiometricPrompt(
            activity, ContextCompat.getMainExecutor(context), authenticationCallback
        )
        // Every prompt allows the device credential as a fallback; AUTH_ERROR_ON_VERIFY maps to
        // null, so passing it shows no prompt.
        val promptInfo = when (alertType) {
            REMOVE_FOLDER_PASSWORD -> PromptInfo.Builder()
                .setTitle(context.getString(R.string.phone_auth_remove_password_subtitle))
                .setDeviceCredentialAllowed(true)
                .build()
            ADD_FOLDER_PASSWORD -> PromptInfo.Builder()
                .setTitle(context.getString(R.string.phone_auth_create_subtitle))
                .setDeviceCredentialAllowed(true)
                .build()
            VERIFY_PASSWORD -> PromptInfo.Builder()
                .setTitle(context.getString(R.string.phone_auth_open_subtitle))
                .setDeviceCredentialAllowed(true)
                .build()
            OPEN_FOLDER -> PromptInfo.Builder()
                .setTitle(context.getString(R.string.phone_auth_open_subtitle))
                .setDeviceCredentialAllowed(true)
                .build()
            else -> null
        }
        promptInfo?.let { biometricPrompt.authenticate(it) }


    }

    enum class BiometricAlertType {
        ADD_FOLDER_PASSWORD,
        OPEN_FOLDER,
        REMOVE_FOLDER_PASSWORD,
        VERIFY_PASSWORD,
        AUTH_ERROR_ON_VERIFY
    }

}
