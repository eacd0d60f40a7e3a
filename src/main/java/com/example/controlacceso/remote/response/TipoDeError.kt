/*
 * Seven fixed error categories; declaration order sets each ordinal, so INDETERMINADO is 0.
 */
package com.example.controlacceso.remote.response

enum class TipoDeError {
    INDETERMINADO,
    PARAMETROS_INCORRECTOS,
    ESTADO_ILEGAL,
    ERROR_DE_SISTEMA,
    ACCESO_DENEGADO,
    NECESITA_AUTORIZACION,
    NO_EXISTE
}
