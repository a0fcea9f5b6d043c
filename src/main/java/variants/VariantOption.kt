/*
 * Entry order matters, because readers pick these options by position.
 */
package variants

/**
 * The options a product variant differs by. VariantViewModel.selectedOptionName reads them by
 * position: colour, assortment, size, volume.
 */
enum class VariantOption {
    Color,
    Assortment,
    Size,
    Volume
}
