package com.qualezo.protocol;

import com.qualezo.protocol.exception.ProtocolInvalidMessageException;
import com.qualezo.protocol.exception.ProtocolMissingFieldException;
import com.qualezo.protocol.json.JSONArray;
import com.qualezo.protocol.json.JSONException;
import com.qualezo.protocol.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * 协议字段助手.
 */
public class ProtocolFieldHelper {
	/**
	 * 必选字段值以JSONObject方式添加.
	 *
	 * @param json
	 *            JSONObject协议具体数据
	 * @param name
	 *            字段名
	 * @param value
	 *            字段名对于的JSON对象
	 * @return JSONObject JSONObject协议具体数据
	 * @throws ProtocolMissingFieldException
	 *             协议异常
	 */
	public static JSONObject putRequiredField(JSONObject json, String name, Object value)
            throws ProtocolMissingFieldException {
		try {
			// A null value is rejected before put, so a required field is never stored as null.
			if (value == null) {
				throw new ProtocolMissingFieldException("\u5fc5\u9009\u5b57\u6bb5\"" + name + "\"\u4e0d\u80fd\u4e3a NULL");
			}
			// Only a JSONException from put is swallowed; json is then returned as it was before
			// the call.
			json.put(name, value);
		} catch (JSONException e) {
			// 此种场景不会出现
		}
		return json;
	}

	/**
	 * 可选字段值以JSONObject方式添加.
	 *
	 * @param json
	 *            JSONObject协议具体数据
	 * @param name
	 *            字段名
	 * @param value
	 *            字段名对于的JSON对象
	 * @return JSONObject JSONObject协议具体数据
	 */
	public static JSONObject putOptionalField(JSONObject json, String name, Object value) {
		try {
			// There is no null check here; what putOpt does with a null value decides whether the
			// field appears. Any JSONException is swallowed and json is returned as is.
			json.putOpt(name, value);
		} catch (JSONException e) {
			// 此种场景不会出现
		}
		return json;
	}

	/**
	 * 必选字段列表字段值以JSONArray方式添加.
	 *
	 * @param json
	 *            JSONObject协议具体数据
	 * @param name
	 *            字段名
	 * @param list
	 *            列表字段名对于的JSON对象
	 * @return JSONObject JSONObject协议具体数据
	 * @throws ProtocolMissingFieldException
	 *             协议异常
	 */
	public static <T> JSONObject putRequiredListToField(JSONObject json, String name, List<T> list,
			Class<T> clazz) throws ProtocolMissingFieldException {
		if (list == null) {
			throw new ProtocolMissingFieldException("\u5fc5\u9009\u5b57\u6bb5\"" + name + "\"\u4e0d\u80fd\u4e3a NULL");
		}

		// An empty list still writes an empty array, so the field is present in json.
		JSONArray value = new JSONArray();
		for (int i = 0; i < list.size(); ++i) {
			// The branch is chosen once by clazz, not per element, so when clazz is
			// JSONSerializable every element must really implement it or the cast fails.
			if (JSONSerializable.class.isAssignableFrom(clazz)) {
				value.put(((JSONSerializable) list.get(i)).toJSON());
			} else {
				value.put(list.get(i));
			}
		}
		// value is never null here, so the null check in putRequiredField cannot fire for this
		// call.
		putRequiredField(json, name, value);
		return json;
	}

	/**
	 * 可选字段列表字段值以JSONArray方式添加.
	 *
	 * @param json
	 *            JSONObject协议具体数据
	 * @param name
	 *            字段名
	 * @param list
	 *            列表字段名对于的JSON对象
	 * @return JSONObject JSONObject协议具体数据
	 * @throws ProtocolMissingFieldException
	 *             协议异常
	 */
	public static <T> JSONObject putOptionalListToField(JSONObject json, String name, List<T> list,
			Class<T> clazz) throws ProtocolMissingFieldException {
		// A null list leaves json untouched and adds no field.
		if (list != null) {
			JSONArray value = new JSONArray();
			for (int i = 0; i < list.size(); ++i) {
				// Unlike the required form, an exception from toJSON is not caught here. It aborts
				// the whole call before anything is written to json.
				if (JSONSerializable.class.isAssignableFrom(clazz)) {
					value.put(((JSONSerializable) list.get(i)).toJSON());
				} else {
					value.put(list.get(i));
				}
			}

			putOptionalField(json, name, value);
			return json;
		} else {
			return json;
		}

	}

