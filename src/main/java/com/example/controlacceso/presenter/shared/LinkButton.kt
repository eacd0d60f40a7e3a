/*
 * Shows a text button whose label uses the app's accent color and runs the given callback when
 * pressed.
 */
package com.example.controlacceso.presenter.shared

import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import com.example.controlacceso.presenter.style.Colors

@Composable
fun LinkButton(text: String, onClick: () -> Unit) = TextButton(onClick = onClick) {
    Text(text, color = Colors.accent)
}
