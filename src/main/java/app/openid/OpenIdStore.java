/*
 * Gives the whole process one shared OpenIdHolder through a static field.
 */
package app.openid;

import app.media.OpenIdHolder;

public abstract class OpenIdStore {

    public static final OpenIdHolder holder = new OpenIdHolder();
}
