/*
 * Plain class holding a label and an Int, so equals compares identity, not fields.
 */
package com.zaldeto.zaldeto.model.graphs

class Previous(val label: String, val value: Int)
