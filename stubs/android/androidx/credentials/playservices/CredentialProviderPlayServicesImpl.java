// Stand-in for the Google account chooser behind Credential Manager (androidx.credentials:
// credentials-play-services-auth and Google Play services, which no registry here serves). Credential Manager
// finds it as the real one, by the manifest meta-data androidx.credentials.CREDENTIAL_PROVIDER_KEY on
// CredentialProviderMetadataHolder. It signs in the account the system properties name: signin.email,
// signin.name, signin.photo; it answers a Google ID token request with that account and an unsigned ID token
// whose claims carry it.
package androidx.credentials.playservices;

import android.content.Context;
import android.net.Uri;
import android.os.CancellationSignal;
import android.util.Base64;

import androidx.credentials.ClearCredentialStateRequest;
import androidx.credentials.CreateCredentialRequest;
import androidx.credentials.CreateCredentialResponse;
import androidx.credentials.CredentialManagerCallback;
import androidx.credentials.CredentialOption;
import androidx.credentials.CredentialProvider;
import androidx.credentials.GetCredentialRequest;
import androidx.credentials.GetCredentialResponse;
import androidx.credentials.exceptions.ClearCredentialException;
import androidx.credentials.exceptions.CreateCredentialException;
import androidx.credentials.exceptions.CreateCredentialUnsupportedException;
import androidx.credentials.exceptions.GetCredentialException;
import androidx.credentials.exceptions.NoCredentialException;

import com.google.android.libraries.identity.googleid.GoogleIdTokenCredential;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.concurrent.Executor;

public final class CredentialProviderPlayServicesImpl implements CredentialProvider {
    public CredentialProviderPlayServicesImpl(Context context) {
    }

    @Override
    public boolean isAvailableOnDevice() {
        // Always true in this stub, unlike the real class, which checks that Google Play services
        // is available.
        return true;
    }

    @Override
    public void onGetCredential(Context context, GetCredentialRequest request, CancellationSignal cancellationSignal,
                                Executor executor, CredentialManagerCallback<GetCredentialResponse, GetCredentialException> callback) {
        for (CredentialOption option : request.getCredentialOptions()) {
            // Only Google ID token options get an answer here, with an unsigned token built from
            // system properties. The real provider shows an account chooser, returns a
            // Google-signed token and also serves password and passkey options.
            if (!option.getType().equals(GoogleIdTokenCredential.TYPE_GOOGLE_ID_TOKEN_CREDENTIAL)) continue;
            String email = System.getProperty("signin.email", "test.user@example.com");
            String name = System.getProperty("signin.name", "Test User");
            String photo = System.getProperty("signin.photo", "http://127.0.0.1/account.png");
            try {
                JSONObject claims = new JSONObject().put("email", email).put("name", name);
                if (!photo.isEmpty()) claims.put("picture", photo);
                String idToken = base64Url("{\"alg\":\"none\"}") + "." + base64Url(claims.toString()) + ".";
                GoogleIdTokenCredential credential = new GoogleIdTokenCredential.Builder().setId(email)
                        .setIdToken(idToken).setDisplayName(name)
                        .setProfilePictureUri(photo.isEmpty() ? null : Uri.parse(photo)).build();
                executor.execute(() -> callback.onResult(new GetCredentialResponse(credential)));
            } catch (JSONException e) {
                throw new IllegalStateException(e);
            }
            return;
        }
        executor.execute(() -> callback.onError(new NoCredentialException("no Google ID token option in the request")));
    }

    @Override
    public void onCreateCredential(Context context, CreateCredentialRequest request, CancellationSignal cancellationSignal,
                                   Executor executor, CredentialManagerCallback<CreateCredentialResponse, CreateCredentialException> callback) {
        // Always unsupported in this stub; the real class creates passwords and passkeys through
        // Play services.
        executor.execute(() -> callback.onError(new CreateCredentialUnsupportedException()));
    }

    @Override
    public void onClearCredential(ClearCredentialStateRequest request, CancellationSignal cancellationSignal,
                                  Executor executor, CredentialManagerCallback<Void, ClearCredentialException> callback) {
        executor.execute(() -> callback.onResult(null));
    }

    private static String base64Url(String text) {
        return Base64.encodeToString(text.getBytes(StandardCharsets.UTF_8), Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP);
    }
}