	/**
	 * 获取必选字段整数类型字段值.
	 *
	 * @param json
	 *            JSONObject协议具体数据
	 * @param name
	 *            字段名
	 * @return Integer Integer类型的字段值
	 * @throws ProtocolInvalidMessageException
	 *             协议无效的消息异常 当字段数据类型错误时抛出此异常
	 * @throws ProtocolMissingFieldException
	 *             协议丢失字段异常 当对应的字段不存在时抛出此异常
	 */
	public static Integer getRequiredIntegerField(JSONObject json, String name)
            throws ProtocolInvalidMessageException, ProtocolMissingFieldException {
		// Presence is tested first, so an absent field raises ProtocolMissingFieldException while
		// a present field of the wrong type raises ProtocolInvalidMessageException.
		if (!json.has(name)) {
			throw new ProtocolMissingFieldException("\u7f3a\u5c11\u5fc5\u9009\u5b57\u6bb5\"" + name + "\"");
		}

		try {
			// Whatever getInt can convert is accepted; any JSONException it throws is turned into
			// ProtocolInvalidMessageException.
			Integer value = json.getInt(name);
			return value;
		} catch (JSONException e) {
			throw new ProtocolInvalidMessageException("\u5fc5\u9009\u5b57\u6bb5\"" + name
					+ "\"\u7684\u7c7b\u578b\u9519\u8bef\uff0c\u9700\u8981\u6574\u6570\u7c7b\u578b(Integer).");
		}
	}

	/**
	 * 获取可选字段整数类型字段值.
	 *
	 * @param json
	 *            JSONObject协议具体数据
	 * @param name
	 *            字段名
	 * @return Integer Integer类型的字段值 当字段不存在时，返回null
	 * @throws ProtocolInvalidMessageException
	 *             协议无效的消息异常 当字段数据类型错误时抛出此异常
	 */
	public static Integer getOptionalIntegerField(JSONObject json, String name)
            throws ProtocolInvalidMessageException {
		Integer value = null;
		// An absent field yields null. A present field of the wrong type still throws and is not
		// treated as absent.
		if (json.has(name)) {
			try {
				value = json.getInt(name);
			} catch (JSONException e) {
				throw new ProtocolInvalidMessageException("\u53ef\u9009\u5b57\u6bb5\"" + name
						+ "\"\u7684\u7c7b\u578b\u9519\u8bef\uff0c\u9700\u8981\u6574\u6570\u7c7b\u578b(Integer).");
			}
		}
		return value;
	}

	/**
	 * 获取可选字段整数类型字段值.
	 *
	 * @param json
	 *            JSONObject协议具体数据
	 * @param name
	 *            字段名
	 * @param defaultValue
	 *            字段不存时返回该默认值
	 * @return Integer Integer类型的字段值
	 * @throws ProtocolInvalidMessageException
	 *             协议无效的消息异常 当字段数据类型错误时抛出此异常
	 */
	public static Integer getOptionalIntegerField(JSONObject json, String name, Integer defaultValue)
            throws ProtocolInvalidMessageException {
		Integer value = getOptionalIntegerField(json, name);
		// The default only replaces an absent field. A field of the wrong type has already thrown,
		// so it never falls back to defaultValue.
		if (value == null) {
			value = defaultValue;
		}
		return value;
	}

	/**
	 * 获取必选字段的字符串类型字段值.
	 *
	 * @param json
	 *            JSONObject协议具体数据
	 * @param name
	 *            字段名
	 * @return String String类型的字段值
	 * @throws ProtocolInvalidMessageException
	 *             协议无效的消息异常 当字段数据类型错误时抛出此异常
	 * @throws ProtocolMissingFieldException
	 *             协议丢失字段异常 当对应的字段不存在时抛出此异常
	 */
	public static String getRequiredStringField(JSONObject json, String name)
            throws ProtocolInvalidMessageException, ProtocolMissingFieldException {
		// Same split as the integer form: an absent field is a missing-field error, and a present
		// field getString rejects is a type error.
		if (!json.has(name)) {
			throw new ProtocolMissingFieldException("\u7f3a\u5c11\u5fc5\u9009\u5b57\u6bb5\"" + name + "\"");
		}

		try {
			String value = json.getString(name);
			return value;
		} catch (JSONException e) {
			throw new ProtocolInvalidMessageException("\u5fc5\u9009\u5b57\u6bb5\"" + name
					+ "\"\u7684\u7c7b\u578b\u9519\u8bef\uff0c\u9700\u8981\u5b57\u7b26\u4e32\u7c7b\u578b(String).");
		}
	}

