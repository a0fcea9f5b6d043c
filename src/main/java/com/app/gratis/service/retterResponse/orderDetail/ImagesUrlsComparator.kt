/*
 * Sorts ImagesUrls values ascending by fileName, placing null items and null file names first.
 */
package com.app.gratis.service.retterResponse.orderDetail

import com.app.gratis.service.retterResponse.productDetail.ImagesUrls

class ImagesUrlsComparator : Comparator<ImagesUrls?> {
    override fun compare(a: ImagesUrls?, b: ImagesUrls?): Int =
        compareValues(a?.fileName, b?.fileName)
}
