/*
 * Platform defaults that offer two call adapter factories, future-based first and executor-based
 * second, plus one body converter factory that is aware of Optional.
 */
package app.net.retrofit;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executor;

public final class DefaultConverterFactory extends DefaultConverters {
    public DefaultConverterFactory(int i) {
        super(i);
    }

    @Override // app.net.retrofit.DefaultConverters
    public final List createCallAdapters(Executor executor) {
        return Arrays.asList(new AbstractConverterFactory[]{new FutureCallAdapterFactory(), new ExecutorCallAdapterFactory(executor)});
    }

    @Override // app.net.retrofit.DefaultConverters
    public final List defaultBodyConverters() {
        // Variant 1 selects the Optional branch of BuiltInConverterFactory.
        return Collections.singletonList(new BuiltInConverterFactory(1));
    }
}