	/**
	 * 获取可选字段的字符串类型字段值.
	 *
	 * @param json
	 *            JSONObject协议具体数据
	 * @param name
	 *            字段名
	 * @return String 字符串类型的字段值
	 * @throws ProtocolInvalidMessageException
	 *             协议无效的消息异常 当字段数据类型错误时抛出此异常
	 */
	public static String getOptionalStringField(JSONObject json, String name)
            throws ProtocolInvalidMessageException {
		String value = null;
		if (json.has(name)) {
			try {
				value = json.getString(name);
			} catch (JSONException e) {
				throw new ProtocolInvalidMessageException("\u53ef\u9009\u5b57\u6bb5\"" + name
						+ "\"\u7684\u7c7b\u578b\u9519\u8bef\uff0c\u9700\u8981\u5b57\u7b26\u4e32\u7c7b\u578b(String).");
			}
		}
		return value;
	}

	/**
	 * 获取可选字段的字符串类型字段值.
	 *
	 * @param json
	 *            JSONObject协议具体数据
	 * @param name
	 *            字段名
	 * @param defaultValue
	 *            字段不存时返回该默认值
	 * @return String 字符串类型的字段值
	 * @throws ProtocolInvalidMessageException
	 *             协议无效的消息异常 当字段数据类型错误时抛出此异常
	 */
	public static String getOptionalStringField(JSONObject json, String name, String defaultValue)
            throws ProtocolInvalidMessageException {
		// defaultValue may itself be null, in which case this behaves like the one-argument form.
		String value = getOptionalStringField(json, name);
		if (value == null) {
			value = defaultValue;
		}
		return value;
	}

	/**
	 * 获取必选字段的布尔类型字段值.
	 *
	 * @param json
	 *            JSONObject协议具体数据
	 * @param name
	 *            字段名
	 * @return Boolean Boolean类型的字段值
	 * @throws ProtocolInvalidMessageException
	 *             协议无效的消息异常 当字段数据类型错误时抛出此异常
	 * @throws ProtocolMissingFieldException
	 *             协议丢失字段异常 当对应的字段不存在时抛出此异常
	 */
	public static Boolean getRequiredBooleanField(JSONObject json, String name)
            throws ProtocolInvalidMessageException, ProtocolMissingFieldException {
		// An absent field and a value getBoolean rejects raise different exceptions, so callers
		// can tell the two cases apart.
		if (!json.has(name)) {
			throw new ProtocolMissingFieldException("\u7f3a\u5c11\u5fc5\u9009\u5b57\u6bb5\"" + name + "\"");
		}

		try {
			Boolean value = json.getBoolean(name);
			return value;
		} catch (JSONException e) {
			throw new ProtocolInvalidMessageException("\u5fc5\u9009\u5b57\u6bb5\"" + name
					+ "\"\u7684\u7c7b\u578b\u9519\u8bef\uff0c\u9700\u8981\u5e03\u5c14\u7c7b\u578b(Boolean).");
		}
	}

	/**
	 * 获取可选字段的布尔类型字段值.
	 *
	 * @param json
	 *            JSONObject协议具体数据
	 * @param name
	 *            字段名
	 * @return Boolean Boolean类型的字段值
	 * @throws ProtocolInvalidMessageException
	 *             协议无效的消息异常 当字段数据类型错误时抛出此异常
	 */
	public static Boolean getOptionalBooleanField(JSONObject json, String name)
            throws ProtocolInvalidMessageException {
		Boolean value = null;
		if (json.has(name)) {
			try {
				value = json.getBoolean(name);
			} catch (JSONException e) {
				throw new ProtocolInvalidMessageException("\u53ef\u9009\u5b57\u6bb5\"" + name
						+ "\"\u7684\u7c7b\u578b\u9519\u8bef\uff0c\u9700\u8981\u5e03\u5c14\u7c7b\u578b(Boolean).");
			}
		}
		return value;
	}

