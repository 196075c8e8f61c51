/*
 * Builds the request bodies for the app's server calls and hands each one off. Every submit method
 * fills the shared requestJson with its arguments and with values read from new SSPCalreTo
 * instances, and adds a fresh value from NinjaFunction().generateRandomId(). It then passes the
 * object to CommonUtils.postJson along with a new APIRepositryCall for the held activity and a tag
 * that names the request. The keys are fixed short codes that differ from method to method, so the
 * same value, such as the user id, travels under a different key in each request.
 */
package app.calreto.earning.payout.APIRepositry

import app.calreto.earning.payout.CommonClass.NinjaFunction
import app.calreto.earning.payout.CommonClass.Progress
import app.calreto.earning.payout.SSPCalreTo.SSPCalreTo
import com.valmenex.CommonUtils
import org.json.JSONObject
import android.app.Activity

/**
 * Holds the activity only so that each request can build its APIRepositryCall.
 */
class APIRepositry(val activity: Activity) {
  /**
   * One object is shared by every submit method and is never cleared here. put replaces an
   * existing key, and on Android a null value removes it. So after two calls on one instance the
   * body holds the union of both key sets, and the later value wins for any shared key.
   */
  val requestJson = JSONObject()

  /**
   * Sends the given transaction id with the stored user id under tag MMAMAADF. txnID is put as
   * given, with no blank check.
   */
  fun submitTransaction(txnID: String) {
    requestJson.put("TB0YYA0", SSPCalreTo().userId)
    requestJson.put("YF9LBP0", txnID)
    requestJson.put("OM0BOG4", NinjaFunction().generateRandomId().toString())
    // The second argument is the literal "toString(...)" in every call in this file. The last
    // argument is empty everywhere except submitHistory.
    CommonUtils.postJson(
      requestJson, "toString(...)",
      APIRepositryCall(activity), "MMAMAADF", ""
    )
  }

  /**
   * Takes no arguments: every field comes from SSPCalreTo, and adId is sent twice under two keys.
   */
  fun submitSumoSarkari() {

    requestJson.put("AO5XJZ0", SSPCalreTo().fmcToken)
    requestJson.put("JQ3NQQ6", SSPCalreTo().userId)
    requestJson.put("JI4HCA5", SSPCalreTo().appVersion)
    requestJson.put("RD2JPD8", SSPCalreTo().deviceName)
    requestJson.put("WA0DEE7", SSPCalreTo().adId)
    requestJson.put("CP3UKR3", SSPCalreTo().adId)
    requestJson.put("WH5FMK2", SSPCalreTo().todayAppOpen)
    requestJson.put("DN9OEQ6", SSPCalreTo().totalAppOpen)
    requestJson.put("FB7TSY7", NinjaFunction().generateRandomId().toString())

    CommonUtils.postJson(
      requestJson, "toString(...)",
      APIRepositryCall(activity), "SUMOOSARKARI", ""
    )
  }

  /**
   * first, phone and email are nullable and put directly, so a null one drops its key from the
   * body instead of sending an empty value.
   */
  fun submitRegistration(first: String?, lastname: String, phone: String?, email: String?, ReferCode_Send: String) {

    requestJson.put("TP3OTM8", SSPCalreTo().fmcToken)
    requestJson.put("JU7WLO4", first)
    requestJson.put("NY2JDR4", lastname)
    requestJson.put("GL7QBP0", phone)
    requestJson.put("JB1KVZ5", email)
    // Picks the refer code by precedence: the argument first, then the stored referCode, else an
    // empty string. For example, ReferCode_Send "" with a stored referCode "ABC" sends "ABC".
    if (!NinjaFunction().isBlankText(ReferCode_Send)) {
      requestJson.put("CU1JZI9", ReferCode_Send)
    } else if (!NinjaFunction().isBlankText(SSPCalreTo().referCode)) {
      requestJson.put("CU1JZI9", SSPCalreTo().referCode)
    } else {
      requestJson.put("CU1JZI9", "")
    }
    // These two keys are always sent as empty strings.
    requestJson.put("XJ2EPU7", "")
    requestJson.put("PH3JXT5", "")
    requestJson.put("XL8RIN7", SSPCalreTo().adId)
    requestJson.put("ZD3YBX7", SSPCalreTo().adId)
    requestJson.put("KK2GXW7", SSPCalreTo().deviceName)
    requestJson.put("QI7LKK9", SSPCalreTo().appVersion)
    requestJson.put("DR5MGC4", SSPCalreTo().todayAppOpen)
    requestJson.put("CH4SMU8", SSPCalreTo().totalAppOpen)
    requestJson.put("IB3LFR0", SSPCalreTo().deviceVersion)
    // These two values are read from SSPCalreTo().prefs by key rather than through a property.
    requestJson.put("FDGGDDDD", SSPCalreTo().prefs.getString("ReferUTM"))
    requestJson.put("FDVBDTRDG", SSPCalreTo().prefs.getString("ApplicationInstanceID"))
    requestJson.put("CJ6LSX0", NinjaFunction().generateRandomId().toString())

    // Closes any progress dialog that is still showing before the request goes out. The null check
    // and the isShowing guard make this a no-op when none is open.
    when {
      Progress.progressDialog != null && Progress.progressDialog!!.isShowing -> {
        Progress.progressDialog!!.dismiss()
      }

    }

    CommonUtils.postJson(
      requestJson, "toString(...)",
      APIRepositryCall(activity), "KALBHERAV", ""
    )
  }

