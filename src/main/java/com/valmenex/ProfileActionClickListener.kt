/*
 * Runs one of two profile actions from a click, each starting by dismissing the sheet held in
 * dialogRef. Mode 0 ends the session, and any other mode sends stored device and usage fields to
 * the server. Stored values are read through new SSPCalreTo instances. The update goes out only
 * when a network is reported, and otherwise a simple dialog is shown and nothing is sent.
 */
package com.valmenex

import android.view.View
import app.calreto.earning.payout.APIRepositry.APIRepositry
import app.calreto.earning.payout.APIRepositry.APIRepositryCall
import app.calreto.earning.payout.Activity.Profile
import app.calreto.earning.payout.CommonClass.NinjaDialog
import app.calreto.earning.payout.CommonClass.NinjaFunction
import app.calreto.earning.payout.SSPCalreTo.SSPCalreTo
import com.google.android.material.bottomsheet.BottomSheetDialog
import kotlin.jvm.internal.Ref

/**
 * Handles two [View.OnClickListener] sites inside [Profile].
 * [mode] 0  → Logout  (signs out, resets local state, finishes the activity)
 * otherwise → Update  (sends device and usage fields to the server when online,
 *             else shows a dialog)
 */
class ProfileActionClickListener(
    val dialogRef: Ref.ObjectRef<BottomSheetDialog>,
    val profile: Profile,
    val mode: Int
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (mode) {
            // Logout
            0 -> {
                // The sheet is dismissed before the activity is finished below, and a null element
                // throws here.
                dialogRef.element!!.dismiss()
                // Order matters: the auth session is closed and the stored login flag cleared
                // before local state is reset, and finishAffinity runs last so it closes this
                // activity and those beneath it in the task.
                profile.auth.signOut()
                SSPCalreTo().setLogIn(false)
                NinjaFunction.resetAndLogout(profile)
                profile.finishAffinity()
            }
            // Update
            else -> {
                dialogRef.element!!.dismiss()
                if (NinjaFunction.isNetworkConnected(profile)) {
                        // The request object comes from a repository bound to this activity, and
                        // all fields are added before the object is passed to postJson with a call
                        // object built on the repository's activity.
                        val repositry = APIRepositry(profile)
                        val obj = repositry.requestJson
                        obj.put("OL8XSB1", SSPCalreTo().fmcToken)
                        obj.put("MW9ZSO7", SSPCalreTo().userId)
                        obj.put("TL8NMA7", SSPCalreTo().appVersion)
                        obj.put("PJ4GRZ7", SSPCalreTo().deviceName)
                        obj.put("RU7JCH6", SSPCalreTo().adId)
                        obj.put("AM0OTU3", SSPCalreTo().adId)
                        obj.put("XC8VYB5", SSPCalreTo().todayAppOpen)
                        obj.put("FM3STW2", SSPCalreTo().totalAppOpen)
                        // Each click generates a new random id for this field.
                        obj.put("EI3KRJ0", NinjaFunction.generateRandomId().toString())
                        CommonUtils.postJson(
                            obj,
                            "toString(...)",
                            APIRepositryCall(repositry.activity),
                            "DUMASBICH",
                            ""
                        )
                } else
                    NinjaDialog(profile).showSimpleDialog()
            }
        }
    }
}
