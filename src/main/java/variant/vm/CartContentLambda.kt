/*
 * Composable body object that picks one of three renderings by the mode its constructor fixes:
 * mode 0 draws ComposeUtils.VariantContent, mode 1 an employee-discount ArrowRow from a cart
 * summary, and mode 2 a list of SelectionItem rows. Each public constructor stores its arguments
 * in the shared source, handler and extra slots, so the casts in c must match the mode that
 * constructor wrote. In every mode c takes the composer and changed bits from its second and third
 * arguments, ignores the first, and returns Unit.
 */
package variant.vm

import com.selvovo.android.R
import com.selvovo.android.core.client.models.CartSummaryResponse
import cart.CartActionLambda
import app.cart3.CartViewModel
import app.ui.components.ArrowRowKt
import app.ui.components.ItemSelectionState
import navigation.Navigator
import selection.ItemSelectLambda
import app.ui.support2.ComposeUtils

/**
 * The slots are untyped so one class can carry three argument sets; flag is passed on in mode 0,
 * hides the discount row in mode 1, and goes into each click handler in mode 2.
 */
class CartContentLambda private constructor(
    private val mode: Int,
    private val source: Any?,
    private val flag: Boolean,
    private val handler: Any?,
    private val extra: Any?,
) : qr.f {

    constructor(
        response: CartSummaryResponse,
        flag: Boolean,
        cartViewModel: CartViewModel,
        campaignState: d2.x2_2,
    ) : this(1, response, flag, cartViewModel, campaignState)

    /**
     * Mode 0 stores the navigator in handler and the test tag in extra, which differs from the
     * parameter order.
     */
    constructor(
        viewModel: VariantViewModel,
        navigator: Navigator,
        testTag: String,
        flag: Boolean,
    ) : this(0, viewModel, flag, navigator, testTag)

    constructor(
        items: List<*>,
        selectedItem: String,
        onItemSelected: qr.e_2,
        flag: Boolean,
    ) : this(2, items, flag, onItemSelected, selectedItem)

    override fun c(p0: Any?, p1: Any?, p2: Any?): Any {
        val composer = p1 as d2.s_2
        val changed = p2 as Int
        // Any mode other than 0 or 1 falls into the list branch.
        if (mode != 0) {
            if (mode != 1) {
                @Suppress("UNCHECKED_CAST")
                val items: List<String> = source as List<String>
                val selectedItem = extra as String
                val onItemSelected = handler as qr.e_2

                // When composer.T returns false, only composer.W runs and no rows are emitted; for
                // changed = 16, (16 and 17) equals 16, so the second argument is false.
                if (!composer.T(changed and 1, (changed and 17) != 16)) {
                    composer.W()
                } else {
                    // Every name equal to selectedItem is marked Selected, so duplicate names all
                    // show as selected, and no row does if selectedItem is not in the list.
                    items.forEach { itemName ->
                        val state =
                            if (itemName == selectedItem) ItemSelectionState.Selected else ItemSelectionState.UnSelected
                        // Reuses the remembered click handler unless one of its inputs changed
                        val inputsChanged = composer.f(onItemSelected) or composer.f(itemName) or composer.g(flag)
                        // The check above uses eager or, so all three composer calls run for every
                        // item even after one reports true.
                        var onClick = composer.Q()
                        if (inputsChanged || onClick === d2.m_2.a) {
                            onClick = ItemSelectLambda(itemName, onItemSelected, flag)
                            composer.n0(onClick)
                        }
                        ArrowRowKt.SelectionItem(itemName, null, state, onClick as qr.a_2, composer, 0, 2)
                    }
                }
            } else {
                val rsp = source as CartSummaryResponse
                val cartHandler = handler as CartViewModel
                val employeeCampaignState = extra as d2.x2_2

                if (!composer.T(changed and 1, (changed and 17) != 16)) {
                    composer.W()
                } else {
                    val cs = rsp.cartSummary
                    // All conditions must hold: a non-null summary, flag false, isEmployee true,
                    // and a non-null employee whose campaign flag is exactly true; a null campaign
                    // flag counts as false.
                    val shouldShowEmployeeDiscount = (cs != null) && !flag
                            && cs.isEmployee
                            && (cs.employee != null)
                            && cs.employee?.isEmployeeCampaignActive == true

                    // Each branch calls c0 with its own key and later q(false), so the calls stay
                    // paired whichever branch runs; the true branch pairs its inner c0 with the q
                    // at 125.
                    if (!shouldShowEmployeeDiscount) {
                        composer.c0(-839685290)
                        composer.q(false)
                    } else {
                        composer.c0(-839685289)
                        // Only a stored true selects the applied title; null or false selects the
                        // add-discount title.
                        val isCampaignActive = employeeCampaignState.value as Boolean?
                        val title = if (isCampaignActive == true) {
                            be.d_2.F(R.string.employee_discount_applied_title, composer)
                        } else {
                            be.d_2.F(R.string.add_employee_discount, composer)
                        }

                        // The state is read again rather than reusing isCampaignActive, and the
                        // description stays null unless it is true.
                        val description = if (employeeCampaignState.value as Boolean? == true) {
                            composer.c0(2006570014)
                            be.d_2.F(R.string.employee_discount_applied, composer)
                        } else {
                            composer.c0(2074187222)
                            null
                        }
                        composer.q(false)

                        val leadingIcon: Int? = R.drawable.plus_icon
                        // Reuses the remembered click handler unless the cart view model changed
                        val handlerChanged = composer.h(cartHandler)
                        var onClick = composer.Q()
                        if (handlerChanged || onClick === d2.m_2.a) {
                            onClick = CartActionLambda(cartHandler, 4)
                            composer.n0(onClick)
                        }

                        // Besides icon, title, description, test tag and click handler, every
                        // positional argument is a fixed literal, so the row varies only with the
                        // campaign state and cart view model.
                        ArrowRowKt.ArrowRow(
                            null, 0L, 0.0f, leadingIcon, 0L, title, 0, null, 0, false, null, null,
                            description, true, false, false, null, "mainContentEmployeeDiscount", false, null,
                            onClick as qr.a_2, composer, 0, 12585984, 0, 905175
                        )
                        composer.q(false)
                    }
                }
            }
        } else {
            val vm = source as VariantViewModel
            val navigator = handler as Navigator
            val refreshModeTestTag = extra as String

            if (!composer.T(changed and 1, (changed and 17) != 16)) {
                composer.W()
            } else {
                ComposeUtils.VariantContent(
                    vm,
                    navigator,
                    refreshModeTestTag,
                    flag,
                    composer,
                    8
                )
            }
        }
        return Unit
    }
}
