/*
 * Screen state is either Loading, which carries no data, or Result, which holds the enablement
 * list.
 */
package com.example.controlacceso.presenter.enablements

import com.example.controlacceso.remote.response.HabilitacionControlResponse

public sealed interface State {
  public data object Loading : State

  public data class Result(public val items: List<HabilitacionControlResponse>) : State
}
