/*
 * Response model whose equals and hashCode consider only id and ignore its other fields.
 */
package com.example.controlacceso.remote.response

data class HabilitacionControlResponse(
	val descripcion: String,
	val fechaHoraDesde: String,
	val fechaHoraHasta: String,
	val fechaHoraFuncion: String,
	val funcion: Funcion,
	val espectaculo: Spectacle,
	val id: Int,
	val permiteReingreso: Boolean,
	val sectoresHabilitados: List<SectoresHabilitado>
) {
	/**
	 * Two instances with the same id but a different descripcion compare equal, so a set keeps
	 * only one of them.
	 */
	override fun equals(other: Any?): Boolean {
		if (other is HabilitacionControlResponse) return  this.id == other.id
		return false
	}

	override fun hashCode(): Int {
		return id.hashCode()
	}
}
