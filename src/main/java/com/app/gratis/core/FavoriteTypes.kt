package com.app.gratis.core

/** Type codes that tell the favourite flow which kind of item it is given (see ArgumentKeys). */
object FavoriteTypes {
    /** A product page's RetterProductDetailResponse. */
    const val product = ArgumentKeys.productDetailType
}
