package app.openid.aidl;

import android.os.IInterface;

/**
 * The OpenID service ("com.heytap.openid.IOpenID"), local or behind a binder.
 */
public interface OpenIdInterface extends IInterface {
}
