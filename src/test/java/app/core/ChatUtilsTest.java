package app.core;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

/** Bytes as lowercase hex: two digits a byte, whatever the array's length. */
public class ChatUtilsTest {
    @Test
    public void toHexWritesTwoDigitsForEachByte() {
        assertEquals("00ff7f", ChatUtils.toHex(new byte[] {0, -1, 127}));
        assertEquals(80, ChatUtils.toHex(new byte[40]).length());
    }
}
