package app.orders;

import androidx.lifecycle.g0_2;

import app.giftcard.errors.ErrorHandler;

import java.util.ArrayList;
import java.util.List;

import unnamed.OrderStatus;

public final class OrderStatusViewModel extends ErrorHandler {
   /**
    * The keys come in pairs, a message and its Visible flag, for the list, approved and summary
    * messages.
    */
   public static final List messageKeys = android.support.v4.media.session.b_2.V(new String[]{"orderListMessage", "orderListMessageVisible", "orderApprovedMessage", "orderApprovedMessageVisible", "orderSummaryMessage", "orderSummaryMessageVisible"});
   public final g0_2 statusMessage = new g0_2();
   public final g0_2 statusMessageLive;
   public final g0_2 statusMessageVisible = new g0_2(Boolean.FALSE);
   public final g0_2 statusMessageVisibleLive;
   public final g0_2 approvedMessage = new g0_2();
   public final g0_2 approvedMessageLive;
   public ArrayList pendingMessages;
   public final g0_2 currentStatus = new g0_2();
   public final g0_2 currentStatusLive;
   public final g0_2 summaryMessage = new g0_2();
   public final g0_2 summaryMessageLive;

   public OrderStatusViewModel() {
      this.statusMessageLive = this.statusMessage;
      this.statusMessageVisibleLive = this.statusMessageVisible;
      this.approvedMessageLive = this.approvedMessage;
      this.pendingMessages = new ArrayList<>();
      this.currentStatusLive = this.currentStatus;
      this.summaryMessageLive = this.summaryMessage;
   }

   // Switching to another status resets the pending and shown messages
   public final void updateStatus(OrderStatus status) {
      g0_2 currentStatus = this.currentStatus;
      // Status is compared by reference with !=. Passing the same value again keeps the pending
      // and shown messages.
      if (currentStatus.d() != status) {
         // A new list replaces the old one, so a reference taken earlier keeps the old entries.
         this.pendingMessages = new ArrayList<>();
         this.approvedMessage.j(null);
         this.statusMessage.j(null);
         currentStatus.k(status);
      }

   }
}