	/**
	 * 获取可选字段的布尔类型字段值.
	 *
	 * @param json
	 *            JSONObject协议具体数据
	 * @param name
	 *            字段名
	 * @param defaultValue
	 *            字段不存时返回该默认值
	 * @return Boolean Boolean类型的字段值
	 * @throws ProtocolInvalidMessageException
	 *             协议无效的消息异常 当字段数据类型错误时抛出此异常
	 */
	public static Boolean getOptionalBooleanField(JSONObject json, String name, Boolean defaultValue)
            throws ProtocolInvalidMessageException {
		Boolean value = getOptionalBooleanField(json, name);
		if (value == null) {
			value = defaultValue;
		}
		return value;
	}

	/**
	 * 获取必选字段的长整数类型字段值.
	 *
	 * @param json
	 *            JSONObject协议具体数据
	 * @param name
	 *            字段名
	 * @return Long Long类型的字段值
	 * @throws ProtocolInvalidMessageException
	 *             协议无效的消息异常 当字段数据类型错误时抛出此异常
	 * @throws ProtocolMissingFieldException
	 *             协议丢失字段异常 当对应的字段不存在时抛出此异常
	 */
	public static Long getRequiredLongField(JSONObject json, String name)
            throws ProtocolInvalidMessageException, ProtocolMissingFieldException {
		// Only getLong is used for conversion, so what counts as a valid Long is whatever getLong
		// accepts.
		if (!json.has(name)) {
			throw new ProtocolMissingFieldException("\u7f3a\u5c11\u5fc5\u9009\u5b57\u6bb5\"" + name + "\"");
		}

		try {
			Long value = json.getLong(name);
			return value;
		} catch (JSONException e) {
			throw new ProtocolInvalidMessageException("\u5fc5\u9009\u5b57\u6bb5\"" + name
					+ "\"\u7684\u7c7b\u578b\u9519\u8bef\uff0c\u9700\u8981\u957f\u6574\u6570\u7c7b\u578b(Long).");
		}
	}

	/**
	 * 获取可选字段的长整数类型字段值.
	 *
	 * @param json
	 *            JSONObject协议具体数据
	 * @param name
	 *            字段名
	 * @return Long Long类型的字段值
	 * @throws ProtocolInvalidMessageException
	 *             协议无效的消息异常 当字段数据类型错误时抛出此异常
	 */
	public static Long getOptionalLongField(JSONObject json, String name)
            throws ProtocolInvalidMessageException {
		Long value = null;
		if (json.has(name)) {
			try {
				value = json.getLong(name);
			} catch (JSONException e) {
				throw new ProtocolInvalidMessageException("\u53ef\u9009\u5b57\u6bb5\"" + name
						+ "\"\u7684\u7c7b\u578b\u9519\u8bef\uff0c\u9700\u8981\u957f\u6574\u6570\u7c7b\u578b(Long).");
			}
		}
		return value;
	}

	/**
	 * 获取可选字段的长整数类型字段值.
	 *
	 * @param json
	 *            JSONObject协议具体数据
	 * @param name
	 *            字段名
	 * @param defaultValue
	 *            字段不存时返回该默认值
	 * @return Long Long类型的字段值
	 * @throws ProtocolInvalidMessageException
	 *             协议无效的消息异常 当字段数据类型错误时抛出此异常
	 */
	public static Long getOptionalLongField(JSONObject json, String name, Long defaultValue)
            throws ProtocolInvalidMessageException {
		Long value = getOptionalLongField(json, name);
		if (value == null) {
			value = defaultValue;
		}
		return value;
	}

