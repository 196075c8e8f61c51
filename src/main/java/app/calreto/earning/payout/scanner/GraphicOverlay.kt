package app.calreto.earning.payout.scanner

import android.content.Context
import android.util.AttributeSet
import android.view.View

/**
 * The layer drawn over the camera preview. The scan screen hides it in its scanner mode.
 */
class GraphicOverlay(context: Context, attrs: AttributeSet?) : View(context, attrs)
