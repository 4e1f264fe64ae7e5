/*
 * Holds two Base64 codecs. encode and decode work on byte arrays through ENCODE_BYTES and
 * DECODE_TABLE, and decodeString repeats decode on a String. encodeChars uses ALPHABET and can
 * insert line breaks. Both decoders first drop every character outside the accepted set, then size
 * the output from its last two characters. imageFileToBase64 instead re-encodes an image file as
 * JPEG and passes it to the platform Base64 class.
 */
package app.storage;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Arrays;

public class Base64Utils {
    /**
     * Index i holds the output character for the 6-bit value i; encodeChars uses it.
     */
    public static final char[] ALPHABET;
    /**
     * Reverse of ALPHABET over all 256 char codes: each alphabet character maps to its index, '='
     * maps to 0, and every other entry is -1.
     */
    public static final int[] REVERSE_INDEX = new int[256];

    /**
     * Indexed by characters below 128. Alphabet characters map to their 6-bit value, and every
     * other entry holds 0xff, which isBase64Char treats as the reject marker.
     */
    public static final byte[] DECODE_TABLE;


    static {
        ALPHABET = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/".toCharArray();

        Arrays.fill(REVERSE_INDEX, -1);

        for (int i = 0, iS = ALPHABET.length; i < iS; i++) {
            REVERSE_INDEX[ALPHABET[i]] = i;
        }

        REVERSE_INDEX['='] = 0;

        DECODE_TABLE = new byte[128];
        for (int i = 0; i < 128; i++) DECODE_TABLE[i] = (byte) 0xff;
        for (int i = 'A'; i <= 'Z'; i++) DECODE_TABLE[i] = (byte) (0 + (i - 'A'));
        for (int i = 'a'; i <= 'z'; i++) DECODE_TABLE[i] = (byte) (26 + (i - 'a'));
        for (int i = '0'; i <= '9'; i++) DECODE_TABLE[i] = (byte) (52 + (i - '0'));
        DECODE_TABLE['+'] = 62;
        DECODE_TABLE['/'] = 63;
    }

    /**
     * Output byte for each 6-bit value. Callers mask the index with 63, so it always stays within
     * 0..63.
     */
    public static final byte[] ENCODE_BYTES = {
            65,66,67,68,69,70,71,72,73,74,75,76,77,78,79,80,81,
            82,83,84,85,86,87,88,89,90,97,98,99,100,101,102,103,
            104,105,106,107,108,109,110,111,112,113,114,115,116,
            117,118,119,120,121,122,48,49,50,51,52,53,54,55,56,57,
            43,47 };

    /**
     * Accepts the byte 61 as well as any alphabet entry. Negative bytes are rejected before they
     * can index DECODE_TABLE.
     */
    public static boolean isBase64Char(byte b) {
        if (b == 61) return true;
        if (b < 0 || b >= 128) return false;
        return DECODE_TABLE[b] != (byte)255;
    }

