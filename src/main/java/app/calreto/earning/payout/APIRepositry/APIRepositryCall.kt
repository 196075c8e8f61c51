/*
 * Sends encrypted requests to the app's server and routes each decrypted reply to a matching
 * handler. sendApiRequest encrypts the JSON body, hex-encodes it and enqueues one call with a
 * token, a random id and the apiType code. ApiCallback then receives the reply asynchronously,
 * decrypts it, parses it into the model chosen by apiType and passes it to NinjaRepositryResponse.
 * The shared Progress.progressDialog is shown before most requests. Within this file it is
 * dismissed only on failure paths.
 */
package app.calreto.earning.payout.APIRepositry

import android.app.Activity
import app.calreto.earning.payout.CommonClass.NinjaAesCipher
import app.calreto.earning.payout.CommonClass.NinjaDialog
import app.calreto.earning.payout.CommonClass.NinjaFunction
import app.calreto.earning.payout.CommonClass.Progress
import app.calreto.earning.payout.NinjaNetwork.NinjaClient
import app.calreto.earning.payout.NinjaResponse.DeleteAccountResponse.DeleteAccountResponse
import app.calreto.earning.payout.NinjaResponse.Encrypt.Encrypt
import app.calreto.earning.payout.NinjaResponse.HomeResponse.Home_Response
import app.calreto.earning.payout.NinjaResponse.LoginResponse.LoginResponse
import app.calreto.earning.payout.NinjaResponse.NinjaCodeResponse.NinjaCodeResponse
import app.calreto.earning.payout.NinjaResponse.NinjaOfferDetailsResponce.NinjaOfferDetailsResponce
import app.calreto.earning.payout.NinjaResponse.NinjaOfferResponse.NinjaOfferResponse
import app.calreto.earning.payout.NinjaResponse.PaymentDetailsResponce.PaymentDetailsResponce
import app.calreto.earning.payout.NinjaResponse.PaymentStatusResponse.PaymentStatusResponse
import app.calreto.earning.payout.NinjaResponse.PointHistoryResponse.PointHistoryResponse
import app.calreto.earning.payout.NinjaResponse.QueryHelpTicketDetailsResponse.QueryHelpTicketDetailsResponse
import app.calreto.earning.payout.NinjaResponse.ReferResponse.ReferResponse
import app.calreto.earning.payout.NinjaResponse.SaveNinjaCodeResponse.SaveNinjaCodeResponse
import app.calreto.earning.payout.NinjaResponse.SaveQuickTaskResponse.SaveQuickTaskResponse
import app.calreto.earning.payout.NinjaResponse.ScanAndPayResponce.ScanAndPayResponce
import app.calreto.earning.payout.NinjaResponse.ScartchCardResponse.ScartchCardResponse
import app.calreto.earning.payout.NinjaResponse.ScarthCardSaveResponse.ScarthCardSaveResponse
import app.calreto.earning.payout.NinjaResponse.ShareOfferResponce.ShareOfferResponce
import app.calreto.earning.payout.NinjaResponse.SubmitQueryHelpResponse.SubmitQueryHelpResponse
import app.calreto.earning.payout.NinjaResponse.UPIValidateResponce.UPIValidateResponce
import app.calreto.earning.payout.NinjaResponse.WalletResponse.WalletResponse
import app.calreto.earning.payout.NinjaResponse.WatchVideoResponce.WatchVideoResponce
import app.calreto.earning.payout.NinjaResponse.WithdrawCouponResponse.WithdrawCouponResponse
import app.calreto.earning.payout.NinjaResponse.WithdrawTypeListResponse.WithdrawTypeListResponse
import app.calreto.earning.payout.NinjaResponse.WithdrawTypeResponse.WithdrawTypeResponse
import app.calreto.earning.payout.SSPCalreTo.SSPCalreTo
import com.google.gson.Gson
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Holds the Activity for UI-thread work and dialogs. Each ApiCallback reads that same activity
 * through its repository reference.
 */
class APIRepositryCall(val activity: Activity) {
    /**
     * Used only to encrypt outgoing bodies. Replies are decrypted with the cipher held by
     * NinjaRepositryResponse, not this one.
     */
    val aesCipher = NinjaAesCipher()

