package com.example.controlacceso.presenter.spectacles

import com.example.controlacceso.local.dtos.SpectacleDTO

// Maps a list index to the key of the item at that position
fun SpectaclesScreenSpectaclesScreenInvokeInlinedItemsDefaultClosure1x2(
    key: (SpectacleDTO) -> Any,
    items: List<SpectacleDTO>
): (Int) -> Any = { index -> key(items[index]) }
