// Stand-in for credentials-play-services-auth's metadata holder: a service that is never started; the manifest
// hangs on it the meta-data by which Credential Manager finds CredentialProviderPlayServicesImpl.
package androidx.credentials.playservices;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public final class CredentialProviderMetadataHolder extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
