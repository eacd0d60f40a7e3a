package com.example.controlacceso.presenter.style

import androidx.compose.material3.Typography
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.sp

// Input fields and rows use the display styles
val Typography = Typography(
    displayLarge = TextStyle(fontSize = 20.sp),
    displayMedium = TextStyle(fontSize = 16.sp),
)
