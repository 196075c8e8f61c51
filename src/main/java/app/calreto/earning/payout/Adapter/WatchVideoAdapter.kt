/*
 * Binds a list of WatchVideo items into rows whose look depends on how each row's videoId compares
 * with lastWatchedId: rows at or below it show as completed, the one exactly above it shows the
 * active button, and higher ones show as locked. onCreateViewHolder inflates an
 * ItemWatchVideoBinding, and onBindViewHolder sets the visibilities, icon, text and tint for one
 * of those three states. Each holder passes taps through ClickEvent only while NinjaFunction
 * reports a network connection, and shows a NinjaDialog otherwise. lastWatchedId is a var, so rows
 * pick up a new value the next time they are bound.
 */
package app.calreto.earning.payout.Adapter

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.graphics.drawable.DrawableCompat
import androidx.recyclerview.widget.RecyclerView
import app.calreto.earning.payout.CommonClass.NinjaDialog
import app.calreto.earning.payout.CommonClass.NinjaFunction
import app.calreto.earning.payout.NinjaResponse.WatchVideoResponce.WatchVideo
import app.calreto.earning.payout.R
import app.calreto.earning.payout.databinding.ItemWatchVideoBinding

class WatchVideoAdapter(
    val activity: Activity,
    videos: ArrayList<WatchVideo>?,
    var lastWatchedId: Int,
    val clickEvent: ClickEvent
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The `!!` makes a null list throw during construction. Rows read from this reference, so
     * later changes to the list appear only after the caller notifies the adapter.
     */
    val videos: List<WatchVideo> = videos!!

    /**
     * The id argument carries the row's layout position, not the video's videoId, so a receiver
     * must look the item up in videos itself.
     */
    interface ClickEvent {
        fun onItemClick(id: Int, view: View)
    }

    inner class MyViewHolder(item: ItemWatchVideoBinding) :
        RecyclerView.ViewHolder(item.root),
        View.OnClickListener {
        val binding: ItemWatchVideoBinding


        init {
            binding = item
            // The whole row root is the tap target. As an inner class, the holder can reach the
            // adapter's activity and clickEvent from onClick.
            binding.root.setOnClickListener(this)
        }

        override fun onClick(view: View?) {
            // Connectivity is checked on every tap rather than once, so a row tapped while offline
            // gets the dialog and no callback.
            if (NinjaFunction()
                    .isNetworkConnected(
                        activity
                    )
            ) {
                // layoutPosition is the position as currently drawn, and the `!!` relies on
                // Android passing the tapped view.
                clickEvent.onItemClick(layoutPosition, view!!)
            } else {
                NinjaDialog(
                    activity
                )
                    .showSimpleDialog()
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // attachToRoot is false because RecyclerView attaches the row itself; the parent is passed
        // only so the layout params resolve.
        return MyViewHolder(
            ItemWatchVideoBinding
                .inflate(
                    LayoutInflater
                        .from(
                            parent.context
                        ),
                    parent,
                    false
                )
        )
    }

    override fun getItemCount(): Int {
        return videos.size
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        // The cast holds because onCreateViewHolder only ever creates MyViewHolder.
        val myViewHolder =
            holder as MyViewHolder
        val binding = myViewHolder.binding

        val context: Context = activity

        // Any exception in this block is caught and dropped, for example a videoId that is null or
        // not numeric. That row then keeps whatever views its previous binding left.
        try {
            val videoData = videos[position]
            // With points "50" the title reads "50 Points Added". With blank points the video's
            // own title is shown instead.
            if (NinjaFunction().isBlankText(
                    videoData.points
                )
            ) {
                binding.titleText.text =
                    videoData.title
            } else {
                binding.titleText.text =
                    videoData.points + " Points Added"
            }

            // Example with lastWatchedId 3: ids 1 to 3 are completed, id 4 is available, and id 5
            // or above is upcoming. Every branch sets all three layouts, the icon and the tint
            // because holders are reused across rows.
            if (videoData.videoId!!.toInt() <= lastWatchedId
            ) {
                // Completed
                binding.completedLayout.visibility =
                    View.VISIBLE
                binding.txtTimer.visibility =
                    View.GONE
                binding.lockedLayout.visibility =
                    View.GONE
                binding.statusIcon
                    .setImageResource(R.drawable.ic_play)

                // mutate() gives this row its own drawable state, so the tint does not spread to
                // other rows that share the same background resource.
                val bg = binding.buttonLayout.background
                bg?.let {
                    it.mutate()
                    DrawableCompat.setTint(
                        it,
                        context.resources
                            .getColor(R.color.purple_bg)
                    )
                    // The background is assigned back so the view picks up the tinted drawable.
                    binding.buttonLayout.background =
                        it
                }
            } else if (
                videoData.videoId!!.toInt() == lastWatchedId + 1
            ) {
                // Available / Watch Now
                binding.completedLayout.visibility =
                    View.GONE
                // Only the next unwatched video shows txtTimer, and that view is used as the
                // button label here.
                binding.txtTimer.visibility =
                    View.VISIBLE
                binding.lockedLayout.visibility =
                    View.GONE

                // A null or blank buttonText, or the literal "Watch Now", gets the orange play
                // style. Any other text is shown as it is, with the lighter orange and the arrow
                // icon.
                if (videoData.buttonText ==
                    "Watch Now" || videoData.buttonText
                        .isNullOrBlank()
                ) {

                    binding.txtTimer
                        .text = "Watch Now"

                    // ✅ ACTIVE (Watch Now) COLORS
                    binding.txtTimer
                        .setTextColor(
                            context.resources
                                .getColor(
                                    R.color.white
                                )
                        )

                    binding.statusIcon
                        .setImageResource(R.drawable.ic_play)

                    val bg = binding.buttonLayout.background
                    bg?.let {
                        it.mutate()
                        DrawableCompat.setTint(
                            it,
                            context.resources
                                .getColor(
                                    R.color.orange
                                )
                        )
                        binding.buttonLayout.background =
                            it
                    }
                } else {
                    // Here buttonText is displayed unchanged, since the earlier check has already
                    // ruled out null, blank and "Watch Now".
                    binding.txtTimer
                        .text = videoData
                        .buttonText

                    // ✅ NORMAL BUTTON TEXT COLOR
                    binding.txtTimer
                        .setTextColor(
                            context.resources
                                .getColor(
                                    R.color.appColorPrimary
                                )
                        )

                    binding.statusIcon
                        .setImageResource(R.drawable.ic_arrow_right)

                    val bg = binding.buttonLayout.background
                    bg?.let {
                        it.mutate()
                        DrawableCompat.setTint(
                            it,
                            context.resources
                                .getColor(
                                    R.color.orangeLight
                                )
                        )
                        binding.buttonLayout.background =
                            it
                    }
                }
            } else {
                // Upcoming
                binding.completedLayout.visibility =
                    View.GONE
                // Upcoming rows hide the label and show lockedLayout, so the tap callback gives no
                // visual cue of the state.
                binding.txtTimer.visibility =
                    View.GONE
                binding.lockedLayout.visibility =
                    View.VISIBLE
                binding.statusIcon
                    .setImageResource(R.drawable.ic_arrow_right)

                // Locked rows take the card_dark tint, as opposed to purple_bg for completed rows
                // and orange or orangeLight for the active one.
                val bg = binding.buttonLayout.background
                bg?.let {
                    it.mutate()
                    DrawableCompat.setTint(
                        it,
                        context.resources
                            .getColor(R.color.card_dark)
                    )
                    binding.buttonLayout.background =
                        it
                }
            }
        } catch (e: Exception) {
        }


    }
}
