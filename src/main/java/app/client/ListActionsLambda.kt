/*
 * A single three-argument function object that does one of five jobs, chosen by variant. Variant 0
 * composes the add-to-list sheet, 1 and the else branch start list-element creation for a product,
 * 2 composes a list body, and 3 composes a product row followed by a list section. Each
 * constructor packs its own inputs into the same untyped fields, and invoke casts them back
 * according to variant. Composing branches cache their click handlers and content lambdas, and
 * build new ones only when a captured input reports a change.
 */
package app.client

import app.dispatch.q0_2
import actions.StateSetter
import android.content.Context
import androidx.compose.foundation.layout.FillElement
import androidx.compose.foundation.layout.HorizontalAlignElement
import androidx.compose.foundation.layout.LayoutWeightElement
import app.ui2.n6_2
import app.ui2.p8_2
import app.ui2.q3_2
import app.ui.home.f0_2
import callbacks.ValueCallback
import com.selvovo.android.R
import com.selvovo.android.core.client.models.ProductDetail
import com.selvovo.android.core.client.models.SearchProduct
import app.ui.components.ButtonStyle
import components.Components
import app.cloud.a0_2
import app.cloud.e1_2
import app.cloud.m1_2
import app.cloud.m_2
import app.cloud.s_2
import app.cloud.x2_2
import handlers.ClickHandler
import kotlinx.coroutines.CoroutineScope
import l1.i_2
import l1.q_2
import l1.t_2
import lists.ElementCreator
import modifiers.ClickModifiers
import p3.j_2
import q8.z_2
import rows.RowContent
import screens.ListContent
import service.ListService
import theme.AppColors
import theme.AppTypography
import theme.Dimens
import theme.FontSizes
import theme.Fonts
import theme.TextColors
import viewmodel.ListsViewModel
import app.screens2.y_2

// Shared three-argument lambda; [variant] selects which body runs.
class ListActionsLambda : (Any?, Any?, Any?) -> Any? {
  /**
   * Set to 0 by the first constructor and to 3 and 2 by the last two; the second constructor
   * stores whatever the caller passes.
   */
  val variant: Int
  val scope: CoroutineScope
  /**
   * These fields hold different objects depending on the constructor, so a constructor's
   * assignments and its branch's casts must match, or invoke fails with a ClassCastException.
   */
  val holder: Any?
  val handler: Any?
  val items: Any?
  val callback: Any?
  val selection: x2_2
  val subject: Any?

  constructor(
    scope: CoroutineScope,
    sheetState: n6_2,
    onDismiss: () -> Unit,
    lists: List<*>?,
    onAdd: (String) -> Unit,
    selectedList: e1_2,
    onCreateList: () -> Unit
  ) {
    variant = 0
    this.scope = scope
    holder = sheetState
    handler = onDismiss
    items = lists
    callback = onAdd
    selection = selectedList
    subject = onCreateList
  }

  /**
   * With variant 1, invoke reads item as a SearchProduct; a value outside 0 to 3 reaches the else
   * branch, which reads it as a ProductDetail.
   */
  constructor(
    scope: CoroutineScope,
    itemsState: m1_2,
    item: Any?,
    context: Context,
    selectedList: e1_2,
    sheetState: n6_2,
    nameState: e1_2,
    variant: Int
  ) {
    this.variant = variant
    this.scope = scope
    handler = itemsState
    subject = item
    items = context
    selection = selectedList
    holder = sheetState
    callback = nameState
  }

  constructor(
    products: List<*>,
    controller: z_2,
    scope: CoroutineScope,
    service: ListService,
    listName: String,
    context: Context,
    selectedList: e1_2
  ) {
    variant = 3
    items = products
    holder = controller
    this.scope = scope
    handler = service
    subject = listName
    callback = context
    selection = selectedList
  }

