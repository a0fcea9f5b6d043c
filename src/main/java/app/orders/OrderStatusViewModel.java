/*
 * Holds the observable state for the order status screen: the current status, its list, approved
 * and summary messages, and a visibility flag. Each Live field is the same object as its backing
 * field, so writes through either name reach observers of both. updateStatus clears the messages
 * whenever the status changes.
 */
package app.orders;

import androidx.lifecycle.MutableLiveData;

import app.giftcard.errors.ErrorHandler;

import java.util.ArrayList;
import java.util.List;

import unnamed.OrderStatus;

public final class OrderStatusViewModel extends ErrorHandler {
   /**
    * Keys come in pairs, a message key followed by its visibility key, for the list, approved and
    * summary messages.
    */
   public static final List messageKeys = kotlin.collections.CollectionsKt.listOf(new String[]{"orderListMessage", "orderListMessageVisible", "orderApprovedMessage", "orderApprovedMessageVisible", "orderSummaryMessage", "orderSummaryMessageVisible"});
   public final MutableLiveData statusMessage = new MutableLiveData();
   public final MutableLiveData statusMessageLive;
   public final MutableLiveData statusMessageVisible = new MutableLiveData(Boolean.FALSE);
   public final MutableLiveData statusMessageVisibleLive;
   public final MutableLiveData approvedMessage = new MutableLiveData();
   public final MutableLiveData approvedMessageLive;
   /**
    * Replaced rather than cleared on a status change, so any list a caller already holds keeps its
    * old entries.
    */
   public ArrayList pendingMessages;
   public final MutableLiveData currentStatus = new MutableLiveData();
   public final MutableLiveData currentStatusLive;
   public final MutableLiveData summaryMessage = new MutableLiveData();
   public final MutableLiveData summaryMessageLive;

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
      MutableLiveData currentStatus = this.currentStatus;
      // The check uses != on the stored value, so it compares references; passing the current
      // status again changes nothing.
      if (currentStatus.getValue() != status) {
         this.pendingMessages = new ArrayList<>();
         this.approvedMessage.setValue(null);
         this.statusMessage.setValue(null);
         // The two setValue calls apply at once and must run on the main thread, but postValue
         // applies later. Observers can therefore see the cleared messages before the new status.
         // A repeat call before delivery still sees the old status and resets again.
         currentStatus.postValue(status);
      }

   }
}
