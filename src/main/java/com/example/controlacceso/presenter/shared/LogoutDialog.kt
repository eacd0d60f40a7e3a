/*
 * Shows a yes/no logout confirmation and reports the choice through onResult: true only from the
 * Si button, and false from No or any dismissal.
 */
package com.example.controlacceso.presenter.shared

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

@Composable
fun LogoutDialog(onResult: (Boolean) -> Unit) {
    // Pressing back or tapping outside also reports false. The dialog never hides itself, so the
    // caller must stop showing it once onResult fires.
    AlertDialog(
        containerColor = Color.White,
        onDismissRequest = {
            onResult(false)
        },
        confirmButton = {
            TextButton(
                onClick = {
                    onResult(true)
                },
            ) {
                Text(text = "Si")
            }
        },
        dismissButton = {
            TextButton(
                onClick = {
                    onResult(false)
                },
            ) {
                Text(text = "No")
            }
        },
        title = {
            Text(text = "Cerrar session")
        },
        text = {
            Text(text = "¿Estás seguro?")
        },
    )
}
