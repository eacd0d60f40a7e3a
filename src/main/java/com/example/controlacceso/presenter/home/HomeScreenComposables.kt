/*
 * Holds ready-made composable lambdas for the home screen's top bar, a two-button dialog and a
 * scan button, so callers can hand them over as slot content. Text comes from string resources,
 * and styling comes from Colors, Dimens and the current LocalLayoutComposition.
 */
package com.example.controlacceso.presenter.home

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

import com.example.controlacceso.R
import com.example.controlacceso.presenter.shared.SizeableText
import com.example.controlacceso.presenter.style.Colors
import com.example.controlacceso.presenter.style.Dimens

object HomeScreenComposables {

    /**
     * Emits nothing, so any slot given this title renders no content.
     */
    val topBarTitle: @Composable () -> Unit = {
    }

    /**
     * The font style is read from LocalLayoutComposition during composition, so it follows
     * whichever layout composition encloses the caller.
     */
    val topBarActions: @Composable () -> Unit = {
        val buttonText = stringResource(id = R.string.textRight)
        val fontSize = LocalLayoutComposition.current.tabSelectorFontStyle()
        SizeableText(
            text = buttonText,
            style = fontSize,
            modifier = Modifier.padding(Dimens.PADDING_SMALL),
            color = Colors.TEXT_COLOR_DARK
        )
    }

    /**
     * The RowScope receiver lets this and dismissButton fill slots typed as Row content.
     */
    val confirmButton: @Composable RowScope.() -> Unit = {
        Text(text = stringResource(id = R.string.accept), color = Colors.accent)
    }

    val dismissButton: @Composable RowScope.() -> Unit = {
        Text(text = stringResource(id = R.string.cancel), color = Colors.accent)
    }

    val dialogText: @Composable () -> Unit = {
        Text(
            text = stringResource(id = R.string.ticket_manual_message),
            color = Colors.TEXT_COLOR_DARK,
            fontSize = Dimens.DIALOG_TITLE_SIZE
        )
    }


    /**
     * No padding or color is passed here, unlike topBarActions, so SizeableText's own handling
     * applies.
     */
    val scanButton: @Composable RowScope.() -> Unit = {
        val buttonText = stringResource(id = R.string.scan)
        val style = LocalLayoutComposition.current.buttonLabelStyle()
        SizeableText(text = buttonText, style = style)
    }
}
