/*
 * Feeds previews one sample of each ScanResult case in order: None, Success with a dummy Access,
 * then Error.
 */
package com.example.controlacceso.presenter.home

import com.example.controlacceso.local.db.Access

class ScanResultProvider : PreviewProvider<ScanResult>(
  ScanResult.None,
  ScanResult.Success(
    Access.dummyAccess()
  ),
  ScanResult.Error(
    message = "Ocurrió un error",
    description = "El ticket con código 55hiuoi4 no fue encontrado"
  )
)
