/*
 * Sorts ImagesItem values ascending by fileName, null items and names first.
 */
package com.app.gratis.service.retterResponse.orderDetail

class ImagesItemComparator : Comparator<ImagesItem?> {
    override fun compare(a: ImagesItem?, b: ImagesItem?): Int =
        compareValues(a?.fileName, b?.fileName)
}
