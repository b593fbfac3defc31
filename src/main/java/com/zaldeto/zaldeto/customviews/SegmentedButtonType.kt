/*
 * Any value shown in a SegmentedButton; label becomes the cell text.
 */
package com.zaldeto.zaldeto.customviews

interface SegmentedButtonType {
    var label: String
}