    /**
     * Decodes an array of bytes into an array of bytes which represent the unencoded versions
     * of the data. The input data is assumed to contain only base64 characters, and mismatched
     * characters will be discarded.
     *
     * @param data  An array of bytes containing base64 characters
     * @return A <code>byte</code> array containing binary data
     */
    public static byte[] decode(byte[] data) {
        // After stripping, every remaining byte lies in 0..127, so the table lookups below stay in
        // range. The stripped input must hold at least four bytes in groups of four, otherwise the
        // index arithmetic below throws.
        byte inData[] = stripInvalid(data);
        byte dBytes[];
        // The output length follows the last two bytes. For 8 bytes where only the last is 61 it
        // is (8/4 - 1) * 3 + 2 = 5. When the second-to-last is also 61 it is 4, and with neither
        // it is 6.
        if (inData[inData.length - 2] == 61) {
            dBytes = new byte[(inData.length / 4 - 1) * 3 + 1];
        } else if (inData[inData.length - 1] == 61) {
            dBytes = new byte[(inData.length / 4 - 1) * 3 + 2];
        } else {
            dBytes = new byte[inData.length / 4 * 3];
        }

        int di = 0;
        int i = 0;
        // Stops before the final group of four, which the block below decodes according to its
        // ending. With exactly four bytes the loop body never runs.
        for (; i < inData.length - 4; i += 4) {
            byte b0 = DECODE_TABLE[inData[i]];
            byte b1 = DECODE_TABLE[inData[i + 1]];
            byte b2 = DECODE_TABLE[inData[i + 2]];
            byte b3 = DECODE_TABLE[inData[i + 3]];

            // The cast to byte keeps only the low eight bits, so bits shifted past them are
            // dropped. b1 >> 4 yields b1's top two bits because table values never exceed 63.
            dBytes[di] = (byte) ((b0 << 2) | (b1 >> 4));
            dBytes[di + 1] = (byte) ((b1 << 4) | (b2 >> 2));
            dBytes[di + 2] = (byte) (b3 | (b2 << 6));
            di += 3;
        }

        if (inData[inData.length - 2] == 61) {
            byte b0 = DECODE_TABLE[inData[inData.length - 4]];
            byte b1 = DECODE_TABLE[inData[inData.length - 3]];

            dBytes[dBytes.length - 1] = (byte) ((b0 << 2) | (b1 >> 4));
        } else if (inData[inData.length - 1] == 61) {
            byte b0 = DECODE_TABLE[inData[inData.length - 4]];
            byte b1 = DECODE_TABLE[inData[inData.length - 3]];
            byte b2 = DECODE_TABLE[inData[inData.length - 2]];

            dBytes[dBytes.length - 2] = (byte) ((b0 << 2) | (b1 >> 4));
            dBytes[dBytes.length - 1] = (byte) ((b1 << 4) | (b2 >> 2));
        } else {
            byte b0 = DECODE_TABLE[inData[inData.length - 4]];
            byte b1 = DECODE_TABLE[inData[inData.length - 3]];
            byte b2 = DECODE_TABLE[inData[inData.length - 2]];
            byte b3 = DECODE_TABLE[inData[inData.length - 1]];

            dBytes[dBytes.length - 3] = (byte) ((b0 << 2) | (b1 >> 4));
            dBytes[dBytes.length - 2] = (byte) ((b1 << 4) | (b2 >> 2));
            dBytes[dBytes.length - 1] = (byte) (b3 | (b2 << 6));
        }
        return dBytes;
    }

    /**
     * Copies the accepted bytes in order into a buffer the size of the input, then trims it to the
     * accepted count. Empty input gives an empty array.
     */
    public static byte[] stripInvalid(byte[] data ) {
        byte inData[] = new byte[data.length];
        int count = 0;

        for (int i = 0; i < data.length; i++)
            if (isBase64Char(data[i]))
                inData[count++] = data[i];

        byte newData[] = new byte[count];
        System.arraycopy(inData, 0, newData, 0, count);
        return newData;
    }

    /**
     * Encodes an array of bytes into BASE64.
     *
     * @param data A <code>byte</code> array to be encoded
     * @return A <code>byte</code> array containing encoded data.
     */
    public static byte[] encode(byte[] data) {
        byte dBytes[];
        // A partial final group still takes four output bytes. For example, 5 input bytes give
        // modulus 2 and 4 * (5/3 + 1) = 8 outputs: four from the full group and four from the
        // tail.
        int modulus = data.length % 3;
        if (modulus == 0) {
            dBytes = new byte[(4 * data.length) / 3];
        } else {
            dBytes = new byte[4 * ((data.length / 3) + 1)];
        }
        int mainLen = data.length - modulus;
        for (int i = 0, dIndex = 0; i < mainLen; i += 3, dIndex += 4) {
            int d0 = data[i] &0xff;
            int d1 = data[i + 1] &0xff;
            int d2 = data[i + 2] &0xff;

            dBytes[dIndex] = ENCODE_BYTES[(d0 >>> 2) & 63];
            dBytes[dIndex + 1] = ENCODE_BYTES[((d0 << 4) | (d1 >>> 4)) & 63];
            dBytes[dIndex + 2] = ENCODE_BYTES[((d1 << 2) | (d2 >>> 6)) & 63];
            dBytes[dIndex + 3] = ENCODE_BYTES[d2 & 63];
        }

        // One leftover byte fills two symbols plus two '='. Two leftover bytes fill three symbols
        // plus one '='. Modulus 0 writes nothing here.
        switch (modulus) {
            case 1: {
                int d0 = data[data.length - 1] &0xff;

                int dIndex = dBytes.length - 4;
                dBytes[dIndex] = ENCODE_BYTES[(d0 >>> 2) & 63];
                dBytes[dIndex + 1] = ENCODE_BYTES[(d0 << 4) & 63];
                dBytes[dIndex + 2] = (byte) '=';
                dBytes[dIndex + 3] = (byte) '=';
            }
            break;
                case 2: {
                int d0 = data[data.length - 2] &0xff;
                int d1 = data[data.length - 1] &0xff;

                int dIndex = dBytes.length - 4;
                dBytes[dIndex] = ENCODE_BYTES[(d0 >>> 2) & 63];
                dBytes[dIndex + 1] = ENCODE_BYTES[((d0 << 4) | (d1 >>> 4)) & 63];
                dBytes[dIndex + 2] = ENCODE_BYTES[(d1 << 2) & 63];
                dBytes[dIndex + 3] = (byte) '=';
            }
            break;
        }
        return dBytes;
    }

