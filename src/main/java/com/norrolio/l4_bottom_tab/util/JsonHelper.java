/*
 * Wraps a Gson JsonElement and reads typed values from it: by field name when it holds an object,
 * and by index when it holds an array. When the element or the value is missing or JSON null, it
 * falls back to a caller-given or zero-like default. Every field getter first calls asObject and
 * every index getter calls asArray. So a helper over JSON null answers defaults instead of
 * throwing, while a helper over the wrong container kind throws from Gson. Child helpers from
 * getAsJsonHelper and getJsonHelperAt are cached per instance, so chained reads such as
 * from(json).getAsJsonHelper("data").getInt("id") build each child once and never return null.
 */
package com.norrolio.l4_bottom_tab.util;

import android.support.annotation.NonNull;
import android.support.v4.util.ArrayMap;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.lang.reflect.Type;

/**
 * 工具类：对JSON操作的辅助类，基于 Gson 的解析模式。
 * JsonHelper 内部缓存已解析过的子元素，再次访问时直接复用。
 */
public class JsonHelper {

    /**
     * Gson can be used from several threads at once, so one shared instance serves every helper
     * for from, as, get and getTAt.
     */
    private static Gson gson = new Gson();
    private static JsonParser jsonParser = new JsonParser();

    /* 用于将已经解析过的元素缓存起来，减小重复解析开销  */
    private ArrayMap<String, JsonHelper> cache = new ArrayMap<>();

    private JsonElement jsonElement;

    /**
     * 构造方法。
     * @param json 包含JSON数据的Gson JsonElement
     */
    public JsonHelper(@NonNull JsonElement json) {
        // The tree is stored as given, and asObject/asArray hand back this same tree, so edits
        // made through them change what later getters read.
        this.jsonElement = json;
    }

    /**
     * 构造方法。
     * @param json：JSON format String
     */
    public JsonHelper(@NonNull String json) {
        // Malformed text makes the parser throw JsonParseException here rather than producing a
        // null helper.
        this(jsonParser.parse(json));
    }

    /**
     * 数据中若包含其他 bean 对象，这里也能正确转换。
     *
     * @param object 如果是在JsonHelper内部，这里是JsonElement，如果在外部是自定义类
     * @return JsonHelper
     */
    @NonNull
    public static JsonHelper from(Object object) {
        // Order matters: an existing JsonElement is wrapped as is, and a String is parsed as JSON
        // text, so from("{\"a\":1}") gives an object helper instead of a JSON string primitive.
        // Anything else, beans included, goes through toJsonTree, which turns null into JsonNull.
        if (object instanceof JsonElement)
            return new JsonHelper((JsonElement) object);

        if (object instanceof String)
            return new JsonHelper((String) object);

        return new JsonHelper(gson.toJsonTree(object));
    }

    public JsonObject asObject() {
        // Returns null only for null or JsonNull. For an array or a primitive, getAsJsonObject
        // throws IllegalStateException, which is why field getters on an array helper throw
        // instead of returning their default.
        return isNull() ? null : jsonElement.getAsJsonObject();
    }

    public JsonArray asArray() {
        return isNull() ? null : jsonElement.getAsJsonArray();
    }

    /**
     * 使用 Gson 将整个元素解析为指定类型
     * @param typeOfT：要解析的数据类型
     * @param <T>：解析结果类型
     * @return 解析结果
     */
    public <T> T as(Type typeOfT) {
        return gson.fromJson(jsonElement, typeOfT);
    }

    /**
     * 使用 Gson 将整个元素解析为指定类
     * @param tClass：要解析的类的字节码文件对象
     * @param <T>：解析结果类型
     * @return 解析结果
     */
    public <T> T as(Class<T> tClass) {
        return gson.fromJson(jsonElement, tClass);
    }

    /**
     * 如果找不到返回默认值 0；
     * 字段类型与预期不符时会抛出异常，可以通过 isArray / isObject 先检查类型
     */
    public int getInt(String field) {
        // The default 0 also comes back for JSON null, so callers can't tell {"n":0}, {"n":null}
        // and {} apart; use has or isNull(field) when that matters.
        return getInt(field, 0);
    }

