package com.example.controlacceso.presenter.home

internal class HomeScreenManualEntryDialogClosure3x1x1(private val onEntry: (String) -> Unit) : () -> Unit {

  override fun invoke() = onEntry("")
}
