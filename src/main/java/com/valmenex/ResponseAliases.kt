package com.valmenex

import android.app.Activity
import app.calreto.earning.payout.NinjaResponse.HomeResponse.DayData
import app.calreto.earning.payout.NinjaResponse.HomeResponse.HomeDialog
import app.calreto.earning.payout.NinjaResponse.HomeResponse.HomebottomGrid
import app.calreto.earning.payout.NinjaResponse.HomeResponse.ScanAndPaySlider
import app.calreto.earning.payout.NinjaResponse.HomeResponse.ThreeGrid
import app.calreto.earning.payout.NinjaResponse.NinjaCodeResponse.GiveCouponCode
import app.calreto.earning.payout.NinjaResponse.NinjaOfferResponse.TaskOffers
import app.calreto.earning.payout.NinjaResponse.PaymentDetailsResponce.PaymentDetailsResponce
import app.calreto.earning.payout.NinjaResponse.ReferResponse.ReferResponse
import app.calreto.earning.payout.NinjaResponse.SaveNinjaCodeResponse.SaveNinjaCodeResponse
import app.calreto.earning.payout.NinjaResponse.ScartchCardResponse.ScratchCardItem
import app.calreto.earning.payout.NinjaResponse.ScarthCardSaveResponse.ScarthCardSaveResponse
import app.calreto.earning.payout.NinjaResponse.WatchVideoResponce.WatchVideoResponce
import app.calreto.earning.payout.NinjaResponse.WithdrawCouponResponse.WithdrawCouponResponse
import app.calreto.earning.payout.NinjaResponse.WithdrawTypeListResponse.MinimumWithdraw
import app.calreto.earning.payout.NinjaResponse.WithdrawTypeListResponse.Payout

/*
 * The helpers in this package read some reply fields under another case or as Java-style
 * accessors, and pass RedirectDataClass named arguments under other names. Each alias here only
 * forwards to the declared member.
 */

/** RedirectDataClass with the argument names the helpers pass. */
fun RedirectDataClass(
    redirectFrom: Activity,
    screenNo: String,
    offerId: String,
    url: String,
    image: String,
    eventName: String,
    title: String,
    id: String
) = app.calreto.earning.payout.NinjaResponse.RedirectDataClass.RedirectDataClass(
    redirectFrom, screenNo, offerId, url, image, eventName, title, id
)

val GiveCouponCode.eventName: String get() = EventName
val TaskOffers.eventName: String get() = EventName
val HomeDialog.eventName: String get() = EventName
val DayData.eventName: String get() = EventName

val MinimumWithdraw.photos: String get() = Photos
val MinimumWithdraw.eventName: String get() = EventName
val MinimumWithdraw.id: String get() = Id

val HomebottomGrid.eventName: String get() = EventName
val HomebottomGrid.title: String get() = Title
val HomebottomGrid.id: String get() = Id

val ThreeGrid.eventName: String get() = EventName
val ThreeGrid.title: String get() = Title
val ThreeGrid.id: String get() = Id

val ScanAndPaySlider.eventName: String get() = EventName
val ScanAndPaySlider.title: String get() = Title
val ScanAndPaySlider.id: String get() = Id

val WatchVideoResponce.eventName: String get() = EventName
val WatchVideoResponce.title: String get() = Title
val WatchVideoResponce.id: String get() = Id
val WatchVideoResponce.watchVideoSaveShowInterstitial: String get() = WatchVideoSaveShowInterstitial

val SaveNinjaCodeResponse.givawayShowInterstitial: String get() = GivawayShowInterstitial
val SaveNinjaCodeResponse.COUPONSPOINTSUSER: String get() = cOUPONSPOINTSUSER
val ScarthCardSaveResponse.scartchCardShowInterstitial: String get() = ScartchCardShowInterstitial
fun ScarthCardSaveResponse.getScratchedDate(): String = scratchedDate
val WithdrawCouponResponse.paymentDoneShowInterstitial: String get() = PaymentDoneShowInterstitial

val Payout.REDDEType: String get() = rEDDEType
val Payout.REDDETitle: String get() = rEDDETitle
val Payout.REDDERegxPatten: String get() = rEDDERegxPatten
val Payout.REDDEIcon: String get() = rEDDEIcon
val Payout.REDDELable: String get() = rEDDELable
val Payout.REDDEHintName: String get() = rEDDEHintName
val Payout.REDDEMinPoint: String get() = rEDDEMinPoint
val Payout.REDDEAmount: String get() = rEDDEAmount
val Payout.mainColour: String get() = MainColour

fun ReferResponse.getReferralCode(): String = referralCode
fun ReferResponse.getShareMessageWhatsApp(): String = shareMessageWhatsApp
fun ReferResponse.getShareImage(): String = shareImage

fun ScratchCardItem.getScratchCardPoints() = scratchCardPoints
fun ScratchCardItem.getId() = id
fun ScratchCardItem.setScratched(value: String?) { isScratched = value }
fun ScratchCardItem.setScratchedDate(value: String?) { scratchedDate = value }

val PaymentDetailsResponce.INFOPayment get() = iNFOPayment
