/*
 * Holds compile-time integer constants for a custom switch's dimensions, padding, top offset,
 * minimum width and halving divisor.
 */
package com.example.controlacceso.util

object CUSTOM_SWITCH {
    const val SWITCH_VALUE_WIDTH = 30
    const val SWITCH_VALUE_HEIGHT = 5
    const val SWITCH_PADDING_DEFAULT = 25
    const val SWITCH_INNER_PADDING_DEFAULT = 20
    const val SWITCH_VALUE_TOP = 0
    const val SWITCH_MIN_WIDTH_DEFAULT = 180
    const val HALF_DIVIDER_NUMBER = 2
}
