/*
 * Labels one row whose several values come as a single TallyMultiLineValue.
 */
package com.zaldeto.zaldeto.model

data class TallyMultiLine(val label: String, val values: TallyMultiLineValue)
