package c.f.a;

import com.google.android.gms.ads.AdSize;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;

public class OldAdSizeTest {

    @Test
    public void equalityHashAndTextComeFromTheWrappedSize() {
        c_2 banner = new c_2(320, 50, "as");
        assertEquals(c_2.c, banner);
        assertEquals(c_2.c.hashCode(), banner.hashCode());
        assertEquals(new AdSize(320, 50).toString(), banner.toString());
        assertNotEquals(c_2.d, banner);
        assertFalse(banner.equals(new AdSize(320, 50)));
    }
}
