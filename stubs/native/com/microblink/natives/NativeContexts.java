// Native stand-in for the OCR SDK's engine memory: the native contexts of recognizers, parsers and
// their results, each a set of named values behind a long handle. A recognizer or parser context
// owns a result context, which is held by both it and its Java Result. Serializing really encodes the values into bytes; a copy goes through
// those bytes. Tests play the engine by putting result values in with set.
package com.microblink.natives;

import com.microblink.results.date.Date;
import com.microblink.results.date.DateResult;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.HashMap;
import java.util.Map;

public final class NativeContexts {

    private static final class Context {
        final Map<String, Object> values = new HashMap<>();
        long result;
        /** The Java objects that still hold this context and will destruct it. */
        int holders = 1;
    }

    private static final Map<Long, Context> contexts = new HashMap<>();
    private static long nextHandle = 1;

    private NativeContexts() {}

    private static synchronized long add(Context context) {
        long handle = nextHandle++;
        contexts.put(handle, context);
        return handle;
    }

    private static synchronized Context of(long handle) {
        Context context = contexts.get(handle);
        if (context == null) {
            throw new IllegalStateException("No native context " + handle);
        }
        return context;
    }

    /** A recognizer or parser context, with the result context it owns. */
    public static long newEntity() {
        Context result = new Context();
        result.holders = 2;
        Context entity = new Context();
        entity.result = add(result);
        return add(entity);
    }

    public static long newResult() {
        return add(new Context());
    }

    public static long resultOf(long entity) {
        return of(entity).result;
    }

    /** A new context with the same values; an entity's copy gets a copy of its result too. */
    public static long copy(long handle) {
        Context source = of(handle);
        long copy = source.result != 0 ? newEntity() : newResult();
        deserialize(copy, serialize(handle));
        if (source.result != 0) {
            deserialize(resultOf(copy), serialize(source.result));
        }
        return copy;
    }

    /** Lets go of a context; it is freed, with its owner's hold on its result, once no holder is left. */
    public static synchronized void destruct(long handle) {
        Context context = contexts.get(handle);
        if (context != null && --context.holders == 0) {
            contexts.remove(handle);
            if (context.result != 0) {
                destruct(context.result);
            }
        }
    }

    /** The entity's result takes the other result's values; 0 clears it. */
    public static void consumeResult(long entity, long otherResult) {
        long result = resultOf(entity);
        if (otherResult == 0) {
            synchronized (NativeContexts.class) {
                of(result).values.clear();
            }
        } else {
            deserialize(result, serialize(otherResult));
        }
    }

    public static synchronized void set(long handle, String name, Object value) {
        of(handle).values.put(name, value);
    }

    /** The stored value, or unset when nothing was stored under this name. */
    @SuppressWarnings("unchecked")
    public static synchronized <T> T get(long handle, String name, T unset) {
        Map<String, Object> values = of(handle).values;
        return values.containsKey(name) ? (T) values.get(name) : unset;
    }

    public static synchronized byte[] serialize(long handle) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (DataOutputStream out = new DataOutputStream(bytes)) {
            Map<String, Object> values = of(handle).values;
            out.writeInt(values.size());
            for (Map.Entry<String, Object> entry : values.entrySet()) {
                out.writeUTF(entry.getKey());
                write(out, entry.getValue());
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return bytes.toByteArray();
    }

    /** Replaces the context's values with the encoded ones. */
    public static synchronized void deserialize(long handle, byte[] data) {
        Map<String, Object> values = of(handle).values;
        values.clear();
        try (DataInputStream in = new DataInputStream(new ByteArrayInputStream(data))) {
            for (int n = in.readInt(); n > 0; n--) {
                values.put(in.readUTF(), read(in));
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private static void write(DataOutputStream out, Object value) throws IOException {
        if (value == null) {
            out.writeByte('N');
        } else if (value instanceof Boolean) {
            out.writeByte('Z');
            out.writeBoolean((Boolean) value);
        } else if (value instanceof Integer) {
            out.writeByte('I');
            out.writeInt((Integer) value);
        } else if (value instanceof Long) {
            out.writeByte('J');
            out.writeLong((Long) value);
        } else if (value instanceof String) {
            out.writeByte('S');
            writeBytes(out, ((String) value).getBytes("UTF-8"));
        } else if (value instanceof byte[]) {
            out.writeByte('B');
            writeBytes(out, (byte[]) value);
        } else if (value instanceof float[]) {
            float[] floats = (float[]) value;
            out.writeByte('F');
            out.writeInt(floats.length);
            for (float f : floats) {
                out.writeFloat(f);
            }
        } else if (value instanceof DateResult) {
            Date date = ((DateResult) value).getDate();
            out.writeByte('D');
            out.writeBoolean(date != null);
            if (date != null) {
                out.writeInt(date.getDay());
                out.writeInt(date.getMonth());
                out.writeInt(date.getYear());
            }
        } else {
            throw new IllegalArgumentException("Cannot store " + value.getClass());
        }
    }

    private static void writeBytes(DataOutputStream out, byte[] bytes) throws IOException {
        out.writeInt(bytes.length);
        out.write(bytes);
    }

    private static Object read(DataInputStream in) throws IOException {
        switch (in.readByte()) {
            case 'N': return null;
            case 'Z': return in.readBoolean();
            case 'I': return in.readInt();
            case 'J': return in.readLong();
            case 'S': return new String(readBytes(in), "UTF-8");
            case 'B': return readBytes(in);
            case 'F':
                float[] floats = new float[in.readInt()];
                for (int i = 0; i < floats.length; i++) {
                    floats[i] = in.readFloat();
                }
                return floats;
            case 'D':
                return new DateResult(in.readBoolean() ? new Date(in.readInt(), in.readInt(), in.readInt()) : null);
            default: throw new IOException("Corrupt native context data");
        }
    }

    private static byte[] readBytes(DataInputStream in) throws IOException {
        byte[] bytes = new byte[in.readInt()];
        in.readFully(bytes);
        return bytes;
    }
}
