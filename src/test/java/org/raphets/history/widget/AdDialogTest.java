/*
 * Checks that the ad dialog and the ad SDK manager's info-stream call end in their error paths,
 * and that no HTTP route is ever requested. The first test swaps the process-wide default
 * ProxySelector for one that records each URI, and restores the previous selector in finally. The
 * second test sets the manager's errorInfo and slot data directly and checks the error each slot
 * key reports.
 */
package org.raphets.history.widget;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;

import com.adsdk.core.bean.AdvertData;
import com.google.gson.Gson;
import com.welvaria.show.QuadsSDKManager;
import com.welvaria.show.callback.OnInfoStreamAdCallback;
import com.welvaria.show.size.ExpressAdvertSize;

import java.io.IOException;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.SocketAddress;
import java.net.URI;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import org.raphets.history.AppTest;

@RunWith(RobolectricTestRunner.class)
public class AdDialogTest extends AppTest {
    /** An info-stream callback that adds each error to errors as "code|message". */
    private static OnInfoStreamAdCallback errorsInto(List<String> errors) {
        return new OnInfoStreamAdCallback() {
            @Override
            public void onAdShow(String adId, List<View> adView) {
            }

            @Override
            public void onClicked(String adId) {
            }

            @Override
            public void onCloseClick(String adId, View view) {
            }

            @Override
            public void onAdError(String errorId, String errorCode, String msg) {
                // Code and message are joined so that one equality checks both; for example, code
                // 1001 with an empty message gives "1001|".
                errors.add(errorCode + "|" + msg);
            }
        };
    }

    @Test
    public void dialogAndInfoStreamEndInTheirErrorPathWithoutNetwork() {
        // Every HTTP client asks the default selector for its route: none may be asked.
        List<URI> requested = new ArrayList<>();
        ProxySelector previous = ProxySelector.getDefault();
        ProxySelector.setDefault(new ProxySelector() {
            @Override
            public List<Proxy> select(URI uri) {
                requested.add(uri);
                return Collections.singletonList(Proxy.NO_PROXY);
            }

            @Override
            public void connectFailed(URI uri, SocketAddress sa, IOException ioe) {
            }
        });
        try {
            Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
            AdDialog dialog = new AdDialog(activity);
            boolean[] cancelled = {false};
            // A one-element array lets the lambda record the cancel.
            dialog.setOnCancelListener(d -> cancelled[0] = true);
            dialog.show();
            // The dialog is expected to cancel itself when no ad is available, so the wait needs
            // both the listener to have run and the dialog to be gone.
            idleUntil(() -> cancelled[0] && !dialog.isShowing());

            List<String> errors = new ArrayList<>();
            QuadsSDKManager.getInstance().showInfoStream(activity, 300, 0, 3, ExpressAdvertSize.SPSPMB.getSizeKey(), errorsInto(errors));
            idleUntil(() -> !errors.isEmpty());
            assertEquals(Collections.emptyList(), requested);
        } finally {
            ProxySelector.setDefault(previous);
        }
    }

    @Test
    public void everyInfoStreamSlotEndsInItsErrorCallback() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        QuadsSDKManager manager = QuadsSDKManager.getInstance();
        List<String> errors = new ArrayList<>();
        OnInfoStreamAdCallback callback = errorsInto(errors);
        // The last load failed with an empty message.
        manager.errorInfo = new HashMap<>(Collections.singletonMap("errorCode", "1001|"));
        // No slot data is loaded, so the none key finds no slot and the stored errorInfo is
        // reported as is. It must arrive before the assertion, since nothing waits in between.
        manager.showInfoStream(activity, 300, 0, 3, "none", callback);
        assertEquals(Collections.singletonList("1001|"), errors);

        // Gson fills the private map by reflection and accepts the unquoted names and single
        // quotes: slot gdt gets merchant 2 and slot other gets merchant 3.
        manager.advertDataModel.advertData = new Gson().fromJson("{advertData: {"
                + "gdt: [{merchantId: '2', appId: 'g', advertId: 'a'}], other: [{merchantId: '3', appId: 't', advertId: 'b'}]}}",
                AdvertData.class);
        try {
            manager.showInfoStream(activity, 300, 0, 3, "gdt", callback);
            manager.destroy();
            manager.showInfoStream(activity, 300, 0, 3, "gdt", callback);
            manager.showInfoStream(activity, 300, 0, 3, "other", callback);
            // Four errors are expected: one from the none call and one from each call here, some
            // of which may arrive later, hence the wait.
            idleUntil(() -> errors.size() == 4);
            assertEquals("1000|暂无广告来源", errors.get(1));
            assertEquals(errors.get(2), errors.get(3));
        } finally {
            // Reset in finally so that later users of the manager from getInstance start without
            // slot data, even after a failed assertion.
            manager.advertDataModel.advertData = null;
        }
    }
}
