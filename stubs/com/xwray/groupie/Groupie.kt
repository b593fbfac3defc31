// Stand-in for Groupie (com.xwray.groupie, not served): Group, Item, GroupieViewHolder and a small GroupAdapter.
package com.xwray.groupie

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

interface Group

open class GroupieViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

abstract class Item<VH : GroupieViewHolder> : Group {
    private val autoId = --lastId

    abstract fun getLayout(): Int
    abstract fun bind(viewHolder: VH, position: Int)
    @Suppress("UNCHECKED_CAST")
    open fun createViewHolder(itemView: View): VH = GroupieViewHolder(itemView) as VH
    open fun getId(): Long = autoId
    open fun isSameAs(other: Item<*>): Boolean = getLayout() == other.getLayout() && getId() == other.getId()
    open fun hasSameContentAs(other: Item<*>): Boolean = this == other

    private companion object { var lastId = 0L }
}

@Suppress("UNCHECKED_CAST")
open class GroupAdapter<VH : GroupieViewHolder> : RecyclerView.Adapter<VH>() {
    private val groups = mutableListOf<Group>()

    /**
     * Each group must itself be an Item in this stub; Groupie flattens nested groups such as a
     * Section into their items, but this cast fails on them.
     */
    fun getItem(position: Int): Item<*> = groups[position] as Item<*>
    override fun getItemCount(): Int = groups.size
    override fun getItemViewType(position: Int): Int = getItem(position).getLayout()
    override fun getItemId(position: Int): Long = getItem(position).getId()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        val view = LayoutInflater.from(parent.context).inflate(viewType, parent, false)
        return groups.map { it as Item<*> }.first { it.getLayout() == viewType }.createViewHolder(view) as VH
    }

    override fun onBindViewHolder(holder: VH, position: Int) = (getItem(position) as Item<VH>).bind(holder, position)

    fun add(group: Group) {
        groups.add(group)
        notifyItemInserted(groups.size - 1)
    }

    fun addAll(newGroups: Collection<Group>) {
        groups.addAll(newGroups)
        notifyItemRangeInserted(groups.size - newGroups.size, newGroups.size)
    }

    fun remove(group: Group) {
        val index = groups.indexOf(group)
        if (index < 0) return
        groups.removeAt(index)
        notifyItemRemoved(index)
    }

    fun clear() {
        groups.clear()
        notifyDataSetChanged()
    }

    fun update(newGroups: Collection<Group>) {
        val old = groups.map { it as Item<*> }
        val new = newGroups.map { it as Item<*> }
        val diff = DiffUtil.calculateDiff(object : DiffUtil.Callback() {
            override fun getOldListSize() = old.size
            override fun getNewListSize() = new.size
            override fun areItemsTheSame(o: Int, n: Int) = new[n].isSameAs(old[o])
            override fun areContentsTheSame(o: Int, n: Int) = new[n].hasSameContentAs(old[o])
        })
        groups.clear()
        groups.addAll(newGroups)
        diff.dispatchUpdatesTo(this)
    }

    /** Works out the change at once (no background thread), then calls [onDone]. */
    fun updateAsync(newGroups: List<Group>, onDone: (() -> Unit)? = null) {
        update(newGroups)
        onDone?.invoke()
    }
}

open class GroupieAdapter : GroupAdapter<GroupieViewHolder>()