    public static String stripInvalidString(String str) {
        StringBuffer buf = new StringBuffer();

        for (int i = 0, len = str.length(); i < len; i++) {
            byte data = (byte) (str.charAt(i));
            // The char check must come first because the byte cast wraps characters at 128 and
            // above; for example, char 0x141 casts to 0x41, which is an alphabet byte.
            if (str.charAt(i) < 128 && isBase64Char(data)) {
                buf.append(str.charAt(i));
            }
        }
        return buf.toString();
    }

    /**
     * pad controls only the CRLF line breaks. The '=' padding is written whenever the input length
     * is not a multiple of three.
     */
    public static final char[] encodeChars(final byte[] octets, final boolean pad) {
        // Null and empty input both yield an empty array.
        final int octetsLen = octets != null ? octets.length : 0;
        if (octetsLen == 0) return new char[0];

        final int twoThirdLen = octetsLen / 3 * 3;

        // Each started group of three octets becomes four characters, so 4 octets give (3/3 + 1) *
        // 4 = 8. With pad set, 58 octets give 80 characters plus (79/76) * 2 = 2 for one CRLF, 82
        // in all.
        final int lenDiv3Sub1 = (octetsLen - 1) / 3 + 1;
        final int lenOfChars = lenDiv3Sub1 << 2;
        // with pad set, a CRLF pair follows every 76 output characters
        final int lenOfCharsPadded = lenOfChars + (pad ? ((lenOfChars - 1) / 76 << 1) : 0);

        final char[] baseChars = new char[lenOfCharsPadded];
        for (int i = 0, j = 0, lineCount = 0; i < twoThirdLen; ) {
            int bits24 = (octets[i++] & 0xff) << 16;
            bits24 |= (octets[i++] & 0xff) << 8;
            bits24 |= (octets[i++] & 0xff);

            baseChars[j++] = ALPHABET[bits24 >>> 18 & 0x3f];
            baseChars[j++] = ALPHABET[bits24 >>> 12 & 0x3f];
            baseChars[j++] = ALPHABET[bits24 >>> 6 & 0x3f];
            baseChars[j++] = ALPHABET[bits24 & 0x3f];

            // A CRLF follows every 19 groups, that is 76 characters, except where that line ends
            // the output. For example, with 57 octets j reaches 76, which is not below 74, so no
            // break is written.
            if (pad && ((++lineCount) == 19 && (j < (lenOfCharsPadded - 2)))) {
                baseChars[j++] = '\r';
                baseChars[j++] = '\n';
                lineCount = 0;
            }
        }
        int k = octetsLen - twoThirdLen;
        if (k > 0) {
            // The one or two leftover octets are packed into bits16 so that they line up with
            // 6-bit slots, and the last four characters are filled from the end of the array. For
            // a single octet 0xFF, bits16 >> 12 gives index 63 and (bits16 >>> 6) & 0x3f gives 48,
            // followed by two '='.
            int bits16 = ((octets[twoThirdLen]) & 0xff) << 10 |
                    (k == 2 ? (octets[octetsLen - 1] & 0xff) << 2 : 0);
            baseChars[lenOfCharsPadded - 4] = ALPHABET[bits16 >> 12];
            baseChars[lenOfCharsPadded - 3] = ALPHABET[(bits16 >>> 6) & 0x3f];
            baseChars[lenOfCharsPadded - 2] = k == 2 ? ALPHABET[bits16 & 0x3f] : '=';
            baseChars[lenOfCharsPadded - 1] = '=';
        }

        return baseChars;
    }

