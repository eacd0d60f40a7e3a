/*
 * Defines a set of layout design values: paddings as plain properties and text styles as
 * composable functions, so implementations can build styles from composition state, and the styles
 * can only be read from inside a composable.
 */
package com.example.controlacceso.presenter.style

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle

interface LayoutDesign {

    // Spacing
    val windowPadding: PaddingValues
    val statusIconPadding: PaddingValues
    val statusRowPadding: PaddingValues
    val statusRowDividerPadding: PaddingValues
    /**
     * Typed as a PaddingValues set like the other spacings, not as a single size.
     */
    val verticalSpacing: PaddingValues
    val titlePadding: PaddingValues

    // Styling text fonts
    @Composable
    fun tabSelectorFontStyle(): TextStyle

    @Composable
    fun titleStyle(): TextStyle

    @Composable
    fun accessLabelStyle(): TextStyle

    @Composable
    fun accessCounterStyle(): TextStyle

    @Composable
    fun errorTitleStyle(): TextStyle

    @Composable
    fun errorDescriptionStyle(): TextStyle

    @Composable
    fun buttonLabelStyle(): TextStyle

    @Composable
    fun usernameStyle(): TextStyle

    @Composable
    fun userdocStyle(): TextStyle

    @Composable
    fun syncLabelStyle(): TextStyle
}
