/*
 * Puts a newline and a character above ASCII between valid Base64 characters and expects
 * decodeString to skip both.
 */
package app.storage;

import static org.junit.Assert.assertEquals;

import java.nio.charset.StandardCharsets;

import org.junit.Test;

/** decodeString drops what is not Base64, a character outside ASCII too (its low byte may look like a letter). */
public class Base64UtilsTest {

    @Test
    public void decodeStringDropsCharactersOutsideTheAlphabet() {
        assertEquals("ABC", new String(Base64Utils.decodeString("QU\nJD\u0141"), StandardCharsets.US_ASCII));
    }
}
