/*
 * A zero-argument action holding an index. The j1_2 constructor sets kind 0, so invoke passes
 * index + 1 to callback.i (index 2 gives 3); the qr.c_2 constructor sets kind 1, so invoke passes
 * index unchanged to callback.invoke.
 */
package app.screens;

import cr.c0_2;

import app.cloud.j1_2;

public final class IndexedAction implements qr.a_2 {
   public final int kind;
   public final int index;
   public final Object callback;

   public IndexedAction(int index, j1_2 callback) {
      this.kind = 0;
      this.index = index;
      this.callback = callback;
   }

   @Override
   public final Object invoke() {
      int kind = this.kind;
      if (kind != 0) {
         ((qr.c_2)this.callback).invoke(index);
      } else {
         // the state holds the next index
         ((j1_2)this.callback).i(index + 1);
      }
      return c0_2.a;
   }

   public IndexedAction(int index, qr.c_2 callback) {
      this.kind = 1;
      this.callback = callback;
      this.index = index;
   }
}
