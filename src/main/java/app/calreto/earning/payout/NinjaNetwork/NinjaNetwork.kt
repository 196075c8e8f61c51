/*
 * Declares one Retrofit form POST to a caller-chosen path that sends Token and Secret headers and
 * reads the reply as Encrypt.
 */
package app.calreto.earning.payout.NinjaNetwork

import app.calreto.earning.payout.NinjaResponse.Encrypt.Encrypt
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path

interface NinjaNetwork {
    /**
     * Retrofit leaves out the details field when encrypted_message is null.
     */
    @FormUrlEncoded
    @POST("{endpoint}")
    fun apiCall(
        @Header("Token")
        token: String,
        @Header("Secret")
        hash: String,
        @Path("endpoint")
        endpoint: String,
        @Field("details")
        encrypted_message: String?
    ):Call<Encrypt>

}
