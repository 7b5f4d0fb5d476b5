// Stands in for the native ID data objects (captured ID, its VIZ, MRZ and barcode results, located
// and rejected IDs): each is a set of named values behind a handle. What is set is stored and read
// back; JSON is really written and parsed (org.json), each value by the type its getter or setter
// declares.
package standin.id;

import android.util.Base64;

import com.belritra.datacapture.core.common.geometry.Point;
import com.belritra.datacapture.core.common.geometry.Quadrilateral;
import com.belritra.datacapture.core.internal.module.common.date.NativeDate;
import com.belritra.datacapture.id.internal.module.data.NativeCapturedId;
import com.belritra.datacapture.id.internal.module.data.NativeProfessionalDrivingPermit;
import com.belritra.datacapture.id.internal.module.data.NativeVehicleRestriction;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import standin.core.Handles;

public final class Records {
    private Records() {
    }

    /** A new native object of the +c class {@code type} with no values. */
    public static <T> T create(Class<T> type) {
        return Handles.create(type, new LinkedHashMap<String, Object>());
    }

    public static Map<String, Object> values(long handle) {
        return Handles.state(handle);
    }

    @SuppressWarnings("unchecked")
    public static <T> T get(long handle, String name, T unset) {
        Map<String, Object> values = values(handle);
        Object value = values.get(name);
        return value == null ? unset : (T) value;
    }

    public static void set(long handle, String name, Object value) {
        values(handle).put(name, value);
    }

    /** The values of a native object as JSON; nested objects are written with their values. */
    public static JSONObject toJson(Map<String, Object> values) {
        JSONObject json = new JSONObject();
        try {
            for (Map.Entry<String, Object> entry : values.entrySet()) {
                if (entry.getValue() != null) {
                    json.put(entry.getKey(), write(entry.getValue()));
                }
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return json;
    }

    private static Object write(Object value) throws JSONException {
        if (value instanceof NativeDate) {
            NativeDate date = (NativeDate) value;
            return new JSONObject().put("day", date.day()).put("month", date.month()).put("year", date.year());
        } else if (value instanceof Quadrilateral) {
            Quadrilateral q = (Quadrilateral) value;
            return new JSONObject().put("upperLeft", write(q.getUpperLeft())).put("upperRight", write(q.getUpperRight()))
                    .put("lowerRight", write(q.getLowerRight())).put("lowerLeft", write(q.getLowerLeft()));
        } else if (value instanceof Point) {
            return new JSONObject().put("x", (double) ((Point) value).getX()).put("y", (double) ((Point) value).getY());
        } else if (value instanceof NativeProfessionalDrivingPermit) {
            NativeProfessionalDrivingPermit permit = (NativeProfessionalDrivingPermit) value;
            return new JSONObject().put("dateOfExpiry", write(permit.getDateOfExpiry())).put("codes", write(permit.getCodes()));
        } else if (value instanceof NativeVehicleRestriction) {
            NativeVehicleRestriction restriction = (NativeVehicleRestriction) value;
            return new JSONObject().put("vehicleCode", restriction.getVehicleCode())
                    .put("vehicleRestriction", restriction.getVehicleRestriction())
                    .put("dateOfIssue", write(restriction.getDateOfIssue()));
        } else if (value instanceof byte[]) {
            return Base64.encodeToString((byte[]) value, Base64.NO_WRAP);
        } else if (value instanceof Enum) {
            return ((Enum<?>) value).name();
        } else if (value instanceof List) {
            JSONArray array = new JSONArray();
            for (Object item : (List<?>) value) {
                array.put(write(item));
            }
            return array;
        } else if (value instanceof Map) {
            JSONObject json = new JSONObject();
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                Object key = entry.getKey();
                json.put(key instanceof Enum ? ((Enum<?>) key).name() : String.valueOf(key), write(entry.getValue()));
            }
            return json;
        } else if (value instanceof String || value instanceof Number || value instanceof Boolean) {
            return value;
        }
        // Another native data object (a VIZ, MRZ or barcode result).
        return toJson(Handles.stateOf(value));
    }

    /** The values of a new native object of {@code type}, read from JSON. */
    public static Map<String, Object> fromJson(Class<?> type, JSONObject json) {
        Map<String, Object> values = new LinkedHashMap<>();
        try {
            for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
                String key = keys.next();
                Type valueType = typeOf(type, key);
                if (valueType == null) {
                    valueType = typeOf(NativeCapturedId.class, key);
                }
                if (valueType == null) {
                    throw new IllegalArgumentException("Unknown field \"" + key + "\" of " + type.getSimpleName());
                }
                values.put(key, read(valueType, json.get(key)));
            }
        } catch (JSONException e) {
            throw new IllegalArgumentException("Bad JSON: " + e.getMessage(), e);
        }
        return values;
    }

