/*
 * Holds one task offer as Gson decodes it from a JSON object. Each property is filled from the
 * JSON key named in its SerializedName annotation. Other code receives the text exactly as sent,
 * so any meaning given to colors, points or flags is worked out by whichever code reads these
 * values.
 */
package app.calreto.earning.payout.NinjaResponse.NinjaOfferResponse

import com.google.gson.annotations.SerializedName

/**
 * Every property is a String, including the is-prefixed flags, points and screenNo, so readers
 * must parse or compare the text themselves. Some keys differ from their property names only in
 * case, for example "CAMPAIDSS" fills cAMPAIDSS and "ShareTaskPoint" fills shareTaskPoint.
 * Renaming a property therefore leaves parsing unchanged, but editing an annotation changes which
 * key is read. Gson creates instances without calling this constructor, so a key missing from the
 * JSON leaves its field null despite the non-null type. As a data class, equals, hashCode and copy
 * cover all 45 fields.
 */
data class TaskOffers(
    @SerializedName("bgColor")
    val bgColor: String,
    @SerializedName("btnColor")
    val btnColor: String,
    @SerializedName("btnTextColor")
    val btnTextColor: String,
    @SerializedName("CAMPAIDSS")
    val cAMPAIDSS: String,
    @SerializedName("campaignId")
    val campaignId: String,
    @SerializedName("description")
    val description: String,
    @SerializedName("descriptionTextColor")
    val descriptionTextColor: String,
    @SerializedName("displayImage")
    val displayImage: String,
    @SerializedName("hint")
    val hint: String,
    @SerializedName("icon")
    val icon: String,
    @SerializedName("id")
    val id: String,
    @SerializedName("isBlink")
    val isBlink: String,
    @SerializedName("isNewLable")
    val isNewLable: String,
    @SerializedName("isScratchCard")
    val isScratchCard: String,
    @SerializedName("isShareTask")
    val isShareTask: String,
    @SerializedName("isShowBanner")
    val isShowBanner: String,
    @SerializedName("isShowDetails")
    val isShowDetails: String,
    @SerializedName("label")
    val label: String,
    @SerializedName("labelBgColor")
    val labelBgColor: String,
    @SerializedName("labelTextColor")
    val labelTextColor: String,
    @SerializedName("points")
    val points: String,
    @SerializedName("screenNo")
    val screenNo: String,
    @SerializedName("ShareTaskPoint")
    val shareTaskPoint: String,
    @SerializedName("tagList")
    val tagList: String,
    @SerializedName("TaskOffBANNER")
    val taskOffBANNER: String,
    @SerializedName("TaskOffBGCOLOR")
    val taskOffBGCOLOR: String,
    @SerializedName("TaskOffBLINK")
    val taskOffBLINK: String,
    @SerializedName("TaskOffBTNICON")
    val taskOffBTNICON: String,
    @SerializedName("TaskOffDETAILS")
    val taskOffDETAILS: String,
    @SerializedName("TaskOffDIMAGE")
    val taskOffDIMAGE: String,
    @SerializedName("TaskOffEID")
    val taskOffEID: String,
    @SerializedName("TaskOffETITLE")
    val taskOffETITLE: String,
    @SerializedName("TaskOffICON")
    val taskOffICON: String,
    @SerializedName("TaskOffLABLE")
    val taskOffLABLE: String,
    @SerializedName("TaskOffNEWLABLE")
    val taskOffNEWLABLE: String,
    @SerializedName("TaskOffPOINT")
    val taskOffPOINT: String,
    @SerializedName("TaskOffSHARETASK")
    val taskOffSHARETASK: String,
    @SerializedName("TaskOffSHARETASKPOINT")
    val taskOffSHARETASKPOINT: String,
    @SerializedName("TaskOffTEXTBUTTON")
    val taskOffTEXTBUTTON: String,
    @SerializedName("TaskOffURL")
    val taskOffURL: String,
    @SerializedName("title")
    val title: String,
    @SerializedName("titleTextColor")
    val titleTextColor: String,
    @SerializedName("txtButtone1")
    val txtButtone1: String,
    @SerializedName("url")
    val url: String,
    @SerializedName("EventName")
    val EventName: String
)
