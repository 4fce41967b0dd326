/*
 * Encodes and decodes standard Base64 with '=' padding, turning strings into UTF-8 bytes first.
 * Encoding packs each group of three bytes into four alphabet characters. Decoding strips
 * whitespace, counts up to two trailing '=' signs and rebuilds bytes from 6-bit values through a
 * reverse table built once in the static initializer.
 */
package com.norrolio.arad.utils;

import java.nio.charset.Charset;

/**
 * Base64 编码 / 解码（标准字母表，带 '=' 补齐），字符串按 UTF-8 处理
 */
public class Base64Coder {

    private static final Charset UTF_8 = Charset.forName("UTF-8");

    private static final char[] ALPHABET =
            "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/".toCharArray();

    /**
     * Maps an ASCII code to its 6-bit value, or -1 for characters outside the alphabet, '='
     * included.
     */
    private static final int[] DECODE = new int[128];

    static {
        for (int i = 0; i < DECODE.length; i++) {
            DECODE[i] = -1;
        }
        for (int i = 0; i < ALPHABET.length; i++) {
            DECODE[ALPHABET[i]] = i;
        }
    }

    private Base64Coder() {
    }

    /**
     * 把字符串的 UTF-8 字节编码为 Base64
     */
    public static String encodeString(String s) {
        return new String(encode(s.getBytes(UTF_8)));
    }

    /**
     * 把 Base64 文本解码为 UTF-8 字符串
     *
     * @throws IllegalArgumentException 不是合法的 Base64 文本
     */
    public static String decodeString(String s) {
        return new String(decode(s), UTF_8);
    }

    static char[] encode(byte[] in) {
        // Four characters per started group of three bytes: 4 input bytes give (4+2)/3*4 = 8
        // characters.
        int outLen = (in.length + 2) / 3 * 4;
        char[] out = new char[outLen];
        int ip = 0;
        int op = 0;
        while (ip < in.length) {
            int b0 = in[ip++] & 0xff;
            // -1 marks a missing byte in the last group; it becomes '=' below and adds zero bits
            // to the character before it.
            int b1 = ip < in.length ? in[ip++] & 0xff : -1;
            int b2 = ip < in.length ? in[ip++] & 0xff : -1;
            out[op++] = ALPHABET[b0 >>> 2];
            out[op++] = ALPHABET[((b0 & 0x03) << 4) | (b1 < 0 ? 0 : b1 >>> 4)];
            // For the single byte 77 the group is T (77>>>2 = 19), Q ((77&3)<<4 = 16), '=', '='.
            out[op++] = b1 < 0 ? '=' : ALPHABET[((b1 & 0x0f) << 2) | (b2 < 0 ? 0 : b2 >>> 6)];
            out[op++] = b2 < 0 ? '=' : ALPHABET[b2 & 0x3f];
        }
        return out;
    }

    static byte[] decode(String s) {
        // 忽略空白（换行等）
        StringBuilder sb = new StringBuilder(s.length());
        for (int i = 0; i < s.length(); i++) {
            char ch = s.charAt(i);
            if (!Character.isWhitespace(ch)) {
                sb.append(ch);
            }
        }
        String text = sb.toString();
        // Checked after whitespace removal, so text wrapped over several lines still passes.
        if (text.length() % 4 != 0) {
            throw new IllegalArgumentException("Base64 文本长度不是 4 的倍数");
        }
        int len = text.length();
        int pad = 0;
        // At most two '=' count as padding, and only at the very end.
        while (pad < 2 && len - pad > 0 && text.charAt(len - pad - 1) == '=') {
            pad++;
        }
        int dataChars = len - pad;
        // Every 4 data characters give 3 bytes; "TQ==" has 2 data characters, so 2*3/4 = 1 byte.
        byte[] out = new byte[dataChars * 3 / 4];
        int op = 0;
        int acc = 0;
        int bits = 0;
        for (int i = 0; i < dataChars; i++) {
            char ch = text.charAt(i);
            // Characters at or above 128 are rejected without indexing the table, as is any '='
            // left among the data characters.
            int v = ch < 128 ? DECODE[ch] : -1;
            if (v < 0) {
                throw new IllegalArgumentException("非法的 Base64 字符: " + ch);
            }
            // Bits accumulate six at a time, and as soon as eight are available the top eight are
            // emitted. For "TQ", 19 and 16 give 12 bits, byte 77 is written, and the 4 leftover
            // bits are never used. Older bits shifted past the int's width are never read again.
            acc = (acc << 6) | v;
            bits += 6;
            if (bits >= 8) {
                bits -= 8;
                out[op++] = (byte) ((acc >>> bits) & 0xff);
            }
        }
        return out;
    }
}
