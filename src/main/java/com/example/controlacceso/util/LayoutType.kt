/*
 * Layout choices that LayoutDesigner.from maps: FULL to the full design, anything else to compact.
 */
package com.example.controlacceso.util

enum class LayoutType {
    COMPACT,
    FULL
}
