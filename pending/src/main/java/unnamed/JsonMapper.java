/*
 * Maps ViewModel objects to and from org.json objects by reflection. Each ViewModel supplies
 * MappingEntry lists. For each entry, the field is found by a case-insensitive name match anywhere
 * in the class hierarchy, then read into the JSON through putField, or filled from the JSON
 * through writeField. Object and array entries recurse for nested view models. Missing values get
 * defaults: false for boolean mappings, zero for numeric fields and null otherwise. Empty results
 * are dropped rather than written.
 */
package unnamed;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import my.com.softspace.SSMobileThirdPartyIntegration.Base.MessageProcessEngine.MessageProcessException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class JsonMapper {

    private static final String LOG_TAG = "JSONProcessor";
    private static final Object NULL = null;

    /**
     * Returns null for a null input and also when no key gets written, so a nested model with
     * nothing to send is left out of its parent. A value that is not a ViewModel, including a
     * nested object or an array element, raises MessageProcessException.
     */
    public static final JSONObject serialize(Object obj) throws MessageProcessException {
        if (obj == null) {
            return (JSONObject) NULL;
        }
        if (!(obj instanceof ViewModel)) {
            throw new MessageProcessException("Serialize value must be either BaseViewModel or Map object");
        }
        JSONObject json = new JSONObject();
        for (MappingEntry entry : ((ViewModel) obj).getSerializeMappings()) {
            Field field = findField(obj, entry);
            if (field == null) {
                // A mapping without a matching field is written as null and the rest still follow
                putField(json, entry.getKey(), JSONObject.NULL);
                continue;
            } else {
                JSONArray jsonArray;
                // A null or empty list writes no key at all, unlike an unmatched field, which
                // writes an explicit JSON null.
                if (entry.getDataType() == MappingEntry.DataType.MapperDataTypeArray) {
                    if (readField(field, obj) != null) {
                        List<?> array = (List) readField(field, obj);
                        if (array.isEmpty()) {
                            jsonArray = null;
                        } else {
                            jsonArray = new JSONArray();
                            // With a value class, each element is serialized recursively, and
                            // elements that give null, such as empty models, are dropped; without
                            // one, the non-null elements are put as they are. Example: three
                            // models, one of them empty, give a two-item array.
                            if (entry.getValueClass() != null) {
                                Iterator<?> it = array.iterator();
                                while (it.hasNext()) {
                                    JSONObject myObject = serialize(it.next());
                                    if (myObject != null) {
                                        jsonArray.put(myObject);
                                    }
                                }
                            } else {
                                for (int i = 0; i < array.size(); i++) {
                                    if (array.get(i) != null) {
                                        jsonArray.put(array.get(i));
                                    }
                                }
                            }
                        }
                    } else {
                        jsonArray = null;
                    }
                    // If every element was dropped, the key is omitted.
                    if (jsonArray != null && jsonArray.length() > 0) {
                        putField(json, entry.getKey(), jsonArray);
                    }
                } else if (entry.getDataType() == MappingEntry.DataType.MapperDataTypeObject) {
                    // A null field reaches serialize(null), which returns null, so the key is
                    // skipped; an empty nested model is skipped the same way.
                    JSONObject jsonObject = serialize(readField(field, obj));
                    if (jsonObject != null && jsonObject.length() > 0) {
                        putField(json, entry.getKey(), jsonObject);
                    }
                } else if (entry.getDataType() == MappingEntry.DataType.MapperDataTypeBoolean) {
                    // A null Boolean is sent as false, so a matched boolean field always produces
                    // its key.
                    if (readField(field, obj) == null) {
                        putField(json, entry.getKey(), Boolean.valueOf(false));
                    } else {
                        putField(json, entry.getKey(), readField(field, obj));
                    }
                } else if (readField(field, obj) != null) {
                    putField(json, entry.getKey(), readField(field, obj));
                }
            }
        }
        if (json.length() != 0) {
            return json;
        }
        return (JSONObject) NULL;
    }

    /**
     * JSONObject.get throws for a missing key; that case, like any other JSONException, is logged
     * and returned as null.
     */
    public static Object getFieldOrNull(JSONObject jsonObject, String name) {
        try {
            return jsonObject.get(name);
        } catch (JSONException e) {
            FileLogger.logDebug("JSONProcessor", String.format("Fail deserializing field [%s]", new Object[]{name}));
            return null;
        }
    }

    /**
     * Appends the declared fields of cls, static ones included, then recurses through each
     * superclass up to Object, so subclass fields come before inherited ones. The list passed in
     * is the one filled and returned.
     */
    public static List<Field> collectFields(Class<?> cls, List<Field> fields) {
        for (Field field : cls.getDeclaredFields()) {
            fields.add(field);
        }
        if (cls.getSuperclass() != null) {
            return collectFields(cls.getSuperclass(), fields);
        }
        return fields;
    }

    /**
     * Returns the first field whose name matches the entry's field name, ignoring case, so a
     * subclass field shadows an inherited one of the same name. Example: the name "userid" matches
     * a field declared as userId. The hierarchy is collected again on every call.
     */
    public static Field findField(Object obj, MappingEntry entry) {
        for (Field field : collectFields(obj.getClass(), new ArrayList<>())) {
            if (field.getName().equalsIgnoreCase(entry.getFieldName())) {
                return field;
            }
        }
        return null;
    }

    /**
     * setAccessible allows private fields to be read. An access failure is logged and returns
     * null, which callers cannot tell apart from a field that holds null.
     */
    public static Object readField(Field field, Object obj) {
        try {
            field.setAccessible(true);
            return field.get(obj);
        } catch (IllegalAccessException e) {
            FileLogger.logDebug("JSONProcessor", String.format("Fail retrieving value of field [%s]", new Object[]{field.getName()}));
            return null;
        }
    }

    /**
     * Fills obj from jSONObject entry by entry. Entries with no matching field are skipped, and
     * extra keys in the JSON are ignored. A target that is not a ViewModel raises
     * MessageProcessException. That is also the result for a nested object mapping without a value
     * class, because its recursive call receives null.
     */
    public static final void deserialize(Object obj, JSONObject jSONObject) throws MessageProcessException {
        if (obj instanceof ViewModel) {
            for (MappingEntry keyEntry : ((ViewModel) obj).getDeserializeMappings()) {
                Field field = findField(obj, keyEntry);
                if (field != null) {
                    // opt gives null for an absent key and JSONObject.NULL for an explicit null,
                    // and both are treated alike. Boolean mappings then get false; other fields go
                    // through writeField, which stores zero in numeric fields.
                    if (jSONObject.opt(keyEntry.getKey()) == JSONObject.NULL || jSONObject.opt(keyEntry.getKey()) == null) {
                        Object valueEntity2 = null;
                        if (keyEntry.getDataType() == MappingEntry.DataType.MapperDataTypeBoolean) {
                            writeField(field, obj, false);
                        } else {
                            writeField(field, obj, valueEntity2);
                        }
                    } else if (keyEntry.getDataType() == MappingEntry.DataType.MapperDataTypeArray) {
                        // The list already held by the field is cleared and refilled in place, not
                        // replaced. A field with no list gets a new one.
                        JSONArray array = (JSONArray) getFieldOrNull(jSONObject, keyEntry.getKey());
                        List<Object> array2 = (List<Object>) readField(field, obj);
                        if (array2 != null) {
                            array2.clear();
                        } else {
                            array2 = new ArrayList<>();
                        }
                        // With a value class, each element is built through the class's
                        // no-argument constructor and filled recursively. Any failure there,
                        // including an element that is not a JSON object, becomes
                        // MessageProcessException. Without a value class, the raw element is
                        // added, JSONObject.NULL included.
                        for (int i = 0; i < array.length(); i++) {
                            if (keyEntry.getValueClass() != null) {
                                try {
                                    Object value = keyEntry.getValueClass().newInstance();
                                    deserialize(value, (JSONObject) array.opt(i));
                                    if (value != null) {
                                        array2.add(value);
                                    }
                                } catch (Exception e) {
                                    throw new MessageProcessException("Object to be deserialized into must be BaseViewModel object");
                                }
                            } else {
                                array2.add(array.opt(i));
                            }
                        }
                        // An empty JSON array leaves the field null, even though any list it held
                        // has already been cleared.
                        if (!array2.isEmpty()) {
                            writeField(field, obj, array2);
                        } else {
                            writeField(field, obj, null);
                        }
                    } else if (keyEntry.getDataType() == MappingEntry.DataType.MapperDataTypeObject) {
                        // A new instance of the value class is filled from the nested object and
                        // stored, replacing whatever object the field held.
                        Object newInstance = null;
                        if (keyEntry.getValueClass() != null) {
                            try {
                                newInstance = keyEntry.getValueClass().newInstance();
                            } catch (Exception e2) {
                                throw new MessageProcessException("Object to be deserialized into must be BaseViewModel object");
                            }
                        }
                        deserialize(newInstance, jSONObject.optJSONObject(keyEntry.getKey()));
                        writeField(field, obj, newInstance);
                    } else {
                        // Scalar values are stored exactly as org.json returns them, with no
                        // conversion. A value whose type does not fit the field, such as a number
                        // for a String field, makes writeField raise MessageProcessException.
                        writeField(field, obj, getFieldOrNull(jSONObject, keyEntry.getKey()));
                    }
                }
            }
            return;
        }
        throw new MessageProcessException("Object to be deserialized into must be BaseViewModel object");
    }

    /**
     * A null value and an empty array are both written as JSONObject.NULL, so the key is still
     * present. A JSONException from put is logged and the key is left out.
     */
    public static void putField(JSONObject object, String name, Object value) {
        try {
            if (value == null) {
                object.put(name, JSONObject.NULL);
            } else if (!(value instanceof JSONArray) || ((JSONArray) value).length() != 0) {
                object.put(name, value);
            } else {
                object.put(name, JSONObject.NULL);
            }
        } catch (JSONException e) {
            FileLogger.logDebug("JSONProcessor", String.format("Fail serializing field [%s]", name));
        }
    }

    /**
     * Stores object in the field directly when it is not null. For null, Integer, Long, Float and
     * Double fields and their primitive forms receive zero, and any other field receives null; for
     * example, null into a double field stores 0.0. A primitive of another type, such as boolean
     * or short, cannot take null. The resulting IllegalArgumentException, like any type mismatch,
     * becomes MessageProcessException, while access failures are only logged.
     */
    public static void writeField(Field field, Object obj, Object object) throws MessageProcessException {
        try {
            field.setAccessible(true);
            if (object != null) {
                field.set(obj, object);
                return;
            }
            if (field.getType().getName().equalsIgnoreCase(Integer.class.getName()) || field.getType().getName().equalsIgnoreCase(Double.class.getName()) || field.getType().getName().equalsIgnoreCase(Float.class.getName()) || field.getType().getName().equalsIgnoreCase(Long.class.getName()) || field.getType().getName().equalsIgnoreCase("int") || field.getType().getName().equalsIgnoreCase("double") || field.getType().getName().equalsIgnoreCase("float") || field.getType().getName().equalsIgnoreCase("long")) {
                // The zero must match the field's numeric type, as boxed wrappers are not widened
                String typeName = field.getType().getName();
                if (typeName.equalsIgnoreCase(Double.class.getName()) || typeName.equalsIgnoreCase("double")) {
                    field.set(obj, 0d);
                } else if (typeName.equalsIgnoreCase(Float.class.getName()) || typeName.equalsIgnoreCase("float")) {
                    field.set(obj, 0f);
                } else if (typeName.equalsIgnoreCase(Long.class.getName()) || typeName.equalsIgnoreCase("long")) {
                    field.set(obj, 0L);
                } else {
                    // Integer and int fields end up here.
                    field.set(obj, (Integer) 0);
                }
            } else {
                field.set(obj, NULL);
            }
        } catch (IllegalAccessException e) {
            FileLogger.logDebug("JSONProcessor", String.format("Fail setting value of field [%s]", new Object[]{field.getName()}));
        } catch (IllegalArgumentException e2) {
            throw new MessageProcessException(String.format("Fail setting value of field [%s] due to wrong object type", new Object[]{field.getName()}), e2);
        }
    }
}
