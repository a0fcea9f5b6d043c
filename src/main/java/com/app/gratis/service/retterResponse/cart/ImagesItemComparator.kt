/*
 * Orders ImagesItem values by id using compareValues, so a null item or a null id sorts before any
 * non-null id.
 */
package com.app.gratis.service.retterResponse.cart

import com.app.gratis.service.retterResponse.productDetail.ImagesItem

import java.util.Comparator

class ImagesItemComparator : Comparator<ImagesItem?> {
    override fun compare(p0: ImagesItem?, p1: ImagesItem?): Int {
        return compareValues(p0?.id, p1?.id)
    }
}
