package unnamed;

/**
 * OrderStatus's companion object; nothing calls a member of it.
 */
public final class OrderStatusCompanion {
}
