/*
 * Supplies compact default values for every LayoutDesign member it overrides, so an implementer
 * only overrides what differs. Paddings are built from Dimens spacing constants. Text styles start
 * from a MaterialTheme typography slot and, in most cases, replace only the font size with a
 * Dimens compact size. The style functions read MaterialTheme, so they can only be called inside
 * composition.
 */
package com.example.controlacceso.presenter.style

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle

interface CompactLayoutDesign : LayoutDesign {

    /**
     * A getter with no backing field, so each read builds a new PaddingValues from the current
     * Dimens values.
     */
    override val statusRowPadding: PaddingValues
        get() = PaddingValues(
            horizontal = Dimens.PADDING_MEDIUM,
            vertical = Dimens.PADDING_SMALLER
        )

    /**
     * Only horizontal is set, so top and bottom padding are zero.
     */
    override val statusRowDividerPadding: PaddingValues
        get() = PaddingValues(
            horizontal = Dimens.PADDING_SMALLER
        )

    /**
     * The single-argument form applies PADDING_MEDIUM to all four sides.
     */
    override val statusIconPadding: PaddingValues
        get() = PaddingValues(
            Dimens.PADDING_MEDIUM
        )

    override val titlePadding: PaddingValues
        get() = PaddingValues(Dimens.PADDING_SMALLER)

    override val windowPadding: PaddingValues
        get() = PaddingValues(horizontal = Dimens.PADDING_MEDIUM)

    override val verticalSpacing: PaddingValues
        get() = PaddingValues(vertical = Dimens.PADDING_SMALLER)

    /**
     * Returns the theme slot unchanged, so its size follows the theme rather than a Dimens compact
     * constant.
     */
    @Composable
    override fun tabSelectorFontStyle(): TextStyle = MaterialTheme.typography.titleSmall

    @Composable
    override fun titleStyle(): TextStyle = MaterialTheme.typography.titleSmall

    /**
     * copy keeps displayMedium's other attributes, such as weight and family, and swaps only the
     * font size.
     */
    @Composable
    override fun accessLabelStyle(): TextStyle = MaterialTheme.typography.displayMedium.copy(
        fontSize = Dimens.ACCESS_COUNTER_COLUMN_LABEL_SIZE_COMPACT
    )

    @Composable
    override fun accessCounterStyle(): TextStyle = MaterialTheme.typography.titleLarge.copy(
        fontSize = Dimens.ACCESS_COUNTER_COLUMN_QUANTITY_SIZE_COMPACT
    )

    @Composable
    override fun errorTitleStyle(): TextStyle = MaterialTheme.typography.displayLarge.copy(
        fontSize = Dimens.ERROR_TITLE_SIZE_COMPACT
    )

    @Composable
    override fun errorDescriptionStyle(): TextStyle = MaterialTheme.typography.displayMedium.copy(
        fontSize = Dimens.ERROR_DESCRIPTION_SIZE_COMPACT
    )

    @Composable
    override fun buttonLabelStyle(): TextStyle = MaterialTheme.typography.titleMedium.copy(
        fontSize = Dimens.BUTTON_LABEL_SIZE_COMPACT
    )

    @Composable
    override fun usernameStyle(): TextStyle = MaterialTheme.typography.titleSmall.copy(
        fontSize = Dimens.USER_INFO_TEXT_SIZE_COMPACT
    )

    /**
     * Starts from labelMedium rather than the titleSmall base used by usernameStyle, so the two
     * texts can differ in more than size.
     */
    @Composable
    override fun userdocStyle(): TextStyle = MaterialTheme.typography.labelMedium.copy(
        fontSize = Dimens.USER_DOC_TEXT_SIZE_COMPACT
    )

    /**
     * Follows the same pattern as the other styles: the labelSmall base is kept and its font size
     * is replaced with the compact sync-label size.
     */
    @Composable
    override fun syncLabelStyle(): TextStyle = MaterialTheme.typography.labelSmall.copy(
        fontSize = Dimens.SYNC_LABEL_TEXT_SIZE_COMPACT
    )

}
