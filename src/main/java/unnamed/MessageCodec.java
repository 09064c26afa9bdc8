/*
 * Reflection-based codec that maps message fields to JSON and back, one message per frame. write
 * calls toJson, which walks the fields and turns each value through toValue; read and fromJson go
 * the other way through fromValue, picking a message's concrete class from its "type" code in
 * TYPES. Every message class, even a nested one, must be registered before a frame holding it is
 * read, and every class read needs a no-argument constructor.
 */
package unnamed;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Turns a message into the bytes of one binary frame and back: UTF-8 JSON of the message's
 * fields, with its type code under "type", for example {"type":3,"envelopeId":5}. Messages and
 * other objects inside a message are written the same way, lists as arrays and enums by name.
 * A message class is read back by its type code, so each one is registered here.
 */
public final class MessageCodec {

    /**
     * Maps each type code to its class; concurrent, so classes may be registered while other
     * threads read. Registering a second class with the same code replaces the first.
     */
    private static final Map<Integer, Class<? extends Message>> TYPES = new ConcurrentHashMap<>();

    static {
        // Runs when the class loads, so the envelope protocol's messages are always known; every
        // other message class must be registered before frames of it arrive.
        register(ControlMessage.class);
        register(AckMessage.class);
        register(RepliedMessage.class);
        register(PingMessage.class);
        register(PongMessage.class);
    }

    private MessageCodec() {
    }

    /**
     * Registers a message class under the type code its instances give. The class needs a
     * constructor without arguments.
     */
    public static void register(Class<? extends Message> messageClass) {
        // Creates a throwaway instance only to ask its type code; a class without a no-argument
        // constructor fails with IllegalArgumentException from newInstance.
        TYPES.put(((Message) newInstance(messageClass)).getType(), messageClass);
    }

    public static void write(Message message, OutputStream out) throws IOException {
        // Writes the bytes with no length prefix or delimiter and neither flushes nor closes, so
        // the stream must carry exactly one message.
        out.write(toJson(message).toString().getBytes(StandardCharsets.UTF_8));
    }

