/*
 * Orders ImagesItem values by fileName; null items or null fileNames sort first.
 */
package com.app.gratis.service.retterResponse.btcProduct

class ImagesItemComparator : Comparator<ImagesItem?> {
    override fun compare(o1: ImagesItem?, o2: ImagesItem?): Int = compareValues(o1?.fileName, o2?.fileName)
}
