/*
 * Turns a scanned pass string into a PassDTO: the text after a four-character prefix is
 * Base45-decoded, inflated when Zlib-compressed, decoded as a COSE_Sign1 object, checked against
 * public keys stored as raw resources, and the JSON held in a CWT claim is bound to PassDTO with
 * Moshi. parse drives the whole chain and returns null when any step throws, so a bad signature
 * and malformed input look the same to callers.
 */
package com.example.controlacceso.util

import android.content.Context
import com.example.controlacceso.R
import com.example.controlacceso.local.dtos.PassDTO
import com.squareup.moshi.Moshi
import com.upokecenter.cbor.CBORObject
import java.io.IOException
import java.io.StringReader
import java.lang.reflect.Field
import java.security.PublicKey
import java.security.SignatureException
import org.bouncycastle.asn1.x509.SubjectPublicKeyInfo
import org.bouncycastle.openssl.PEMParser
import org.bouncycastle.openssl.jcajce.JcaPEMKeyConverter
import se.digg.dgc.encoding.Base45
import se.digg.dgc.encoding.Zlib
import se.digg.dgc.signatures.cose.CoseSign1_Object

object PassParser {
    /**
     * Claim keys read from the CWT payload; CBOR_FIELD_1 is tried first and CBOR_FIELD_2 only when
     * the first is absent.
     */
    private const val CBOR_FIELD_1 = 99
    private const val CBOR_FIELD_2 = 98

    fun parse(value: String, context: Context): PassDTO? {
        var pass: PassDTO? = null
        try {
            // Input shorter than four characters makes substring throw, which the catch below
            // turns into a null result.
            val withoutPrefix = value.substring(4)  // Eliminamos las primeras 4 letras (prefijo)
            val decoded = Base45.getDecoder().decode(withoutPrefix)
            val decompressed = if (Zlib.isCompressed(decoded)) Zlib.decompress(decoded, false) else decoded

            val coseDecoded: CoseSign1_Object = CoseSign1_Object.decode(decompressed)
            // verifySignature has to run before any claim is read, because it throws when no key
            // verifies and that stops parsing.
            verifySignature(coseDecoded, context)
            var cwtClaim: CBORObject? = coseDecoded.cwt.getClaim(CBOR_FIELD_1)
            // si no existe el claim 99 se usa el 98
            if (cwtClaim == null) { cwtClaim = coseDecoded.cwt.getClaim(CBOR_FIELD_2) }
            // If neither claim exists, the !! throws and the pass is reported as invalid through
            // the null return; parseCBOR then strips any double quotes around this text.
            val dataCwt = cwtClaim!!.toString()
            pass = parseCBOR(dataCwt)
        } catch (e: Exception ) {
            // Cualquier error aqui significa que el QR no es valido
        }
        return pass
    }

    private fun verifySignature(cose: CoseSign1_Object, context: Context) {
        // Each public static field of the generated R.raw class holds a resource id, so reflection
        // lets every raw resource be tried as a PEM public key.
        val rawObjects: Array<Field> = R.raw::class.java.fields
        var verifySuccess = false
        var lastException: SignatureException? = null

        // the signature is possibly signed with any of the public keys in the raw resources
        // we try to verify every certificate, and if one is correct, we have a success
        for (i in rawObjects.indices) {
            if (verifySuccess) {
                break
            }
            // Only SignatureException is caught for each key, so a resource that fails to load or
            // parse as a key throws straight out to parse; when no key verifies, the last
            // signature failure is rethrown.
            try {
                // getInt receives the Field itself as its receiver, which Java reflection ignores
                // for a static field.
                cose.verifySignature(getPublicKeyFromFile(rawObjects[i].getInt(rawObjects[i]), context))
                verifySuccess = true
            } catch (e: SignatureException) {
                lastException = e
            }
        }
        if (!verifySuccess && lastException != null) {
            throw lastException
        }
    }

    @Throws(IOException::class)
    private fun getPublicKeyFromFile(file: Int, context: Context): PublicKey {
        val resources = context.resources
        val pemString = resources.getRawText(file)
        val pemParser = PEMParser(StringReader(pemString))
        // The PEM block read must convert to SubjectPublicKeyInfo, meaning a public key;
        // JcaPEMKeyConverter then builds the JCA PublicKey from it.
        val keyPair = SubjectPublicKeyInfo.getInstance(pemParser.readObject())
        val converter = JcaPEMKeyConverter()
        return converter.getPublicKey(keyPair)
    }

    @Throws(IOException::class)
    private fun parseCBOR(cbor: String): PassDTO? {
        var start = 0
        var end = cbor.length - 1
        var foundStart = false
        // We just need to strip the surrounding quotes to get the JSON text
        while (start <= end) {
            // While foundStart is false, start moves past leading quotes; after that, end moves
            // back over trailing quotes. Example: for "{}" wrapped in quotes (length 4), start
            // becomes 1 and end becomes 2, so the substring is {}. A string made only of quotes
            // leaves an empty substring.
            val isQuote = cbor.get(if (foundStart) end else start) == '"'
            if (!foundStart) {
                if (!isQuote) {
                    foundStart = true
                    continue
                }
                start++
            } else {
                if (!isQuote) {
                    break
                }
                end--
            }
        }
        val cleanJsonStr = cbor.subSequence(start, end+1).toString()
        val moshi = Moshi.Builder().build()
        val jsonAdapter = moshi.adapter(PassDTO::class.java)
        // Malformed JSON makes fromJson throw, and parse turns that into null.
        return jsonAdapter.fromJson(cleanJsonStr)
    }
}
