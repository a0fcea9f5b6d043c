/*
 * Runs as a one-shot coroutine body that turns the body of a held response into a string and hands
 * it to a CloudCallDelegate as a ProductResult with 0. invoke runs invokeSuspend on a copy from
 * create bound to the new completion, never on itself, and invokeSuspend returns cr.c0_2.a once it
 * has delivered. Read failures are rethrown as the original IOException through rethrow, which
 * other classes in this package can also call.
 */
package app.retry;

import app.cloud.CloudCallDelegate;
import java.io.IOException;
import okhttp3.ResponseBody;
import app.selraren.ProductResult;

public final class BodyTextReader extends ir.i_2 implements qr.e_2 {
   // picks the lambda variant; both variants behave the same
   public final int classId;
   public final CloudCallDelegate callback;
   public final ys.p0_2 response;

   public BodyTextReader(CloudCallDelegate callback, ys.p0_2 response, gr.d_2 completion, int classId) {
      super(2, completion);
      this.classId = classId;
      this.callback = callback;
      this.response = response;
   }

   @Override
   public final gr.d_2 create(Object value, gr.d_2 completion) {
      switch (this.classId) {
         case 0:
            return new BodyTextReader(this.callback, this.response, completion, 0);
         default:
            return new BodyTextReader(this.callback, this.response, completion, 1);
      }
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      switch (this.classId) {
         case 0:
            return ((BodyTextReader)this.create((bs.c0_2)scope, (gr.d_2)completion)).invokeSuspend(cr.c0_2.a);
         default:
            return ((BodyTextReader)this.create((bs.c0_2)scope, (gr.d_2)completion)).invokeSuspend(cr.c0_2.a);
      }
   }

   @Override
   public final Object invokeSuspend(Object result) {
      switch (this.classId) {
         case 0:
            hr.a_2 suspended = hr.a_2.COROUTINE_SUSPENDED;
            i0.d_2.K(result);
            ResponseBody body = this.response.c;
            CloudCallDelegate target = this.callback;
            String text;
            // A null body still reaches the delegate with null text; an IOException aborts before
            // the delegate runs and surfaces unwrapped.
            if (body != null) {
               try {
                  text = body.string();
               } catch (IOException e) {
                  throw BodyTextReader.<RuntimeException>rethrow(e);
               }
            } else {
               text = null;
            }

            target.invoke(new ProductResult(text, 0));
            return cr.c0_2.a;
         default:
            hr.a_2 suspendedState = hr.a_2.COROUTINE_SUSPENDED;
            i0.d_2.K(result);
            ResponseBody responseBody = this.response.c;
            CloudCallDelegate receiver = this.callback;
            if (responseBody != null) {
               try {
                  result = responseBody.string();
               } catch (IOException e) {
                  throw BodyTextReader.<RuntimeException>rethrow(e);
               }
            } else {
               result = null;
            }

            receiver.invoke(new ProductResult((String)result, 0));
            return cr.c0_2.a;
      }
   }

   /**
    * Package-private, unlike a private helper: callers in app.retry can use it to throw any
    * Throwable, checked or not, without declaring it. The unchecked cast is erased at run time, so
    * the exception is thrown as it is; the declared return value is never produced.
    */
   @SuppressWarnings("unchecked")
   static <T extends Throwable> RuntimeException rethrow(Throwable error) throws T {
      throw (T) error;
   }
}
