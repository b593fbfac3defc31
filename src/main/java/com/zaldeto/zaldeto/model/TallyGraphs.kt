/*
 * Pairs the explanation graph with the allocation graph in one value.
 */
package com.zaldeto.zaldeto.model

data class TallyGraphs(val explanation: TallyExplanationGraph, val allocation: TallyAllocationGraph)
