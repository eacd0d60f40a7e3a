package com.example.controlacceso.presenter.home

import com.example.controlacceso.local.dtos.ConfigDTO
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ScanViewModelSpecialInlinedMapClosure2(
    private val upstream: Flow<ConfigDTO>,
    private val viewModel: ScanViewModel
) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        upstream.collect { dto ->
            // Only a single enablement resolves to a show name
            val name = if (dto.enablements.size != 1) {
                ""
            } else {
                val enablement = viewModel.enablementsCase.single(dto.enablements.first().toInt())
                enablement.espectaculo.nombre
            }
            collector.emit(name)
        }
    }
}
