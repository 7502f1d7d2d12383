/*
 * Binding callback that publishes an OpenID service object into a shared OpenIdHolder. On connect
 * it turns the binder into an OpenIdInterface, stores it in openIdService, then notifies on
 * cueGroups so a thread waiting there can continue; on disconnect it clears the reference.
 */
package app.openid;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.IInterface;

import app.media.OpenIdHolder;

import app.openid.aidl.OpenIdInterface;
import app.openid.aidl.OpenIdProxy;

public final class OpenIdServiceConnection implements ServiceConnection {

    public final OpenIdHolder store;

    public OpenIdServiceConnection(OpenIdHolder store) {
        this.store = store;
    }

    @Override
    public final void onServiceConnected(ComponentName componentName, IBinder iBinder) {
        OpenIdInterface service;
        if (iBinder == null) {
            // A null binder still publishes null and still wakes a waiter.
            service = null;
        } else {
            // Use the in-process implementation if there is one, otherwise wrap the binder in a proxy
            IInterface local = iBinder.queryLocalInterface("com.heytap.openid.IOpenID");
            if (local != null && local instanceof OpenIdInterface) {
                service = (OpenIdInterface) local;
            } else {
                OpenIdProxy proxy = new OpenIdProxy();
                proxy.remote = iBinder;
                service = proxy;
            }
        }
        store.openIdService = service;
        // notify needs the cueGroups monitor held, and the service is stored first so a woken
        // thread finds it set.
        synchronized (store.cueGroups) {
            store.cueGroups.notify();
        }
    }

    @Override
    public final void onServiceDisconnected(ComponentName componentName) {
        store.openIdService = null;
    }
}
