/*
 * Calls the capabilities endpoint through the app's own dependency graph instead of through the
 * screens. The servers start once for the class from the default data file and shut down after it.
 * The test takes the application's component and gives the SDK a tenant from a session opened on
 * those servers. It then fetches the capabilities for the SDK's service name and blocks on the
 * result.
 */
package uk.co.zalmeto.app.di;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.StandInServers;
import uk.co.zalmeto.app.AppRunner;
import uk.co.zalmeto.app.ExperianApp;
import uk.co.zalmeto.corvettesdk.capabilities.Capabilities;
import uk.co.zalmeto.corvettesdk.capabilities.model.CapabilitiesModel;

/**
 * The capabilities call (E1) through the app's graph and its own Retrofit interface, against the
 * stand-in API that the settings point it at.
 */
@RunWith(RobolectricTestRunner.class)
public class CapabilitiesCallTest {

    private static StandInServers servers;

    @BeforeClass
    public static void startServers() {
        // Called through INSTANCE because AppRunner is a Kotlin object.
        servers = AppRunner.INSTANCE.startServers(new java.io.File(StandInServers.DEFAULT_DATA_FILE));
    }

    @AfterClass
    public static void stopServers() {
        servers.shutdown();
    }

    @Test
    public void theSessionsCustomerGetsTheCapabilitiesOfTheDataFile() {
        // The cast to AppComponent2 gives direct access to the providers used below.
        AppComponent2 component = (AppComponent2) ((ExperianApp) RuntimeEnvironment.getApplication()).component;
        // The tenant is set before the fetch so that the call is made for the opened session's
        // customer.
        component.corvetteSdkProvider.get().setTenant(servers.openSession());

        // blockingGet waits on the RxJava Single so that the result can be checked on the test
        // thread.
        Capabilities.CapabilitiesAndAnalytics result = component.capabilitiesRepositoryProvider.get()
                .fetchCapabilities(component.corvetteSdkProvider.get().getServiceName()).blockingGet();

        // The data file makes the score available and leaves the account unblocked, and the parsed
        // result must reflect both.
        assertEquals(CapabilitiesModel.State.AVAILABLE, result.getCapabilitiesInformation().get(CapabilitiesModel.Type.SCORE).getState());
        assertFalse(result.isBlocked());
    }
}
