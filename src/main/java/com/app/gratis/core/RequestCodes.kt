package com.app.gratis.core

/** Request codes of startActivityForResult calls, which come back in onActivityResult. */
object RequestCodes {
    /** The share chooser of the product page. */
    const val shareRequestCode = 1001
}
