/*
 * Supplies a LayoutDesign to composables below a provider, falling back to the compact layout when
 * none is provided.
 */
package com.example.controlacceso.presenter.home

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf

import com.example.controlacceso.presenter.style.LayoutDesign
import com.example.controlacceso.util.LayoutDesigner
import com.example.controlacceso.util.LayoutType

/**
 * Static local: reads are not tracked, so changing the provided value recomposes the whole
 * subtree.
 */
val LocalLayoutComposition: ProvidableCompositionLocal<LayoutDesign> = staticCompositionLocalOf { LayoutDesigner.from(LayoutType.COMPACT) }