	/**
	 * 获取必选字段的浮点类型字段值.
	 *
	 * @param json
	 *            JSONObject协议具体数据
	 * @param name
	 *            字段名
	 * @return Double Double类型的字段值
	 * @throws ProtocolInvalidMessageException
	 *             协议无效的消息异常 当字段数据类型错误时抛出此异常
	 * @throws ProtocolMissingFieldException
	 *             协议丢失字段异常 当对应的字段不存在时抛出此异常
	 */
	public static Double getRequiredDoubleField(JSONObject json, String name)
            throws ProtocolInvalidMessageException, ProtocolMissingFieldException {
		if (!json.has(name)) {
			throw new ProtocolMissingFieldException("\u7f3a\u5c11\u5fc5\u9009\u5b57\u6bb5\"" + name + "\"");
		}

		try {
			// Only getDouble is used for conversion; a JSONException from it becomes
			// ProtocolInvalidMessageException.
			Double value = json.getDouble(name);
			return value;
		} catch (JSONException e) {
			throw new ProtocolInvalidMessageException("\u5fc5\u9009\u5b57\u6bb5\"" + name
					+ "\"\u7684\u7c7b\u578b\u9519\u8bef\uff0c\u9700\u8981\u6d6e\u70b9\u6570\u7c7b\u578b(Double).");
		}
	}

	/**
	 * 获取可选字段的浮点类型字段值.
	 *
	 * @param json
	 *            JSONObject协议具体数据
	 * @param name
	 *            字段名
	 * @return Double Double类型的字段值
	 * @throws ProtocolInvalidMessageException
	 *             协议无效的消息异常 当字段数据类型错误时抛出此异常
	 */
	public static Double getOptionalDoubleField(JSONObject json, String name)
            throws ProtocolInvalidMessageException {
		Double value = null;
		if (json.has(name)) {
			try {
				value = json.getDouble(name);
			} catch (JSONException e) {
				throw new ProtocolInvalidMessageException("\u53ef\u9009\u5b57\u6bb5\"" + name
						+ "\"\u7684\u7c7b\u578b\u9519\u8bef\uff0c\u9700\u8981\u6d6e\u70b9\u6570\u7c7b\u578b(Long).");
			}
		}
		return value;
	}

	/**
	 * 获取可选字段的浮点类型字段值.
	 *
	 * @param json
	 *            JSONObject协议具体数据
	 * @param name
	 *            字段名
	 * @param defaultValue
	 *            字段不存时返回该默认值
	 * @return Double Double类型的字段值
	 * @throws ProtocolInvalidMessageException
	 *             协议无效的消息异常 当字段数据类型错误时抛出此异常
	 */
	public static Double getOptionalDoubleField(JSONObject json, String name, Double defaultValue)
            throws ProtocolInvalidMessageException {
		Double value = getOptionalDoubleField(json, name);
		if (value == null) {
			value = defaultValue;
		}
		return value;
	}

	/**
	 * 获取必选字段的JSONObject对象.
	 *
	 * @param json
	 *            JSONObject协议具体数据
	 * @param name
	 *            字段名
	 * @return JSONObject JSONObject类型的字段值
	 * @throws ProtocolInvalidMessageException
	 *             协议无效的消息异常 当字段数据类型错误时抛出此异常
	 * @throws ProtocolMissingFieldException
	 *             协议丢失字段异常 当对应的字段不存在时抛出此异常
	 */
	public static JSONObject getRequiredJSONObjectField(JSONObject json, String name)
            throws ProtocolInvalidMessageException, ProtocolMissingFieldException {
		if (!json.has(name)) {
			throw new ProtocolMissingFieldException("\u7f3a\u5c11\u5fc5\u9009\u5b57\u6bb5\"" + name + "\"");
		}

		try {
			// A field holding some other kind of value is reported as a type error, not as
			// missing.
			JSONObject value = json.getJSONObject(name);
			return value;
		} catch (JSONException e) {
			throw new ProtocolInvalidMessageException("\u5fc5\u9009\u5b57\u6bb5\"" + name
					+ "\"\u7684\u7c7b\u578b\u9519\u8bef\uff0c\u9700\u8981JSON\u5bf9\u8c61\u7c7b\u578b(JSONObject).");
		}
	}

