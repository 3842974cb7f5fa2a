/*
 * Groups unrelated roles behind one class. Its static Parcel helpers write each field as an int
 * header followed by data. The header holds the field id in its low 16 bits, plus either a fixed
 * size in the high 16 bits or an all-ones marker with the length in the next int, which is
 * back-patched once the data is written. consumeSeiNalUnits walks the messages in an SEI buffer
 * and hands matching user-data payloads to consumeSeiPayload, which passes identical bytes to
 * every SampleOutput. The instance methods are small interface implementations with no shared
 * state, and event-name tables are kept as constants.
 */
package media.sei.parcel;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import callback.ObjectConsumer;

import java.util.List;
import java.util.TreeSet;

import control.Controller;

import adsinternal.AdLogger;
import adsinternal.ByteReader;
import adsinternal.CodecInfo;
import adsinternal.CodecScorer;
import adsinternal.DiscardingOutput;
import adsinternal.HandledItem;
import adsinternal.HandlerContext;
import adsinternal.ItemHandler;
import adsinternal.SampleOutput;
import adsinternal.SeekInfo;
import adsinternal.SimpleListener;
import adsinternal.SwitchCallback;
import adsinternal.SwitchFunction;
import adsinternal.SwitchListener;
import adsinternal.SwitchSupplier;
import adsinternal.SwitchTransformer;
import adsinternal.TrackSink;

import flags.FlagCache;
import flags.FlagRegistry;
import flags.FlagSource;

import provider.ValueProvider;

import config.ObjectFactory;

public final class ParcelAndSeiHelper implements ObjectConsumer, TrackSink, SimpleListener, ItemHandler, CodecScorer, ValueProvider, ObjectFactory {
    public static final SwitchFunction SWITCH_FUNCTION = new SwitchFunction(1);
    public static final ParcelAndSeiHelper INSTANCE = new ParcelAndSeiHelper();
    public static final SwitchCallback SWITCH_CALLBACK = new SwitchCallback(0);
    public static final SwitchListener SWITCH_LISTENER = new SwitchListener(1);
    public static final SwitchSupplier SWITCH_SUPPLIER = new SwitchSupplier(3);
    public static final SwitchTransformer SWITCH_TRANSFORMER = new SwitchTransformer(1);
    public static final byte[] EMPTY_BYTES = new byte[0];
    /**
     * The class has no instance fields, so INSTANCE, TRACK_SINK, CODEC_SCORER and VALUE_PROVIDER
     * behave alike; only the name callers use differs.
     */
    public static final ParcelAndSeiHelper TRACK_SINK = new ParcelAndSeiHelper();
    public static final ParcelAndSeiHelper CODEC_SCORER = new ParcelAndSeiHelper();
    public static final FlagSource FLAG_SOURCE = new FlagSource();
    public static final FlagCache FLAG_CACHE = new FlagCache();
    public static final ParcelAndSeiHelper VALUE_PROVIDER = new ParcelAndSeiHelper();
    /**
     * EVENT_NAMES and EVENT_SHORT_NAMES each hold 33 entries, and read side by side they pair a
     * long name with a short one. Index 0 gives ad_activeview and _aa, the four app_store_ names
     * pair with themselves, and both ga_campaign and firebase_campaign pair with _cmp.
     */
    public static final String[] EVENT_NAMES = {"ad_activeview", "ad_click", "ad_exposure", "ad_query", "ad_reward",
            "adunit_exposure", "app_background", "app_clear_data", "app_exception", "app_remove", "app_store_refund",
            "app_store_subscription_cancel", "app_store_subscription_convert", "app_store_subscription_renew",
            "app_upgrade", "app_update", "ga_campaign", "error", "first_open", "first_visit", "in_app_purchase",
            "notification_dismiss", "notification_foreground", "notification_open", "notification_receive", "os_update",
            "session_start", "session_start_with_rollout", "user_engagement", "ad_impression", "screen_view",
            "ga_extra_parameter", "firebase_campaign"};
    public static final String[] AD_IMPRESSION_EVENT_NAMES = {"ad_impression"};
    public static final String[] EVENT_SHORT_NAMES = {"_aa", "_ac", "_xa", "_aq", "_ar", "_xu", "_ab", "_cd", "_ae", "_ui",
            "app_store_refund", "app_store_subscription_cancel", "app_store_subscription_convert",
            "app_store_subscription_renew", "_ug", "_au", "_cmp", "_err", "_f", "_v", "_iap", "_nd", "_nf", "_no",
            "_nr", "_ou", "_s", "_ssr", "_e", "_ai", "_vs", "_ep", "_cmp"};
    public static final String[] ECOMMERCE_EVENT_NAMES = {"purchase", "refund", "add_payment_info", "add_shipping_info", "add_to_cart",
            "add_to_wishlist", "begin_checkout", "remove_from_cart", "select_item", "select_promotion", "view_cart",
            "view_item", "view_item_list", "view_promotion", "ecommerce_purchase", "purchase_refund",
            "set_checkout_option", "checkout_progress", "select_content", "view_search_results"};