    public int getInt(String field, int defaultValue) {
        JsonObject jsonObject = asObject();
        JsonElement element = jsonObject == null ? null : jsonObject.get(field);
        // This is the pattern shared by every field getter: a missing key or JSON null yields the
        // default, otherwise Gson converts the primitive. So {"n":"12"} gives 12, while {"n":"x"}
        // throws NumberFormatException.
        return !isNull(element) ? element.getAsInt() : defaultValue;
    }

    public float getFloat(String field) {
        return getFloat(field, 0.0f);
    }

    public float getFloat(String field, float defaultValue) {
        JsonObject jsonObject = asObject();
        JsonElement element = jsonObject == null ? null : jsonObject.get(field);
        return !isNull(element) ? element.getAsFloat() : defaultValue;
    }

    public short getShort(String field) {
        return getShort(field, (short) 0);
    }

    public short getShort(String field, short defaultValue) {
        JsonObject jsonObject = asObject();
        JsonElement element = jsonObject == null ? null : jsonObject.get(field);
        return !isNull(element) ? element.getAsShort() : defaultValue;
    }

    public long getLong(String field) {
        return getLong(field, 0L);
    }

    public long getLong(String field, long defaultValue) {
        JsonObject jsonObject = asObject();
        JsonElement element = jsonObject == null ? null : jsonObject.get(field);
        return !isNull(element) ? element.getAsLong() : defaultValue;
    }

    @NonNull
    public Number getNumber(String field) {
        // The default is the Integer 0, so callers needing a given type should use intValue(),
        // doubleValue() and so on rather than a cast.
        return getNumber(field, 0);
    }

    public Number getNumber(String field, Number defaultValue) {
        JsonObject jsonObject = asObject();
        JsonElement element = jsonObject == null ? null : jsonObject.get(field);
        return !isNull(element) ? element.getAsNumber() : defaultValue;
    }

    public boolean getBoolean(String field) {
        return getBoolean(field, false);
    }

    public boolean getBoolean(String field, boolean defaultValue) {
        JsonObject jsonObject = asObject();
        JsonElement element = jsonObject == null ? null : jsonObject.get(field);
        return !isNull(element) ? element.getAsBoolean() : defaultValue;
    }

    @NonNull
    public String getString(String field) {
        // The default is "" rather than null, so the result can be used without a check. A number
        // value comes back as its text, e.g. {"n":5} gives "5".
        return getString(field, "");
    }

    public String getString(String field, String defaultValue) {
        JsonObject jsonObject = asObject();
        JsonElement element = jsonObject == null ? null : jsonObject.get(field);
        return !isNull(element) ? element.getAsString() : defaultValue;
    }

    @NonNull
    public JsonHelper getAsJsonHelper(String field) {
        // A missing or JSON-null field is stored as a JsonNull helper, so
        // helper.getAsJsonHelper("a").getInt("b") returns 0 for {} rather than failing. Repeated
        // calls return the same cached instance.
        JsonHelper helper = cache.get(field);
        if (helper == null) {
            JsonElement jsonElement = getElement(field);
            if (jsonElement == null)//防止为null
                jsonElement = JsonNull.INSTANCE;
            helper = new JsonHelper(jsonElement);
            cache.put(field, helper);
        }
        return helper;
    }

    public JsonObject getObject(String field) {
        return getObject(field, null);
    }

    public JsonObject getObject(String field, JsonObject defaultValue) {
        JsonObject jsonObject = asObject();
        JsonElement element = jsonObject == null ? null : jsonObject.get(field);
        return !isNull(element) ? element.getAsJsonObject() : defaultValue;
    }

    public JsonArray getArray(String field) {
        return getArray(field, null);
    }

    public JsonArray getArray(String field, JsonArray defaultValue) {
        JsonObject jsonObject = asObject();
        JsonElement element = jsonObject == null ? null : jsonObject.get(field);
        return !isNull(element) ? element.getAsJsonArray() : defaultValue;
    }

    public JsonElement getElement(String field) {
        return getElement(field, null);
    }