  /**
   * offset and historyType go into the body. historyType is also passed as the last postJson
   * argument, which makes this the only method here that passes a non-empty value there.
   */
  fun submitHistory(offset: Int, historyType: String) {

    requestJson.put("BT6TIF6", SSPCalreTo().userId)
    requestJson.put("LQ4DYG6", offset)
    requestJson.put("JI6WVM1", historyType)
    requestJson.put("OG8KSJ8", SSPCalreTo().adId)
    requestJson.put("RA7FCD8", SSPCalreTo().adId)
    requestJson.put("HB2UVE5", SSPCalreTo().deviceName)
    requestJson.put("CW6MRR1", SSPCalreTo().appVersion)
    requestJson.put("LM6IUJ0", SSPCalreTo().todayAppOpen)
    requestJson.put("KN6LAA2", SSPCalreTo().totalAppOpen)
    requestJson.put("WX0JKL3", NinjaFunction().generateRandomId().toString())

    CommonUtils.postJson(
      requestJson, "toString(...)",
      APIRepositryCall(activity), "MULTIPELE", historyType
    )
  }

  /**
   * Sends only stored device and user data under tag GOLDICASH, with adId under two keys.
   */
  fun submitGoldiCash() {

    requestJson.put("WT9NZV6", SSPCalreTo().adId)
    requestJson.put("BA0JQI1", SSPCalreTo().userId)
    requestJson.put("YG6WVH7", SSPCalreTo().appVersion)
    requestJson.put("LX9IFC0", SSPCalreTo().deviceName)
    requestJson.put("CW2GQW9", SSPCalreTo().adId)
    requestJson.put("AD3CWX4", SSPCalreTo().todayAppOpen)
    requestJson.put("SJ2PGO0", SSPCalreTo().totalAppOpen)
    requestJson.put("LQ4DNG4", NinjaFunction().generateRandomId().toString())

    CommonUtils.postJson(
      requestJson, "toString(...)",
      APIRepositryCall(activity), "GOLDICASH", ""
    )
  }

  /**
   * score and isDown are put as integers alongside the stored token and fmcToken. adId appears
   * under three keys in this body.
   */
  fun submitFaradiChavdo(score: Int, isDown: Int) {

    requestJson.put("DY6CLE7", SSPCalreTo().userId)
    requestJson.put("SN1UBQ7", score)
    requestJson.put("DU2PSU2", isDown)
    requestJson.put("HL6XGE6", SSPCalreTo().token)
    requestJson.put("XX9HMT8", SSPCalreTo().adId)
    requestJson.put("UK1WGY6", SSPCalreTo().adId)
    requestJson.put("NK4CGS5", SSPCalreTo().deviceName)
    requestJson.put("CR7RUM4", SSPCalreTo().deviceVersion)
    requestJson.put("DO7VMX7", SSPCalreTo().appVersion)
    requestJson.put("FQ7RAY4", SSPCalreTo().totalAppOpen)
    requestJson.put("LC7CWG0", SSPCalreTo().todayAppOpen)
    requestJson.put("GQ0WCZ6", SSPCalreTo().fmcToken)
    requestJson.put("PA8KTJ0", SSPCalreTo().adId)
    requestJson.put("WO9MKJ9", NinjaFunction().generateRandomId().toString())

    CommonUtils.postJson(
      requestJson, "toString(...)",
      APIRepositryCall(activity), "FARADICHAVDO", ""
    )
  }

