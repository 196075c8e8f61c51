/*
 * Holds the nested payload object, reading its only value from the hyphenated JSON key
 * my-data-item.
 */
package app.calreto.earning.payout.NinjaResponse.Notification

import com.google.gson.annotations.SerializedName

data class PushMessagePayload(

    @SerializedName("my-data-item")
    val myDataItem: String?,
)
