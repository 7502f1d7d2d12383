package app.openid.aidl;

import android.os.IBinder;

/**
 * The OpenID service in another process: calls are sent through remote.
 */
public final class OpenIdProxy implements OpenIdInterface {

    /**
     * asBinder returns this as it stands, null until it is set.
     */
    public IBinder remote;

    @Override
    public IBinder asBinder() {
        return remote;
    }
}
