/*
 * Tests that package-change broadcasts publish typed events on the shared PackageObservable. Each
 * broadcast goes to whichever receiver the manifest registers for it, and a test observer records
 * everything published in arrival order. The observer is attached before each test and detached
 * after it, so each test's list holds only its own events.
 */
package app.packages;

import static org.junit.Assert.assertEquals;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import app.observer.PackageObservable;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.Observer;

@RunWith(RobolectricTestRunner.class)
public class PackageChangeReceiverTest {

    private final List<Object> published = new ArrayList<>();
    /**
     * Collects every value in order, so the list's toString can be compared against one expected
     * string.
     */
    private final Observer observer = (observable, value) -> published.add(value);

    @Before
    public void listen() {
        PackageObservable.getInstance().addObserver(observer);
    }

    /**
     * The observable is a single shared instance, so leaving the observer attached would keep
     * collecting events after its test ends.
     */
    @After
    public void stopListening() {
        PackageObservable.getInstance().deleteObserver(observer);
    }

    // 像系统一样由清单找到接收者
    private void broadcast(String action, String packageName, boolean replacing) throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // The package name goes in a package: URI, and the replacing flag travels as
        // EXTRA_REPLACING.
        Intent intent = new Intent(action, Uri.parse("package:" + packageName)).putExtra(Intent.EXTRA_REPLACING, replacing);
        // Takes the first receiver that matches the intent and throws IndexOutOfBoundsException if
        // none is registered; that class is then built by reflection and needs a public
        // no-argument constructor.
        String receiver = context.getPackageManager().queryBroadcastReceivers(intent, 0).get(0).activityInfo.name;
        ((BroadcastReceiver) Class.forName(receiver).newInstance()).onReceive(context, intent);
    }

    @Test
    public void publishesAddedReplacedAndRemoved() throws Exception {
        broadcast(Intent.ACTION_PACKAGE_ADDED, "app.other", false);
        broadcast(Intent.ACTION_PACKAGE_REPLACED, "app.other", true);
        broadcast(Intent.ACTION_PACKAGE_REMOVED, "app.other", false);
        // The expected order follows the order of the broadcasts: added gives type 2, replaced
        // gives type 1 and removed gives type 3, each carrying the package name as data.
        assertEquals("[BaseObservableData{type=2, data=app.other}, BaseObservableData{type=1, data=app.other}, "
                + "BaseObservableData{type=3, data=app.other}]", published.toString());
    }

    @Test
    public void publishesNothingForOwnPackageReplacingMismatchOrEmptyName() throws Exception {
        // Each case here is expected to publish nothing: app.packages itself, an added or removed
        // broadcast that is replacing, a replaced broadcast that is not, and an empty name.
        broadcast(Intent.ACTION_PACKAGE_ADDED, "app.packages", false);
        broadcast(Intent.ACTION_PACKAGE_REMOVED, "app.packages", false);
        broadcast(Intent.ACTION_PACKAGE_ADDED, "app.other", true);
        broadcast(Intent.ACTION_PACKAGE_REMOVED, "app.other", true);
        broadcast(Intent.ACTION_PACKAGE_REPLACED, "app.other", false);
        broadcast(Intent.ACTION_PACKAGE_ADDED, "", false);
        assertEquals(0, published.size());
    }
}
