/*
 * Shared Compose helpers: a launcher that requests several permissions at once, accent-colored
 * underlined link text, a layout modifier for content turned by 90 degrees, and a Unit joiner.
 */
package com.example.controlacceso.presenter.shared

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.layout
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.TextUnit
import com.example.controlacceso.presenter.style.Colors

@Composable
fun rememberPermissions(onResult: (Boolean) -> Unit) =
    rememberLauncherForActivityResult(
        contract = ActivityResultContracts.RequestMultiplePermissions()
    ) { permissions ->
        onResult(
            permissions.values.all { it }
        )
    }

@Composable
fun String.hyperlinkStyle(fontSize: TextUnit) = buildAnnotatedString {
    append(this@hyperlinkStyle)
    // The style covers the whole string, from index 0 up to its length.
    addStyle(
        style = SpanStyle(
            color = Colors.accent,
            fontSize = fontSize,
            textDecoration = TextDecoration.Underline
        ),
        start = 0,
        end = length
    )
}

// Swaps the measured width and height and recenters, for content rotated by 90 degrees.
fun Modifier.vertical() = layout { measurable, constraints ->
    val placeable = measurable.measure(constraints)
    layout(placeable.height, placeable.width) {
        // With width 100 and height 40, the box is 40 by 100 and the content goes at x -30, y 30,
        // so both centers fall at (20, 50).
        placeable.place(
            x = -(placeable.width / 2 - placeable.height / 2),
            y = -(placeable.height / 2 - placeable.width / 2)
        )
    }
}

// Joins two Unit expressions into one; does nothing else.
infix fun Unit.and(other: Unit) = Unit
