/*
 * Checks ScanViewModel.decodePassInfo against passes built in the test: a CBOR map with the
 * holder's data and doses goes into a CWT claim, signed as COSE_Sign1 with ES256 by the key in
 * pass_private_key.pem. The result is then zlib-compressed, Base45-encoded and given the HC1:
 * prefix. A pass signed by that key is decoded with its vaccine status; another key or text that
 * is no pass gives null.
 */
package com.example.controlacceso

import com.example.controlacceso.local.dtos.PassDTO
import com.example.controlacceso.local.dtos.VaccineStatus
import com.example.controlacceso.presenter.home.ScanViewModel
import com.upokecenter.cbor.CBORObject
import java.io.File
import java.security.KeyPairGenerator
import java.security.PrivateKey
import java.security.spec.ECGenParameterSpec
import org.bouncycastle.asn1.pkcs.PrivateKeyInfo
import org.bouncycastle.openssl.PEMParser
import org.bouncycastle.openssl.jcajce.JcaPEMKeyConverter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.koin.core.context.GlobalContext
import se.digg.dgc.encoding.Base45
import se.digg.dgc.encoding.Zlib
import se.digg.dgc.signatures.cose.CoseSign1_Object
import se.digg.dgc.signatures.cose.SignatureAlgorithm
import se.digg.dgc.signatures.cwt.Cwt

class PassTest : AppScenario() {

    private val issuerKey: PrivateKey = File("src/test/resources/pass_private_key.pem").reader().use {
        JcaPEMKeyConverter().getPrivateKey(PEMParser(it).readObject() as PrivateKeyInfo)
    }

    // a pass the way the parser reads it: prefix, Base45, zlib, COSE_Sign1 over a CWT whose claim holds the pass
    private fun pass(claim: Int, doses: Int, key: PrivateKey = issuerKey): String {
        // The holder's data is fixed, so the decoded name can be compared with Ana Pérez.
        val info = CBORObject.NewMap().Add("Date", "2026-12-01").Add("Name", "Ana Pérez").Add("CountryCode", "UY")
            .Add("DocumentType", "CI").Add("DocumentNumber", "41236540")
            .Add("VaccinationInfo", CBORObject.NewMap().Add("Doses", CBORObject.NewArray().apply {
                // Doses are written from highest to lowest number; for doses = 3 they are 3, 2 and
                // 1, dated 2021-03-10, 2021-02-10 and 2021-01-10. With doses = 0 the array stays
                // empty.
                for (number in doses downTo 1) Add(CBORObject.NewMap().Add("Number", number).Add("Date", "2021-0$number-10").Add("Vaccine", "Pfizer"))
            }))
        // Protected header label 1 is COSE's algorithm header, set to ES256 to match the P-256 key
        // in the PEM.
        val cose = CoseSign1_Object.builder()
            .protectedAttribute(CBORObject.FromObject(1), SignatureAlgorithm.ES256.cborObject)
            .content(Cwt.builder().issuer("UY").claim(claim, info).build().encode())
            .build()
        cose.sign(key, null)
        return "HC1:" + Base45.getEncoder().encodeToString(Zlib.compress(cose.encode()))
    }

    /**
     * Decodes through the ScanViewModel that Koin holds.
     */
    private fun decode(value: String): PassDTO? = GlobalContext.get().get<ScanViewModel>().decodePassInfo(value, Host.app)

    @Test
    fun aSignedPassIsDecodedWithItsVaccineStatus() {
        val pass = decode(pass(99, doses = 3))!!
        assertEquals("Ana Pérez", pass.name)
        // The pass is written with three doses, yet the decoded list is expected to hold only
        // numbers 1 and 2 and the status COMPLETE.
        assertEquals(listOf(1, 2), pass.vaccines.map { it.number })
        assertEquals(VaccineStatus.COMPLETE, pass.vaccineStatus)
    }

    @Test
    fun withoutClaim99TheClaim98IsRead() {
        // Under claim 98, one dose is expected to give SINGLE and none to give NONE.
        assertEquals(VaccineStatus.SINGLE, decode(pass(98, doses = 1))!!.vaccineStatus)
        assertEquals(VaccineStatus.NONE, decode(pass(98, doses = 0))!!.vaccineStatus)
    }

    @Test
    fun aPassSignedByAnotherKeyOrTextThatIsNoPassGivesNone() {
        // A fresh P-256 key produces a well-formed pass whose signature does not match the issuer
        // key, so decoding gives null.
        val otherKey = KeyPairGenerator.getInstance("EC").apply { initialize(ECGenParameterSpec("secp256r1")) }.generateKeyPair().private
        assertNull(decode(pass(99, doses = 2, key = otherKey)))
        assertNull(decode("HC1:no es un pase"))
    }
}
