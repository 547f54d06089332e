// Stand-in for RongCloud IMKit's location LocationManager: the kit asks the app's location provider
// (the chat screen) for places to send. The app only marks its screen as the provider; the kit's
// location plugin, which would ask it, is not part of this stand-in.
package io.rong.imkit.feature.location;

public class LocationManager {
    public interface LocationProvider {
    }
}
