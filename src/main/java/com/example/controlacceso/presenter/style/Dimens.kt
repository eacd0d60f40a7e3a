/*
 * Holds the fixed spacing (dp) and font sizes (sp) shared by the style code, so layouts read one
 * named value instead of literals. Several sizes come in a regular and a smaller _COMPACT pair,
 * for example 60.sp and 52.sp for the access counter quantity.
 */
package com.example.controlacceso.presenter.style

import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * Sizes are plain vals because dp and sp values cannot be const, while the Float weights below can
 * be.
 */
object Dimens {
    // Padding values
    val PADDING_LARGE = 30.dp
    val PADDING_MEDIUM = 15.dp
    val PADDING_SMALL = 8.dp
    val PADDING_SMALLER = 4.dp

    // App bar sizes
    val APPBAR_LOGO_HEIGHT = 25.dp
    val APPBAR_STATUS_HEIGHT = 25.dp

    // Text font sizes
    val ENTRIES_COUNTER_QUANTITY_SIZE = 54.sp
    val ACCESS_COUNTER_COLUMN_QUANTITY_SIZE = 60.sp
    val ACCESS_COUNTER_COLUMN_QUANTITY_SIZE_COMPACT = 52.sp
    val ACCESS_COUNTER_COLUMN_LABEL_SIZE = 19.sp
    val ACCESS_COUNTER_COLUMN_LABEL_SIZE_COMPACT = 14.sp
    val ERROR_TITLE_SIZE = 25.sp
    val ERROR_TITLE_SIZE_COMPACT = 22.sp
    val ERROR_DESCRIPTION_SIZE = 22.sp
    val ERROR_DESCRIPTION_SIZE_COMPACT = 19.sp
    val MANUAL_ENTRY_TEXT_SIZE = 20.sp
    val DIALOG_TITLE_SIZE = 21.sp
    val USER_INFO_TEXT_SIZE = 20.sp
    val USER_INFO_TEXT_SIZE_COMPACT = 16.sp
    val USER_DOC_TEXT_SIZE_COMPACT = 14.sp
    val BUTTON_LABEL_SIZE_COMPACT = 19.sp
    val SYNC_LABEL_TEXT_SIZE_COMPACT = 12.sp
    val ROW_DESCRIPTION_TEXT_SIZE = 16.sp
    val SPECTACLES_FUNCTION_FONT_SIZE = 20.sp
    val SPECTACLES_BURNT_ENTRIES_FONT_SIZE = 35.sp
    val SPECTACLES_BURNT_ENTRIES_LABEL_FONT_SIZE = 10.sp

    // Spectacles column weights
    const val SPECTACLES_LEFT_COLUMN_WEIGHT = 3f
    const val SPECTACLES_RIGHT_COLUMN_WEIGHT = 1f

    // Weight
    const val FULL_WEIGHT_RATIO = 1f
}
