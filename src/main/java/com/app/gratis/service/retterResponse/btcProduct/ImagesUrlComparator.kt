/*
 * Orders ImagesUrls values by fileName for ProductsItem; null items or null fileNames sort before
 * all others.
 */
package com.app.gratis.service.retterResponse.btcProduct

import com.app.gratis.service.retterResponse.productDetail.ImagesUrls

class ImagesUrlComparator : Comparator<ImagesUrls?> {
    override fun compare(o1: ImagesUrls?, o2: ImagesUrls?): Int = compareValues(o1?.fileName, o2?.fileName)
}