    public JsonElement getElement(String field, JsonArray defaultValue) {
        JsonObject jsonObject = asObject();
        JsonElement element = jsonObject == null ? null : jsonObject.get(field);
        // Unlike the typed getters, this returns the raw element, and a JSON null value comes back
        // as defaultValue, not as JsonNull.INSTANCE.
        return !isNull(element) ? element : defaultValue;
    }

    public <T> T get(Type typeOfT, String field) {
        return get(typeOfT, field, null);
    }

    public <T> T get(Type typeOfT, String field, T defaultValue) {
        JsonObject jsonObject = asObject();
        JsonElement element = jsonObject == null ? null : jsonObject.get(field);
        // Only the field's subtree is deserialized. A Type, such as one from Gson's TypeToken, is
        // needed for generic targets like List<Bean>, which a Class can't express.
        return !isNull(element) ? gson.fromJson(element, typeOfT) : defaultValue;
    }

    public <T> T get(Class<T> tClass, String field) {
        return get(tClass, field, null);
    }

    public <T> T get(Class<T> tClass, String field, T defaultValue) {
        JsonObject jsonObject = asObject();
        JsonElement element = jsonObject == null ? null : jsonObject.get(field);
        return !isNull(element) ? gson.fromJson(element, tClass) : defaultValue;
    }

    public int getIntAt(int position) {
        return getIntAt(position, 0);
    }

    public int getIntAt(int position, int defaultValue) {
        JsonArray jsonArray = asArray();
        // Defaults cover only a null or JsonNull helper or a JSON null element. JsonArray.get
        // throws IndexOutOfBoundsException for a position outside 0..size-1, so check getArraySize
        // first. For ["a",null], getIntAt(1) gives 0, while getIntAt(2) throws.
        JsonElement element = jsonArray == null ? null : jsonArray.get(position);
        return !isNull(element) ? element.getAsInt() : defaultValue;
    }

    public float getFloatAt(int position) {
        return getFloatAt(position, 0.0f);
    }

    public float getFloatAt(int position, float defaultValue) {
        JsonArray jsonArray = asArray();
        JsonElement element = jsonArray == null ? null : jsonArray.get(position);
        return !isNull(element) ? element.getAsFloat() : defaultValue;
    }

    public short getShortAt(int position) {
        return getShortAt(position, (short) 0);
    }

    public short getShortAt(int position, short defaultValue) {
        JsonArray jsonArray = asArray();
        JsonElement element = jsonArray == null ? null : jsonArray.get(position);
        return !isNull(element) ? element.getAsShort() : defaultValue;
    }

    public long getLongAt(int position) {
        return getLongAt(position, 0L);
    }

    public long getLongAt(int position, long defaultValue) {
        JsonArray jsonArray = asArray();
        JsonElement element = jsonArray == null ? null : jsonArray.get(position);
        return !isNull(element) ? element.getAsLong() : defaultValue;
    }

    public Number getNumberAt(int position) {
        return getNumberAt(position, 0);
    }

    public Number getNumberAt(int position, Number defaultValue) {
        JsonArray jsonArray = asArray();
        JsonElement element = jsonArray == null ? null : jsonArray.get(position);
        return !isNull(element) ? element.getAsNumber() : defaultValue;
    }

    public boolean getBooleanAt(int position) {
        return getBooleanAt(position, false);
    }

    public boolean getBooleanAt(int position, boolean defaultValue) {
        JsonArray jsonArray = asArray();
        JsonElement element = jsonArray == null ? null : jsonArray.get(position);
        return !isNull(element) ? element.getAsBoolean() : defaultValue;
    }

    public String getStringAt(int position) {
        return getStringAt(position, "");
    }

    public String getStringAt(int position, String defaultValue) {
        JsonArray jsonArray = asArray();
        JsonElement element = jsonArray == null ? null : jsonArray.get(position);
        return !isNull(element) ? element.getAsString() : defaultValue;
    }


    public JsonObject getObjectAt(int position) {
        return getObjectAt(position, null);
    }

    public JsonObject getObjectAt(int position, JsonObject defaultValue) {
        JsonArray jsonArray = asArray();
        JsonElement element = jsonArray == null ? null : jsonArray.get(position);
        return !isNull(element) ? element.getAsJsonObject() : defaultValue;
    }

