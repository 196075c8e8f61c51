/*
 * Shared helpers for the payout app's screens: Wi-Fi/mobile connectivity checks, caching and
 * sharing a captured layout image, reward and time formatting, opening links, logging out, and ad
 * and analytics setup. Screenshots flow from captureLayout to saveBitmapToCache, whose returned
 * path goes to shareImage. The ad checks and resetAndLogout each re-parse the home response stored
 * as JSON in SSPCalreTo. The one mutable piece of shared state is adDialog: showLoadingDialog
 * creates and shows it, and dismissLoadingDialog hides it without clearing the reference.
 */
package app.calreto.earning.payout.CommonClass

import android.animation.ValueAnimator
import android.app.Activity
import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Bundle
import android.view.Window
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.FileProvider

import app.calreto.earning.payout.Activity.GiveAway
import app.calreto.earning.payout.Activity.LogIn
import app.calreto.earning.payout.ApplicationController.ApplicationController
import app.calreto.earning.payout.NinjaResponse.HomeResponse.Home_Response
import app.calreto.earning.payout.R
import app.calreto.earning.payout.SSPCalreTo.SSPCalreTo

import com.applovin.sdk.AppLovinSdk
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson
import com.valmenex.ValmeNex
import com.valmenex.AnimatorUpdateDispatcher

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.Random
import java.util.regex.Pattern

/**
 * Shared helpers. The object holds the loading dialog, so only one loading dialog is tracked
 * app-wide. Callers reach it both as NinjaFunction.x and as NinjaFunction().x.
 */
@Suppress("KotlinConstantConditions")
object NinjaFunction {
    operator fun invoke() = this

    // Ten-digit mobile number starting with 6-9
    val mobileNumberPattern: Pattern = Pattern.compile("^[6-9]\\d{9}$", Pattern.CASE_INSENSITIVE)

    fun isNetworkConnected(context: Activity): Boolean {
        val connectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val networkInfo = connectivityManager.activeNetworkInfo
        // Only the currently active network is checked, and a null value means no active network,
        // so the result is false.
        return networkInfo != null && networkInfo.isConnected
    }


    fun generateRandomId(): Int {
        // nextInt(100000) gives 0..99999, so the id ranges from 1 to 100000 inclusive; a fresh
        // Random is built on every call.
        return Random().nextInt(100000) + 1
    }


