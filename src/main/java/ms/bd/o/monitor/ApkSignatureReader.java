/*
 * Finds the central directory through the zip's end record, checks the 24-byte footer before it
 * for the block magic, and walks the length-prefixed pairs into a map by id. Failed checks return
 * what was read so far; only I/O errors throw.
 */
package ms.bd.o.monitor;

import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * Reads the APK Signing Block, which sits just before the zip's central directory: its id-value
 * pairs, each value as UTF-8 text. An APK without the block gives an empty map.
 */
final class ApkSignatureReader {
    private static final int EOCD_SIGNATURE = 0x06054b50;
    private static final int EOCD_SIZE = 22;
    private static final byte[] BLOCK_MAGIC = "APK Sig Block 42".getBytes(StandardCharsets.US_ASCII);

    private ApkSignatureReader() {
    }

    static Map<Integer, String> readSigningBlocks(String apkPath) throws IOException {
        Map<Integer, String> values = new HashMap<>();
        try (RandomAccessFile apk = new RandomAccessFile(apkPath, "r")) {
            long centralDirectory = centralDirectoryOffset(apk);
            if (centralDirectory < 24) {
                return values;
            }
            ByteBuffer footer = read(apk, centralDirectory - 24, 24);
            long blockSize = footer.getLong();
            byte[] magic = new byte[16];
            footer.get(magic);
            // blockSize counts everything after the block's leading 8-byte size field, so it must
            // cover the footer and keep that field at or past offset 0.
            if (!java.util.Arrays.equals(magic, BLOCK_MAGIC) || blockSize < 24 || blockSize > centralDirectory - 8) {
                return values;
            }
            // Pairs start right after the leading size field and stop before the footer: blockSize
            // 4096 at directory offset 100000 reads 4072 bytes from 95904.
            ByteBuffer pairs = read(apk, centralDirectory - blockSize, (int) blockSize - 24);
            while (pairs.remaining() >= 12) {
                long length = pairs.getLong();
                // A length must cover the 4-byte id and fit in what remains; otherwise the walk
                // stops, keeping earlier pairs.
                if (length < 4 || length > pairs.remaining()) {
                    break;
                }
                int id = pairs.getInt();
                byte[] value = new byte[(int) length - 4];
                pairs.get(value);
                values.put(id, new String(value, StandardCharsets.UTF_8));
            }
        }
        return values;
    }

    /** Finds the End of Central Directory record from the end (a comment may follow it) and reads its offset. */
    private static long centralDirectoryOffset(RandomAccessFile apk) throws IOException {
        long length = apk.length();
        if (length < EOCD_SIZE) {
            return -1;
        }
        // A comment of up to 65535 bytes may follow the 22-byte end record, so the record lies
        // within this tail.
        int tail = (int) Math.min(length, EOCD_SIZE + 0xffff);
        ByteBuffer buffer = read(apk, length - tail, tail);
        for (int at = tail - EOCD_SIZE; at >= 0; at--) {
            if (buffer.getInt(at) == EOCD_SIGNATURE) {
                // The central directory offset is the unsigned 32-bit value 16 bytes into the
                // record.
                return buffer.getInt(at + 16) & 0xffffffffL;
            }
        }
        return -1;
    }

    private static ByteBuffer read(RandomAccessFile apk, long offset, int size) throws IOException {
        byte[] bytes = new byte[size];
        apk.seek(offset);
        apk.readFully(bytes);
        return ByteBuffer.wrap(bytes).order(ByteOrder.LITTLE_ENDIAN);
    }
}
