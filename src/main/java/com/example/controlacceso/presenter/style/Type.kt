package com.example.controlacceso.presenter.style

import androidx.compose.material3.Typography

val Typography = Typography()
