/*
 * Fetches the device's advertising ID off the main thread and saves it in the app's preferences
 * under the key "AdID". doInBackground writes the ID into the caller's advertIdRef, so the caller
 * sees it too, and returns that same value to onPostExecute for saving.
 */
package app.calreto.earning.payout.Activity

import android.os.AsyncTask

import app.calreto.earning.payout.SSPCalreTo.SSPCalreTo

import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.google.android.gms.common.GooglePlayServicesNotAvailableException
import com.google.android.gms.common.GooglePlayServicesRepairableException

import java.io.IOException

import kotlin.jvm.internal.Ref

class AdvertIdTask(
    private val activity: LogIn,
    private val advertIdRef: Ref.ObjectRef<String>
) : AsyncTask<Void, Void, String>() {
    override fun doInBackground(vararg params: Void): String? {
        var adInfo: AdvertisingIdClient.Info?
        try {
            // Each of the three caught failures leaves adInfo null, which the next block then
            // absorbs.
            adInfo = AdvertisingIdClient.getAdvertisingIdInfo(activity)
        } catch (e: GooglePlayServicesNotAvailableException) {
            adInfo = null
            e.printStackTrace()
        } catch (e: GooglePlayServicesRepairableException) {
            adInfo = null
            e.printStackTrace()
        } catch (e: IOException) {
            adInfo = null
            e.printStackTrace()
        }
        try {
            // If adInfo or its id is null, the NullPointerException is caught and advertIdRef
            // keeps the element it held before, which is still returned.
            advertIdRef.element = adInfo!!.id!!
        } catch (e: NullPointerException) {
            e.printStackTrace()
        }
        return advertIdRef.element
    }

    override fun onPostExecute(advertId: String) {
        SSPCalreTo().prefs.Editor().apply {
            putString("AdID", advertId)
            apply()
        }
    }
}
