/*
 * Chains two callbacks into one: invoke passes the same value to first and then to second, ignores
 * what either returns, and returns the shared Unit instance.
 */
package app.core2;

public final class CombinedAction implements callbacks.Callback2 {
   public final int kind;
   public final callbacks.Callback2 first;
   public final callbacks.Callback2 second;

   public CombinedAction(callbacks.Callback2 first, callbacks.Callback2 second, int kind) {
      this.kind = kind;
      this.first = first;
      this.second = second;
   }

   @Override
   public final Object invoke(Object value) {
      // Both branches make the same two calls in the same order, so the value of kind never
      // changes what invoke does.
      switch (this.kind) {
         case 0:
            this.first.invoke(value);
            this.second.invoke(value);
            break;
         default:
            this.first.invoke(value);
            this.second.invoke(value);
      }

      return common.Unit.INSTANCE;
   }
}
