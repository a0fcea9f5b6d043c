/*
 * Supplier that returns the result of LocationClients.create each time it is invoked.
 */
package app.stores.load;

import app.map.LocationClients;

import qr.Function0;

public final class LocationClientFactory implements Function0 {
    @Override
    public final Object invoke() {
        return LocationClients.create();
    }
}
