/*
 * Binds three ready-made strings, date, consumption and reason, into the text views of the
 * item_table_view layout as a Groupie list item; the strings are shown exactly as passed, so any
 * formatting happens where the item is built.
 */
package com.zaldeto.zaldeto.screens.consumption

import android.view.View
import com.zaldeto.zaldeto.R
import com.zaldeto.zaldeto.databinding.ItemTableViewBinding
import com.xwray.groupie.viewbinding.BindableItem

// A row of the gas consumption table
class TableViewItem(private val date: String, private val consumption: String, private val reason: String) : BindableItem<ItemTableViewBinding>() {
    override fun bind(binding: ItemTableViewBinding, position: Int) {
        binding.date.text = date
        binding.consumption.text = consumption
        binding.reason.text = reason
    }

    override fun getLayout(): Int = R.layout.item_table_view

    override fun initializeViewBinding(view: View): ItemTableViewBinding = ItemTableViewBinding.bind(view)
}
