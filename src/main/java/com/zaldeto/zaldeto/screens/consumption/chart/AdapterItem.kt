package com.zaldeto.zaldeto.screens.consumption.chart

// An item of ConsumptionAdapter: binds itself, and is told apart by its id and its content hash
interface AdapterItem {
    fun onBind(holder: ConsumptionAdapter.ViewHolder, position: Int)
    fun getId(): Long
    fun getContentHash(): String
}
