/*
 * Lists rank entries as numbered rows, using a champion layout for the first entry and a normal
 * layout for the rest. Each string in data is shown as is, next to a 1-based rank such as "1.".
 */
package com.lorlezo.shared.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.lorlezo.shared.R

class RankAdapter(val context: Context, val data: MutableList<String>) :
    RecyclerView.Adapter<RankAdapter.RankViewHolder>() {
    val TYPE_CHAMPION = 1
    val TYPE_NORMAL = 2

    override fun getItemCount(): Int {
        return data.size
    }

    override fun getItemViewType(position: Int): Int {
        // Only position 0 gets TYPE_CHAMPION, which onCreateViewHolder maps to item_rank_champion.
        return if (position == 0) TYPE_CHAMPION else TYPE_NORMAL
    }

    override fun onBindViewHolder(holder: RankViewHolder, position: Int) {
        holder.tvNo.text = "${position + 1}."
        holder.tvPoint.text = data[position]
        // The view with id view is hidden on the last row and shown on every other row. It is set
        // on every bind because rows are recycled.
        if (position == data.size - 1)
            holder.view.visibility = View.GONE
        else
            holder.view.visibility = View.VISIBLE
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RankViewHolder {
        val itemView: View = if (viewType == TYPE_CHAMPION) {
            LayoutInflater.from(context).inflate(R.layout.item_rank_champion, parent, false)
        } else {
            LayoutInflater.from(context).inflate(R.layout.item_rank_normal, parent, false)
        }
        return RankViewHolder(itemView)
    }

    class RankViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tvNo: TextView = itemView.findViewById(R.id.tv_no)
        val tvPoint: TextView = itemView.findViewById(R.id.tv_point)
        val view: View = itemView.findViewById(R.id.view)
    }
}
