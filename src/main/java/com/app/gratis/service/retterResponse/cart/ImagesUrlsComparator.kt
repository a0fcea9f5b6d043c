/*
 * Orders ImagesUrls values by fileName using compareValues, so a null entry or a null fileName
 * sorts before any non-null name.
 */
package com.app.gratis.service.retterResponse.cart

import com.app.gratis.service.retterResponse.productDetail.ImagesUrls

import java.util.Comparator

class ImagesUrlsComparator : Comparator<ImagesUrls?> {
    override fun compare(p0: ImagesUrls?, p1: ImagesUrls?): Int {
        return compareValues(p0?.fileName, p1?.fileName)
    }
}