    public ParcelAndSeiHelper() {}

    /**
     * 262144 is 4 << 16, so the header carries the 4-byte size of the following int in its high
     * half; true is written as 1 and false as 0. The id must fit in 16 bits, or it runs into the
     * size bits.
     */
    public static void writeBoolean(Parcel out, int id, boolean value) {
        out.writeInt(id | 262144);
        out.writeInt(value ? 1 : 0);
    }

    public static void writeInt(Parcel out, int id, int value) {
        out.writeInt(id | 262144);
        out.writeInt(value);
    }

    /**
     * 524288 is 8 << 16, matching the 8 bytes that writeLong adds after the header.
     */
    public static void writeLong(Parcel out, int id, long value) {
        out.writeInt(id | 524288);
        out.writeLong(value);
    }

    // Reads SEI messages and passes closed caption payloads on to the outputs.
    public static void consumeSeiNalUnits(long presentationTimeUs, ByteReader seiBuffer, SampleOutput[] outputs) {
        // Each pass reads one message header and then moves to nextPayloadPosition whatever the
        // caption code read, so partial reads inside a payload never shift the next message. When
        // one byte or fewer remains, the loop ends.
        while (true) {
            if (seiBuffer.limit - seiBuffer.position <= 1) {
                return;
            }
            // Payload type and size are each coded as a run of bytes summed together, where 255
            // means another byte follows: the bytes 255, 255, 5 give 515. Running out of bytes in
            // the middle of a value sets that value to -1.
            int payloadType = 0;
            int typeByte;
            do {
                if (seiBuffer.limit - seiBuffer.position == 0) {
                    payloadType = -1;
                    break;
                }
                typeByte = seiBuffer.readUnsignedByte();
                payloadType += typeByte;
            } while (typeByte == 255);
            int payloadSize = 0;
            int sizeByte;
            do {
                if (seiBuffer.limit - seiBuffer.position == 0) {
                    payloadSize = -1;
                    break;
                }
                sizeByte = seiBuffer.readUnsignedByte();
                payloadSize += sizeByte;
            } while (sizeByte == 255);
            int payloadStart = seiBuffer.position;
            int nextPayloadPosition = payloadStart + payloadSize;
            // Only the size is checked for -1. A truncated size, or one larger than the bytes
            // left, abandons the rest of the unit, which makes the next pass return.
            if (payloadSize != -1 && payloadSize <= seiBuffer.limit - payloadStart) {
                // A matching payload has type 4 and at least 8 bytes. It starts with one country
                // byte, then a two-byte provider code, then a four-byte identifier read only for
                // provider 49, then one user data type byte, and for provider 47 one extra skipped
                // byte.
                if (payloadType == 4 && payloadSize >= 8) {
                    int countryCode = seiBuffer.readUnsignedByte();
                    int providerCode = seiBuffer.readUnsignedShort();
                    int userIdentifier = 0;
                    if (providerCode == 49) {
                        userIdentifier = seiBuffer.readInt();
                    }
                    int userDataTypeCode = seiBuffer.readUnsignedByte();
                    if (providerCode == 47) {
                        seiBuffer.skipBytes(1);
                    }
                    // All of these must hold: the fixed country code, provider 49 or 47, user data
                    // type 3, and for provider 49 the fixed identifier.
                    boolean isCaptionMessage = countryCode == 181 && (providerCode == 49 || providerCode == 47)
                            && userDataTypeCode == 3;
                    if (providerCode == 49) {
                        isCaptionMessage &= userIdentifier == 1195456820;
                    }
                    if (isCaptionMessage) {
                        consumeSeiPayload(presentationTimeUs, seiBuffer, outputs);
                    }
                }
            } else {
                AdLogger.warn("CeaUtil", "Skipping remainder of malformed SEI NAL unit.");
                nextPayloadPosition = seiBuffer.limit;
            }
            seiBuffer.setPosition(nextPayloadPosition);
        }
    }

