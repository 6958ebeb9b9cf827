/*
 * Checks that this AdSize equals, hashes and prints exactly like a library AdSize of the same
 * width and height. It must still not equal the library object itself or a different size.
 */
package c.f.a;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;

public class OldAdSizeTest {

    @Test
    public void equalityHashAndTextComeFromTheWrappedSize() {
        AdSize banner = new AdSize(320, 50, "as");
        assertEquals(AdSize.BANNER, banner);
        assertEquals(AdSize.BANNER.hashCode(), banner.hashCode());
        assertEquals(new com.google.android.gms.ads.AdSize(320, 50).toString(), banner.toString());
        assertNotEquals(AdSize.IAB_MRECT, banner);
        assertFalse(banner.equals(new com.google.android.gms.ads.AdSize(320, 50)));
    }
}
