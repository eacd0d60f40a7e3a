package com.example.controlacceso.presenter.spectacles

import com.example.controlacceso.local.dtos.SpectacleDTO

// Maps a list index to the content type of the item at that position
fun SpectaclesScreenSpectaclesScreenInvokeInlinedItemsDefaultClosure1x3(
    contentType: (SpectacleDTO) -> Any?,
    items: List<SpectacleDTO>
): (Int) -> Any? = { index -> contentType(items[index]) }
