/*
 * Draws text that shrinks its own font until it fits. Each layout with visual overflow lowers a
 * remembered size, which recomposes the Text and lays it out again.
 */
package com.example.controlacceso.presenter.shared

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.graphics.Color

/**
 * Each overflowing pass keeps 90% of the size, so 20sp becomes 18sp, then 16.2sp.
 */
private const val RESIZE_RATIO: Float = 0.9F

@Composable
fun SizeableText(
    text: String,
    style: TextStyle,
    modifier: Modifier = Modifier,
    color: Color = style.color,
    textAlign: TextAlign? = null,
    maxLines: Int = 1,

) {
    val measuredFontSize = remember { mutableStateOf(style.fontSize) }

    // Shrinks the font on each layout pass until the text no longer overflows
    val onTextLayout = remember(measuredFontSize, RESIZE_RATIO) {
        { layoutResult: TextLayoutResult ->
            if (layoutResult.hasVisualOverflow) {
                val currentFontSize = measuredFontSize.value
                // Writing the state recomposes with the smaller size, and the loop ends on the
                // first layout without overflow.
                measuredFontSize.value = currentFontSize * RESIZE_RATIO
            }
        }
    }

    // The explicit fontSize overrides the size given in style.
    Text(
        text = text,
        modifier = modifier,
        color = color,
        fontSize = measuredFontSize.value,
        textAlign = textAlign,
        maxLines = maxLines,
        onTextLayout = onTextLayout,
        style = style,
    )
}
