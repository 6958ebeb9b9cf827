/*
 * Robolectric tests of SignalCollector.getSCARSignals. A Handler subclass records each signals
 * string it gets and the last failure message. formatOf decodes a unit's Base64 query to text so
 * the tests can check which ad format it names. A single JSON callback is expected per call, keyed
 * by unit id.
 */
package ads.signals;

import android.util.Base64;

import com.unity3d.services.ads.gmascar.handlers.SignalsHandler;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class SignalCollectorTest {

    static class Handler extends SignalsHandler {
        final List<String> collected = new ArrayList<>();
        String failed;

        @Override
        public void onSignalsCollected(String signals) {
            collected.add(signals);
        }

        @Override
        public void onSignalsCollectionFailed(String errorMessage) {
            failed = errorMessage;
        }
    }

    private static String formatOf(String query) {
        return new String(Base64.decode(query, Base64.NO_WRAP));
    }

    @Test
    public void handsTheHandlerOneQueryPerUnitOnceAllAnswered() throws Exception {
        Handler handler = new Handler();
        new SignalCollector(new SignalStore()).getSCARSignals(RuntimeEnvironment.getApplication(),
                new String[]{"inter-1"}, new String[]{"rew-1"}, handler);
        // Exactly one callback arrives, after both units answered, not one per unit.
        assertEquals(1, handler.collected.size());
        JSONObject json = new JSONObject(handler.collected.get(0));
        // One key per unit: one interstitial plus one rewarded gives 2.
        assertEquals(2, json.length());
        assertTrue(formatOf(json.getString("inter-1")).contains("INTERSTITIAL"));
        assertTrue(formatOf(json.getString("rew-1")).contains("REWARDED"));
    }

    @Test
    public void failedUnitStaysInTheJsonAndNoUnitsGiveEmptyText() throws Exception {
        Handler handler = new Handler();
        // Without a context the query fails; the unit is still reported, with no query.
        new SignalCollector(new SignalStore()).getSCARSignals(null, new String[]{"bad"}, new String[0], handler);
        JSONObject json = new JSONObject(handler.collected.get(0));
        assertTrue(json.has("bad"));
        // The failed unit's value is JSON null rather than a missing key.
        assertTrue(json.isNull("bad"));
        // A failing unit does not trigger onSignalsCollectionFailed.
        assertNull(handler.failed);

        new SignalCollector(new SignalStore()).getSCARSignals(RuntimeEnvironment.getApplication(),
                new String[0], new String[0], handler);
        // The same handler is reused, so this call's output is the second entry; no units give an
        // empty string, not "{}".
        assertEquals("", handler.collected.get(1));
        assertNull(handler.failed);
    }
}