    public static void consumeSeiPayload(long presentationTimeUs, ByteReader seiBuffer, SampleOutput[] outputs) {
        // Bit 64 of the flags byte must be set, and the low five bits count 3-byte entries, so
        // flags 0x45 give 5 entries and a 15-byte sample.
        int ccFlags = seiBuffer.readUnsignedByte();
        if ((ccFlags & 64) != 0) {
            seiBuffer.skipBytes(1);
            int sampleLength = (ccFlags & 31) * 3;
            int sampleStartPosition = seiBuffer.position;
            for (SampleOutput output : outputs) {
                // Rewinding to the same start before each output gives every output the same
                // bytes.
                seiBuffer.setPosition(sampleStartPosition);
                output.appendData(sampleLength, seiBuffer);
                // With the sentinel time -9223372036854775807 the bytes are appended, but no
                // sample is committed.
                if (presentationTimeUs != -9223372036854775807L) {
                    output.commitSample(presentationTimeUs, 1, sampleLength, 0, null);
                }
            }
        }
    }

    @Override
    public Object get() {
        return FlagRegistry.INSTANCE.get().value();
    }

    public ParcelAndSeiHelper(int i) {}

    /**
     * Each object writer returns without writing anything when its value is null, so a null field
     * is left out of the parcel rather than marked.
     */
    public static void writeBundle(Parcel out, int id, Bundle bundle) {
        if (bundle == null) {
            return;
        }
        int start = beginHeader(out, id);
        out.writeBundle(bundle);
        finishHeader(out, start);
    }

    public static void writeByteArray(Parcel out, int id, byte[] bytes) {
        if (bytes == null) {
            return;
        }
        int start = beginHeader(out, id);
        out.writeByteArray(bytes);
        finishHeader(out, start);
    }

    public static void writeBinder(Parcel out, int id, IBinder binder) {
        if (binder == null) {
            return;
        }
        int start = beginHeader(out, id);
        out.writeStrongBinder(binder);
        finishHeader(out, start);
    }

    public static void writeParcelable(Parcel out, int id, Parcelable parcelable, int flags) {
        if (parcelable == null) {
            return;
        }
        int start = beginHeader(out, id);
        parcelable.writeToParcel(out, flags);
        finishHeader(out, start);
    }

    public static void writeString(Parcel out, int id, String value) {
        if (value == null) {
            return;
        }
        int start = beginHeader(out, id);
        out.writeString(value);
        finishHeader(out, start);
    }

    public static void writeStringArray(Parcel out, int id, String[] values) {
        if (values == null) {
            return;
        }
        int start = beginHeader(out, id);
        out.writeStringArray(values);
        finishHeader(out, start);
    }

