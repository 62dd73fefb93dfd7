package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.net.nsd.NsdManager;
import android.net.nsd.NsdServiceInfo;
import android.os.Looper;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;
import androidx.test.core.app.ApplicationProvider;

import com.velveza.libraryasustorautoscan.data.AutoScanInfo;

import java.net.InetAddress;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The app's NAS scanner, started the way Global starts it (application, the ADM service type, the
 * process lifecycle): a NAS that NsdManager finds and resolves at 127.0.0.1 is kept under its type
 * and parses into the address, ports and serial the login form is filled from.
 */
@RunWith(RobolectricTestRunner.class)
public class NsdServiceScannerTest {
    private static final String TYPE = "_VELVEZA_ADM._tcp.";

    @Test
    public void discoveredNasIsKeptWithItsAddressAndPort() throws Exception {
        Application app = ApplicationProvider.getApplicationContext();
        NsdServiceScanner scanner = NsdServiceScanner.Companion.getInstance();
        scanner.application = app;
        scanner.serviceTypes = Collections.singletonList(TYPE);
        LifecycleRegistry[] registry = new LifecycleRegistry[1];
        LifecycleOwner owner = () -> registry[0];
        registry[0] = new LifecycleRegistry(owner);
        registry[0].addObserver(scanner);
        registry[0].setCurrentState(Lifecycle.State.STARTED);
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