    /**
     * apiType selects both the server operation and, in ApiCallback, the model the reply is parsed
     * into. historyType is passed on to the handler. jsonObject is the plain request body,
     * encrypted here before sending.
     */
    fun sendApiRequest(
        apiType: String,
        jsonObject: String,
        historyType: String
        ) {

        // Any exception before enqueue ends up in the catch, for example a null result from
        // encrypt hitting the !! below. In that case no request is sent.
        try {
            // Request types other than these show the progress dialog
            if (apiType != "TUNDIMADEM" && apiType != "MMAMAADF" && apiType != "VVFFVFVFVF" && apiType != "MULTIPELE" &&
                apiType != "GOLDICASH" && apiType != "MOJINJOY" && apiType != "POCORENO"
            ) {
                // The dialog must be touched on the UI thread, and this method may be called from
                // another thread.
                activity.runOnUiThread {
                    // The dialog is a single static instance. A second request made while it is
                    // showing reuses it instead of stacking another dialog.
                    if (Progress.progressDialog == null || !Progress.progressDialog!!.isShowing) {
                        Progress(activity).showDialog()
                    }
                }
            }
            val encryptedData =
                aesCipher.encrypt(jsonObject)
            // The request body sent to the server is the hex text of the ciphertext, not raw
            // bytes.
            val newEncryptedData = aesCipher.toHexString(encryptedData!!)
            val randomId = NinjaFunction().generateRandomId().toString()
            val token = SSPCalreTo().getToken()
            val apiService = NinjaClient()
            // The arguments are sent in this order: token, random id, operation code and encrypted
            // body. The returned Call is typed to the Encrypt wrapper that ApiCallback expects.
            val call = apiService.getNinjaNetwork().apiCall(
                token,
                randomId,
                apiType,
                newEncryptedData
            )

            // The reply arrives asynchronously on ApiCallback. Until then the dialog is the only sign
            // of the pending request.
            call.enqueue(ApiCallback(this, apiType, historyType))


        } catch (e: Exception) {
            // Only the stack trace is recorded. The caller gets no signal that the request was not
            // sent.
            e.printStackTrace()
            // The dialog may not be showing at all, either because the apiType is one of the
            // silent types or because it was never shown.
            if (Progress.progressDialog != null && Progress.progressDialog!!.isShowing) {
                Progress.progressDialog?.dismiss()
            }
        }
    }

