package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.net.nsd.NsdManager;
import android.net.nsd.NsdServiceInfo;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import com.velveza.libraryasustorautoscan.data.AutoScanInfo;

import java.net.InetAddress;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;

/**
 * The app's NAS scanner as Global starts it (the ADM service type, on the process lifecycle that
 * the manifest's App Startup provider drives), once a screen is in front: a NAS that NsdManager
 * finds and resolves at 127.0.0.1 is kept under its type and parses into the address, ports and
 * serial the login form is filled from.
 */
@RunWith(RobolectricTestRunner.class)
public class NsdServiceScannerTest {
    private static final String TYPE = "_VELVEZA_ADM._tcp.";

    @Test
    public void discoveredNasIsKeptWithItsAddressAndPort() throws Exception {
        // Global put the scanner on the process lifecycle, which the manifest's App Startup
        // provider drives: a screen coming to the front starts the scan. (Android creates the
        // manifest's providers as the app starts; Robolectric when their authority is asked for.)
        Application app = ApplicationProvider.getApplicationContext();
        app.getContentResolver().acquireContentProviderClient(app.getPackageName() + ".androidx-startup").close();
        NsdServiceScanner scanner = NsdServiceScanner.Companion.getInstance();
        // The app coming to the front also starts the transfers, which ask for all-files access.
        ShadowEnvironment.addExternalDir("sdcard");
        Robolectric.buildActivity(Activity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();

        NsdManager nsd = (NsdManager) app.getSystemService(Context.NSD_SERVICE);
        List<NsdManager.DiscoveryListener> discovery = shadowOf(nsd).getDiscoveryListeners(TYPE);
        assertEquals(1, discovery.size());

        NsdServiceInfo found = new NsdServiceInfo();
        found.setServiceName("nas-one");
        found.setServiceType(TYPE);
        discovery.get(0).onServiceFound(found);

        NsdServiceInfo resolved = new NsdServiceInfo();
        resolved.setServiceName("nas-one");
        resolved.setServiceType(TYPE);
        resolved.setHost(InetAddress.getByName("127.0.0.1"));
        resolved.setPort(8000);
        resolved.setAttribute("httpport", "8000");
        resolved.setAttribute("httpsport", "8001");
        resolved.setAttribute("httpsenabled", "no");
        resolved.setAttribute("serialnumber", "SN0001");
        List<NsdManager.ResolveListener> resolving = shadowOf(nsd).getResolveListeners(found);
        assertEquals(1, resolving.size());
        resolving.get(0).onServiceResolved(resolved);

        ArrayList<NsdServiceInfo> services = scanner.getServices(TYPE);
        assertEquals(1, services.size());
        AutoScanInfo info = AutoScanParser.parse(services.get(0));
        assertEquals("127.0.0.1", info.getHost());
        assertEquals("nas-one", info.getServiceName());
        assertEquals("8000", info.getPort());
        assertEquals("8000", info.getHttpPort());
        assertEquals("8001", info.getHttpsPort());
        assertFalse(info.isHttpsEnabled());
        assertEquals("SN0001", info.getSerialNumber());
    }
}
