/*
 * Wraps content in a Material 3 theme built on one fixed dark color scheme, with black primary and
 * white background, and recolors the hosting activity's status bar to match that primary.
 */
package com.example.controlacceso.presenter.style

import android.app.Activity
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalView
import androidx.core.view.WindowCompat

private val BaseColorScheme = darkColorScheme(
    primary = Color.Black,
    onPrimary = Color.White,
    background = Color.White,
    onBackground = Color.Black,
    onSurfaceVariant = Color.Black,
)

@Composable
fun TacaTheme(
    content: @Composable () -> Unit
) {

    val view = LocalView.current
    // The layout editor preview has no Activity behind the view, so the cast to Activity below
    // would fail there.
    if (!view.isInEditMode) {
        SideEffect {
            val window = (view.context as Activity).window
            window.statusBarColor = BaseColorScheme.primary.toArgb()
            // Passing false requests light status bar icons, which stay readable on the black bar.
            WindowCompat.getInsetsController(window, view).isAppearanceLightStatusBars = false
        }
    }

    MaterialTheme(
        colorScheme = BaseColorScheme,
        typography = Typography,
        content = content
    )
}
