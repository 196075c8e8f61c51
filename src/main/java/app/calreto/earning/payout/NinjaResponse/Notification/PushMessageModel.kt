/*
 * Describes a push message as Gson reads it from JSON. Each property is bound to one JSON key
 * through its @SerializedName, and every property is nullable with a null default, so a key
 * missing from the message leaves that value null rather than failing.
 */
package app.calreto.earning.payout.NinjaResponse.Notification

import com.google.gson.annotations.SerializedName

/**
 * Several properties differ from their JSON keys, such as description to viewDescription and id to
 * uniqueId. The two Firebase event flags are kept as strings, not booleans, and only eventName and
 * payload can be reassigned after parsing.
 */
data class PushMessageModel(

    @SerializedName("btnName")
    val btnName: String? = null,

    @SerializedName("description")
    val viewDescription: String? = null,

    @SerializedName("icon")
    val appIconUrl: String? = null,

    @SerializedName("image")
    val imageUrl: String? = null,

    @SerializedName("is_background")
    val is_background: Boolean? = null,

    @SerializedName("id")
    val uniqueId: String? = null,

    @SerializedName("screenNo")
    val screenNo: String? = null,

    @SerializedName("taskId")
    val taskId: String? = null,

    @SerializedName("title")
    val viewTitle: String? = null,

    @SerializedName("type")
    val type: String? = null,

    @SerializedName("url")
    val targetUrl: String? = null,

    @SerializedName("isTriggerFirebaseEvent")
    val isTriggerFirebaseEvent: String? = null,

    @SerializedName("isTriggerFirebaseEventEverytime")
    val isTriggerFirebaseEventEverytime: String? = null,

    @SerializedName("eventName")
    var eventName: String? = null,

    @SerializedName("payload")
    var payload: PushMessagePayload? = null,
)
