/*
 * Holds the details of one offer task as Gson decodes them from JSON, with each property bound to
 * the JSON key named in its SerializedName. The footstep and tncList keys fill nested lists of
 * Footstep and Tnc entries. The remaining keys fill scalar fields.
 */
package app.calreto.earning.payout.NinjaResponse.NinjaOfferDetailsResponce

import com.google.gson.annotations.SerializedName

/**
 * Gson fills these properties by reflection, so a key absent from the JSON leaves its property
 * null even where the Kotlin type is non-null. The Any fields take whatever shape arrives: an
 * object becomes a map, an array becomes a list, and a number becomes a Double. The generated copy
 * is shallow, so both copies share the same lists.
 */
data class TaskDetails(
    @SerializedName("campaignId")
    var campaignId: String,
    @SerializedName("DISPLAYIMGS1")
    var dISPLAYIMGS1: Any,
    @SerializedName("FOOTSTEPS1")
    var fOOTSTEPS1: Any,
    @SerializedName("footstep")
    var footstep: ArrayList<Footstep>,
    @SerializedName("ISSHARETASKS1")
    var iSSHARETASKS1: String,
    @SerializedName("imageUploadTitle")
    var imageUploadTitle: String,
    @SerializedName("OFFERBTNS1")
    var oFFERBTNS1: String,
    @SerializedName("OFFERCOLORS1")
    var oFFERCOLORS1: String,
    @SerializedName("OFFERDESCS1")
    var oFFERDESCS1: String,
    @SerializedName("OFFERICONS1")
    var oFFERICONS1: String,
    @SerializedName("OFFERID")
    var oFFERID: String,
    @SerializedName("OFFERIDS1")
    var oFFERIDS1: String,
    @SerializedName("OFFERIMAGES1")
    var oFFERIMAGES1: Any,
    @SerializedName("OFFERPAYOUTS1")
    var oFFERPAYOUTS1: String,
    @SerializedName("OFFERPOINTS1")
    var oFFERPOINTS1: String,
    @SerializedName("OFFERSCREENNOS1")
    var oFFERSCREENNOS1: String,
    @SerializedName("OFFERSTAPESS1")
    var oFFERSTAPESS1: String,
    @SerializedName("OFFERTITLES1")
    var oFFERTITLES1: String,
    @SerializedName("OFFERURLS1")
    var oFFERURLS1: String,
    @SerializedName("SHAREPOINTS1")
    var sHAREPOINTS1: String,
    @SerializedName("shareBtnNote")
    var shareBtnNote: String,
    @SerializedName("shareMessage")
    var shareMessage: String,
    @SerializedName("shareNote")
    var shareNote: String,
    @SerializedName("shareTitle")
    var shareTitle: String,
    @SerializedName("tncList")
    var tncList: ArrayList<Tnc>,
    @SerializedName("UPLOADIMGS1")
    var uPLOADIMGS1: String,
    @SerializedName("UPLOADTITLES1")
    var uPLOADTITLES1: Any,
    @SerializedName("url")
    var url: String,
    @SerializedName("YOUTYBEIMGS1")
    var yOUTYBEIMGS1: String,
    @SerializedName("YTLINKS1")
    var yTLINKS1: String
)
