package androidx.lifecycle;

public final class z_2 implements Runnable {
   public final d0_2 a;

   public z_2(d0_2 a) {
      this.a = a;
   }

   @Override
   public final void run() {
      Object newValue;
      d0_2 liveData = this.a;
      // take the pending value and reset it under the lock, then apply it
      synchronized (liveData.a) {
         newValue = liveData.f;
         liveData.f = d0_2.k;
      }

      // j() runs after the lock is released, so it never runs while holding liveData.a.
      liveData.j(newValue);
   }
}
