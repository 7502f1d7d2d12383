/*
 * Robolectric test of the open-id lookup in OpenIdHolder. It binds a fake id service through the
 * shadow application, calls getOpenId before and after giving the package a signature, and checks
 * the values the holder caches, ending with a disconnect that clears the service.
 */
package app.openid;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.Signature;
import android.os.Looper;

import com.heytap.openid.OpenIdBinder;

import java.util.UUID;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.media.OpenIdHolder;

@RunWith(RobolectricTestRunner.class)
public class OpenIdLookupTest {

    @Test
    public void boundServiceGivesTheIdOfThisPackageAndSignature() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ComponentName name = new ComponentName("com.heytap.openid", "com.heytap.openid.IdentifyService");
        shadowOf(app).setComponentNameAndServiceForBindService(name, new OpenIdBinder());
        // The holder comes from a static field of OpenIdStore, so this test works on shared state.
        OpenIdHolder holder = OpenIdStore.holder;
        // encodedImages acts as the ServiceConnection; the bind succeeds because the shadow maps
        // the component to the fake binder.
        assertTrue(app.bindService(new Intent().setComponent(name), (ServiceConnection) holder.encodedImages, Context.BIND_AUTO_CREATE));
        // Running the main looper delivers the connection callback, which must happen before
        // getOpenId can reach the service.
        shadowOf(Looper.getMainLooper()).idle();

        // Unsigned: the service gives no id, which becomes "", and the hash is looked up again next time.
        assertEquals("", holder.getOpenId(app));
        assertNull(holder.cueStyles);
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).signatures =
            new Signature[] {new Signature(new byte[] {1, 2, 3})};
        // SHA1 of the bytes 1, 2, 3, whose 0x08 and 0x07 keep their leading zeros.
        String sign = "7037807198c22a7d2b0807371d763779a84fdfcf";
        // The expected id is a name-based UUID of a prefix, the package name and the signature
        // hash, so it changes with either the package or the signature.
        assertEquals(UUID.nameUUIDFromBytes(("OUID/flc.ast/" + sign).getBytes()).toString(), holder.getOpenId(app));
        // After a successful lookup cueStyles holds the signature hash and timestamps the package
        // name.
        assertEquals(sign, holder.cueStyles);
        assertEquals("flc.ast", holder.timestamps);

        ((ServiceConnection) holder.encodedImages).onServiceDisconnected(name);
        // Disconnecting clears openIdService.
        assertNull(holder.openIdService);
    }
}
