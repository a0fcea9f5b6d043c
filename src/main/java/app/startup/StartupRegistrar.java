/*
 * At class load, the static block registers the cache instance from CommonUtils with
 * ServiceHolder.DEFAULT's registry, paired with a ValueCallback around a DelayedValue. instance is
 * volatile so that writes are seen by all threads.
 */
package app.startup;

import app.helpers.CommonUtils;
import app.shared.DelayedValue;

import runtime.RuntimeFactory;

import services.ServiceHolder;
import services.ValueCallback;

import cache.CacheSingleton;

public abstract class StartupRegistrar {

    public static volatile RuntimeFactory instance;

    static {
        ServiceHolder serviceHolder = ServiceHolder.DEFAULT;
        CacheSingleton cacheInstance = CommonUtils.getCacheInstance();
        DelayedValue delayed = new DelayedValue(5);
        serviceHolder.registry.register(cacheInstance, new ValueCallback(delayed, 1));
    }
}