    public static void writeStringList(Parcel out, int id, List list) {
        if (list == null) {
            return;
        }
        int start = beginHeader(out, id);
        out.writeStringList(list);
        finishHeader(out, start);
    }

    /**
     * The count comes first, then for each element either 0 for null or a size word followed by
     * the element's data.
     */
    public static void writeParcelableArray(Parcel out, int id, Parcelable[] parcelables, int flags) {
        if (parcelables == null) {
            return;
        }
        int start = beginHeader(out, id);
        int length = parcelables.length;
        out.writeInt(length);
        for (int index = 0; index < length; index++) {
            Parcelable parcelable = parcelables[index];
            if (parcelable == null) {
                out.writeInt(0);
            } else {
                writeParcelableWithSize(out, parcelable, flags);
            }
        }
        finishHeader(out, start);
    }

    public static void writeParcelableList(Parcel out, int id, List list) {
        if (list == null) {
            return;
        }
        int start = beginHeader(out, id);
        int size = list.size();
        out.writeInt(size);
        for (int index = 0; index < size; index++) {
            Parcelable parcelable = (Parcelable) list.get(index);
            if (parcelable == null) {
                out.writeInt(0);
            } else {
                writeParcelableWithSize(out, parcelable, 0);
            }
        }
        finishHeader(out, start);
    }

    // Writes a field header with a length placeholder and returns where the field data starts.
    public static int beginHeader(Parcel out, int id) {
        // The marker sets all 16 high bits, which tells the reader that the length is in the
        // following int rather than in the header; that int stays 0 until finishHeader patches it.
        out.writeInt(id | 0xffff0000);
        out.writeInt(0);
        return out.dataPosition();
    }

    // Fills in the length of the field whose data started at the given position.
    public static void finishHeader(Parcel out, int start) {
        // The length word sits 4 bytes before start. Example: a header at offsets 0 to 7 gives
        // start 8, and 20 bytes of data leave end at 28, so 20 is written at offset 4 and the
        // position returns to 28 for the next field.
        int end = out.dataPosition();
        out.setDataPosition(start - 4);
        out.writeInt(end - start);
        out.setDataPosition(end);
    }

    // Writes the parcelable after a size slot and fills in its size afterwards.
    public static void writeParcelableWithSize(Parcel out, Parcelable parcelable, int flags) {
        int sizePosition = out.dataPosition();
        // The placeholder 1 is replaced by the byte count of the writeToParcel output, and the
        // position is restored to dataEnd so that later writes follow the element.
        out.writeInt(1);
        int dataStart = out.dataPosition();
        parcelable.writeToParcel(out, flags);
        int dataEnd = out.dataPosition();
        out.setDataPosition(sizePosition);
        out.writeInt(dataEnd - dataStart);
        out.setDataPosition(dataEnd);
    }

    @Override
    public void finishTracks() {
    }

    @Override
    public void setSeekInfo(SeekInfo seekInfo) {
    }

    @Override
    public SampleOutput openTrack(int id, int type) {
        // Returns a new DiscardingOutput for each track, while finishTracks and setSeekInfo do
        // nothing.
        return new DiscardingOutput();
    }

    @Override
    public void handle(Object item, HandlerContext context) {
        // The cast is the only effect; an item of any other type throws ClassCastException.
        HandledItem handledItem = (HandledItem) item;
    }

    @Override
    public Object create() {
        return new TreeSet();
    }

    @Override
    public int score(Object codec) {
        CodecInfo codecInfo = (CodecInfo) codec;
        // Case-sensitive prefix test: "OMX.google.aac.decoder" scores 1, while "OMX.Google.x" or
        // any other name scores 0.
        if (codecInfo.name.startsWith("OMX.google")) {
            return 1;
        }
        return 0;
    }

    @Override
    public void accept(Object target) {
        ((Controller) target).trigger();
    }
}
