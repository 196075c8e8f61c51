/*
 * Tests scan and pay with real QR codes. Bitmaps drawn with ZXing reach the scan screen through
 * CameraSource.frames, or are passed straight to decodeQrFromBitmap, and a UPI code leads to the
 * pay form for that payee. The path runs from Redirect 11 to ScanAndPayActivity, through a camera
 * permission grant, to a ScanActivity built by hand, then back to ScanAndPayActivity on a decoded
 * frame. The numbers in the tests imply ten points per rupee, a five-point fee below 100 rupees, a
 * 5-rupee minimum, and a starting balance of 100 points. Robolectric's native graphics mode makes
 * the bitmaps real pixel buffers.
 */
package app.calreto.earning.payout.scanpay

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.widget.Button
import android.widget.TextView
import app.calreto.earning.payout.Activity.ScanActivity
import app.calreto.earning.payout.Activity.ScanAndPayActivity
import app.calreto.earning.payout.AppRun
import app.calreto.earning.payout.CommonClass.Redirect
import app.calreto.earning.payout.NinjaResponse.PaymentStatusResponse.PaymentStatusResponse
import app.calreto.earning.payout.NinjaResponse.RedirectDataClass.RedirectDataClass
import app.calreto.earning.payout.R
import app.calreto.earning.payout.SSPCalreTo.SSPCalreTo
import app.calreto.earning.payout.scanner.CameraSource
import com.google.gson.Gson
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import java.io.File
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ScanAndPayTest {
    /**
     * Holds the controllers of scan screens built in each test, so tearDown can close them.
     */
    private val scanScreens = ArrayList<ActivityController<ScanActivity>>()

    @Before
    fun setUp() {
        AppRun.prepare()
        // Frames and sticky events left by an earlier test would otherwise be read by this test's
        // scan screen.
        CameraSource.frames.clear()
        EventBus.getDefault().removeAllStickyEvents()
    }

    /** Closes the scan screens as Android does once they are done with, so their cameras stop. */
    @After
    fun tearDown() = scanScreens.forEach { it.pause().stop().destroy() }

    /**
     * Draws text as a 300 by 300 QR code on white, with one black pixel per set cell of the ZXing
     * matrix; null gives a plain white picture with no code.
     */
    private fun qr(text: String?): Bitmap {
        val bitmap = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888)
        bitmap.eraseColor(Color.WHITE)
        if (text != null) {
            val matrix = QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 300, 300)
            for (x in 0 until 300) for (y in 0 until 300) if (matrix[x, y]) bitmap.setPixel(x, y, Color.BLACK)
        }
        return bitmap
    }

    /**
     * Expects the next started activity to be the request for permission, grants it on the shadow
     * application, and then reports the grant to activity directly.
     */
    private fun grant(activity: Activity, permission: String, requestCode: Int) {
        val request = shadowOf(AppRun.app as Application).nextStartedActivity
        // The request lists the permission names under this extra; only the first name is checked.
        assertEquals(permission, request.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES")!![0])
        shadowOf(activity.application as Application).grantPermissions(permission)
        activity.onRequestPermissionsResult(requestCode, arrayOf(permission), intArrayOf(PackageManager.PERMISSION_GRANTED))
    }

    /** A new user (100 points from the sign-up bonus), signed in, on the scan screen through Redirect 11. */
    private fun openScan(): ScanActivity {
        val home = AppRun.signIn()
        // Waits for the home data and the 100-point balance that every amount in these tests is
        // measured against.
        assertTrue(AppRun.waitUntil { SSPCalreTo().homeData.isNotEmpty() && SSPCalreTo().allPoints == "100" })
        Redirect().handleRedirect(RedirectDataClass(home, "11", "", "", "", "ScanAndPay", "Scan & Pay", "1"))
        val prompt = AppRun.next() as ScanAndPayActivity
        prompt.binding.scanQrButton.performClick()
        // The scan button asks for the camera first; the scan screen starts only after the grant.
        grant(prompt, Manifest.permission.CAMERA, prompt.cameraRequestCode)
        val intent = shadowOf(AppRun.app as Application).nextStartedActivity
        assertEquals(ScanActivity::class.java.name, intent.component!!.className)
        // The started intent is only recorded, not run, so the scan screen is built from it, set
        // up, and registered for tearDown.
        val scan = Robolectric.buildActivity(ScanActivity::class.java, intent).also { scanScreens.add(it) }.setup()
        return AppRun.show(scan.get())
    }

    private fun payForm(qrText: String): ScanAndPayActivity {
        openScan()
        // The scan screen's camera reads this frame, and decoding a UPI code in it starts the pay
        // form.
        CameraSource.frames.put(qr(qrText))
        return AppRun.next() as ScanAndPayActivity
    }

    private fun pick(scan: ScanActivity, picture: Bitmap) {
        // nanoTime gives each picked file a new name.
        val file = File(scan.cacheDir, "picked${System.nanoTime()}.png")
        file.outputStream().use { picture.compress(Bitmap.CompressFormat.PNG, 100, it) }
        val uri = Uri.fromFile(file)
        // The picker is started for a result, and its answer is delivered by hand with the file's
        // Uri.
        val request = shadowOf(scan).nextStartedActivityForResult
        assertEquals(Intent.ACTION_CHOOSER, request.intent.action)
        shadowOf(scan).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(uri))
        // the picker (and the permission screen) count as started screens too: the next screen is the app's own
        while (shadowOf(AppRun.app as Application).nextStartedActivity != null) continue
    }

    /** The view [id] in the last shown sheet that has one. */
    private fun sheet(id: Int): TextView? = ShadowDialog.getShownDialogs().mapNotNull { it.findViewById<TextView>(id) }.lastOrNull()

    private fun sheetText(id: Int): String? = sheet(id)?.text?.toString()

    @Test
    fun cameraScanOfAUpiCodeOpensThePayFormForThePayee() {
        val form = payForm("upi://pay?pa=corner.shop@okbank&pn=Corner%20Shop&am=20.50&cu=INR")
        assertEquals("corner.shop@okbank", form.binding.upiIdText.text.toString())
        assertEquals("Corner Shop", form.binding.nameText.text.toString())
        // am=20.50 shows as 20, so only whole rupees are kept. Then 20 rupees at ten points each
        // give 200 points, and with the 5-point fee the total is 205.
        assertEquals("20", form.binding.amountEditText.text.toString())
        assertEquals("200 Points + 5 Points(Fees) = 205 Points\nwill be deducted from your wallet.", form.binding.pointsInfoText.text.toString())
    }

    /**
     * Robolectric's ImageDecoder gives a blank picture for any picked file, so the picked picture here has no code;
     * a picked picture with a code is read by decodeQrFromBitmap, which the picker's result hands the decoded bitmap.
     */
    @Test
    fun aPictureWithNoCodeOrACodeThatIsNotUpiIsRefusedAndTheNextCodeIsRead() {
        val scan = openScan()
        scan.binding.imageButton.performClick()
        grant(scan, Manifest.permission.READ_MEDIA_IMAGES, 74)
        pick(scan, qr(null))
        // The blank picture holds no code, so only a toast shows and the scan screen stays open.
        assertEquals("No QR code found in the selected image", ShadowToast.getTextOfLatestToast())

        // A code that is not a UPI link is read from the camera and refused in an error sheet.
        CameraSource.frames.put(qr("https://example.com/not-a-payment"))
        assertTrue(AppRun.waitUntil { sheetText(R.id.txt_error_description) == "This is not a valid UPI QR code" })

        // decodeQrFromBitmap takes a bitmap with a code directly, and a UPI code here opens the
        // pay form.
        scan.decodeQrFromBitmap(qr("upi://pay?pa=tea.stall@upi&pn=Tea"))
        val form = AppRun.next() as ScanAndPayActivity
        assertEquals("tea.stall@upi", form.binding.upiIdText.text.toString())
    }

    @Test
    fun payingDebitsThePointsAndShowsTheSettledPayment() {
        val form = payForm("upi://pay?pa=corner.shop@okbank&pn=Corner%20Shop")
        // 5 rupees is the minimum: 50 points plus the 5-point fee makes 55, within the 100 held.
        form.binding.amountEditText.setText("5")
        form.binding.payLayout.performClick()
        assertEquals("50 Points + 5 Points(Fees) = 55 Points will be deducted from your wallet.", sheetText(R.id.openUpiGpay))
        (sheet(R.id.largeCorrect) as Button).performClick()
        // a poll that finds the payment still pending leaves the screen open for the next poll
        form.handlePaymentStatus(form, Gson().fromJson("{\"active\":\"0\",\"information\":\"Payment pending\",\"PaymentDoneShowInterstitial\":\"0\"}", PaymentStatusResponse::class.java))
        assertFalse(form.isFinishing)
        // The status keeps being polled until the payment is settled; 100 minus 55 leaves 45
        // points.
        assertTrue(AppRun.waitUntil { form.binding.statusTitleText.text.toString() == "Payment Successful!" })
        assertEquals("45", SSPCalreTo().allPoints)
        assertEquals("55", form.binding.resultPointsText.text.toString())
        assertEquals("Corner Shop", form.binding.resultNameText.text.toString())
        assertTrue(form.binding.transactionIdText.text.startsWith("TXN"))
        // After showing the result, the screen finishes itself.
        assertTrue(form.isFinishing)
    }

    @Test
    fun feesApplyOnlyBelowTheChargeThreshold() {
        val form = payForm("upi://pay?pa=corner.shop@okbank&pn=Corner%20Shop")
        // 99 rupees is under the threshold, so the cost is 990 points plus the fee, 995.
        form.binding.amountEditText.setText("99")
        assertEquals("990 Points + 5 Points(Fees) = 995 Points\nwill be deducted from your wallet.", form.binding.pointsInfoText.text.toString())
        // At 100 rupees the fee is dropped, leaving 1000 points.
        form.binding.amountEditText.setText("100")
        assertEquals("1000 Points\nwill be deducted from your wallet.", form.binding.pointsInfoText.text.toString())
    }

    @Test
    fun anAmountUnderTheMinimumOrBeyondThePointsIsRefusedAndDebitsNothing() {
        val form = payForm("upi://pay?pa=corner.shop@okbank&pn=Corner%20Shop")
        // 4 rupees is below the 5-rupee minimum and is refused with an info sheet.
        form.binding.amountEditText.setText("4")
        form.binding.payLayout.performClick()
        assertEquals("Payment should be minimum 5Rs.", sheetText(R.id.infosheet_text))

        // 10 rupees costs 100 points plus the 5-point fee, 105, which is more than the 100 held.
        form.binding.amountEditText.setText("10")
        form.binding.payLayout.performClick()
        assertEquals("you don't have enough Points to withdraw. Earn more Points and then try again.", sheetText(R.id.txtText))
        // The condition never holds, so this waits two seconds; any debit sent in the background
        // would have landed before the balance is read.
        AppRun.waitUntil(2_000) { false }
        assertEquals("100", SSPCalreTo().allPoints)
        // After a refusal, no payment may be left marked as in progress.
        assertTrue(!ScanAndPayActivity.paymentInProgress)
    }
}
