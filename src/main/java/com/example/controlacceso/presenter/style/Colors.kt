/*
 * Holds the app's fixed colour constants and one composable helper that builds text-field colours
 * from them. Most values are plain literals, but a few reuse another constant, so a change to one
 * of those also changes the other.
 */
package com.example.controlacceso.presenter.style

import androidx.compose.material3.TextFieldColors
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

object Colors {
    val Placeholder: Color = Color(0xFFC0C0C0)
    val Divider: Color = Color(0xFFDDDDDC)
    val accent: Color = Color(0xFF006CD8)
    val Error: Color = Color(0xFFC0392B)
    val CONNECTION_ONLINE = Color(0xFF27AE60)
    val CONNECTION_OFFLINE = Color(0xFF737070)
    val CONNECTION_ERROR = Color(0xFFFFAF00)
    val READ_STATUS_NONE: Color = Color(0xFFDDDDDD)
    /**
     * Same literal as CONNECTION_ONLINE but defined separately, so either can change without
     * affecting the other.
     */
    val READ_STATUS_SUCCESS: Color = Color(0xFF27AE60)
    /**
     * Points at Error rather than a literal, so read errors always show the same colour as general
     * errors.
     */
    val READ_STATUS_ERROR: Color = Error
    val ACCESS_INFO_BACKGROUND: Color = Color(0xFFCBE1F7)
    val TEXT_COLOR_DARK: Color = Color.Black
    val TEXT_COLOR_LIGHT: Color = Color.White
    val TEXT_COLOR_DISABLED: Color = Color.Gray
    val TAB_BACKGROUND_COLOR: Color = Color.White
    val ICON_TINT: Color = Color.White
    val ALERT_DIALOG_BACKGROUND: Color = Color.White
    val SELECTED_BACKGROUND: Color = Color(0xFFCCE1F7)

    /**
     * Must be called from composition because TextFieldDefaults.colors is composable. Placeholder
     * is used for the unfocused indicator and for both placeholder states, so changing Placeholder
     * restyles all three.
     */
    @Composable
    fun inputTextColors(): TextFieldColors = TextFieldDefaults.colors(
        focusedTextColor = Color.Black,
        unfocusedTextColor = Color.Black,
        focusedContainerColor = Color.White,
        unfocusedContainerColor = Color.White,
        focusedIndicatorColor = Color.Black,
        unfocusedIndicatorColor = Placeholder,
        focusedPlaceholderColor = Placeholder,
        unfocusedPlaceholderColor = Placeholder
    )
}
