/*
 * Holds shared constants: a list of host and URL strings, and a Turkish locale built from the
 * tr-TR tag.
 */
package app.defaults

import java.util.Locale

object ExternalLinks {
    val externalHosts = listOf(
        "kariyer.store.example",
        "beautyshop.example",
        "instagram.com",
        "facebook.com",
        "x.com",
        "youtube.com",
        "whatsapp.com",
        "https://www.store.example/katalog"
    )
    val turkishLocale = Locale.forLanguageTag("tr-TR")
}
