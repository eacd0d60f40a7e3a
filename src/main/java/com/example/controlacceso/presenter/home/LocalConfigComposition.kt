/*
 * Exposes the current ConfigDTO to composables under a provider; without one, readers get
 * ConfigDTO.empty().
 */
package com.example.controlacceso.presenter.home

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalOf

import com.example.controlacceso.local.dtos.ConfigDTO

val LocalConfigComposition: ProvidableCompositionLocal<ConfigDTO> = compositionLocalOf { ConfigDTO.empty() }
