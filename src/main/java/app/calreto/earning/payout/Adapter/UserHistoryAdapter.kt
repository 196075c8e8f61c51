/*
 * Lists history entries as rows that show a first name, a last name and a date. Each row comes
 * from a UserhistoryitemBinding and is filled from the Data at its position. The date passes
 * through NinjaFunction().formatTimeStamp.
 */
package app.calreto.earning.payout.Adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import app.calreto.earning.payout.CommonClass.NinjaFunction
import app.calreto.earning.payout.NinjaResponse.PointHistoryResponse.Data
import app.calreto.earning.payout.databinding.UserhistoryitemBinding

class UserHistoryAdapter(
    activity: Activity,
    private val data: ArrayList<Data>
) : RecyclerView.Adapter<UserHistoryAdapter.ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            UserhistoryitemBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Two trailing spaces separate the first name from the last name, which sits in its own
        // TextView.
        holder.binding.firstName.text = data[position].firstName + "  "
        holder.binding.lastName.text = data[position].lastName
        // entryDate is shown only in the form that formatTimeStamp returns, using a new
        // NinjaFunction for each bind.
        holder.binding.date.text =
            NinjaFunction().formatTimeStamp(data[position].entryDate)
    }

    override fun getItemCount(): Int {
        return data.size
    }

    class ViewHolder(val binding: UserhistoryitemBinding) : RecyclerView.ViewHolder(binding.root)
}