    fun saveBitmapToCache(context: AppCompatActivity, bitmap: Bitmap): String? {
        val cachePath = File(context.cacheDir, "shared_images")
        try {
            cachePath.mkdirs()
            // The file name is fixed, so each call overwrites the previous payment.jpg in the
            // shared_images cache folder.
            val fileOutputStream = FileOutputStream("$cachePath/payment.jpg")
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream)
            fileOutputStream.close()
        } catch (e: IOException) {
            e.printStackTrace()
        }
        // The path is returned even when writing failed, because the IOException is only printed,
        // so the caller may get a path to a missing or stale file.
        return cachePath.absolutePath + "/payment.jpg"
    }

    fun shareImage(context: AppCompatActivity, imagePath: String, shareText: String?) {
        try {
            val imageFile = File(imagePath)
            // The authority is the package name plus ".provider" and must match a FileProvider
            // declared with that authority; otherwise getUriForFile throws and the catch below
            // only prints it.
            val imageUri = FileProvider.getUriForFile(
                context,
                context.applicationContext.packageName + ".provider",
                imageFile
            )
            val shareIntent = Intent(Intent.ACTION_SEND)
            shareIntent.setDataAndType(imageUri, "image/*")
            shareIntent.putExtra(Intent.EXTRA_STREAM, imageUri)
            shareIntent.putExtra(Intent.EXTRA_SUBJECT, context.getString(R.string.payment));
            shareIntent.putExtra(Intent.EXTRA_TEXT, shareText)
            // Any failure, such as no app able to take the share, is swallowed by the catch below
            // and nothing is shown to the user.
            context.startActivity(Intent.createChooser(shareIntent, "Share using"))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    fun captureLayout(activity: AppCompatActivity, layout: LinearLayout, backgroundColor: Int): Bitmap {
        // The layout must already be measured, since createBitmap throws IllegalArgumentException
        // for a zero width or height.
        val bitmap = Bitmap.createBitmap(layout.width, layout.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        val background = layout.background
        // Without a background drawable the canvas is filled with backgroundColor first, so the
        // saved JPEG has no transparent areas.
        if (background != null) background.draw(canvas) else canvas.drawColor(backgroundColor)
        layout.draw(canvas)
        return bitmap
    }

       fun formatRewardAmount(
           points: String,
           denominator: String,
           currency: String,
           prefix: String,
           suffix: String
       ): String {
           return runCatching {
               // Example: points "500", denominator "100" gives 5.0, and its toString "5.0" loses
               // ".0" below, so the result is "5"; 250/100 stays "2.5".
               var value = (points.toDouble() * 1 / denominator.toDouble()).toString()
               if (value.endsWith(".00")) value = value.replace(".00", "")
               if (value.endsWith(".0")) value = value.replace(".0", "")
               "$prefix$currency$value$suffix"
           }.getOrElse { "" }
       }

       fun pickRandomItem(
           list: ArrayList<String>
       ): String {
           val min = 0
           val max = min + list.size
           // For a list of size 3 the index is 0, 1 or 2. An empty list falls back to index 0, so
           // the list[0] read below throws IndexOutOfBoundsException.
           val randomIndex = if (max - min != 0) min + Random().nextInt(max - min) else min
           return list[randomIndex]
       }


       fun resetAndLogout(activity: Activity) {
           runCatching {
               //storage save
               val adId = SSPCalreTo().adId
               val fmcToken = SSPCalreTo().fmcToken
               val objHomeResponse =
                   Gson().fromJson(SSPCalreTo().homeData, Home_Response::class.java)

               objHomeResponse.setPlaytimeSDKDisplay(objHomeResponse.playtimeSDKDisplay)
               objHomeResponse.setPubScaleDisplay(objHomeResponse.pubScaleDisplay)
               objHomeResponse.setAdJumpDisplay(objHomeResponse.adJumpDisplay)
               objHomeResponse.setAppPrizeDisplay(objHomeResponse.appPrizeDisplay)
               objHomeResponse.setOfferToroDisplay(objHomeResponse.offerToroDisplay)

               objHomeResponse.setOfferToroSecretKey(objHomeResponse.offerToroSecretKey)
               objHomeResponse.setOfferToroAppId(objHomeResponse.offerToroAppId)
               objHomeResponse.setAppPrizeCountryLocale(objHomeResponse.appPrizeCountryLocale)

               // If any step in this block throws, such as an unparsable homeData, runCatching
               // swallows it and the rest, including the move to LogIn, does not run.
               ValmeNex.getInstance().destroy()
               //storage clear
               SSPCalreTo().prefs.Editor().clear().apply()

               //storage set
               SSPCalreTo().homeData = Gson().toJson(objHomeResponse)
               // The saved ad id is written back under the "AdID" key, and privacy consent is kept
               // as true, so these survive the logout.
               SSPCalreTo().prefs.Editor().putString("AdID", adId).apply()
               SSPCalreTo().fmcToken = fmcToken
               SSPCalreTo().prefs.Editor().putBoolean("AgreePrivacyPolicy", true).apply()
               SSPCalreTo().setWelcomePoints(true)
               SSPCalreTo().setLogIn(false)
               activity.startActivity(Intent(activity, LogIn::class.java))
               // finishAffinity closes every activity in the task, so Back cannot return to a
               // logged-in screen from LogIn.
               activity.finishAffinity()
           }
       }

       fun openWebPage(activity: Activity) {
           val url = "null"
           if (!isBlankText(url)) {
               val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
               try {
                   // Chrome is tried first; if it is missing, startActivity throws and the catch
                   // retries the same intent with no package set.
                   intent.setPackage("com.android.chrome")
                   intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                   activity.startActivity(intent)
               } catch (e: Exception) {
                   // Chrome not installed -> retry using default browser / any app that can handle ACTION_VIEW
                   try {
                       intent.setPackage(null)
                       activity.startActivity(intent)
                   } catch (ex: Exception) {
                       ex.printStackTrace()
                       Toast.makeText(
                           activity,
                           "No application found to handle this url",
                           Toast.LENGTH_SHORT
                       ).show()
                   }
               }
           }
       }

       fun formatTimeLeft(timeInMillis: Long): String {
           // Zero or negative time left shows "Watch Now" instead of a countdown.
           if (timeInMillis <= 0) return "Watch Now"
           val seconds: Int = ((timeInMillis / 1000).toInt() % 60)
           val minutes: Int = ((timeInMillis / 60000 % 60).toInt())
           val hours: Int = ((timeInMillis / 3600000 % 24).toInt())
           val days: Int = (timeInMillis / 86400000).toInt()

           // Example: 90061000 ms is 1 day, 1 h, 1 min, 1 s, so the days fold into the hours and
           // give "25:01:01"; four or more whole days give "04 days left".
           return if (days > 3) {
               String.format(Locale.getDefault(), "%02d days left", days)
           } else {
               String.format(
                   Locale.getDefault(),
                   "%02d:%02d:%02d",
                   (days * 24) + hours,
                   minutes,
                   seconds
               )
           }
       }
       /**
        * Holds the single loading dialog. dismissLoadingDialog leaves the reference set, so
        * visibility is judged by isShowing, not by null.
        */
       var adDialog: Dialog? = null
       fun showLoadingDialog(context: Context?) {
           runCatching {
               // A new dialog is built only when none exists or the current one is hidden, so
               // repeated calls while it is visible show no second dialog.
               if (adDialog == null || (adDialog?.isShowing == false)) {
                   // A null context throws here, and runCatching drops it, so nothing is shown.
                   adDialog = Dialog(context!!, R.style.ThemeOverlay_AppCompat_Dialog_Alert)
                   adDialog?.window?.setBackgroundDrawableResource(R.color.blur)
                   adDialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
                   adDialog?.window?.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
                   adDialog?.setCancelable(true)
                   adDialog?.setCanceledOnTouchOutside(true)
                   adDialog?.setContentView(R.layout.dialog_loading_progress)
                   val tvMsg: TextView = adDialog!!.findViewById<TextView>(R.id.tv_msg)!!
                   tvMsg.text = "Loading video ads..."
                   adDialog?.show()
               }
           }
       }

       fun isInterstitialAdEnabled(): Boolean {
           return runCatching {
               val response =
                   Gson().fromJson(SSPCalreTo().homeData, Home_Response::class.java)
               (response.appLovinAdsDisplay != null
                       && response.appLovinAdsDisplay.equals("1") && response.homelovinInterstitialID != null && response.homelovinInterstitialID.toString().isNotEmpty())
           }.getOrElse { it.printStackTrace(); false }
       }

       fun isRewardedAdEnabled(): Boolean {
           return runCatching {
               val response =
                   Gson().fromJson(SSPCalreTo().homeData, Home_Response::class.java)
               (response.appLovinAdsDisplay != null
                       && response.appLovinAdsDisplay.equals("1") && response.rewardedAdId != null && response.rewardedAdId.toString().isNotEmpty())
           }.getOrElse { false }
       }

       fun isAppOpenAdEnabled(): Boolean {
           return runCatching {
               val response =
                   Gson().fromJson(SSPCalreTo().homeData, Home_Response::class.java)
               // Same gate using the app-open id homelovinAppOpenID.
               response.appLovinAdsDisplay != null
                       && response.appLovinAdsDisplay.equals("1") && response.homelovinAppOpenID != null && response.homelovinAppOpenID.toString().isNotEmpty()
           }.getOrElse { it.printStackTrace(); false }
       }

       fun getTodayDate(): String {
           // The day is zero-padded but the month is not, because "M" prints 3 rather than 03.
           val dateFormat = SimpleDateFormat("dd/M/yyyy", Locale.getDefault())
           return dateFormat.format(Date())
       }


       fun formatTimeStamp(pastDateInString: String?): String {
           // No locale is passed, so parsing and formatting use the device default locale for the
           // month name and AM/PM.
           val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
           var formattedDate = ""
           val past = try {
               sdf.parse(pastDateInString)
           } catch (e: Exception) {
               null
           }
           // A null or unparsable input gives an empty string, because the parse failure becomes
           // null here.
           if (past != null) {
               val format = SimpleDateFormat("dd MMM yyyy, hh:mm a")
               // The AM/PM marker is lowercased, giving for example "05:30 pm".
               formattedDate = format.format(past).replace("AM", "am").replace("PM", "pm")
           }
           return formattedDate

       }

       fun formatDateLabel(pastDateInString: String?): String {
           val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
           return try {
               val past = sdf.parse(pastDateInString)
               // The same formatter is reused for output by switching its pattern after parsing;
               // the result matches formatTimeStamp, but failures are printed as well.
               sdf.applyPattern("dd MMM yyyy, hh:mm a")
               val formattedDate = sdf.format(past).replace("AM", "am").replace("PM", "pm")
               formattedDate
           } catch (ex: Exception) {
               ex.printStackTrace()
               ""
           }
       }

       fun animatePointsCount(textView: TextView?, pointsValue: String) {
           // pointsValue must be an integer string, or toInt throws NumberFormatException; the
           // count runs from 0 up to the value over 1.5 seconds.
           val animator = ValueAnimator.ofInt(0, pointsValue.toInt())
           animator.duration = 1500L
           // The update listener is built for the given view, so a null textView throws here
           // before the animation starts.
           animator.addUpdateListener(AnimatorUpdateDispatcher(textView!!, 0))
           animator.start()
       }

       fun logVirtualCurrencyEarned(context: Context?, currencyName: String, value: String) {
           runCatching {
               val analytics = FirebaseAnalytics.getInstance(context!!)
               val bundle = Bundle()
               // A non-numeric value throws here, and the error is printed with no event logged.
               bundle.putDouble(FirebaseAnalytics.Param.VALUE, value.toDouble())
               bundle.putString(FirebaseAnalytics.Param.VIRTUAL_CURRENCY_NAME, currencyName)
               analytics.logEvent(FirebaseAnalytics.Event.EARN_VIRTUAL_CURRENCY, bundle)
           }.getOrElse { it.printStackTrace() }
       }

       var lastMessage = "";
       fun logFeatureUsage(context: Context?, featureName: String?, type: String?) {
           runCatching {
               val analytics = FirebaseAnalytics.getInstance(context!!)
               val bundle = Bundle()
               // The event name is featureName itself, and type goes in as the item id; a null
               // featureName throws at logEvent and is only printed.
               bundle.putString(FirebaseAnalytics.Param.ITEM_ID, type)
               bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, "FeatureUsabilityItemId")
               bundle.putString(
                   FirebaseAnalytics.Param.CONTENT_TYPE, "FeatureUsabilityEvent"
               )
               analytics.logEvent(featureName!!, bundle)
           }.getOrElse { it.printStackTrace() }
       }

       fun initAppLovinSdk() {
           runCatching {
               // The mediation provider is set before initializeSdk so that it is in place when
               // initialization starts; the listener does nothing on completion.
               AppLovinSdk.getInstance(ApplicationController.getAppContext()).mediationProvider = "max"
               val initListener = AppLovinSdk.SdkInitializationListener { }
               AppLovinSdk.initializeSdk(ApplicationController.getAppContext(), initListener)
           }.getOrElse { it.printStackTrace() }
       }

       @JvmStatic
       fun isBlankText(text: String?): Boolean {
           // Trimming drops every character up to a space, including control characters, so null,
           // "", "  " and " null " all count as blank.
           return text == null || text.trim { it <= ' ' }.toString() == "null" || text.trim { it <= ' ' }.toString().length <= 0
       }

       // The server may list several ad unit ids separated by commas; one of them is used
       fun getAdUnitId(adUnitIds: String?): String = pickRandomItem(ArrayList(adUnitIds.toString().split(",")))

       @JvmStatic
       fun dismissLoadingDialog() {
           runCatching {
               // Only the dialog is dismissed; adDialog keeps the reference, and the next
               // showLoadingDialog builds a fresh one because this one is no longer showing.
               if (adDialog != null && adDialog?.isShowing == true) adDialog?.dismiss()
           }
       }

       fun openUrlInChrome(activity: GiveAway, url: String) {
           if (!isBlankText(url)) {
               val uri = Uri.parse(url)
               val intent = Intent(Intent.ACTION_VIEW, uri)

               try {
                   // The NEW_TASK flag stays on the intent when the fallback retries without a
                   // package; if no app can open the link, the error is silently ignored.
                   intent.setPackage("com.android.chrome")
                   intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                   activity.startActivity(intent)
               } catch (e: Exception) {
                   // Chrome not installed -> retry using default browser / any app that can handle ACTION_VIEW
                   try {
                       intent.setPackage(null)
                       activity.startActivity(intent)
                   } catch (ex: Exception) {
                   }
               }
           }
       }

       fun openSocialLink(activity: Activity) {
           val link = "null"
           if (!isBlankText(link)) {
               // Telegram, Facebook, Instagram, YouTube and Play Store links are opened directly
               // so that an app registered for them can handle the view.
               val isSpecialLink = link.contains("/t.me/") || link.contains("telegram") ||
                       link.contains("facebook.com") || link.contains("instagram.com") || link.contains("youtube.com") || link.contains("play.google.com/store/apps/details") || link.contains(
                   "market.android.com/details"
               )
               if (isSpecialLink) {
                   val uri = Uri.parse(link)
                   val intent = Intent(Intent.ACTION_VIEW, uri)
                   // NO_HISTORY with NEW_DOCUMENT and MULTIPLE_TASK opens the target in its own
                   // task, which is removed from the back stack once the user leaves it.
                   intent.addFlags(
                       Intent.FLAG_ACTIVITY_NO_HISTORY or Intent.FLAG_ACTIVITY_NEW_DOCUMENT or Intent.FLAG_ACTIVITY_MULTIPLE_TASK
                   )
                   try {
                       activity.startActivity(intent)
                   } catch (anfe: ActivityNotFoundException) {
                       // When no app handles the link, control falls back to openWebPage, which is
                       // also used for every link that does not match the list above.
                       openWebPage(activity)
                   }
               } else {
                   openWebPage(activity)
               }
           }
       }
}
