package com.example.controlacceso.presenter.spectacles

import com.example.controlacceso.local.dtos.SpectacleDTO

// Stable key of a spectacle in the list: its id
internal val SpectaclesScreenSpectaclesScreenClosure1x1 = { spectacle: SpectacleDTO -> spectacle.id }