	/**
	 * 获取可选字段的JSONObject对象.
	 *
	 * @param json
	 *            JSONObject协议具体数据
	 * @param name
	 *            字段名
	 * @return JSONObject JSONObject类型的字段值
	 * @throws ProtocolInvalidMessageException
	 *             协议无效的消息异常 当字段数据类型错误时抛出此异常
	 */
	public static JSONObject getOptionalJSONObjectField(JSONObject json, String name)
            throws ProtocolInvalidMessageException {
		JSONObject value = null;
		if (json.has(name)) {
			try {
				value = json.getJSONObject(name);
			} catch (JSONException e) {
				throw new ProtocolInvalidMessageException("\u53ef\u9009\u5b57\u6bb5\"" + name
						+ "\"\u7684\u7c7b\u578b\u9519\u8bef\uff0c\u9700\u8981JSON\u5bf9\u8c61\u7c7b\u578b(JSONObject).");
			}
		}
		return value;
	}

	/**
	 * 获取可选字段的JSONObject对象.
	 *
	 * @param json
	 *            JSONObject协议具体数据
	 * @param name
	 *            字段名
	 * @param defaultValue
	 *            字段不存时返回该默认值
	 * @return JSONObject JSONObject类型的字段值
	 * @throws ProtocolInvalidMessageException
	 *             协议无效的消息异常 当字段数据类型错误时抛出此异常
	 */
	public static JSONObject getOptionalJSONObjectField(JSONObject json, String name,
			JSONObject defaultValue) throws ProtocolInvalidMessageException {
		// The default object is returned by reference, not copied, so later changes the caller
		// makes to it also affect defaultValue.
		JSONObject value = getOptionalJSONObjectField(json, name);
		if (value == null) {
			value = defaultValue;
		}
		return value;
	}

	/**
	 * 获取必选字段的JSONArray对象.
	 *
	 * @param json
	 *            JSONObject协议具体数据
	 * @param name
	 *            字段名
	 * @return JSONArray JSONArray类型的字段值
	 * @throws ProtocolInvalidMessageException
	 *             协议无效的消息异常 当字段数据类型错误时抛出此异常
	 * @throws ProtocolMissingFieldException
	 *             协议丢失字段异常 当对应的字段不存在时抛出此异常
	 */
	public static JSONArray getRequiredJSONArrayField(JSONObject json, String name)
            throws ProtocolInvalidMessageException, ProtocolMissingFieldException {
		if (!json.has(name)) {
			throw new ProtocolMissingFieldException("\u7f3a\u5c11\u5fc5\u9009\u5b57\u6bb5\"" + name + "\"");
		}

		try {
			// A present field that getJSONArray rejects is a type error, even if the caller treats
			// the list as optional elsewhere.
			JSONArray value = json.getJSONArray(name);
			return value;
		} catch (JSONException e) {
			throw new ProtocolInvalidMessageException("\u5fc5\u9009\u5b57\u6bb5\"" + name
					+ "\"\u7684\u7c7b\u578b\u9519\u8bef\uff0c\u9700\u8981JSON\u6570\u7ec4\u7c7b\u578b(JSONArray).");
		}
	}

	/**
	 * 获取可选字段的JSONArray对象.
	 *
	 * @param json
	 *            JSONObject协议具体数据
	 * @param name
	 *            字段名
	 * @return JSONArray JSONArray类型的字段值
	 * @throws ProtocolInvalidMessageException
	 *             协议无效的消息异常 当字段数据类型错误时抛出此异常
	 */
	public static JSONArray getOptionalJSONArrayField(JSONObject json, String name)
            throws ProtocolInvalidMessageException {
		JSONArray value = null;
		if (json.has(name)) {
			try {
				value = json.getJSONArray(name);
			} catch (JSONException e) {
				throw new ProtocolInvalidMessageException("\u53ef\u9009\u5b57\u6bb5\"" + name
						+ "\"\u7684\u7c7b\u578b\u9519\u8bef\uff0c\u9700\u8981JSON\u6570\u7ec4\u7c7b\u578b(JSONArray).");
			}
		}
		return value;
	}

	/**
	 * 获取可选字段的JSONArray对象.
	 *
	 * @param json
	 *            JSONObject协议具体数据
	 * @param name
	 *            字段名
	 * @param defaultValue
	 *            字段不存时返回该默认值
	 * @return JSONArray JSONArray类型的字段值
	 * @throws ProtocolInvalidMessageException
	 *             协议无效的消息异常 当字段数据类型错误时抛出此异常
	 */
	public static JSONArray getOptionalJSONArrayField(JSONObject json, String name,
			JSONArray defaultValue) throws ProtocolInvalidMessageException {
		// As with the JSONObject form, defaultValue is returned by reference, not copied.
		JSONArray value = getOptionalJSONArrayField(json, name);
		if (value == null) {
			value = defaultValue;
		}
		return value;
	}

