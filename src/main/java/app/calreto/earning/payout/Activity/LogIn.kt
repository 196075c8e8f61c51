/*
 * Runs the sign-in screen: Google sign-in through Credential Manager, whose ID token is exchanged
 * for a Firebase credential, plus a referral-code panel. onCreate builds mAuth and
 * credentialRequest, which login() needs, so login() only works after onCreate. A TextWatcher
 * keeps referralCode and referralLength in step with the referral field, and onBackPressed reads
 * referralLength to decide whether the panel may close. Button clicks go to LogInClickListener
 * instances, each given this activity and its own index.
 */
package app.calreto.earning.payout.Activity

import android.os.Bundle
import android.os.CancellationSignal
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils

import androidx.appcompat.app.AppCompatActivity
import androidx.credentials.CredentialManager
import androidx.credentials.CredentialManagerCallback
import androidx.credentials.CustomCredential
import androidx.credentials.GetCredentialRequest
import androidx.credentials.GetCredentialResponse
import androidx.credentials.exceptions.GetCredentialException

import app.calreto.earning.payout.CommonClass.NinjaDialog
import app.calreto.earning.payout.CommonClass.NinjaFunction
import app.calreto.earning.payout.CommonClass.Progress
import app.calreto.earning.payout.R
import app.calreto.earning.payout.SSPCalreTo.SSPCalreTo
import app.calreto.earning.payout.databinding.ActivityLogInBinding

import com.google.android.libraries.identity.googleid.GetSignInWithGoogleOption
import com.google.android.libraries.identity.googleid.GoogleIdTokenCredential
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.GoogleAuthProvider
import com.valmenex.LogInClickListener
import com.valmenex.CallbackAdapter
import com.valmenex.MultiTaskCallback
import com.valmenex.ActionRunnable2
import com.google.android.gms.tasks.OnCompleteListener

import java.util.concurrent.Executors

class LogIn : AppCompatActivity() {
    lateinit var binding: ActivityLogInBinding
    /**
     * Length of the referral field's text, updated on every change; it stays 0 until the user
     * edits the field.
     */
    var referralLength = 0
    lateinit var mAuth: FirebaseAuth
    /**
     * Null until onCreate builds it; login() dereferences it with !!, so a call before onCreate
     * throws.
     */
    var credentialRequest: GetCredentialRequest? = null
    /**
     * Holds the last non-empty text of the field; clearing the field leaves the old code here
     * while referralLength drops to 0.
     */
    var referralCode = ""


