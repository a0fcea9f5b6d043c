/*
 * Watches list layout updates and starts loading the next page of orders when the user scrolls
 * close to the end. Each update takes an index from the visible items, compares it to the total
 * count, and checks the orders state for a next-page token and the loading flag. Only when all of
 * these allow it does it launch a ReloadTask on the captured scope.
 */
package app.orders;

import android.content.Context;

import app.ui.home.c0_2;
import app.ui.home.f0_2;

import app.cloud.e1_2;
import app.cloud.x2_2;

import app.ui.support.m_2;

import es.j_2;

import java.util.List;

import app.compose.n_2;
import app.compose.o_2;

import tasks.ReloadTask;

import unnamed.Orders;

public final class OrderPagingLoader implements j_2 {
   public final e1_2 ordersState;
   public final x2_2 loadingState;
   public final c0_2 scope;
   public final OrderStatusViewModel viewModel;
   public final Context context;

   public OrderPagingLoader(e1_2 ordersState, x2_2 loadingState, c0_2 scope, OrderStatusViewModel viewModel, Context context) {
      this.ordersState = ordersState;
      this.loadingState = loadingState;
      this.scope = scope;
      this.viewModel = viewModel;
      this.context = context;
   }

   // Requests the next page once the list nears its end, a next page exists and nothing is loading
   @Override
   public final Object e(Object value, gr.d_2 completion) {
      n_2 layoutInfo = (n_2) value;
      int total = layoutInfo.m;
      o_2 item = (o_2) m_2.U0((List) layoutInfo.j);
      int itemIndex = item != null ? item.a : 0;
      // For example, total 20 makes index 18 or 19 count as near the end, while 17 does not. With
      // no item the index is 0, which triggers whenever total is 2 or less.
      boolean nearEnd = itemIndex >= total - 2;
      Orders orders = (Orders) this.ordersState.getValue();
      String nextPage = orders != null ? orders.getNextPage() : null;
      // A null or empty token means there is no further page, and the loading flag blocks a second
      // request while one is running.
      boolean canLoad = nextPage != null && nextPage.length() != 0 && !((Boolean) this.loadingState.getValue()).booleanValue();
      if (nearEnd && canLoad) {
         // Passes false here, while ReloadJob passes true.
         ReloadTask task = new ReloadTask(this.viewModel, false, this.context, null, 3);
         f0_2.z(this.scope, null, null, task, 3);
      }

      return cr.c0_2.a;
   }
}
