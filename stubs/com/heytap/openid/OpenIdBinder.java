// Stand-in for the device's OpenID service (a system service, not served): answers the id call.
package com.heytap.openid;

import android.os.Binder;
import android.os.Parcel;
import android.os.RemoteException;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

/** Answers call 1 (package, signature hash, id type) with an id fixed by those three. */
public class OpenIdBinder extends Binder {

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (code != 1) {
            return super.onTransact(code, data, reply, flags);
        }
        data.enforceInterface("com.heytap.openid.IOpenID");
        String pkg = data.readString();
        String sign = data.readString();
        String type = data.readString();
        reply.writeNoException();
        // An unsigned caller gets no id.
        reply.writeString(sign == null ? null
            : UUID.nameUUIDFromBytes((type + "/" + pkg + "/" + sign).getBytes(StandardCharsets.UTF_8)).toString());
        return true;
    }
}