  /**
   * number and otp are nullable, so a null one removes its key rather than sending an empty value.
   */
  fun submitDarjiling(number: String?, otp: String?) {
    requestJson.put("J76UDGFH", SSPCalreTo().userId)
    requestJson.put("JH67UY", number)
    requestJson.put("DYJJJDFJ", otp)
    requestJson.put("R7YJGHHG", SSPCalreTo().adId)
    requestJson.put("YETIYYH", SSPCalreTo().token)
    requestJson.put("NL3LBO5", NinjaFunction().generateRandomId().toString())

    CommonUtils.postJson(
      requestJson, "toString(...)",
      APIRepositryCall(activity), "DARJILING", ""
    )
  }

  /**
   * Sends the adId argument, not SSPCalreTo().adId, next to the stored user id.
   */
  fun submitMonalika(adId: String?) {
    requestJson.put("XS6UNN5", SSPCalreTo().userId)
    requestJson.put("WU2JFY3", adId)
    requestJson.put("NL3LBO5", NinjaFunction().generateRandomId().toString())

    CommonUtils.postJson(
      requestJson, "toString(...)",
      APIRepositryCall(activity), "MONALIKA", ""
    )
  }

  /**
   * Combines the caller's url, query, package and deep-link values with stored device data under
   * tag JADUGOLI.
   */
  fun submitJadugoli(
    url: String?, query: String, pkg: String?, image: String,
    disc: String?, deepLinkPkg: String?, callBackReward: String?, deepLinkURL: String?
  ) {

    requestJson.put("GW1ZRO5", url)
    requestJson.put("VP1MEU5", pkg)
    requestJson.put("MZ6TFE3", query)
    requestJson.put("PO8HHC2", SSPCalreTo().appVersion)
    requestJson.put("CV2UMM2", SSPCalreTo().deviceName)
    requestJson.put("VQ9RYN9", SSPCalreTo().adId)
    requestJson.put("WN3CJW7", SSPCalreTo().todayAppOpen)
    requestJson.put("LE3OJC2", SSPCalreTo().totalAppOpen)
    requestJson.put("FV8WOE2", SSPCalreTo().userId)
    requestJson.put("XW0UAR7", SSPCalreTo().adId)
    requestJson.put("JQ8IGG1", "")
    requestJson.put("EY7PVM9", disc)
    // When NinjaFunction reports callBackReward blank, an empty string is sent; otherwise the
    // value is sent as given. The other nullable arguments are put directly and drop their key
    // when null.
    if (NinjaFunction().isBlankText(callBackReward))
      requestJson.put("AE1TWW2", "")
    else requestJson.put("AE1TWW2", callBackReward)
    requestJson.put("CV2UMM2", deepLinkURL)
    requestJson.put("PL3GMX6", deepLinkPkg)
    requestJson.put("PS5DOZ1", NinjaFunction().generateRandomId().toString())

    CommonUtils.postJson(
      requestJson, "toString(...)",
      APIRepositryCall(activity), "JADUGOLI", ""
    )
  }

  /**
   * Sends score with a constant 0 under a second key, plus stored device data.
   */
  fun submitMojinjoy(score: Int) {
    requestJson.put("JZ5BWN0", score)
    requestJson.put("HW1YZW7", SSPCalreTo().userId)
    requestJson.put("AS2JXL4", 0)
    requestJson.put("CX8DFZ9", SSPCalreTo().adId)
    requestJson.put("NX8GHE7", SSPCalreTo().adId)
    requestJson.put("UJ2DXO6", SSPCalreTo().appVersion)
    requestJson.put("HT1NYH7", SSPCalreTo().deviceName)
    requestJson.put("MO3WHQ6", SSPCalreTo().todayAppOpen)
    requestJson.put("DG3SFO5", SSPCalreTo().totalAppOpen)
    requestJson.put("OM0BOG4", NinjaFunction().generateRandomId().toString())

    CommonUtils.postJson(
      requestJson, "toString(...)",
      APIRepositryCall(activity), "MOJINJOY", ""
    )
  }

  /**
   * rPts is nullable and put as given, so a null value leaves that key absent.
   */
  fun submitBhikhamangiyo(rPts: String?) {
    requestJson.put("JW9THO6", SSPCalreTo().userId)
    requestJson.put("DX1DIQ5", rPts)
    requestJson.put("OM0SOG4", NinjaFunction().generateRandomId().toString())

    CommonUtils.postJson(
      requestJson, "toString(...)",
      APIRepositryCall(activity), "BHIKHAMANGIYO", ""
    )
  }

