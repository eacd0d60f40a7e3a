/*
 * Exposes the use case's enablement lists as a flow of results and saves a chosen selection to
 * preferences. enablements wraps each emitted list in State.Result. saveEnablementSelection runs
 * in viewModelScope, stores the selected ids and the re-entry flag, then calls onFinish.
 */
package com.example.controlacceso.presenter.enablements

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.example.controlacceso.presenter.usecase.GetEnablementsCase
import com.example.controlacceso.remote.response.HabilitacionControlResponse
import com.example.controlacceso.util.CAPreferences
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

class EnablementsViewModel(case: GetEnablementsCase,
    preferences: CAPreferences) : ViewModel() {
  private val preferences: CAPreferences

  /**
   * Each emitted list is wrapped in State.Result, so this flow never emits State.Loading.
   */
  public final val enablements: Flow<State.Result> = case.invoke().map { State.Result(it) }

  init {
    this.preferences = preferences
  }

  public fun saveEnablementSelection(items: List<HabilitacionControlResponse>, onFinish: () -> Unit): Job {
    return viewModelScope.launch {
      val ids: List<Int> = items.map { it.id }
      // Re-entry is allowed if any selected enablement permits it
      val allowsEntry: Boolean = items.any { it.permiteReingreso }
      // An empty selection stores an empty id list, and the flag is false.
      this@EnablementsViewModel.preferences.setEnablements(ids)
      this@EnablementsViewModel.preferences.setAllowsEntry(allowsEntry)
      // This runs only after both preference writes have been issued.
      onFinish.invoke()
    }
  }
}
