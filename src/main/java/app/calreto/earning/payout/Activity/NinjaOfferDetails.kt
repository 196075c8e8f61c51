/*
 * Shows the details of one offer, recolours the screen with one of five rotating themes, and
 * shares the offer. onCreate applies the theme picked by the shared NinjaOffer.detailsTheme
 * counter and moves that counter on. It then sends a single API request for the offer id it was
 * started with. The page is filled only when TaskOfferDetailsShowData receives a parsed response,
 * or cleared to a "No Offer Found" state by showNoOffer. handleShareOffer and shareContent read
 * the static NinjaFunction.lastMessage as a share mode: copy to clipboard, open a chooser, send to
 * a fixed messaging package, or hand an image download to DownloadShareImageRepositry.
 */
package app.calreto.earning.payout.Activity

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.PorterDuff
import android.os.Bundle
import android.text.Html
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.LinearLayoutManager

import app.calreto.earning.payout.R
import app.calreto.earning.payout.APIRepositry.APIRepositry
import app.calreto.earning.payout.APIRepositry.APIRepositryCall
import app.calreto.earning.payout.APIRepositry.DownloadShareImageRepositry
import app.calreto.earning.payout.Adapter.FootstepAdapter
import app.calreto.earning.payout.Adapter.TncAdapter
import app.calreto.earning.payout.ApplicationController.ActivityManager
import app.calreto.earning.payout.CommonClass.NinjaFunction
import app.calreto.earning.payout.NinjaResponse.NinjaOfferDetailsResponce.NinjaOfferDetailsResponce
import app.calreto.earning.payout.NinjaResponse.ShareOfferResponce.ShareOfferResponce
import app.calreto.earning.payout.SSPCalreTo.SSPCalreTo
import app.calreto.earning.payout.databinding.ActivityNinjaOfferDetailsBinding

import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.valmenex.OfferDetailsClickListener
import com.valmenex.OfferDetailsClickListener2

import android.graphics.drawable.Drawable

import java.io.File
import java.util.Locale

import kotlin.jvm.internal.Ref

import org.json.JSONObject

class NinjaOfferDetails : AppCompatActivity() {

