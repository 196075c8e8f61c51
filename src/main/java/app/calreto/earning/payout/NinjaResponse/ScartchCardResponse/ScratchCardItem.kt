/*
 * Maps one scratch card from JSON through Gson, binding each property to its key by
 * @SerializedName.
 */
package app.calreto.earning.payout.NinjaResponse.ScartchCardResponse

import com.google.gson.annotations.SerializedName

/**
 * All properties are nullable Strings defaulting to null, so points, dates and the scratched flag
 * arrive as text for callers to convert.
 */
data class ScratchCardItem(
    @SerializedName("id") var id: String? = null,
    @SerializedName("taskId") var taskId: String? = null,
    @SerializedName("title") var title: String? = null,
    @SerializedName("scratchCardPoints") var scratchCardPoints: String? = null,
    @SerializedName("entryDate") var entryDate: String?  =null,
    @SerializedName("isScratched") var isScratched: String? = null,
    @SerializedName("userId") var userId: String? = null,
    @SerializedName("scratchedDate") var scratchedDate: String? = null,
    @SerializedName("updateDate") var updateDate: String? = null,
    @SerializedName("type") var type: String? = null
)