    /**
     * Posts ActionRunnable2 with index 6 to the UI thread, then requests a credential
     * asynchronously. A Google ID token credential is signed in to Firebase, and errors dismiss
     * the shared progress dialog.
     */
    fun login() {
        runOnUiThread(
            ActionRunnable2(
                this,
                6
            )
        )

        val credentialManager = CredentialManager.create(this)

        // Both callbacks below run on this executor's background thread, not on the main thread.
        // Each shuts it down, so every sign-in's thread ends once its result is in.
        val executor = Executors.newSingleThreadExecutor()
        credentialManager.getCredentialAsync(
            this,
            credentialRequest!!,
            CancellationSignal(),
            executor,
            object : CredentialManagerCallback<GetCredentialResponse, GetCredentialException> {
                override fun onResult(result: GetCredentialResponse) {
                    executor.shutdown()
                    val credential = result.credential
                    // Only a custom credential of the Google ID token type is handled; any other
                    // credential type is ignored.
                    if (credential is CustomCredential && credential.type == GoogleIdTokenCredential.TYPE_GOOGLE_ID_TOKEN_CREDENTIAL) {
                        try {
                            val googleIdTokenCredential =
                                GoogleIdTokenCredential.createFrom(credential.data)
                            val googleIdToken = googleIdTokenCredential.idToken
                            // The second argument is the access token, which is not needed when
                            // signing in with an ID token alone.
                            val authCredential = GoogleAuthProvider.getCredential(googleIdToken, null)
                            // Passing the activity makes the completion listener activity-scoped;
                            // the result goes to CallbackAdapter with index 0.
                            mAuth.signInWithCredential(authCredential)
                                .addOnCompleteListener(
                                    this@LogIn,
                                    CallbackAdapter(
                                        this@LogIn,
                                        0
                                    )
                                )

                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }

                override fun onError(e: GetCredentialException) {
                    executor.shutdown()
                    e.printStackTrace()
                    // The dialog is dismissed only if it exists and is showing, so an error after
                    // it has closed does nothing.
                    if (Progress.progressDialog?.isShowing == true) Progress.progressDialog?.dismiss()
                }
            }
        )
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // With layoutLogin hidden, back returns from panel layoutReferral to layoutLogin after
        // checking the referral code; with layoutLogin shown, back closes every activity in this task.
        if (binding.layoutLogin.visibility == View.GONE) {
            // The panel closes only for length 0 or 6 through 9. For example, length 4 fails this
            // test and length 12 fails the inner one, and both show the same error dialog.
            if (referralLength >= 6 || referralLength == 0) {
                if (referralLength < 10) {
                    val exit = AnimationUtils.loadAnimation(this, R.anim.exit_animation)
                    binding.layoutReferral.startAnimation(exit)
                    binding.layoutReferral.visibility = View.GONE
                    val enter = AnimationUtils.loadAnimation(this, R.anim.enter_animation)
                    binding.layoutLogin.startAnimation(enter)
                    binding.layoutLogin.visibility = View.VISIBLE
                    // An emptied code restores layoutAddReferral and hides layoutReferralApplied.
                    if (referralLength == 0) {
                        binding.layoutAddReferral.visibility = View.VISIBLE
                        binding.layoutReferralApplied.visibility = View.GONE
                    }
                } else {
                    NinjaDialog(this).showErrorDialog(
                        "Invalid Referral code",
                        "Please enter a valid Referral code"
                    )
                }
            } else {
                NinjaDialog(this).showErrorDialog(
                    "Invalid Referral code",
                    "Please enter a valid Referral code"
                )
            }
        } else {
            // Not reached while the referral panel is open, since layoutLogin is then hidden.
            finishAffinity()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLogInBinding.inflate(layoutInflater)
        setContentView(binding.rootView)
        window.statusBarColor = getColor(R.color.colorPrimaryDark)
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR


        // Size the top spacer to the status bar height
        val resourceId =
            resources.getIdentifier("status_bar_height", "dimen", "android")
        // The system status bar dimension is looked up by name, because it has no public constant.
        val statusbarHeight = resources.getDimensionPixelSize(resourceId)

        // With LAYOUT_FULLSCREEN the content draws under the status bar, so spacer statusBarView takes its
        // height to push the rest below it.
        val layoutParams: ViewGroup.LayoutParams =
            binding.statusBarView.layoutParams
        layoutParams.height = statusbarHeight
        binding.statusBarView.layoutParams = layoutParams


        mAuth = FirebaseAuth.getInstance();
        // Asks for a Sign in with Google option keyed to the web client ID from resources; login()
        // reuses this request for every attempt.
        credentialRequest =
            GetCredentialRequest.Builder().addCredentialOption(
                GetSignInWithGoogleOption.Builder(getString(R.string.default_web_client_id)).build()
            ).build();
        mAuth = FirebaseAuth.getInstance()

        // The Analytics app instance ID arrives asynchronously, and its result is handed to
        // MultiTaskCallback with index 0.
        FirebaseAnalytics
            .getInstance(this@LogIn)
            .appInstanceId
            .addOnCompleteListener(
                MultiTaskCallback(
                    0
                ) as OnCompleteListener<String?>
            )
        // The TextWatcher is attached only at the end of onCreate, so this prefill does not update
        // referralCode or referralLength. Both keep their defaults until the user edits the field.
        if (SSPCalreTo().referCode.isNotEmpty()) {
            try {
                binding.editReferralCode.setText(SSPCalreTo().referCode)
                binding.textAppliedCode.text = SSPCalreTo().referCode
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        binding.addReferralButton.setOnClickListener(
            LogInClickListener(
                this,
                0
            )
        )


        // A stored code shows the applied-code row with that code; otherwise the add-referral row
        // is shown instead.
        if (!NinjaFunction().isBlankText(SSPCalreTo().referCode)) {
            binding.textAppliedCode.text = SSPCalreTo().referCode
            binding.layoutAddReferral.visibility = View.GONE
            binding.layoutReferralApplied.visibility = View.VISIBLE
        } else {
            binding.layoutAddReferral.visibility = View.VISIBLE
            binding.layoutReferralApplied.visibility = View.GONE
        }
        binding.referralBackButton.setOnClickListener(
            LogInClickListener(
                this,
                1
            )
        )
        binding.layoutReferralApplied.setOnClickListener(
            LogInClickListener(
                this,
                2
            )
        )
        binding.applyReferralButton.setOnClickListener(
            LogInClickListener(
                this,
                3
            )
        )

        binding.editReferralCode.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            // A non-empty text replaces referralCode; an empty text keeps the old code but sets
            // referralLength to 0, which onBackPressed treats as no code.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (!s.isNullOrEmpty()) referralCode = s.toString()
                referralLength = s!!.length
            }

            override fun afterTextChanged(s: Editable?) {}
        })
        // Index 4 is the sign-in button's handler; login() is public so that code outside the
        // activity can start the flow.
        binding.signInButton.setOnClickListener(LogInClickListener(this, 4))
    }
}
