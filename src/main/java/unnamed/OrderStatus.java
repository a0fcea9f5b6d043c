/*
 * Order states, each tied to a string resource id returned by getValue rather than by ordinal.
 * PENDING_PAYMENT, PAYMENT_FAILED and PAYMENT_TIMEOUT share one resource, so they show the same
 * text. filterableStatuses holds a fixed subset of eight states. It leaves out all payment states
 * plus READY_FOR_TRANSIT, AT_THE_BRANCH, OUT_FOR_DELIVERY and CUSTOMER_RECEIVED.
 */
package unnamed;

import androidx.annotation.Keep;

import com.selvovo.android.R;

import kotlin.collections.CollectionsKt;

import java.util.List;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;


@Keep
public enum OrderStatus {

    /**
     * These three constants use the same resource id, so the stored value cannot tell them apart.
     */
    PENDING_PAYMENT(R.string.order_status_payment),
    PAYMENT_FAILED(R.string.order_status_payment),
    PAYMENT_TIMEOUT(R.string.order_status_payment),
    PAYMENT_VERIFICATION_PENDING(R.string.order_status_payment_verificatio_pending),
    PAYMENT_VERIFICATION_FAILED(R.string.order_status_payment_verification_failed),

    NEW(R.string.order_status_new),
    PROCESSING(R.string.order_status_processing),
    READY_FOR_TRANSIT(R.string.order_status_ready_for_transit),
    IN_TRANSIT(R.string.order_status_in_transit),
    AT_THE_BRANCH(R.string.order_status_at_the_branch),
    OUT_FOR_DELIVERY(R.string.order_status_out_for_delivery),
    STORE_RECEIVED(R.string.order_status_store_received),
    CUSTOMER_RECEIVED(R.string.order_status_cutomer_received_filter),

    DELIVERED(R.string.order_status_delivered),
    NOT_DELIVERED(R.string.order_status_not_delivered),
    CANCELLED(R.string.order_status_cancelled),
    RETURNED(R.string.order_status_returned);

    private final int value;
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());


    public static final OrderStatusCompanion Companion = new OrderStatusCompanion();


    /**
     * Returns the string resource id, which must be resolved against resources before it can be
     * shown.
     */
    public final int getValue() {
        return this.value;
    }

    /**
     * The list keeps this order, which differs from declaration order only by the states it omits.
     */
    public static final List<OrderStatus> filterableStatuses = CollectionsKt.listOf(new OrderStatus[]{
            NEW,
            PROCESSING,
            IN_TRANSIT,
            STORE_RECEIVED,
            DELIVERED,
            NOT_DELIVERED,
            OrderStatus.CANCELLED,
            RETURNED});

    OrderStatus(int value) {
        this.value = value;
    }

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

}
