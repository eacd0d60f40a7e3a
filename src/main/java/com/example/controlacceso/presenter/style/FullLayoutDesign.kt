/*
 * Supplies default paddings and text styles for the full-size layout as an interface extending
 * LayoutDesign, so an implementer inherits every value without overriding it. Paddings come from
 * Dimens. Text styles start from the current MaterialTheme typography, and some of them replace
 * only the font size. The style functions are @Composable, so they must be called during
 * composition, where MaterialTheme is readable.
 */
package com.example.controlacceso.presenter.style

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle

interface FullLayoutDesign : LayoutDesign {
    /**
     * Each getter builds a new PaddingValues on every read, since interface properties cannot have
     * backing fields.
     */
    override val windowPadding: PaddingValues get() = PaddingValues(horizontal = Dimens.PADDING_LARGE)
    /**
     * 30.dp on all four sides, unlike windowPadding, which pads only left and right.
     */
    override val statusIconPadding: PaddingValues get() = PaddingValues(Dimens.PADDING_LARGE)
    override val statusRowPadding: PaddingValues
        get() = PaddingValues(
            horizontal = Dimens.PADDING_LARGE,
            vertical = Dimens.PADDING_SMALL
        )
    override val statusRowDividerPadding: PaddingValues
        get() = PaddingValues(
            horizontal = Dimens.PADDING_SMALL
        )
    override val verticalSpacing: PaddingValues get() = PaddingValues(vertical = Dimens.PADDING_SMALL)
    override val titlePadding: PaddingValues get() = PaddingValues(Dimens.PADDING_SMALL)

    @Composable
    override fun tabSelectorFontStyle(): TextStyle = MaterialTheme.typography.titleMedium

    @Composable
    override fun titleStyle(): TextStyle = MaterialTheme.typography.titleMedium

    @Composable
    override fun accessLabelStyle(): TextStyle = MaterialTheme.typography.displayMedium.copy(
        fontSize = Dimens.ACCESS_COUNTER_COLUMN_LABEL_SIZE
    )

    @Composable
    override fun accessCounterStyle(): TextStyle = MaterialTheme.typography.titleLarge.copy(
        fontSize = Dimens.ACCESS_COUNTER_COLUMN_QUANTITY_SIZE
    )

    @Composable
    override fun errorTitleStyle(): TextStyle = MaterialTheme.typography.displayLarge.copy(
        fontSize = Dimens.ERROR_TITLE_SIZE
    )

    @Composable
    override fun errorDescriptionStyle(): TextStyle = MaterialTheme.typography.displayMedium.copy(
        fontSize = Dimens.ERROR_DESCRIPTION_SIZE
    )

    @Composable
    override fun buttonLabelStyle(): TextStyle = MaterialTheme.typography.titleMedium

    @Composable
    override fun usernameStyle(): TextStyle = MaterialTheme.typography.titleSmall.copy(
        fontSize = Dimens.USER_INFO_TEXT_SIZE
    )

    @Composable
    override fun userdocStyle(): TextStyle = MaterialTheme.typography.labelMedium

    @Composable
    override fun syncLabelStyle(): TextStyle = MaterialTheme.typography.labelSmall
}