	/**
	 * Each element is converted to clazz. Elements that cannot be converted or instantiated are
	 * skipped, so the list can be shorter than the array and its indices need not match the
	 * array's. A null or empty array gives an empty list, never null.
	 */
	private static <T> ArrayList<T> convertJSONArrayToList(JSONArray array, String name, Class<T> clazz)
					throws ProtocolInvalidMessageException, ProtocolMissingFieldException {
        ArrayList<T> list = new ArrayList<T>();
        if (array != null) {
            for (int i = 0; i < array.length(); ++i) {
                try {
                    // The boxed classes are compared by identity, so a primitive class such as
                    // int.class falls through to the unsupported-type branch below.
                    if (Integer.class == clazz) {
                        Integer item = array.getInt(i);
                        list.add((T) item);
                    } else if (String.class == clazz) {
                        String item = array.getString(i);
                        list.add((T) item);
                    } else if (Boolean.class == clazz) {
                        Boolean item = array.getBoolean(i);
                        list.add((T) item);
                    } else if (Long.class == clazz) {
                        Long item = array.getLong(i);
                        list.add((T) item);
                    } else if (Double.class == clazz) {
                        Double item = array.getDouble(i);
                        list.add((T) item);
                    } else if (JSONSerializable.class.isAssignableFrom(clazz)) {
                        // A JSONSerializable element type needs a no-argument constructor that
                        // newInstance can reach. If instantiation fails, that element is skipped
                        // silently rather than reported.
                        JSONSerializable item = (JSONSerializable) clazz.newInstance();
                        item.fromJSON(array.getJSONObject(i));
                        list.add((T) item);
                    } else {
                        // This exception is not caught by the handlers below, so an unsupported
                        // clazz fails on the first element. With an empty array it is never
                        // reached and an empty list is returned.
                        throw new ProtocolInvalidMessageException("不支持的List元素类型: "
                                + clazz.getName());
                    }
                } catch (JSONException e) {
                    // 跳过无法转换的元素
                    continue;
                } catch (InstantiationException e) {
                    continue;
                } catch (IllegalAccessException e) {
                    continue;
                }
            }
        }
		return list;
	}

	/**
	 * 获取必选字段的列表对象.
	 *
	 * @param json
	 *            JSONObject协议具体数据
	 * @param name
	 *            字段名
	 * @return List<?> 列表类型的字段值
	 * @throws ProtocolInvalidMessageException
	 *             协议无效的消息异常 当字段数据类型错误时抛出此异常
	 * @throws ProtocolMissingFieldException
	 *             协议丢失字段异常 当对应的字段不存在时抛出此异常
	 */
	public static <T> ArrayList<T> getRequiredListField(JSONObject json, String name, Class<T> clazz)
					throws ProtocolInvalidMessageException, ProtocolMissingFieldException {
        // An absent field throws from getRequiredJSONArrayField, so a missing list is an error,
        // while an empty array gives an empty list.
        JSONArray array = getRequiredJSONArrayField(json, name);
        ArrayList<T> list = null;
        if(array != null)
            list = convertJSONArrayToList(array, name, clazz);
		return list;
	}

	/**
	 * 获取可选字段的列表对象.
	 *
	 * @param json
	 *            JSONObject协议具体数据
	 * @param name
	 *            字段名
	 * @return List<?> 列表类型的字段值，当字段不存时返回null
	 * @throws ProtocolInvalidMessageException
	 *             协议无效的消息异常 当字段数据类型错误时抛出此异常
	 */
	public static <T> ArrayList<T> getOptionalListField(JSONObject json, String name, Class<T> clazz)
					throws ProtocolInvalidMessageException, ProtocolMissingFieldException {
        // An absent field returns null while a present empty array returns an empty list, so
        // callers can tell the two apart. A present field that is not an array throws.
        JSONArray array = getOptionalJSONArrayField(json, name);
        ArrayList<T> list = null;
        if(array != null) {
            list = convertJSONArrayToList(array, name, clazz);
        }
		return list;
	}

}
