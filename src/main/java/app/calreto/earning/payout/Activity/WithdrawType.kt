/*
 * Shows the withdrawal options in a two-column grid under an optional banner image. onCreate sizes
 * the top spacer to the status bar, starts the submitPinkibabu request and wires the history and
 * back buttons. WithdrawTypeSetData takes a WithdrawTypeResponse: it loads the WithdrawTop image
 * if one is given, then binds an adapter over withdrawType. In that grid the first item spans both
 * columns. The same list goes to both the adapter and the RewardActionHandler.
 */
package app.calreto.earning.payout.Activity

import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.GridLayoutManager

import app.calreto.earning.payout.APIRepositry.APIRepositry
import app.calreto.earning.payout.Adapter.WithdrawalTypeAdapter
import app.calreto.earning.payout.CommonClass.NinjaFunction
import app.calreto.earning.payout.NinjaResponse.WithdrawTypeResponse.WithdrawTypeList
import app.calreto.earning.payout.NinjaResponse.WithdrawTypeResponse.WithdrawTypeResponse
import app.calreto.earning.payout.R
import app.calreto.earning.payout.databinding.ActivityWithdrawBinding

import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.valmenex.RewardActionHandler
import com.valmenex.WithdrawTypeClickHandler

import kotlin.jvm.internal.Ref

class WithdrawType : AppCompatActivity() {
    lateinit var binding: ActivityWithdrawBinding


    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityWithdrawBinding.inflate(layoutInflater)
        setContentView(binding.root)


        window.statusBarColor = getColor(R.color.white)
        window.decorView.systemUiVisibility =
            (View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
        // The spacer gets the system status bar height so content starts below the bar drawn over
        // by LAYOUT_FULLSCREEN.
        val resourceId = resources.getIdentifier("status_bar_height", "dimen", "android")
        val height = resources.getDimensionPixelSize(resourceId)
        val params = binding.layoutTop.layoutParams
        params.height = height
        binding.layoutTop.layoutParams = params


        // Any exception from starting the request is dropped, so the screen still opens with
        // buttons but no data.
        try {
            APIRepositry(this@WithdrawType).submitPinkibabu()
        } catch (ignore: Exception) {
        }

        // OR-ing keeps the button's existing paint flags and only adds the underline.
        binding.btnHistory.paintFlags = binding.btnHistory.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        binding.btnHistory.setOnClickListener(WithdrawTypeClickHandler(this@WithdrawType, 0))
        binding.back.setOnClickListener(WithdrawTypeClickHandler(this@WithdrawType, 1))

    }

    fun WithdrawTypeSetData(withdrawTyperesponse: WithdrawTypeResponse) {
        try {
            // The progress bar stays visible until Glide reports success or failure, or until the
            // blank-URL branch hides it.
            binding.progress.visibility = View.VISIBLE
            val withdrawTop: String? = withdrawTyperesponse.WithdrawTop

            // A URL that isBlankText treats as blank skips Glide entirely and hides both the
            // progress bar and the image.
            if (NinjaFunction().isBlankText(withdrawTop).not()) {
                Glide.with(this)
                    .load(withdrawTop)
                    .listener(object : RequestListener<Drawable?> {
                        override fun onLoadFailed(
                            e: GlideException?, model: Any?,
                            target: Target<Drawable?>,
                            isFirstResource: Boolean
                        ): Boolean {
                            binding.progress.visibility = View.GONE
                            binding.img.visibility = View.GONE
                            // Returning false lets Glide still run its normal failure handling for
                            // the target.
                            return false
                        }

                        override fun onResourceReady(
                            resource: Drawable?, model: Any,
                            target: Target<Drawable?>,
                            dataSource: DataSource,
                            isFirstResource: Boolean
                        ): Boolean {
                            binding.progress.visibility = View.GONE
                            binding.img.visibility = View.VISIBLE
                            // Returning false lets Glide place the drawable into binding.img
                            // itself; this callback only switches visibility.
                            return false
                        }
                    })
                    .into(binding.img)
            } else {
                binding.progress.visibility = View.GONE
                binding.img.visibility = View.GONE
            }


            val list = withdrawTyperesponse.withdrawType
            val adapter = WithdrawalTypeAdapter(
                this@WithdrawType,
                list,
                RewardActionHandler(1, Ref.ObjectRef<List<WithdrawTypeList>>().apply { element = list }, this@WithdrawType)
            )
            val gridLayoutManager =
                GridLayoutManager(this@WithdrawType, 2, GridLayoutManager.VERTICAL, false)
            gridLayoutManager
                .spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                // Position 0 takes both spans and every other position takes one; for five items,
                // item 0 fills the first row, then items 1–2 and 3–4 share rows.
                override fun getSpanSize(position: Int): Int {
                    return if (position == DEFAULT_SPAN) {
                        2 //quantity of spans per position
                    } else {
                        1 //quantity of spans per position
                    }
                }
            }
            binding.recyclerview.layoutManager = gridLayoutManager
            binding.recyclerview.adapter = adapter
        } catch (ignore: java.lang.Exception) {

        }
    }


    override fun onBackPressed() {
        super.onBackPressed()
    }

    companion object {
        /**
         * Position 0 gets the full-width cell in the span lookup.
         */
        private const val DEFAULT_SPAN = 0
    }
}
