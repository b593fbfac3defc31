/*
 * One row with a required value, plus a label and specification that may be null.
 */
package com.zaldeto.zaldeto.model

data class TallyLine(val label: String?, val value: String, val specification: String?)