    /**
     * Reads the one message the stream holds. Data that is no known message throws
     * IllegalArgumentException.
     */
    public static Message read(InputStream in) {
        // Collects every byte until the stream ends, so the frame must hold exactly one message.
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            // A read returns -1 at the end of the stream, which ends the loop.
            for (int n = in.read(buffer); n > 0; n = in.read(buffer)) {
                bytes.write(buffer, 0, n);
            }
            // Passing Message.class makes fromJson choose the concrete class from the "type" code.
            return (Message) fromJson(new JSONObject(new String(bytes.toByteArray(), StandardCharsets.UTF_8)),
                    Message.class);
        } catch (IOException | JSONException | ClassCastException e) {
            // An unknown type code already arrives as IllegalArgumentException and passes through
            // unwrapped.
            throw new IllegalArgumentException("Cannot read a message", e);
        }
    }

    /**
     * Reads an object of the type back from the JSON that toJson made of it.
     */
    static <T> T fromJson(String json, Class<T> type) throws JSONException {
        // For a Message subtype the class comes from the "type" code, so a frame of another
        // message type fails this cast with ClassCastException.
        return type.cast(fromJson(new JSONObject(json), type));
    }

    /**
     * The type code goes in first, then one member per field in the order fields lists them;
     * nested objects recurse through toValue.
     */
    static JSONObject toJson(Object object) {
        JSONObject json = new JSONObject();
        try {
            if (object instanceof Message) {
                json.put("type", ((Message) object).getType());
            }
            for (Field field : fields(object.getClass())) {
                json.put(field.getName(), toValue(field.get(object)));
            }
        } catch (JSONException | IllegalAccessException e) {
            throw new IllegalArgumentException("Cannot write " + object.getClass(), e);
        }
        return json;
    }

    private static Object toValue(Object value) {
        if (value == null) {
            // JSONObject.NULL keeps the member present with a null value, whereas putting a plain
            // null would remove it.
            return JSONObject.NULL;
        } else if (value instanceof String || value instanceof Number || value instanceof Boolean) {
            // Strings, numbers and booleans are valid JSON values as they are.
            return value;
        } else if (value instanceof Enum) {
            // Enums travel by constant name, so renaming a constant breaks reading older data.
            return ((Enum<?>) value).name();
        } else if (value instanceof Collection) {
            // Each item converts through this method too, so a list of enums becomes an array of
            // names.
            JSONArray array = new JSONArray();
            for (Object item : (Collection<?>) value) {
                array.put(toValue(item));
            }
            return array;
        }
        // Anything else becomes a nested object of its own fields, and a nested Message also gets
        // its "type".
        return toJson(value);
    }

    private static Object fromJson(JSONObject json, Class<?> type) throws JSONException {
        if (Message.class.isAssignableFrom(type)) {
            // Any field declared as Message or a subclass gets its class from the "type" code, so
            // it can hold any registered message; a missing "type" throws JSONException.
            type = TYPES.get(json.getInt("type"));
            if (type == null) {
                throw new IllegalArgumentException("Unknown message type: " + json);
            }
        }
        // Members absent from the JSON keep whatever the no-argument constructor set.
        Object object = newInstance(type);
        try {
            for (Field field : fields(type)) {
                if (json.has(field.getName())) {
                    // Each value converts by the field's declared class, with its generic type
                    // kept for lists.
                    field.set(object, fromValue(json.get(field.getName()), field.getType(), field.getGenericType()));
                }
            }
        } catch (IllegalAccessException e) {
            throw new IllegalArgumentException("Cannot read " + type, e);
        }
        return object;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static Object fromValue(Object value, Class<?> type, Type genericType) throws JSONException {
        // JSON null becomes Java null.
        if (JSONObject.NULL.equals(value)) {
            return null;
        } else if (type == long.class || type == Long.class) {
            // org.json may hold a number as Integer, Long or Double, so all go through Number; for
            // example 5 read into a double field becomes 5.0, and 2.7 into an int field becomes 2.
            return ((Number) value).longValue();
        } else if (type == int.class || type == Integer.class) {
            return ((Number) value).intValue();
        } else if (type == double.class || type == Double.class) {
            return ((Number) value).doubleValue();
        } else if (type == float.class || type == Float.class) {
            return ((Number) value).floatValue();
        } else if (type == boolean.class || type == Boolean.class || type == String.class) {
            // Booleans and strings are stored as org.json returns them.
            return value;
        } else if (type.isEnum()) {
            // Looks the constant up by name; a name that is not a constant throws
            // IllegalArgumentException.
            return Enum.valueOf((Class<Enum>) type, (String) value);
        } else if (List.class.isAssignableFrom(type)) {
            // The element type comes from the field's declared type argument, so list fields must
            // be declared with one; for List<MapPoint> it is MapPoint, and for a list of lists the
            // raw List is used while the full type is passed on for the inner lists.
            Type itemType = ((ParameterizedType) genericType).getActualTypeArguments()[0];
            Class<?> itemClass = itemType instanceof ParameterizedType
                    ? (Class<?>) ((ParameterizedType) itemType).getRawType() : (Class<?>) itemType;
            JSONArray array = (JSONArray) value;
            // Always rebuilds the list as an ArrayList, whatever list type was written.
            List<Object> list = new ArrayList<>(array.length());
            for (int i = 0; i < array.length(); i++) {
                list.add(fromValue(array.get(i), itemClass, itemType));
            }
            return list;
        }
        // Any other class is read as a nested object of its own fields.
        return fromJson((JSONObject) value, type);
    }

    /**
     * The fields written: every field that is neither static nor transient, of the class and its
     * superclasses.
     */
    private static List<Field> fields(Class<?> type) {
        // The class's own fields come first, then each superclass's, up to but not including
        // Object.
        List<Field> fields = new ArrayList<>();
        for (Class<?> c = type; c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                int modifiers = field.getModifiers();
                // Synthetic fields, such as an inner class's reference to its outer instance, are
                // never sent.
                if (!Modifier.isStatic(modifiers) && !Modifier.isTransient(modifiers) && !field.isSynthetic()) {
                    // Lets private fields be read and set.
                    field.setAccessible(true);
                    fields.add(field);
                }
            }
        }
        return fields;
    }

    private static Object newInstance(Class<?> type) {
        try {
            // Any visibility is accepted, which is why private no-argument constructors such as
            // MapPoint's still work.
            Constructor<?> constructor = type.getDeclaredConstructor();
            constructor.setAccessible(true);
            return constructor.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("Cannot create " + type, e);
        }
    }
}
