package app.openid.aidl;

import android.os.IBinder;

/**
 * Binder transaction codes of OpenIdInterface; FIRST_CALL_TRANSACTION is 1, so the id request is
 * code 1.
 */
public final class OpenIdConstants {

    /**
     * Transaction code of the id request, the first call of the service interface.
     */
    public static final int GET_ID_TRANSACTION = IBinder.FIRST_CALL_TRANSACTION;
}
