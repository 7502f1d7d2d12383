package app.openid;

import support.OpenIdHolder;

public abstract class OpenIdStore {

    /**
     * A single holder per process, shared by every user of this class.
     */
    public static final OpenIdHolder holder = new OpenIdHolder();
}
