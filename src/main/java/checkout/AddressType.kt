package checkout

/** Which address of the checkout is being picked or edited. */
enum class AddressType {
    DELIVERY,
    INVOICE,
}
