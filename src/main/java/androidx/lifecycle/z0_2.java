/*
 * Keeps AutoCloseable resources by string key in the d_2 object held in a, reading and writing its
 * map b while holding the lock bag.a. a(...) stores a resource, c(...) looks one up, and b() sets
 * bag.d, hands every map value and every entry of bag.c to d_2.a, empties bag.c, then calls d().
 * Once bag.d is set, a(...) stores nothing more.
 */
package androidx.lifecycle;

import i6.d_2;

import java.util.Iterator;

public abstract class z0_2 {
   public final d_2 a = new d_2();

   public final void a(String key, AutoCloseable closeable) {
      d_2 bag = this.a;
      if (bag != null) {
         if (bag.d) {
            // already cleared, so the new resource is closed at once
            d_2.a(closeable);
         } else {
            AutoCloseable previous;
            synchronized (bag.a) {
                  previous = (AutoCloseable)bag.b.put(key, closeable);
               }

            // a resource replaced under the same key is closed
            d_2.a(previous);
         }
      }
   }

   public final void b() {
      d_2 bag = this.a;
      if (bag != null) {
         if (!bag.d) {
            bag.d = true;
            synchronized (bag.a) {
                  Iterator values = bag.b.values().iterator();

                  while(values.hasNext()) {
                     d_2.a((AutoCloseable)values.next());
                  }

                  Iterator extras = bag.c.iterator();

                  while(extras.hasNext()) {
                     Object extra = extras.next();
                     d_2.a((AutoCloseable)extra);
                  }

                  bag.c.clear();
               }
         }
      }

      // d() runs on each call to b(), also on repeat calls made after bag.d was already set.
      this.d();
   }

   public final AutoCloseable c(String key) {
      d_2 bag = this.a;
      if (bag != null) {
         AutoCloseable closeable;
         synchronized (bag.a) {
            closeable = (AutoCloseable)bag.b.get(key);
         }
         return closeable;
      }
      return null;
   }

   // called from b() after the resources are closed
   public void d() {
   }
}