    /**
     * Set in onCreate before any other use; every view access in this class goes through it, so
     * calling getBinding before onCreate throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: ActivityNinjaOfferDetailsBinding
    /**
     * Set once in onCreate from the launching intent and then sent as the first field of the
     * details request.
     */
    lateinit var offerId:String
    /**
     * Public accessor so code outside this activity can reach the same binding.
     */
    fun getBinding(): ActivityNinjaOfferDetailsBinding {
        return binding
    }
    /**
     * Runs three steps in order: inflate and attach the layout, apply and advance the theme, then
     * build and send the details request. The views must exist before the theme code tints them.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityNinjaOfferDetailsBinding.inflate(layoutInflater)
        setContentView(getBinding().getRoot())

        // The counter lives outside this activity, so each opening of this screen moves to the
        // next theme. The cycle runs 1 → 2 → 3 → 4 → 5 → 1; for example, a stored 3 paints theme
        // three and leaves 4 for the next opening.
        val detailsTheme = NinjaOffer.detailsTheme
        if (detailsTheme == 1) {
            Glide.with(this).load(
                R.drawable.logo_one
            ).into(getBinding().logoImageView)
            getBinding().headerLayout.setBackgroundResource(R.color.gradiant_one)
            getBinding().bannerLayout.setBackgroundResource(R.color.color_theme_one)
            getBinding().titleTextView.setTextColor(
                getResources().getColor(R.color.color_theme_one)
            )
            getBinding().dateTextView.setTextColor(
                getResources().getColor(R.color.color_theme_one)
            )
            getBinding().progressLayout.setBackgroundTintList(
                ContextCompat.getColorStateList(this, R.color.color_theme_one)
            )
            getBinding().imageView.setColorFilter(
                ContextCompat.getColor(this, R.color.color_theme_one), PorterDuff.Mode.SRC_IN
            )
            getBinding().closeImageView.setColorFilter(
                ContextCompat.getColor(this, R.color.color_theme_one), PorterDuff.Mode.SRC_IN
            )
            getBinding().linearLayout.setBackgroundTintList(
                ContextCompat.getColorStateList(
                    this, R.color.deep_light_blue
                )
            )
            getBinding().buttonsLayout.backgroundTintList = ContextCompat.getColorStateList(
                this, R.color.deep_light_blue
            )
            // The status bar takes the theme's main colour, and LAYOUT_STABLE on its own replaces
            // any other system UI flags on the decor view.
            getWindow().statusBarColor = getColor(R.color.color_theme_one)
            getWindow().decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            // Advances the shared counter so the next details screen uses theme two.
            NinjaOffer.detailsTheme = 2
            
        } else if (detailsTheme == 2) {
            Glide.with(this)
                .load(R.drawable.logo_two).into(getBinding().logoImageView)
            getBinding().headerLayout.setBackgroundResource(R.color.gradiant_two)
            getBinding().bannerLayout.setBackgroundResource(R.color.color_theme_two)
            getBinding().titleTextView.setTextColor(
                getResources().getColor(R.color.color_theme_two)
            )
            getBinding().dateTextView.setTextColor(
                getResources().getColor(R.color.color_theme_two)
            )
            getBinding().progressLayout.setBackgroundTintList(
                ContextCompat.getColorStateList(this, R.color.color_theme_two)
            )
            getBinding().imageView.setColorFilter(
                ContextCompat.getColor(this, R.color.color_theme_two), PorterDuff.Mode.SRC_IN
            )
            getBinding().closeImageView.setColorFilter(
                ContextCompat.getColor(this, R.color.color_theme_two), PorterDuff.Mode.SRC_IN
            )
            getBinding().linearLayout.setBackgroundTintList(
                ContextCompat.getColorStateList(
                    this, R.color.darady_blue
                )
            )
            getBinding().buttonsLayout.backgroundTintList = ContextCompat.getColorStateList(
                this, R.color.darady_blue
            )
            getWindow().statusBarColor = getColor(R.color.color_theme_two)
            getWindow().decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            
            NinjaOffer.detailsTheme = 3
        } else if (detailsTheme == 3) {
            Glide.with(this)
                .load(R.drawable.logo_three).into(getBinding().logoImageView)
            getBinding().headerLayout.setBackgroundResource(R.color.gradiant_three)
            getBinding().bannerLayout.setBackgroundResource(R.color.color_theme_three)
            getBinding().titleTextView.setTextColor(
                getResources().getColor(R.color.color_theme_three)
            )
            getBinding().dateTextView.setTextColor(
                getResources().getColor(R.color.color_theme_three)
            )
            getBinding().progressLayout.setBackgroundTintList(
                ContextCompat.getColorStateList(this, R.color.color_theme_three)
            )
            getBinding().imageView.setColorFilter(
                ContextCompat.getColor(this, R.color.color_theme_three), PorterDuff.Mode.SRC_IN
            )
            getBinding().closeImageView.setColorFilter(
                ContextCompat.getColor(this, R.color.color_theme_three), PorterDuff.Mode.SRC_IN
            )
            getBinding().linearLayout.setBackgroundTintList(
                ContextCompat.getColorStateList(
                    this, R.color.deep_dark_blue
                )
            )
            getBinding().buttonsLayout.backgroundTintList = ContextCompat.getColorStateList(
                this, R.color.deep_dark_blue
            )
            getWindow().statusBarColor = getColor(R.color.color_theme_three)
            getWindow().decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            NinjaOffer.detailsTheme = 4
        } else if (detailsTheme == 4) {
            Glide.with(this)
                .load(R.drawable.logo_four).into(getBinding().logoImageView)
            getBinding().headerLayout.setBackgroundResource(R.color.gradiant_four)
            getBinding().bannerLayout.setBackgroundResource(R.color.color_theme_four)
            getBinding().titleTextView.setTextColor(
                getResources().getColor(R.color.color_theme_four)
            )
            getBinding().dateTextView.setTextColor(
                getResources().getColor(R.color.color_theme_four)
            )
            getBinding().progressLayout.setBackgroundTintList(
                ContextCompat.getColorStateList(this, R.color.color_theme_four)
            )
            getBinding().imageView.setColorFilter(
                ContextCompat.getColor(this, R.color.color_theme_four), PorterDuff.Mode.SRC_IN
            )
            getBinding().closeImageView.setColorFilter(
                ContextCompat.getColor(this, R.color.color_theme_four), PorterDuff.Mode.SRC_IN
            )
            getBinding().linearLayout.setBackgroundTintList(
                ContextCompat.getColorStateList(
                    this, R.color.deep_sky_Blue
                )
            )
            getBinding().buttonsLayout.backgroundTintList = ContextCompat.getColorStateList(
                this, R.color.deep_sky_Blue
            )
            getWindow().statusBarColor = getColor(R.color.color_theme_four)
            getWindow().decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            NinjaOffer.detailsTheme = 5

        } else {
            // Catches 5 and also any value outside 1–4, such as 0 or 9, so an unexpected counter
            // still gets theme five and is reset to 1 below.
            Glide.with(this)
                .load(R.drawable.logo_five).into(getBinding().logoImageView)
            getBinding().headerLayout.setBackgroundResource(R.color.gradiant_five)
            getBinding().bannerLayout.setBackgroundResource(R.color.color_theme_five)
            getBinding().titleTextView.setTextColor(
                getResources().getColor(R.color.color_theme_five)
            )
            getBinding().dateTextView.setTextColor(
                getResources().getColor(R.color.color_theme_five)
            )
            getBinding().progressLayout.setBackgroundTintList(
                ContextCompat.getColorStateList(this, R.color.color_theme_five)
            )
            getBinding().imageView.setColorFilter(
                ContextCompat.getColor(this, R.color.color_theme_five), PorterDuff.Mode.SRC_IN
            )
            getBinding().closeImageView.setColorFilter(
                ContextCompat.getColor(this, R.color.color_theme_five), PorterDuff.Mode.SRC_IN
            )
            getBinding().linearLayout.setBackgroundTintList(
                ContextCompat.getColorStateList(
                    this, R.color.brilliant_sky_blue
                )
            )
            getBinding().buttonsLayout.backgroundTintList = ContextCompat.getColorStateList(
                this, R.color.brilliant_sky_blue
            )
            getWindow().statusBarColor = getColor(R.color.color_theme_five)
            getWindow().decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            // Wrapping back to 1 keeps the counter inside 1–5 from here on.
            NinjaOffer.detailsTheme = 1

        }

        // getStringExtra returns null when the extra is missing, and Kotlin's toString on a null
        // gives the text "null", so offerId never stays null. A screen opened without an id sends
        // "null" as the offer id.
        offerId = intent.getStringExtra("OfferID").toString()
        val apiRepositry: APIRepositry = APIRepositry(this)
        // Fields are added to the repository's own request JSON object, so everything put below
        // travels in the request built by apiRepositry.
        val jsonParam: JSONObject = apiRepositry.requestJson
        // The offer id goes first, followed by values from SSPCalreTo: user id, ad id, app
        // version, device name, ad id again under a second key, today's open count and the total
        // open count.
        jsonParam.put("ET1OYA6", offerId.toString())
        jsonParam.put("NK4GNB1", SSPCalreTo().getUserId())
        jsonParam.put("VU8ONV5", SSPCalreTo().getAdId())
        jsonParam.put("BJ1HEX6", SSPCalreTo().getAppVersion())
        jsonParam.put("EN6NRT1", SSPCalreTo().getDeviceName())
        jsonParam.put("BC0NJD2", SSPCalreTo().getAdId())
        jsonParam.put("CO7FRL5", SSPCalreTo().getTodayAppOpen())
        jsonParam.put("WM5JYP0", SSPCalreTo().getTotalAppOpen())
        // A new random id is made for every request, so two openings of the same offer never send
        // an identical body.
        jsonParam.put("DE4SKN3", NinjaFunction().generateRandomId().toString())

        // The request is built from the repository's activity, and the body is the JSON above
        // turned into a string. Nothing in this method handles the reply, so the screen stays in
        // its layout state until one of the display methods is called.
        val apiCall: APIRepositryCall = APIRepositryCall(apiRepositry.activity)
        apiCall.sendApiRequest(
            "POCORENO", jsonParam.toString(), ""
        )

        // Mode 2 of OfferDetailsClickListener2 is bound before any data arrives, so this icon
        // works even if the details never load.
        getBinding().iconImageView.setOnClickListener(OfferDetailsClickListener2(this,2))


    }
    /**
     * Fills the screen from a details response. Every branch reads responce.taskDetails with !!,
     * so a null taskDetails throws at once, and the catch at the end swallows it. The page is then
     * left in whatever state it had reached.
     */
    fun TaskOfferDetailsShowData(responce: NinjaOfferDetailsResponce){
        try {

            // Switches from the empty state that showNoOffer shows to the content state.
            // contentLayout is the view showNoOffer makes visible.
            getBinding().stepsLayout.visibility= View.VISIBLE
            getBinding().termsTextView.visibility= View.VISIBLE
            getBinding().actionButton.visibility= View.VISIBLE
            getBinding().progressBar.visibility= View.VISIBLE
            getBinding().contentLayout.visibility= View.GONE


            // Steps come either as a list for the RecyclerView or, when the list is null or empty,
            // as one HTML block in oFFERSTAPESS1 shown in the web view. Only one of the two views
            // stays visible.
            if (responce.taskDetails!!.footstep.isNullOrEmpty()){
                getBinding().stepsRecyclerView.visibility= View.GONE
                getBinding().webView.visibility= View.VISIBLE

                // JavaScript must be enabled for the javascript: URL loaded in onPageFinished to
                // run.
                getBinding().webView.settings.javaScriptEnabled = true
                getBinding().webView.webViewClient = WebViewClient()
                getBinding().webView.webViewClient = object : WebViewClient() {
                    override fun onPageFinished(view: WebView, url: String) {
                        super.onPageFinished(view, url)
                        // Once the HTML has loaded, a script restyles the page body: black text, a
                        // transparent background, 16px type and a font-face rule that points at a
                        // font in the app's assets. The transparent body lets the darker_white
                        // view background set below show through.
                        getBinding().webView.loadUrl(
                            "\n" +
                                    "                        javascript:(function() {\n" +
                                    "                            document.body.style.color = '#000000'; // Text color set to black\n" +
                                    "                            document.body.style.backgroundColor = 'transparent'; // Background color set to transparent\n" +
                                    "                            document.body.style.fontFamily = 'hind_madurai_medium, sans-serif'; // Font family changed to Hind Madurai-Medium\n" +
                                    "                            document.body.style.fontSize = '16px';\n" +
                                    "                            \n" +
                                    "                            var style = document.createElement('style');\n" +
                                    "                            style.type = 'text/css';\n" +
                                    "                            style.innerHTML = \"@font-face { font-family: 'Hind-Madurai-Medium'; src: url('file:///android_asset/fonts/hind_madurai_medium.ttf'); }\";\n" +
                                    "                            document.getElementsByTagName('head')[0].appendChild(style);\n" +
                                    "                        })()\n" +
                                    "                    "
                        )
                    }
                }

                getBinding().webView.setBackgroundColor(resources.getColor(R.color.darker_white))
                // toString turns a null field into the text "null", which would then be shown as
                // the page content.
                val stepsHtml = responce.taskDetails!!.oFFERSTAPESS1.toString()
                getBinding().webView.loadData(stepsHtml,"text/html","UTF-8")
            }else{
                getBinding().stepsRecyclerView.visibility= View.VISIBLE
                getBinding().webView.visibility= View.GONE

                // FootstepAdapter gets the list as it is. A vertical LinearLayoutManager is
                // attached so the steps scroll in one column.
                val stepsAdapter = FootstepAdapter(this,responce.taskDetails!!.footstep)
                getBinding().stepsRecyclerView.adapter=stepsAdapter
                getBinding().stepsRecyclerView.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
            }

            // Terms follow the same either-or pattern as the steps: a RecyclerView for a non-empty
            // tncList, otherwise the second web view.
            if (responce.taskDetails!!.tncList.isNullOrEmpty()){
                getBinding().relatedRecyclerView.visibility= View.GONE
                getBinding().htmlWebView.visibility= View.VISIBLE

                getBinding().htmlWebView.settings.javaScriptEnabled = true
                getBinding().htmlWebView.webViewClient = WebViewClient()
                getBinding().htmlWebView.webViewClient = object : WebViewClient() {
                    override fun onPageFinished(view: WebView, url: String) {
                        super.onPageFinished(view, url)
                        getBinding().htmlWebView.loadUrl(
                            "\n" +
                                    "                        javascript:(function() {\n" +
                                    "                            document.body.style.color = '#000000'; // Text color set to black\n" +
                                    "                            document.body.style.backgroundColor = 'transparent'; // Background color set to transparent\n" +
                                    "                            document.body.style.fontFamily = 'hind_madurai_medium, sans-serif'; // Font family changed to Hind Madurai-Medium\n" +
                                    "                            document.body.style.fontSize = '16px';\n" +
                                    "                            \n" +
                                    "                            var style = document.createElement('style');\n" +
                                    "                            style.type = 'text/css';\n" +
                                    "                            style.innerHTML = \"@font-face { font-family: 'Hind-Madurai-Medium'; src: url('file:///android_asset/fonts/hind_madurai_medium.ttf'); }\";\n" +
                                    "                            document.getElementsByTagName('head')[0].appendChild(style);\n" +
                                    "                        })()\n" +
                                    "                    "
                        )
                    }
                }

                getBinding().htmlWebView.setBackgroundColor(resources.getColor(R.color.darker_white))
                // With no terms list there is no terms text: the page is left empty.
                val tncHtml = ""
                getBinding().htmlWebView.loadData(tncHtml,"text/html","UTF-8")
            }else{
                getBinding().relatedRecyclerView.visibility= View.VISIBLE
                getBinding().htmlWebView.visibility= View.GONE

                // TncAdapter gets the terms list, laid out in one vertical column like the steps.
                val tncAdapter = TncAdapter(this,responce.taskDetails!!.tncList)
                getBinding().relatedRecyclerView.adapter=tncAdapter
                getBinding().relatedRecyclerView.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
            }

            // The icon value decides the media view: a Lottie animation, an image loaded by Glide,
            // or neither.
            val imgURL = responce.taskDetails!!.oFFERICONS1
            // the click listener reads the link through this holder
            val link = Ref.ObjectRef<String?>()
            link.element = responce.taskDetails!!.url

            // A blank icon value skips both media views and falls to the last branch, which leaves
            // the progress bar spinning.
            if (!NinjaFunction().isBlankText(imgURL)) {
                getBinding().progressBar.visibility=View.GONE
               // The check is case-sensitive, so a name ending in ".JSON" is not taken as Lottie
               // and goes to Glide instead.
               if (imgURL.endsWith(".json", false)) {
                    // Lottie file
                    getBinding().lottieAnimation.visibility = View.VISIBLE
                    getBinding().arrowImageView.visibility = View.GONE
                    getBinding().lottieAnimation.setAnimationFromUrl(imgURL)
                    getBinding().lottieAnimation.playAnimation()
                } else {
                    // PNG or other image file
                    getBinding().arrowImageView.visibility = View.VISIBLE
                    getBinding().lottieAnimation.visibility = View.GONE
                    // The progress bar shows until Glide reports a result through the listener.
                    getBinding().progressBar.visibility=View.VISIBLE
                    // Both callbacks return false, so Glide still does its own handling
                    // afterwards: it sets the drawable on success and the error drawable, if any,
                    // on failure.
                    Glide.with(this).load(imgURL).addListener(object : RequestListener<Drawable> {
                        override fun onLoadFailed(
                            e: GlideException?,
                            model: Any?,
                            target: Target<Drawable>,
                            isFirstResource: Boolean
                        ): Boolean {
                            // On failure the image view is hidden and the progress bar stays up,
                            // which is also what the blank-icon case shows.
                            getBinding().progressBar.visibility=View.VISIBLE
                            getBinding().arrowImageView.visibility = View.GONE
                            return false
                        }

                        override fun onResourceReady(
                            resource: Drawable,
                            model: Any,
                            target: Target<Drawable>?,
                            dataSource: DataSource,
                            isFirstResource: Boolean
                        ): Boolean {

                            getBinding().progressBar.visibility=View.GONE
                            getBinding().arrowImageView.visibility = View.VISIBLE
                            return false
                        }
                    }).into(getBinding().arrowImageView)
                }
            } else {
                // With no icon at all, only the progress bar stays visible in the media area.
                getBinding().progressBar.visibility=View.VISIBLE
                getBinding().arrowImageView.visibility = View.GONE
                getBinding().lottieAnimation.visibility = View.GONE
            }


            // The footer shows the points as plain text. For example, a value of 50 reads "Earn 50
            // Points".
            getBinding().footerTextView.text = "Earn ${responce.taskDetails!!.oFFERPOINTS1} Points"
            getBinding().statusTextView.text = responce.taskDetails!!.oFFERTITLES1
            getBinding().rewardTextView.text = responce.taskDetails!!.oFFERDESCS1
            // The main button reuses the share note text. The info card below shows that same note
            // in endTextView.
            getBinding().actionButton.text = responce.taskDetails!!.shareBtnNote

            // The share card appears only when the flag is exactly the string "1". It is never
            // hidden here, so its layout default decides the other cases.
            if (responce.taskDetails!!.iSSHARETASKS1.equals("1")) {
                getBinding().infoCardView.visibility = View.VISIBLE
                getBinding().pointsTextView.text = responce.taskDetails!!.shareTitle
                getBinding().timerTextView.text = responce.taskDetails!!.shareMessage
                getBinding().endTextView.text = responce.taskDetails!!.shareBtnNote
                getBinding().priceTextView.text = responce.taskDetails!!.sHAREPOINTS1
                getBinding().subtitleTextView.text = responce.taskDetails!!.shareNote
            }

            // The details card is shown when the yTLINKS1 link is not empty. As with the share
            // card, nothing here hides it.
            val detailsUrl = responce.taskDetails!!.yTLINKS1
            if (detailsUrl.length > 0) {
                getBinding().detailsCardView.visibility = View.VISIBLE
            }

            // NinjaFunction.formatRewardAmount receives the points as a string, the stored point
            // value from SSPCalreTo and the "₹" symbol. The money text it returns goes into
            // descriptionTextView.
            val offerPoints = responce.taskDetails!!.oFFERPOINTS1.toString()
            getBinding().descriptionTextView.text = NinjaFunction().formatRewardAmount(
                offerPoints, SSPCalreTo().getPointValue(), "₹", "", ""
            )

            // Mode 0 of OfferDetailsClickListener gets the holder with the offer URL.
            getBinding().actionButton.setOnClickListener(OfferDetailsClickListener(this,link,0))

            // A second holder carries the yTLINKS1 link to the same listener class in mode 1,
            // bound to the details card.
            val ytLink = Ref.ObjectRef<String>()
            ytLink.element = responce.taskDetails!!.yTLINKS1
            getBinding().detailsCardView.setOnClickListener(OfferDetailsClickListener(this,ytLink,1))

            // Modes 0 and 1 of OfferDetailsClickListener2 go to the two themed layouts. Mode 2 was
            // bound to the icon in onCreate.
            getBinding().buttonsLayout.setOnClickListener(OfferDetailsClickListener2(this,0))

            getBinding().linearLayout.setOnClickListener(OfferDetailsClickListener2(this,1))



        }catch (e:Exception){

        }
    }
    /**
     * The empty state mirrors the first step of TaskOfferDetailsShowData: the steps, terms and
     * action button are hidden, and contentLayout is shown with a fixed message in the footer.
     */
    fun showNoOffer(){
        getBinding().termsTextView.visibility= View.GONE
        getBinding().stepsLayout.visibility= View.GONE
        getBinding().actionButton.visibility= View.GONE
        getBinding().contentLayout.visibility= View.VISIBLE
        getBinding().footerTextView.text = "No Offer Found"
    }
    /**
     * Handles a share reply by reading the static NinjaFunction.lastMessage as a mode. Mode "3"
     * copies the share URL to the clipboard. Every other value passes the message and photo path
     * to shareContent, which decides what, if anything, to send.
     */
    fun handleShareOffer(responce: ShareOfferResponce){
        // The message is read before the try, so an exception from this line is not caught here.
        val sharedMessage =   responce.sAVEshareMessages
        try {
            // equals on a nullable String is false for null, so a null mode goes to the
            // shareContent path.
            if(NinjaFunction.lastMessage.equals("3")){
                val sharedLink =  responce.sAVEshareUrls
                // Get a ClipboardManager instance
                val clipboard = this.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                // "text" is only the clip label. The clipboard holds the share URL as plain text.
                val clip = ClipData.newPlainText("text", sharedLink)
                clipboard.setPrimaryClip(clip)
                Toast.makeText(this, "URL copied to clipboard", Toast.LENGTH_SHORT).show()

            } else {
                // Both branches pass the same arguments, so the split between sharing with and
                // without an image is made inside shareContent.
                if (responce!!.sAVEsharePhotos == null || responce.sAVEsharePhotos.length == 0) {
                    // Share without an image
                    shareContent(sharedMessage, responce.sAVEsharePhotos)
                } else {
                    shareContent(sharedMessage, responce.sAVEsharePhotos)
                }

            }

        } catch (e: Exception) {

        }
    }
    /**
     * Builds and starts a share for the current mode. An image share needs a non-blank imagePath
     * and mode "0" or "2". Every other case sends text only. In both cases only modes "0" and "2"
     * start an activity.
     */
    private fun shareContent(sharedMessage: String, imagePath: String) {

        try {
            var imageFile: File


                // Used when the path's extension is missing or not one of the four image types
                // below.
                val defaultExtension = ".png"
                // Sets the flag on the app's own ActivityManager class, not the platform class of
                // that name, before any share starts. Nothing in this method sets it back.
                ActivityManager.adsEnabled = false
                // With no path, or in modes "1" and "3", the code goes to the text-only branch at
                // the bottom.
                if (imagePath.trim().length > 0 && (NinjaFunction.lastMessage.equals("0") || NinjaFunction.lastMessage.equals(
                        "2"
                    ))
                ) {
                    // Images are kept under an "images" folder in internal storage. That folder
                    // must be covered by the FileProvider paths so getUriForFile below can build a
                    // URI for it.
                    val imageDirectory = File(filesDir, "images")
                    if (!imageDirectory.exists()) {
                        imageDirectory.mkdirs()
                    }

                    var fileExtension: String = ""
                    // Only the last path segment is used, and it is cut at its first dot. For
                    // example, "a/b/photo.JPG" gives base "photo" and extension ".JPG", while
                    // "x/archive.tar.gz" gives "archive" and ".tar.gz".
                    val pathSegments = imagePath.trim().split("/").toTypedArray()
                    // A segment with no dot leaves the extension empty, and the check below turns
                    // that into ".png".
                    if (pathSegments[pathSegments.size - 1].contains(".")) {
                        fileExtension = pathSegments[pathSegments.size - 1]
                            .substring(pathSegments[pathSegments.size - 1].indexOf("."))
                        pathSegments[pathSegments.size - 1] = pathSegments[pathSegments.size - 1]
                            .substring(
                                0,
                                pathSegments[pathSegments.size - 1].indexOf(".")
                            )
                    }

                    // The check uses a lowercase copy, so ".JPG" passes and is kept in its
                    // original case. ".tar.gz" or ".png?v=2" fails and becomes ".png".
                    val validExtensions = listOf(".png", ".jpg", ".jpeg", ".gif")
                    if (!validExtensions.contains(fileExtension.lowercase(Locale.getDefault()))) {
                        fileExtension = defaultExtension
                    }

                    // The current time in milliseconds is added to the base name. For example,
                    // "photo" with ".JPG" at time 12345 becomes "photo_12345.JPG".
                    val filename =
                        pathSegments[pathSegments.size - 1] + "_" + System.currentTimeMillis() + fileExtension
                    imageFile = File(imageDirectory, filename)

                    // Because the name includes the current millisecond, the file exists only if
                    // that exact name was already written. Otherwise the download branch below
                    // runs.
                    if (imageFile.exists()) {
                        val intent = Intent(Intent.ACTION_SEND)
                        // Gives the receiving app read access to the content URI put into
                        // EXTRA_STREAM.
                        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                        // The authority must match a FileProvider declared for this package.
                        // Otherwise getUriForFile throws IllegalArgumentException, and the outer
                        // catch ends the share.
                        val photoURI = FileProvider.getUriForFile(
                            applicationContext, "${packageName}.provider", imageFile
                        )

                        intent.setType("image/*");
                        if (imagePath.contains(".gif")) {
                            intent.setType("image/gif");
                        } else
                            intent.setType("image/*");
                        intent.putExtra(Intent.EXTRA_STREAM, photoURI)
                        intent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name))
                        // In this image branch mode "2" sends the message as it is, and mode "0"
                        // sends Html.fromHtml's plain text. For example, "<b>Hi</b>" is sent as
                        // "Hi" in mode "0".
                        val finalSharedMessage: String =
                            if (NinjaFunction.lastMessage.equals("1") || NinjaFunction.lastMessage.equals("2")) sharedMessage else Html.fromHtml(
                                sharedMessage
                            ).toString()
                        intent.putExtra(Intent.EXTRA_TEXT, finalSharedMessage)
                        // Mode "2" tries one fixed package, then a second one, and shows "Please
                        // Install First" if neither can be started. startActivity throws
                        // ActivityNotFoundException when the target is not installed.
                        if (NinjaFunction.lastMessage.equals("2")) {
                            try {
                                intent.setPackage("com.whatsapp")
                                startActivity(intent)
                            } catch (e: java.lang.Exception) {
                                try {
                                    intent.setPackage("com.whatsapp.w4b")
                                    startActivity(intent)
                                } catch (e2: java.lang.Exception) {
                                    try {
                                        Toast.makeText(
                                            this, "Please Install First",
                                            Toast.LENGTH_SHORT
                                        )
                                            .show()
                                    } catch (e3: java.lang.Exception) {
                                    }
                                }
                            }
                        } else if (NinjaFunction.lastMessage.equals("0")) {
                            // In chooser mode the image type set above stays, with EXTRA_STREAM.
                            startActivity(Intent.createChooser(intent, "Share Task"))
                        }

                    } else {

                        // When offline nothing is sent and nothing is shown.
                        if (NinjaFunction.isNetworkConnected(this)) {
                            // The download gets the target file, the source path, the message
                            // already transformed as in the branch above (raw for modes "1" and
                            // "2", plain text otherwise) and the mode. A null mode throws at the
                            // !!, and the outer catch swallows it.
                            val task = DownloadShareImageRepositry(
                                this@NinjaOfferDetails, imageFile, imagePath, if (NinjaFunction.lastMessage.equals(
                                        "1"
                                    ) || NinjaFunction.lastMessage.equals("2")
                                ) sharedMessage else Html.fromHtml(
                                    sharedMessage
                                ).toString(), NinjaFunction.lastMessage!!
                            )
                            task.execute()
                        }

                    }
                } else {
                    // Text-only share: there is no stream extra and no URI permission, just a
                    // subject and the message text.
                    val intent = Intent(Intent.ACTION_SEND)
                    intent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name))
                    // Here the rule differs from the image branch: modes "0" and "2" send the raw
                    // message and the others get plain text. For example, "<b>Hi</b>" goes out
                    // unchanged in mode "0".
                    val finalSharedMessage: String =
                        if (NinjaFunction.lastMessage.equals("0") || NinjaFunction.lastMessage.equals("2")) sharedMessage else Html.fromHtml(
                            sharedMessage
                        ).toString()
                    intent.putExtra(Intent.EXTRA_TEXT, finalSharedMessage)
                   // Mode "2" uses the same fallback chain as the image branch: the first package,
                   // then the second, then the install toast.
                   if (NinjaFunction.lastMessage.equals("2")) {
                        intent.setType("text/plain")
                        try {
                            intent.setPackage("com.whatsapp")
                            startActivity(intent)
                        } catch (e: java.lang.Exception) {
                            try {
                                intent.setPackage("com.whatsapp.w4b")
                                startActivity(intent)
                            } catch (e2: java.lang.Exception) {
                                try {
                                    Toast.makeText(this, "Please Install First", Toast.LENGTH_SHORT)
                                        .show()
                                } catch (e3: java.lang.Exception) {
                                }
                            }
                        }
                    } else if (NinjaFunction.lastMessage.equals("0")) {
                        // Mode "0" wraps the text in a chooser. Modes "1" and "3" and a null mode
                        // reach the end without starting anything.
                        intent.setType("text/plain")
                        startActivity(Intent.createChooser(intent, "Share Task"))
                    }

                }


        } catch (e: Exception) {

        }
    }

}
