package com.example.controlacceso.presenter.spectacles

import com.example.controlacceso.local.dtos.SpectacleDTO

// Stable key of a spectacle in the list: its id
internal val spectacleKey = { spectacle: SpectacleDTO -> spectacle.id }
