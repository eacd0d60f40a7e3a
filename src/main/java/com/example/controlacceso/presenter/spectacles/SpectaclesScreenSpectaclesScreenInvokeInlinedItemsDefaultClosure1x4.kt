package com.example.controlacceso.presenter.spectacles

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

import com.example.controlacceso.local.dtos.SpectacleDTO

fun SpectaclesScreenSpectaclesScreenInvokeInlinedItemsDefaultClosure1x4(items: List<SpectacleDTO>): @Composable LazyItemScope.(Int) -> Unit =
    { index -> SpectacleListItem(items[index]) }