  constructor(
    listState: m1.u_2,
    viewModel: ListsViewModel,
    controller: z_2,
    context: Context,
    scope: CoroutineScope,
    itemsState: e1_2,
    selectedList: e1_2
  ) {
    variant = 2
    holder = listState
    handler = viewModel
    subject = controller
    items = context
    this.scope = scope
    callback = itemsState
    selection = selectedList
  }

  @Suppress("UNCHECKED_CAST")
  override fun invoke(o: Any?, o1: Any?, o2: Any?): Any? {
    return when (variant) {
      0 -> {
        val sheetState = holder as n6_2
        val onDismiss = handler as () -> Unit
        val lists = items as List<*>?
        val onAdd = callback as (String) -> Unit
        val selectedList = selection as e1_2
        val onCreateList = subject as () -> Unit
        // In this branch the arguments are a t_2, the composer and an Int change mask.
        val sheetScope = o as t_2
        val composer = o1 as s_2
        val changed = o2 as Int
        // The second argument is computed from the mask. For changed = 0x11 it is true (17 ≠ 16),
        // and for 0x10 it is false. When T returns false, nothing is emitted and W runs instead.
        if (composer.T(changed and 1, (changed and 0x11) != 16)) {
          val fillWidth: q2.p_2 = androidx.compose.foundation.layout.c_2.a
          val padding = Dimens.horizontalPadding
          val columnModifier = l1.b_2.h(androidx.compose.foundation.layout.b_2.l(fillWidth, padding, 0.0f, 2))
          val verticalArrangement = i_2.c
          val startAlignment = q2.c_2.j0
          val measurePolicy = q_2.a(verticalArrangement, startAlignment, composer, 0)
          val keyHash = composer.T.hashCode()
          val localMap = composer.l()
          val modifier = q2.a_2.c(composer, columnModifier)
          val nodeFactory = j_2.b
          // Builds the outer column node. On the S path a node comes from nodeFactory, otherwise
          // q0 runs. Then measure policy, local map and modifier are written, but the key hash is
          // written only on the S path or when Q differs from it.
          composer.g0()
          if (composer.S) {
            composer.k(nodeFactory)
          } else {
            composer.q0()
          }
          val setMeasurePolicy = j_2.f
          a0_2.C(composer, measurePolicy, setMeasurePolicy)
          val setLocalMap = j_2.e
          a0_2.C(composer, localMap, setLocalMap)
          val setKeyHash = j_2.g
          if (composer.S || composer.Q() != keyHash) {
            unnamed.a_2.x(keyHash, composer, keyHash, setKeyHash)
          }
          val setModifier = j_2.d
          a0_2.C(composer, modifier, setModifier)
          val endAlignment = q2.c_2.l0
          val alignElement = HorizontalAlignElement(endAlignment)
          val scope = this.scope
          // The close handler captures scope, sheetState and onDismiss. A new SheetDismiss is
          // stored when any of the three reports a change, or when Q returns m_2.a.
          val closeChanged = composer.h(scope) or composer.f(sheetState) or composer.f(onDismiss)
          var onClose = composer.Q()
          if (closeChanged || onClose === m_2.a) {
            onClose = SheetDismiss(0, sheetState, scope, onDismiss)
            composer.n0(onClose)
          }
          val iconModifier = ClickModifiers.clickable(alignElement, onClose as () -> Unit, composer)
          q3_2.a(dr.a0_2.b0(R.drawable.cross_icon, 0, composer), "", iconModifier, AppColors.iconTint, composer, 3120, 0)
          p8_2.b(
            be.d_2.F(R.string.add_to_list, composer), null, 0L, 0L, 0L, null, null, 0L, 0, false, 0, 0,
            null,
            q0_2.a(
              q0_2.a(AppTypography.title(), 0L, FontSizes.title.size, null, Fonts.primary, 0L, 0L, null, 16777181),
              TextColors.primary, 0L, null, null, 0L, 0L, null, 16777214
            ),
            composer, 0, 0, 65534
          )
          val modifierBase = q2.m_2.a
          l1.b_2.b(composer, androidx.compose.foundation.layout.c_2.b(modifierBase, padding))
          // A null lists value skips only the list area; the title, the add button and the
          // create-list button are still composed.
          if (lists == null) {
            composer.c0(-306172693)
            composer.q(false)
          } else {
            composer.c0(-306172692)
            if (!(1.0f > 0.0)) {
              throw IllegalArgumentException("invalid weight 1.0; must be greater than zero")
            }
            val weighted = fillWidth.k(LayoutWeightElement(1.0f, false))
            val scroll: q2.p_2
            // Long lists scroll inside the sheet.
            if (lists.size > 7) {
              composer.c0(-984462095)
              scroll = y_2.G(modifierBase, y_2.D(composer))
              composer.q(false)
            } else {
              composer.c0(-984459852)
              composer.q(false)
              scroll = modifierBase
            }
            val listModifier = weighted.k(scroll)
            val listMeasurePolicy = q_2.a(verticalArrangement, startAlignment, composer, 0)
            val listKeyHash = composer.T.hashCode()
            val listLocalMap = composer.l()
            val listNodeModifier = q2.a_2.c(composer, listModifier)
            composer.g0()
            if (composer.S) {
              composer.k(nodeFactory)
            } else {
              composer.q0()
            }
            a0_2.C(composer, listMeasurePolicy, setMeasurePolicy)
            a0_2.C(composer, listLocalMap, setLocalMap)
            if (composer.S || composer.Q() != listKeyHash) {
              unnamed.a_2.x(listKeyHash, composer, listKeyHash, setKeyHash)
            }
            a0_2.C(composer, listNodeModifier, setModifier)
            // The selection is read as a String for listSelector. Choices go back through a
            // StateSetter built from selectedList and 5, which is rebuilt only when selectedList
            // changes.
            val selected = selectedList.getValue() as String
            val selectionChanged = composer.f(selectedList)
            var onSelect = composer.Q()
            if (selectionChanged || onSelect === m_2.a) {
              onSelect = StateSetter(selectedList, 5)
              composer.n0(onSelect)
            }
            Components.listSelector(lists, selected, onSelect as (String) -> Unit, composer, 0)
            composer.q(true)
            composer.q(false)
          }
          l1.b_2.b(composer, androidx.compose.foundation.layout.c_2.b(modifierBase, padding))
          // The add handler wraps onAdd and selectedList, does not depend on scope, and is
          // replaced only when one of those two changes.
          val addChanged = composer.f(onAdd) or composer.f(selectedList)
          var onAddClick = composer.Q()
          if (addChanged || onAddClick === m_2.a) {
            onAddClick = ValueCallback(2, onAdd, selectedList)
            composer.n0(onAddClick)
          }
          Components.actionButton(
            null, null, false, R.string.add, null, null, null, null, null, false, false,
            "addToWishlistButton", onAddClick as () -> Unit, composer, 0, 384, 4087
          )
          l1.b_2.b(composer, androidx.compose.foundation.layout.c_2.b(modifierBase, padding))
          val secondary = ButtonStyle.Secondary
          // The create-list handler captures four inputs, and its stored value is replaced when
          // any of them changes.
          val createChanged = composer.h(scope) or composer.f(sheetState) or composer.f(onDismiss) or composer.f(onCreateList)
          var onCreate = composer.Q()
          if (createChanged || onCreate === m_2.a) {
            val createHandler = ClickHandler(onCreateList, scope, sheetState, onDismiss, 1)
            composer.n0(createHandler)
            onCreate = createHandler
          }
          Components.actionButton(
            null, secondary, false, R.string.create_new_list, null, null, null, null, null, false, false,
            "createNewListButton", onCreate as () -> Unit, composer, 48, 384, 4085
          )
          composer.q(true)
        } else {
          composer.W()
        }
        Unit
      }
      1 -> {
        val itemsState = handler as x2_2
        val product = subject as SearchProduct
        val context = items as Context
        val selectedList = selection as e1_2
        val sheetState = holder as n6_2
        val nameState = callback as e1_2
        // Here the arguments are the list name, a completion callback and a result callback. They
        // go into ElementCreator together with the stored state, and f0_2.z receives the result
        // alongside scope.
        val listName = o as String
        val onDone = o1 as () -> Unit
        val onResult = o2 as (Any?) -> Unit

        // Apart from the item type, the trailing 0 is the only argument that differs from the else
        // branch, which passes 2.
        f0_2.z(scope, null, null, ElementCreator(listName, onDone, scope, itemsState, product, context, selectedList, sheetState, nameState, onResult, null, 0), 3)
        Unit
      }
      2 -> {
        val listState = holder as m1.u_2
        val viewModel = handler as ListsViewModel
        val controller = subject as z_2
        val context = items as Context
        val itemsState = callback as x2_2
        // The first argument is the list to show and the second the composer; the third is not
        // read.
        val list = o as List<*>
        val composer = o1 as s_2
        val fillWidth: FillElement = androidx.compose.foundation.layout.c_2.a
        val inputsChanged = composer.h(list) or composer.h(viewModel) or composer.h(controller) or composer.h(context)
        val scope = this.scope
        val scopeChanged = inputsChanged or composer.h(scope) or composer.f(itemsState)
        val selectedList = selection
        val contentChanged = scopeChanged or composer.f(selectedList)
        var content = composer.Q()
        // ListContent captures seven inputs. The stored lambda is replaced when any of them
        // reports a change: list, viewModel, controller, context and scope are checked through h,
        // and itemsState and selectedList through f.
        if (contentChanged || content === m_2.a) {
          content = ListContent(list, viewModel, controller, context, scope, itemsState, selectedList)
          composer.n0(content)
        }
        mf.b_2.c(fillWidth, listState, null, null, null, null, false, content as (Any?) -> Unit, composer, 6, 252)
        Unit
      }
      3 -> {
        val products = items as List<*>
        val controller = holder as z_2
        val service = handler as ListService
        val listName = subject as String
        val context = callback as Context
        val selectedList = selection as e1_2
        val list = o as List<*>
        val composer = o1 as s_2
        val changed = o2 as Int
        val contentPadding = androidx.compose.foundation.layout.b_2.a(2, Dimens.horizontalPadding)
        val spacing = i_2.g(Dimens.itemSpacing)
        val productsChanged = composer.h(products)
        var rowContent = composer.Q()
        // RowContent is cached on products alone, even though it is built with selectedList as
        // well.
        if (productsChanged || rowContent === m_2.a) {
          rowContent = RowContent(products, selectedList, 2)
          composer.n0(rowContent)
        }
        mf.b_2.d(null, null, contentPadding, spacing, null, null, false, rowContent as (Any?) -> Unit, composer, 0, 235)
        val scope = this.scope
        val clickChanged = composer.h(scope) or composer.h(service) or composer.f(listName) or composer.h(context)
        var onClick = composer.Q()
        // A new ClickHandler is stored whenever scope, service, listName or context reports a
        // change.
        if (clickChanged || onClick === m_2.a) {
          onClick = ClickHandler(scope, service, listName, context, 15)
          composer.n0(onClick)
        }
        // The mask shifts changed left three bits and keeps 0x70. For example, 0x06 becomes 0x30
        // and 0x0E becomes 0x70.
        Components.listSection(controller, list, onClick as () -> Unit, composer, (changed shl 3) and 0x70, 0)
        Unit
      }
      else -> {
        // Mirrors variant 1, except that subject is read as a ProductDetail.
        val itemsState = handler as x2_2
        val detail = subject as ProductDetail
        val context = items as Context
        val selectedList = selection as e1_2
        val sheetState = holder as n6_2
        val nameState = callback as e1_2
        val listName = o as String
        val onDone = o1 as () -> Unit
        val onResult = o2 as (Any?) -> Unit

        f0_2.z(scope, null, null, ElementCreator(listName, onDone, scope, itemsState, detail, context, selectedList, sheetState, nameState, onResult, null, 2), 3)
        Unit
      }
    }
  }
}
