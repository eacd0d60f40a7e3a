package com.example.controlacceso.presenter.home

import androidx.compose.runtime.MutableState

internal class HomeScreenManualEntryDialogClosure4x1x1(private val ticketState: MutableState<String>) : (String) -> Unit {

  override fun invoke(ticket: String) {
    ticketState.value = ticket
  }
}
