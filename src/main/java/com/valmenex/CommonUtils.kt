/*
 * Serializes the JSON payload to text and passes it, with the payload key and failure message, to
 * the repository's sendApiRequest.
 */
package com.valmenex

import app.calreto.earning.payout.APIRepositry.APIRepositryCall

import org.json.JSONObject

/**
 * Stateless; the request helper has side effects.
 */
object CommonUtils {
    @JvmStatic
    fun postJson(
        payload: JSONObject,
        endpoint: String,
        apiRepositry: APIRepositryCall,
        payloadKey: String,
        failureMessage: String,
    ) {
        apiRepositry.sendApiRequest(payloadKey, payload.toString(), failureMessage)
    }
}