    public static final String encodeToString(byte[] octets, boolean pad) {
        return new String(encodeChars(octets, pad));
    }

    /**
     * Returns null for an empty path or for a file that BitmapFactory cannot decode. The bitmap is
     * compressed again as JPEG at quality 100, so the result encodes that new JPEG, not the file's
     * bytes. The DEFAULT flags wrap the output into lines.
     */
    public static String imageFileToBase64(String path){
        if(TextUtils.isEmpty(path)) return null;
        Bitmap bitmap = BitmapFactory.decodeFile(path);
        if(bitmap == null) return null;
        String result = null;
        try(ByteArrayOutputStream bos = new ByteArrayOutputStream()){
            bitmap.compress(Bitmap.CompressFormat.JPEG,100,bos);
            result = Base64.encodeToString(bos.toByteArray(),Base64.DEFAULT);
            bitmap.recycle();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Runs the decode algorithm on a String after stripInvalidString, with the same length
     * preconditions. charAt values can index DECODE_TABLE directly because stripping keeps only
     * characters below 128.
     */
    public static byte[] decodeString(String s) {
        String inString = stripInvalidString(s);
        byte dBytes[];
        if (inString.charAt(inString.length() - 2) == 61) {
            dBytes = new byte[(inString.length() / 4 - 1) * 3 + 1];
        } else if (inString.charAt(inString.length() - 1) == 61) {
            dBytes = new byte[(inString.length() / 4 - 1) * 3 + 2];
        } else {
            dBytes = new byte[inString.length() / 4 * 3];
        }

        int di = 0;
        int i = 0;
        for (; i < inString.length() - 4; i += 4) {
            byte b0 = DECODE_TABLE[inString.charAt(i)];
            byte b1 = DECODE_TABLE[inString.charAt(i + 1)];
            byte b2 = DECODE_TABLE[inString.charAt(i + 2)];
            byte b3 = DECODE_TABLE[inString.charAt(i + 3)];

            dBytes[di] = (byte) ((b0 << 2) | (b1 >> 4));
            dBytes[di + 1] = (byte) ((b1 << 4) | (b2 >> 2));
            dBytes[di + 2] = (byte) (b3 | (b2 << 6));
            di += 3;
        }

        if (inString.charAt(inString.length() - 2) == 61) {
            byte b0 = DECODE_TABLE[inString.charAt(inString.length() - 4)];
            byte b1 = DECODE_TABLE[inString.charAt(inString.length() - 3)];

            dBytes[dBytes.length - 1] = (byte) ((b0 << 2) | (b1 >> 4));
        } else if (inString.charAt(inString.length() - 1) == 61) {
            byte b0 = DECODE_TABLE[inString.charAt(inString.length() - 4)];
            byte b1 = DECODE_TABLE[inString.charAt(inString.length() - 3)];
            byte b2 = DECODE_TABLE[inString.charAt(inString.length() - 2)];

            dBytes[dBytes.length - 2] = (byte) ((b0 << 2) | (b1 >> 4));
            dBytes[dBytes.length - 1] = (byte) ((b1 << 4) | (b2 >> 2));
        } else {
            byte b0 = DECODE_TABLE[inString.charAt(inString.length() - 4)];
            byte b1 = DECODE_TABLE[inString.charAt(inString.length() - 3)];
            byte b2 = DECODE_TABLE[inString.charAt(inString.length() - 2)];
            byte b3 = DECODE_TABLE[inString.charAt(inString.length() - 1)];

            dBytes[dBytes.length - 3] = (byte) ((b0 << 2) | (b1 >> 4));
            dBytes[dBytes.length - 2] = (byte) ((b1 << 4) | (b2 >> 2));
            dBytes[dBytes.length - 1] = (byte) (b3 | (b2 << 6));
        }
        return dBytes;
    }
}
