/*
 * Shows the AndroidX biometric prompt and reports its outcome as an RxJava Single of
 * BiometricStatus, and checks whether the device can use biometrics. Both public prompt functions
 * only build a PromptInfo and pass it to createObservable, which creates the prompt and maps each
 * callback to a status. Errors arrive as onSuccess values, never as Single errors. The
 * availability check picks one of three private checker classes by context and API level. Nothing
 * is cached between calls, so each call builds a new prompt or checker.
 */
package com.zaldeto.zaldeto.managers

import android.app.Activity
import android.content.Context
import androidx.biometric.BiometricPrompt
import androidx.core.hardware.fingerprint.FingerprintManagerCompat
import androidx.core.os.BuildCompat
import androidx.fragment.app.FragmentActivity
import io.reactivex.rxjava3.core.Single
import java.util.concurrent.Executors

object BiometricManager {
    @Suppress("NestedCallbacks")
    private fun createObservable(activity: Activity?, promptInfo: BiometricPrompt.PromptInfo) =
        Single.create<BiometricStatus> { emitter ->
            val fragmentActivity = activity as? FragmentActivity ?: return@create

            BiometricPrompt(
                fragmentActivity,
                Executors.newSingleThreadExecutor(),
                object : BiometricPrompt.AuthenticationCallback() {
                    override fun onAuthenticationError(
                        errorCode: Int, errString: CharSequence
                    ) {
                        super.onAuthenticationError(errorCode, errString)
                        // Hardware, storage and vendor errors collapse to ERROR_GENERAL.
                        // onAuthenticationFailed is not overridden, so a rejected attempt emits
                        // nothing and the prompt keeps waiting.
                        when (errorCode) {
                            BiometricPrompt.ERROR_USER_CANCELED -> emitter.onSuccess(BiometricStatus.ERROR_USER_CANCELED)
                            BiometricPrompt.ERROR_CANCELED -> emitter.onSuccess(BiometricStatus.ERROR_CANCELLED)
                            BiometricPrompt.ERROR_NO_SPACE,
                            BiometricPrompt.ERROR_HW_UNAVAILABLE,
                            BiometricPrompt.ERROR_HW_NOT_PRESENT,
                            BiometricPrompt.ERROR_VENDOR
                            -> emitter.onSuccess(BiometricStatus.ERROR_GENERAL)
                            BiometricPrompt.ERROR_NEGATIVE_BUTTON -> emitter.onSuccess(BiometricStatus.ERROR_NEGATIVE_BUTTON)
                            BiometricPrompt.ERROR_TIMEOUT -> emitter.onSuccess(BiometricStatus.ERROR_TIMEOUT)
                            BiometricPrompt.ERROR_LOCKOUT -> emitter.onSuccess(BiometricStatus.ERROR_RATE_LIMIT)
                            BiometricPrompt.ERROR_LOCKOUT_PERMANENT -> emitter.onSuccess(BiometricStatus.ERROR_BANNED)
                            else -> {
                                // Unknown codes are logged with code and message, then still end
                                // the Single as ERROR_GENERAL.
                                LogManager.log(Throwable("There seems to be an unhandled case in the biometric prompt [$errorCode]: $errString"))
                                emitter.onSuccess(BiometricStatus.ERROR_GENERAL)
                            }
                        }
                    }

                    override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
                        super.onAuthenticationSucceeded(result)
                        emitter.onSuccess(BiometricStatus.SUCCESS)
                    }
                }).apply {
                // authenticate must run on the UI thread, while Single.create runs on whichever
                // thread subscribes.
                fragmentActivity.runOnUiThread { authenticate(promptInfo) }
            }
        }

    fun validate(activity: Activity?) = createObservable(
        activity, BiometricPrompt.PromptInfo.Builder()
            .setTitle("Biometrisk login")
            .setDescription("Bekræft venligst dit biometriske login")
            .setNegativeButtonText("Jeg ønsker ikke at bruge biometrisk login alligevel")
            .build()
    )


    fun authenticate(
        activity: Activity?, title: String, description: String, negativeButton: String
    ) = createObservable(
        activity,
        BiometricPrompt.PromptInfo.Builder().setTitle(title).setDescription(description)
            .setNegativeButtonText(negativeButton).build()
    )

    enum class BiometricStatus {
        ERROR_RATE_LIMIT, ERROR_TIMEOUT, ERROR_NEGATIVE_BUTTON, ERROR_BANNED, ERROR_CANCELLED, ERROR_USER_CANCELED, ERROR_GENERAL, SUCCESS
    }

    private abstract class BiometricChecker {
        abstract val hasBiometrics: Single<Boolean>

        companion object {
            // A null context always reports no biometrics; API Q and later ask the platform
            // BiometricManager, while earlier releases check fingerprint hardware and enrollment.
            fun getInstance(context: Context?): BiometricChecker = if (context == null) {
                DefaultBiometricChecker()
            } else if (BuildCompat.isAtLeastQ()) {
                QBiometricChecker.getInstance(context)
            } else {
                LegacyBiometricChecker.getInstance(context)
            }
        }


        private class DefaultBiometricChecker : BiometricChecker() {
            override val hasBiometrics: Single<Boolean> = Single.just(false)
        }

        private class QBiometricChecker private constructor(private val biometricManager: android.hardware.biometrics.BiometricManager) :
            BiometricChecker() {
            /**
             * The getter builds a new Single.just on every read, so canAuthenticate runs when the
             * property is read, not at subscription.
             */
            override val hasBiometrics: Single<Boolean>
                get() = Single.just(biometricManager.canAuthenticate() == android.hardware.biometrics.BiometricManager.BIOMETRIC_SUCCESS)

            companion object {
                fun getInstance(context: Context): QBiometricChecker =
                    QBiometricChecker(context.getSystemService(android.hardware.biometrics.BiometricManager::class.java))
            }
        }

        private class LegacyBiometricChecker private constructor(private val fingerprintManager: FingerprintManagerCompat) :
            BiometricChecker() {
            /**
             * True only when fingerprint hardware exists and at least one fingerprint is enrolled;
             * this is evaluated at read time, as in the Q variant.
             */
            override val hasBiometrics: Single<Boolean>
                get() = Single.just(fingerprintManager.isHardwareDetected && fingerprintManager.hasEnrolledFingerprints())

            companion object {
                @Suppress("DEPRECATION")
                fun getInstance(context: Context): LegacyBiometricChecker =
                    LegacyBiometricChecker(FingerprintManagerCompat.from(context))
            }
        }
    }

    fun hasBiometrics(context: Context?): Single<Boolean> =
        BiometricChecker.getInstance(context).hasBiometrics
}
