package com.example.controlacceso.presenter.home

import androidx.compose.runtime.MutableState

internal class HomeScreenManualEntryDialogClosure2x1x1(
  private val onEntry: (String) -> Unit,
  private val ticketState: MutableState<String>,
) : () -> Unit {

  override fun invoke() = onEntry(ticketState.value)
}