    /** The type a getter returns or a setter takes for this field (names compared ignoring case). */
    private static Type typeOf(Class<?> type, String key) {
        for (Method method : type.getMethods()) {
            String name = method.getName();
            if (Modifier.isStatic(method.getModifiers())) {
                continue;
            }
            if (name.equalsIgnoreCase("get" + key) && method.getParameterCount() == 0) {
                return method.getGenericReturnType();
            }
            if (name.equalsIgnoreCase("set" + key) && method.getParameterCount() == 1) {
                return method.getGenericParameterTypes()[0];
            }
        }
        return null;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static Object read(Type type, Object json) throws JSONException {
        if (json == JSONObject.NULL) {
            return null;
        }
        if (type instanceof ParameterizedType) {
            ParameterizedType generic = (ParameterizedType) type;
            Type[] arguments = generic.getActualTypeArguments();
            if (generic.getRawType() == ArrayList.class) {
                JSONArray array = (JSONArray) json;
                ArrayList<Object> list = new ArrayList<>();
                for (int i = 0; i < array.length(); i++) {
                    list.add(read(arguments[0], array.get(i)));
                }
                return list;
            }
            JSONObject object = (JSONObject) json;
            HashMap<Object, Object> map = new HashMap<>();
            for (Iterator<String> keys = object.keys(); keys.hasNext(); ) {
                String key = keys.next();
                map.put(read(arguments[0], key), read(arguments[1], object.get(key)));
            }
            return map;
        }
        Class<?> raw = (Class<?>) type;
        if (raw == String.class) {
            return (String) json;
        } else if (raw == int.class || raw == Integer.class) {
            return ((Number) json).intValue();
        } else if (raw == boolean.class || raw == Boolean.class) {
            return (Boolean) json;
        } else if (raw == byte[].class) {
            return Base64.decode((String) json, Base64.NO_WRAP);
        } else if (raw.isEnum()) {
            return Enum.valueOf((Class<Enum>) raw, (String) json);
        }
        JSONObject object = (JSONObject) json;
        if (raw == NativeDate.class) {
            return NativeDate.create(object.getInt("day"), object.getInt("month"), object.getInt("year"));
        } else if (raw == Quadrilateral.class) {
            return new Quadrilateral(point(object.getJSONObject("upperLeft")), point(object.getJSONObject("upperRight")),
                    point(object.getJSONObject("lowerRight")), point(object.getJSONObject("lowerLeft")));
        } else if (raw == NativeProfessionalDrivingPermit.class) {
            return new NativeProfessionalDrivingPermit((NativeDate) read(NativeDate.class, object.get("dateOfExpiry")),
                    (ArrayList<String>) read(typeOf(raw, "codes"), object.get("codes")));
        } else if (raw == NativeVehicleRestriction.class) {
            return new NativeVehicleRestriction(object.getString("vehicleCode"), object.getString("vehicleRestriction"),
                    (NativeDate) read(NativeDate.class, object.get("dateOfIssue")));
        }
        return Handles.create(raw, fromJson(raw, object));
    }

    private static Point point(JSONObject json) throws JSONException {
        return new Point((float) json.getDouble("x"), (float) json.getDouble("y"));
    }
}
