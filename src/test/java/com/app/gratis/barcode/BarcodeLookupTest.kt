/*
 * Calls the backend's Search.getProductWithBarcode directly through Members.call and checks what
 * the barcode screen relies on. A known code returns its product with the detail attributes, an
 * unknown code gives 404 and an empty one 400.
 */
package com.app.gratis.barcode

import com.app.gratis.Program
import com.app.gratis.account.Members
import com.app.gratis.service.retterResponse.productDetail.RetterProductDetailResponse
import com.selradex.rio.cloud.RioErrorResponse
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The rules the barcode reader rests on: Search.getProductWithBarcode on the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class BarcodeLookupTest {

    @Before
    fun backend() {
        // The property is read only for the effect of reading it; its value is discarded.
        Program.backendUrl
    }

    /**
     * The barcode goes into the request map as given, so null and blank values reach the backend
     * unchanged.
     */
    private fun lookUp(barcode: String?) = Members.call(
        "Search", "default", "getProductWithBarcode", mapOf("barcode" to barcode), RetterProductDetailResponse::class.java
    )

    @Test
    fun aBarcodeFindsItsProductWithTheDetailFields() {
        // Spaces around the code do not stop the match; both the id and productKey come back as
        // 105.
        val (answer, error) = lookUp(" 869000000105 ")
        assertNull(error)
        assertEquals("105", answer!!.product!!.id)
        assertEquals("105", answer.product!!.getAttributeValue("productKey"))
        // getDisplayName must agree with the product's displayName attribute.
        assertEquals(answer.product!!.getAttributeValue("displayName"), answer.getDisplayName())
    }

    @Test
    fun anUnknownOrMissingBarcodeIsAnError() {
        assertEquals(404, (lookUp("0000000000000").second as RioErrorResponse).code)
        assertEquals(400, (lookUp("").second as RioErrorResponse).code)
    }
}
