/*
 * Tests ParcelAndSeiHelper's static helpers: Parcel writers that put a header int before each
 * value, and an SEI reader that hands caption payloads to every SampleOutput it is given. Parcel
 * results are read back as ints from position 0 and compared with the expected header and body.
 * SEI input is built from int tables with cat and b, and Rec records what reaches an output as
 * strings.
 */
package media.sei.parcel;

import static media.sei.parcel.ParcelAndSeiHelper.*;
import static org.junit.Assert.*;

import adsinternal.ByteReader;
import adsinternal.CodecInfo;
import adsinternal.DiscardingOutput;
import adsinternal.SampleOutput;
import android.graphics.Point;
import android.os.Binder;
import android.os.Bundle;
import android.os.Parcel;
import flags.FlagRegistry;
import java.util.Arrays;
import java.util.function.Consumer;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class ParcelAndSeiHelperTest {

    /**
     * Records each appended byte as an unsigned number plus a comma, and each committed sample as
     * time/flags/size/offset plus a semicolon. Whole runs can then be compared as one string.
     */
    static class Rec implements SampleOutput {
        String data = "", samples = "";

        public void appendData(int n, ByteReader r) {
            // Reads exactly n bytes, so the reader ends where the helper expects, just as
            // DiscardingOutput's skip would leave it.
            for (int i = 0; i < n; i++) data += r.readUnsignedByte() + ",";
        }

        public void commitSample(long t, int flags, int size, int offset, Object crypto) {
            samples += t + "/" + flags + "/" + size + "/" + offset + ";";
        }
    }

    static byte[] b(int... v) {
        byte[] out = new byte[v.length];
        // The cast keeps the low eight bits, so tables can hold values from 0 to 255 written
        // unsigned.
        for (int i = 0; i < v.length; i++) out[i] = (byte) v[i];
        return out;
    }

    static int[] read(Parcel p, int n) {
        // Rewinds first, so reading always starts at the header. Afterwards the position is 4n.
        p.setDataPosition(0);
        int[] out = new int[n];
        for (int i = 0; i < n; i++) out[i] = p.readInt();
        return out;
    }

    @Test
    public void fixedSizeWritersWriteHeaderThenValue() {
        Parcel p = Parcel.obtain();
        writeBoolean(p, 3, true);
        writeInt(p, 5, -7);
        writeLong(p, 9, 1L << 40);
        // Each fixed-size header is the value's byte size shifted left 16 bits, ORed with the id.
        // For example, 0x40003 is 4 bytes for id 3 and 0x80009 is 8 bytes for id 9. The boolean
        // true is written as 1.
        assertArrayEquals(new int[] {0x40003, 1, 0x40005, -7, 0x80009}, read(p, 5));
        // read left the position after five ints, which is where the long starts.
        assertEquals(1L << 40, p.readLong());
    }

    @Test
    public void nullableWritersWriteNothingForNull() {
        Parcel p = Parcel.obtain();
        writeBundle(p, 1, null);
        writeByteArray(p, 1, null);
        writeBinder(p, 1, null);
        writeParcelable(p, 1, null, 0);
        writeString(p, 1, null);
        writeStringArray(p, 1, null);
        writeStringList(p, 1, null);
        writeParcelableArray(p, 1, null, 0);
        writeParcelableList(p, 1, null);
        // A null value writes neither a header nor a body.
        assertEquals(0, p.dataSize());
    }

    static void field(int id, Consumer<Parcel> helper, Consumer<Parcel> plain) {
        Parcel p = Parcel.obtain(), q = Parcel.obtain();
        helper.accept(p);
        plain.accept(q);
        // The helper writes a header, a length, then the same bytes as the plain write, and leaves
        // the position at the end. For id 2 the header is 0xffff0002 and the length is q's size.
        assertEquals(p.dataSize(), p.dataPosition());
        assertEquals(8 + q.dataSize(), p.dataSize());
        assertArrayEquals(new int[] {id | 0xffff0000, q.dataSize()}, read(p, 2));
    }

    @Test
    public void nonNullWritersMarkHeaderAndFillFieldLength() {
        Bundle bundle = new Bundle();
        bundle.putString("k", "v");
        byte[] bytes = b(1, 2, 3, 4, 5);
        Binder binder = new Binder();
        Point point = new Point(3, 4);
        String[] strings = {"ab", "cde"};
        field(2, p -> writeBundle(p, 2, bundle), q -> q.writeBundle(bundle));
        field(3, p -> writeByteArray(p, 3, bytes), q -> q.writeByteArray(bytes));
        field(4, p -> writeBinder(p, 4, binder), q -> q.writeStrongBinder(binder));
        field(5, p -> writeParcelable(p, 5, point, 0), q -> point.writeToParcel(q, 0));
        field(6, p -> writeString(p, 6, "hello"), q -> q.writeString("hello"));
        field(7, p -> writeStringArray(p, 7, strings), q -> q.writeStringArray(strings));
        field(8, p -> writeStringList(p, 8, Arrays.asList(strings)), q -> q.writeStringList(Arrays.asList(strings)));
    }

    @Test
    public void parcelableArrayAndListElementsAreZeroOrSizeThenData() {
        Parcel p = Parcel.obtain();
        writeParcelableArray(p, 9, new Point[] {new Point(3, 4), null}, 0);
        // After the header and the 20-byte length come the count 2, then each element. The Point
        // is written as its size 8 followed by its two ints, and the null as a single 0.
        assertArrayEquals(new int[] {0xffff0009, 20, 2, 8, 3, 4, 0}, read(p, 7));
        p = Parcel.obtain();
        writeParcelableList(p, 10, Arrays.asList(null, new Point(5, 6)));
        assertArrayEquals(new int[] {0xffff000a, 20, 2, 0, 8, 5, 6}, read(p, 7));
        assertEquals(28, p.dataSize());
    }

    // type 4 caption bodies: ATSC (provider 49, "GA94", two entries) and DirecTV (provider 47, one entry)
    static final int[] ATSC = {181, 0, 49, 'G', 'A', '9', '4', 3, 0x42, 0xff, 1, 2, 3, 4, 5, 6};
    static final int[] DTV = {181, 0, 47, 3, 9, 0x41, 0xff, 7, 8, 9};

    static int[] cat(int[]... parts) {
        int[] out = new int[0];
        for (int[] part : parts) {
            int n = out.length;
            out = Arrays.copyOf(out, n + part.length);
            System.arraycopy(part, 0, out, n, part.length);
        }
        return out;
    }

    @Test
    public void seiCaptionPayloadsReachEveryOutput() {
        int[] filler = new int[256];
        // type 255+4 must not pass as 4; a 255+1 size must skip 256 filler bytes; trailing 0x80 ends it
        byte[] sei = b(cat(new int[] {255, 4, 16}, ATSC, new int[] {5, 255, 1}, filler,
                new int[] {4, 16}, ATSC, new int[] {4, 10}, DTV, new int[] {0x80}));
        Rec a = new Rec(), c = new Rec();
        consumeSeiNalUnits(77, new ByteReader(sei), new SampleOutput[] {a, c});
        for (Rec r : new Rec[] {a, c}) {
            assertEquals("1,2,3,4,5,6,7,8,9,", r.data);
            // Each output gets one sample per caption payload, at time 77 with flags 1. The sizes
            // are 6 bytes for two ATSC entries and 3 bytes for one DirecTV entry.
            assertEquals("77/1/6/0;77/1/3/0;", r.samples);
        }
        // With this time, Long.MIN_VALUE + 1, the bytes still reach the output but no sample is
        // committed.
        consumeSeiNalUnits(-9223372036854775807L, new ByteReader(b(cat(new int[] {4, 10}, DTV))),
                new SampleOutput[] {a});
        assertEquals("1,2,3,4,5,6,7,8,9,7,8,9,", a.data);
        assertEquals("77/1/6/0;77/1/3/0;", a.samples);
    }

    @Test
    public void seiOtherOrMalformedPayloadsAreSkipped() {
        // Each payload differs from a valid one only in the way its comment names. The last one
        // declares 11 bytes where only 10 remain.
        byte[] sei = b(cat(new int[] {4, 7, 181, 0, 47, 3, 9, 0x41, 0xff}, // under 8 bytes
                new int[] {4, 10, 180}, Arrays.copyOfRange(DTV, 1, 10), // country
                new int[] {4, 10, 181, 0, 50}, Arrays.copyOfRange(DTV, 3, 10), // provider
                new int[] {4, 10, 181, 0, 47, 2}, Arrays.copyOfRange(DTV, 4, 10), // type code
                new int[] {4, 16}, Arrays.copyOf(ATSC, 6), new int[] {'5'}, Arrays.copyOfRange(ATSC, 7, 16), // user id
                new int[] {4, 10}, Arrays.copyOf(DTV, 5), new int[] {0x01}, Arrays.copyOfRange(DTV, 6, 10), // no flag 64
                new int[] {4, 11}, DTV)); // longer than what remains
        Rec r = new Rec();
        ByteReader reader = new ByteReader(sei);
        consumeSeiNalUnits(77, reader, new SampleOutput[] {r});
        assertEquals("", r.data + r.samples);
        // Every payload is skipped, yet the reader must still end at the end of the input.
        assertEquals(sei.length, reader.position);
        assertEquals("Skipping remainder of malformed SEI NAL unit.",
                ShadowLog.getLogsForTag("CeaUtil").get(0).msg);
    }

    @Test
    public void smallRoles() {
        ParcelAndSeiHelper h = INSTANCE;
        assertEquals(1, h.score(new CodecInfo("OMX.google.h264.decoder")));
        assertEquals(0, h.score(new CodecInfo("OMX.qcom.video.decoder")));
        Object set = h.create();
        assertTrue(set instanceof java.util.TreeSet && ((java.util.Set) set).isEmpty());
        // create returns a new empty TreeSet on each call.
        assertNotSame(set, h.create());
        int[] triggered = {0};
        h.accept((control.Controller) () -> triggered[0]++);
        assertEquals(1, triggered[0]);
        // The value lives in a shared registry, so it is cleared right after the check.
        FlagRegistry.INSTANCE.get().current = "on";
        assertEquals("on", h.get());
        FlagRegistry.INSTANCE.get().current = null;
        assertTrue(h.openTrack(1, 3) instanceof DiscardingOutput);
        // The two tables are parallel: a short name sits at its full name's index. Two campaign
        // names share _cmp, and app_store_refund maps to itself.
        assertEquals(EVENT_NAMES.length, EVENT_SHORT_NAMES.length);
        String[][] pairs = {{"ad_activeview", "_aa"}, {"app_remove", "_ui"}, {"app_store_refund", "app_store_refund"},
                {"ga_campaign", "_cmp"}, {"first_open", "_f"}, {"session_start", "_s"}, {"ad_impression", "_ai"},
                {"screen_view", "_vs"}, {"firebase_campaign", "_cmp"}};
        for (String[] pair : pairs)
            assertEquals(pair[1], EVENT_SHORT_NAMES[Arrays.asList(EVENT_NAMES).indexOf(pair[0])]);
    }
}
