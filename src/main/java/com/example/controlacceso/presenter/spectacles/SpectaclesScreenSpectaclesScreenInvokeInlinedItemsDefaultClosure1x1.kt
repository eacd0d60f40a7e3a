package com.example.controlacceso.presenter.spectacles

val SpectaclesScreenSpectaclesScreenInvokeInlinedItemsDefaultClosure1x1: (Any?) -> Any? = { null }
