/*
 * Screen states: either still loading or holding a loaded list of spectacles.
 */
package com.example.controlacceso.presenter.spectacles

import com.example.controlacceso.local.dtos.SpectacleDTO

sealed interface State  {

    data object Loading : State

    data class Result(val result: List<SpectacleDTO>) : State
}