  /**
   * Sends only stored values, including token and fmcToken, under tag VVFFVFVFVF. adId is sent
   * under two keys.
   */
  fun submitVvfRequest() {
    requestJson.put("GT6EKQ7", SSPCalreTo().userId)
    requestJson.put("IU8SDD9", SSPCalreTo().token)
    requestJson.put("PO5IHI6", SSPCalreTo().adId)
    requestJson.put("SM4GTI0", SSPCalreTo().deviceName)
    requestJson.put("TA1OML3", SSPCalreTo().fmcToken)
    requestJson.put("LU8HBD6", SSPCalreTo().deviceVersion)
    requestJson.put("JT9GAX9", SSPCalreTo().appVersion)
    requestJson.put("GM1AYB5", SSPCalreTo().totalAppOpen)
    requestJson.put("DK8CUO2", SSPCalreTo().todayAppOpen)
    requestJson.put("SY3JYX1", SSPCalreTo().adId)
    requestJson.put("OM0BOG4", NinjaFunction().generateRandomId().toString())

    CommonUtils.postJson(
      requestJson, "toString(...)",
      APIRepositryCall(activity), "VVFFVFVFVF", ""
    )
  }

  /**
   * name is nullable and put directly, while score is put as an integer.
   */
  fun submitJahenam(score: Int, name: String?) {
    requestJson.put("YJU5UH", SSPCalreTo().userId)
    requestJson.put("JU7JJJGFD", name)
    requestJson.put("JTUYHGHX", score)
    requestJson.put("NMUJUDDVB", SSPCalreTo().adId)
    requestJson.put("WERY56YGGJF", SSPCalreTo().token)
    requestJson.put("NL3LBO5", NinjaFunction().generateRandomId().toString())

    CommonUtils.postJson(
      requestJson, "toString(...)",
      APIRepositryCall(activity), "JAHENAM", ""
    )
  }

  /**
   * The redeem title, type, number_or_upi and godId are put as given, together with the stored
   * gmail and token. The tag MONJILAS differs from the method name.
   */
  fun submitRedeem(godId: String, rEDDEType: String, rEDDETitle: String, number_or_upi: String) {
    requestJson.put("NK5YZZ8", SSPCalreTo().userId)
    requestJson.put("YS6MAJ8", rEDDETitle)
    requestJson.put("KF6VTJ3", rEDDEType)
    requestJson.put("PQ9TID6", number_or_upi)
    requestJson.put("BN5FUF6", SSPCalreTo().deviceName)
    requestJson.put("AW9COD6", SSPCalreTo().adId)
    requestJson.put("FE6JDI7", SSPCalreTo().gmail)
    requestJson.put("ZJ3SEE0", SSPCalreTo().adId)
    requestJson.put("TB9YIF5", SSPCalreTo().appVersion)
    requestJson.put("DP3SLE3", SSPCalreTo().todayAppOpen)
    requestJson.put("PB7UWC3", SSPCalreTo().totalAppOpen)
    requestJson.put("XH6GNV7", godId)
    requestJson.put("AL3XIG1", SSPCalreTo().token)
    requestJson.put("RL2JJF8", NinjaFunction().generateRandomId().toString())

    CommonUtils.postJson(
      requestJson, "toString(...)",
      APIRepositryCall(activity), "MONJILAS", ""
    )
  }

  /**
   * message is nullable, so a null message removes its key and only the ids and the random value
   * remain.
   */
  fun submitCaptenAmerica(message: String?) {
    requestJson.put("ZP6YMC1", SSPCalreTo().adId)
    requestJson.put("AP6UBZ1", SSPCalreTo().userId)
    requestJson.put("YC0WPW1", message)
    requestJson.put("HS1HQM4", NinjaFunction().generateRandomId().toString())

    CommonUtils.postJson(
      requestJson, "toString(...)",
      APIRepositryCall(activity), "CAPTENAMERICA", ""
    )
  }

  /**
   * Takes no arguments and sends stored user, token and device data under tag PINKIBABU.
   */
  fun submitPinkibabu() {
    requestJson.put("IG8VTA7", SSPCalreTo().userId)
    requestJson.put("AK0KZT2", SSPCalreTo().token)
    requestJson.put("HL2JDP5", SSPCalreTo().adId)
    requestJson.put("GX8HCS5", SSPCalreTo().adId)
    requestJson.put("WX9INU5", SSPCalreTo().deviceName)
    requestJson.put("AJ4QOH4", SSPCalreTo().deviceVersion)
    requestJson.put("LU2SHW3", SSPCalreTo().appVersion)
    requestJson.put("AE3NAU0", SSPCalreTo().totalAppOpen)
    requestJson.put("QN3SSG7", SSPCalreTo().todayAppOpen)
    requestJson.put("VE3ENO6", SSPCalreTo().fmcToken)
    requestJson.put("TC5UDT0", NinjaFunction().generateRandomId().toString())

    CommonUtils.postJson(
      requestJson, "toString(...)",
      APIRepositryCall(activity), "PINKIBABU", ""
    )
  }
}
