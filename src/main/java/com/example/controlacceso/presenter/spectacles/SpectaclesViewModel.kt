/*
 * Feeds the spectacles screen from the use case.
 */
package com.example.controlacceso.presenter.spectacles

import androidx.lifecycle.ViewModel

import com.example.controlacceso.presenter.usecase.SpectaclesCase

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class SpectaclesViewModel(spectaclesCase: SpectaclesCase) : ViewModel() {
    /**
     * Each list the use case emits is wrapped in a Result, so this flow never emits Loading.
     */
    val spectacles: Flow<State.Result> = spectaclesCase().map(State::Result)
}