    public JsonArray getArrayAt(int position) {
        return getArrayAt(position, null);
    }

    public JsonArray getArrayAt(int position, JsonArray defaultValue) {
        JsonArray jsonArray = asArray();
        JsonElement element = jsonArray == null ? null : jsonArray.get(position);
        return !isNull(element) ? element.getAsJsonArray() : defaultValue;
    }

    public <T> T getTAt(int position, Class<T> tClass) {
        return getTAt(position, tClass, null);
    }

    public <T> T getTAt(int position, Class<T> tClass, T defaultValue) {
        JsonArray jsonArray = asArray();
        JsonElement element = jsonArray == null ? null : jsonArray.get(position);
        return !isNull(element) ? gson.fromJson(element, tClass) : defaultValue;
    }

    public <T> T getTAt(int position, Type typeOfT) {
        return getTAt(position, typeOfT, null);
    }

    public <T> T getTAt(int position, Type typeOfT, T defaultValue) {
        JsonArray jsonArray = asArray();
        JsonElement element = jsonArray == null ? null : jsonArray.get(position);
        return !isNull(element) ? gson.fromJson(element, typeOfT) : defaultValue;
    }

    public JsonHelper getJsonHelperAt(int position) {
        // Shares the cache with field lookups under the key "position:N". getObjectAt throws for a
        // primitive or array element, and a JSON null element becomes a JsonNull helper.
        JsonHelper helper = cache.get("position:" + position);
        if (helper == null) {
            JsonObject object = getObjectAt(position);
            JsonElement element = object == null ? JsonNull.INSTANCE : object;
            helper = new JsonHelper(element);
            cache.put("position:" + position, helper);
        }
        return helper;
    }

    public int getArraySize() {
        JsonArray jsonArray = asArray();
        // Gives 0 for a null or JsonNull helper; an object helper makes asArray throw instead of
        // returning 0.
        return jsonArray == null ? 0 : jsonArray.size();
    }

    public int getArraySize(String field) {
        // Gives 0 when the field is missing or JSON null; a non-array field value makes
        // getAsJsonArray throw.
        JsonArray jsonArray = getArray(field);
        return jsonArray == null ? 0 : jsonArray.size();
    }

    public boolean isNull(String field) {
        JsonObject jsonObject = asObject();
        JsonElement element = jsonObject == null ? null : jsonObject.get(field);
        // Missing fields and fields holding JSON null both answer true, and a helper over JsonNull
        // answers true for any field.
        return (isNull(element) || element.isJsonNull());
    }

    public boolean isArray(String field) {
        JsonObject jsonObject = asObject();
        // These return false for a missing field instead of throwing, though calling them on an
        // array helper still throws through asObject.
        return jsonObject != null && jsonObject.get(field) != null && jsonObject.get(field).isJsonArray();
    }

    public boolean isObject(String field) {
        JsonObject jsonObject = asObject();
        return jsonObject != null && jsonObject.get(field) != null && jsonObject.get(field).isJsonObject();
    }

    public boolean isArray() {
        return jsonElement != null && jsonElement.isJsonArray();
    }

    public boolean isObject() {
        return jsonElement != null && jsonElement.isJsonObject();
    }

    public boolean isNull() {
        return jsonElement == null || jsonElement.isJsonNull();
    }

    @Override
    public String toString() {
        return jsonElement == null ? "null" : jsonElement.toString();
    }

    /**
     * 检查是否包含某字段
     */
    public boolean has(String field) {
        // Returns false, without throwing, for a null field name and for a helper over an array, a
        // primitive or JsonNull.
        return field != null && jsonElement != null
                && !(jsonElement instanceof JsonArray)
                && jsonElement instanceof JsonObject
                && ((JsonObject) jsonElement).has(field);
    }

    /**
     * Treats Java null (an absent key) and JsonNull (an explicit null value) alike; every getter
     * routes its element through here.
     */
    private boolean isNull(Object obj) {
        return obj == null || obj instanceof JsonNull;
    }

}
