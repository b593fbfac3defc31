/*
 * Keeps the chart's AdapterItems in an AsyncListDiffer and lets each item bind its own view
 * holder. A caller submits a list with updateAsync and gets onDone once the new list is in place.
 * Until then the count and getAdapterItem still read the previous list.
 */
package com.zaldeto.zaldeto.screens.consumption.chart

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.zaldeto.zaldeto.databinding.ViewItemConsumptionBinding
import com.zaldeto.zaldeto.screens.consumption.ConsumptionItem

// The bars of the consumption chart; new lists are diffed off the main thread by id and content hash
class ConsumptionAdapter : RecyclerView.Adapter<ConsumptionAdapter.ViewHolder>() {

    class ViewHolder(val binding: ViewItemConsumptionBinding) : RecyclerView.ViewHolder(binding.root) {
        var item: ConsumptionItem? = null
    }

    private val differ = AsyncListDiffer(this, object : DiffUtil.ItemCallback<AdapterItem>() {
        override fun areItemsTheSame(oldItem: AdapterItem, newItem: AdapterItem) = oldItem.getId() == newItem.getId()
        override fun areContentsTheSame(oldItem: AdapterItem, newItem: AdapterItem) = oldItem.getContentHash() == newItem.getContentHash()
    })

    /**
     * The copy means a caller passing the same list object again still gets a diff, since the
     * differ skips a list identical to its current one.
     */
    fun updateAsync(items: List<AdapterItem>, onDone: () -> Unit) = differ.submitList(items.toList(), onDone)

    fun getAdapterItem(position: Int): AdapterItem = differ.currentList[position]

    fun clear() = differ.submitList(null)

    override fun getItemCount() = differ.currentList.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(ViewItemConsumptionBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getAdapterItem(position)
        // A non-ConsumptionItem sets holder.item to null, so a recycled holder never keeps its
        // previous item.
        holder.item = item as? ConsumptionItem
        item.onBind(holder, position)
    }
}