    /**
     * A nested (not inner) class, so it reaches the activity only through the repository passed
     * in.
     */
    class ApiCallback(
        private val repository: APIRepositryCall,
        private val apiType: String,
        private val historyType: String
    ) : Callback<Encrypt?> {
        private val ticketId = ""
        /**
         * Handles transport errors reported by Retrofit. It is also called from onResponse when
         * decoding fails, so both paths close the dialog and show the same error dialog.
         */
        override fun onFailure(call: Call<Encrypt?>, t: Throwable) {
            if (Progress.progressDialog != null && Progress.progressDialog!!.isShowing) {
                Progress.progressDialog?.dismiss()
            }
            NinjaDialog(repository.activity).showDialogWithButton()
        }

        override fun onResponse(
            call: Call<Encrypt?>,
            response: Response<Encrypt?>
        ) {
            // Built outside the try, so an exception from this constructor is not turned into
            // onFailure. A new instance is made for every reply.
            val methodNinjaRepository = NinjaRepositryResponse(
                repository.activity,
                response,
                apiType,
                historyType,
                ticketId
            )
            // A missing body, failed decryption or malformed JSON throws inside this block. The
            // reply is then handled as a failed request.
            try {
                // Decrypt the payload and dispatch it by request type
                val decryptedData = methodNinjaRepository.aesCipher
                    .decrypt(response.body()!!.encrypt)
                // The decrypted bytes are read as UTF-8 JSON text.
                val jsonResponse = String(decryptedData!!, Charsets.UTF_8)

                // This is the same apiType given to sendApiRequest. A code not listed matches no
                // branch, so the reply is decoded and then dropped. Gson returns null for a body
                // of "null". Branches with !! then throw into the catch and show the failure
                // dialog, while the others pass null to their handler.
                when (methodNinjaRepository.apiType) {
                    "PINKIBABU" -> methodNinjaRepository.handleWithdrawTypeResponse(Gson().fromJson(jsonResponse, WithdrawTypeResponse::class.java))
                    "SUMOOSARKARI" -> {
                        // The reply is parsed once here and used both for the saved copy and for
                        // the handler.
                        val responseModel = Gson().fromJson(jsonResponse, Home_Response::class.java)
                        val sspCalreTo = SSPCalreTo()
                        // The stored JSON is Gson's re-serialization of the model, so any reply
                        // fields not present in Home_Response are left out of "HomeData".
                        val homeData = Gson().toJson(responseModel)
                        val editor = sspCalreTo.prefs.edit()
                        editor.putString("HomeData", homeData)
                        // apply writes asynchronously. The in-memory prefs already hold the new
                        // value when the handler runs.
                        editor.apply()
                        methodNinjaRepository.handleHomeResponse(responseModel)
                    }
                    "KALBHERAV" -> {
                        // The same store-then-handle pattern as the home reply, under the key
                        // "UserData".
                        val responseModel = Gson().fromJson(jsonResponse, LoginResponse::class.java)
                        val sspCalreTo = SSPCalreTo()
                        // If responseModel is null, Gson writes the text "null" here. The !! below
                        // then throws after that text is already saved.
                        val userData = Gson().toJson(responseModel)
                        val editor = sspCalreTo.prefs.edit()
                        editor.putString("UserData", userData)
                        editor.apply()
                        methodNinjaRepository.handleLoginResponse(responseModel!!)
                    }
                    "MONJILAS" -> methodNinjaRepository.handleWithdrawCouponResponse(Gson().fromJson(jsonResponse, WithdrawCouponResponse::class.java))
                    "BHIKHAMANGIYO" -> methodNinjaRepository.handleUpiValidateResponse(Gson().fromJson(jsonResponse, UPIValidateResponce::class.java))
                    "SAMBHUBOLA" -> methodNinjaRepository.handlePaymentDetailsResponse(Gson().fromJson(jsonResponse, PaymentDetailsResponce::class.java)!!)
                    "MMAMAADF" -> methodNinjaRepository.handlePaymentStatusResponse(Gson().fromJson(jsonResponse, PaymentStatusResponse::class.java)!!)
                    "PENDURAM" -> methodNinjaRepository.handleQueryHelpTicketDetailsResponse(Gson().fromJson(jsonResponse, QueryHelpTicketDetailsResponse::class.java)!!)
                    "JAHENAM" -> methodNinjaRepository.handleWatchVideoResponse(Gson().fromJson(jsonResponse, WatchVideoResponce::class.java)!!)
                    "GULABBABU" -> methodNinjaRepository.handleNinjaCodeResponse(Gson().fromJson(jsonResponse, NinjaCodeResponse::class.java))
                    "JADUGOLI" -> methodNinjaRepository.handleSubmitQueryHelpResponse(Gson().fromJson(jsonResponse, SubmitQueryHelpResponse::class.java)!!)
                    "CAPTENAMERICA" -> methodNinjaRepository.handleWithdrawTypeListResponse(Gson().fromJson(jsonResponse, WithdrawTypeListResponse::class.java))
                    "DARJILING" -> methodNinjaRepository.handleScratchCardSaveResponse(Gson().fromJson(jsonResponse, ScarthCardSaveResponse::class.java)!!)
                    "NEWYORK" -> methodNinjaRepository.handleScratchCardResponse(Gson().fromJson(jsonResponse, ScartchCardResponse::class.java)!!)
                    "PENDOGOLI" -> methodNinjaRepository.handleWatchVideoStatusResponse(Gson().fromJson(jsonResponse, WatchVideoResponce::class.java)!!)
                    "MONALIKA" -> methodNinjaRepository.handleShareOfferResponse(Gson().fromJson(jsonResponse, ShareOfferResponce::class.java)!!)
                    "DUMASBICH" -> methodNinjaRepository.handleDeleteAccountResponse(Gson().fromJson(jsonResponse, DeleteAccountResponse::class.java)!!)
                    "ENGREYBUDS" -> methodNinjaRepository.handleSaveNinjaCodeResponse(Gson().fromJson(jsonResponse, SaveNinjaCodeResponse::class.java))
                    "FARADICHAVDO" -> methodNinjaRepository.handleSaveQuickTaskResponse(Gson().fromJson(jsonResponse, SaveQuickTaskResponse::class.java)!!)
                    "TUNDIMADEM" -> methodNinjaRepository.handleScanAndPayResponse(Gson().fromJson(jsonResponse, ScanAndPayResponce::class.java)!!)
                    "POCORENO" -> methodNinjaRepository.handleNinjaOfferDetailsResponse(Gson().fromJson(jsonResponse, NinjaOfferDetailsResponce::class.java)!!)
                    "MOJINJOY" -> methodNinjaRepository.handleNinjaOfferResponse(Gson().fromJson(jsonResponse, NinjaOfferResponse::class.java)!!)
                    "VVFFVFVFVF" -> methodNinjaRepository.handleWalletResponse(Gson().fromJson(jsonResponse, WalletResponse::class.java))
                    "GOLDICASH" -> methodNinjaRepository.handleReferResponse(Gson().fromJson(jsonResponse, ReferResponse::class.java))
                    "MULTIPELE" -> methodNinjaRepository.handlePointHistoryResponse(Gson().fromJson(jsonResponse, PointHistoryResponse::class.java)!!)
                }
            } catch (e: Exception) {
                // The exception itself is not logged. The user sees the same dialog as for a
                // network failure.
                onFailure(call, e)
            }
        }
    }
}
