/*
 * Draws one settings entry as a label above a muted value, with a divider below, all stacked in a
 * column. Passing onClick makes the whole column clickable, while leaving it null keeps the row
 * display-only.
 */
package com.example.controlacceso.presenter.config

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.example.controlacceso.presenter.style.Colors
import com.example.controlacceso.presenter.style.Dimens

@Composable
fun ConfigRow(
    label: String,
    value: String,
    modifier: Modifier = Modifier.fillMaxWidth(),
    onClick: (() -> Unit)? = null,
) {
    // The clickable is chained onto the caller's modifier, so passing a custom modifier drops the
    // default fillMaxWidth. With a null onClick the modifier is used unchanged.
    val modifierClickable = onClick?.let { modifier.clickable { it() } } ?: modifier

    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = modifierClickable,
    ) {
        Text(
            text = label,
            style = MaterialTheme.typography.displayMedium,
            modifier = Modifier.padding(bottom = Dimens.PADDING_SMALLER),
        )
        // The value shares the label's typography, and only the Placeholder colour sets it apart.
        Text(
            text = value,
            style = MaterialTheme.typography.displayMedium,
            color = Colors.Placeholder,
            modifier = Modifier.padding(bottom = Dimens.PADDING_SMALLER),
        )

        HorizontalDivider(
            modifier = Modifier.padding(top = Dimens.PADDING_SMALL, bottom = Dimens.PADDING_SMALL),
            color = Colors.Divider,
        )
    }
}
