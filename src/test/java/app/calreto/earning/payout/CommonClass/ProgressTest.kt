/*
 * Checks that an older Progress does not show the shared static dialog once the screen that last
 * took it has finished.
 */
package app.calreto.earning.payout.CommonClass

import app.calreto.earning.payout.Activity.LogIn
import app.calreto.earning.payout.AppRun
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ProgressTest {
    @Before
    fun setUp() = AppRun.prepare()

    @Test
    fun anOlderProgressDoesNotShowTheSharedDialogOnAClosedScreen() {
        val older = Progress(AppRun.launch(LogIn::class.java))
        val closed = AppRun.launch(LogIn::class.java)
        Progress(closed)   // the shared dialog now belongs to this screen
        closed.finish()
        older.showDialog()
        // progressDialog is static, so the dialog checked is the one the closed screen took over.
        assertFalse(Progress.progressDialog!!.isShowing)
    }
}
