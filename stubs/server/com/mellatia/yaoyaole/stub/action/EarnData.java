package com.mellatia.yaoyaole.stub.action;

import com.mellatia.yaoyaole.stub.Call;

import org.json.JSONArray;
import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Server stand-in (test class path): what the earn tab's and the mall's actions share: lists paged
 * the way the screens ask (index = 1-based position of the first entry; 0 or 1 = from the start,
 * the screens ask for count+1 to load more), the user's 福豆 ("yinyuan" of the users entry), dates.
 */
final class EarnData {

	private EarnData() {
	}

	/** The entries of the list that match, paged by index/count (count null = 10). */
	static List<JSONObject> page(List<JSONObject> all, Integer index, Integer count) {
		int start = index == null || index < 1 ? 0 : index - 1;
		int size = count == null ? 10 : count;
		List<JSONObject> result = new ArrayList<JSONObject>();
		for (int i = start; i < all.size() && result.size() < size; i++) {
			result.add(all.get(i));
		}
		return result;
	}

	/** The entries of a list whose field equals value (all of them when value is null). */
	static List<JSONObject> where(JSONArray list, String field, String value) throws Exception {
		List<JSONObject> result = new ArrayList<JSONObject>();
		for (int i = 0; i < list.length(); i++) {
			JSONObject item = list.getJSONObject(i);
			if (value == null || value.equals(item.optString(field, null))) {
				result.add(item);
			}
		}
		return result;
	}

	/** Removes the entries for which both fields match; true when one was there. */
	static boolean remove(JSONArray list, String field1, String value1, String field2, String value2) throws Exception {
		boolean removed = false;
		for (int i = list.length() - 1; i >= 0; i--) {
			JSONObject item = list.getJSONObject(i);
			if (value1.equals(item.optString(field1)) && value2.equals(item.optString(field2))) {
				list.remove(i);
				removed = true;
			}
		}
		return removed;
	}

	static boolean contains(JSONArray list, String field1, String value1, String field2, String value2) throws Exception {
		for (int i = 0; i < list.length(); i++) {
			JSONObject item = list.getJSONObject(i);
			if (value1.equals(item.optString(field1)) && value2.equals(item.optString(field2))) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Places an order of count goods for the user, paid with 福豆 (the users entry's "yinyuan"): the
	 * goods' way (邮寄兑换 / 现场兑换) must be the order's kind, the price the goods' price times
	 * count, the count at most the stock, what the user may still exchange today ("dayLimit") and in
	 * all ("allLimit", over the user's "orders" of these goods not cancelled). A broken rule: an
	 * exception whose message is the reason (ret 500). Too few 福豆: null (the order is not paid).
	 * Else the order joins "orders" ("kind" mail / spot, "state" 1 待发货 / 4 待兑换) and the stock
	 * and the user's 福豆 go down.
	 */
	static JSONObject order(Call call, JSONObject user, String gid, Integer count, Double price, String kind) throws Exception {
		JSONObject goods = call.state.find("goods", "gid", gid);
		if (goods == null) {
			throw new IllegalArgumentException("商品不存在");
		}
		if (!goods.optString("convertWay").equals("mail".equals(kind) ? "邮寄兑换" : "现场兑换")) {
			throw new IllegalArgumentException("兑换方式不符");
		}
		int n = count == null ? 0 : count;
		double cost = goods.optDouble("price") * n;
		if (n < 1 || price == null || Math.abs(price - cost) > 0.001) {
			throw new IllegalArgumentException("订单金额错误");
		}
		String uid = user.getString("uid");
		String today = now().substring(0, 10);
		int all = 0, day = 0;
		for (JSONObject order : where(call.state.list("orders"), "uid", uid)) {
			if (gid.equals(order.optString("gid")) && order.optInt("state") != 6) {
				all += order.optInt("count");
				day += order.optString("createDate").startsWith(today) ? order.optInt("count") : 0;
			}
		}
		if (n > goods.optInt("count")) {
			throw new IllegalArgumentException("库存不足");
		}
		if (day + n > goods.optInt("dayLimit") || all + n > goods.optInt("allLimit")) {
			throw new IllegalArgumentException("超过兑换上限");
		}
		if (user.optDouble("yinyuan", 0) < cost) {
			return null;
		}
		user.put("yinyuan", user.optDouble("yinyuan", 0) - cost);
		goods.put("count", goods.optInt("count") - n);
		JSONObject order = new JSONObject();
		order.put("oid", call.state.nextId("order"));
		order.put("uid", uid);
		order.put("gid", gid);
		order.put("merid", goods.optString("merid"));
		order.put("kind", kind);
		order.put("title", goods.optString("title"));
		order.put("image", goods.optString("homeImage"));
		order.put("price", cost);
		order.put("count", n);
		order.put("state", "mail".equals(kind) ? 1 : 4);
		order.put("orderCode", String.valueOf(300000 + call.state.list("orders").length()));
		order.put("createDate", now());
		order.put("updateDate", now());
		call.state.list("orders").put(order);
		return order;
	}

	/** The name the data file's "areas" give an area id (province, city or county), or null. */
	static String areaName(Call call, Integer aid) throws Exception {
		return aid == null ? null : findArea(call.state.list("areas"), aid);
	}

	private static String findArea(Object node, int aid) throws Exception {
		if (node instanceof JSONArray) {
			for (int i = 0; i < ((JSONArray) node).length(); i++) {
				String name = findArea(((JSONArray) node).get(i), aid);
				if (name != null) {
					return name;
				}
			}
		} else if (node instanceof JSONObject) {
			JSONObject object = (JSONObject) node;
			if (object.has("aid") && object.optInt("aid") == aid) {
				return object.optString("aname");
			}
			for (java.util.Iterator<String> keys = object.keys(); keys.hasNext();) {
				String name = findArea(object.get(keys.next()), aid);
				if (name != null) {
					return name;
				}
			}
		}
		return null;
	}

	/**
	 * Writes a receiving address of the user (new or changed): its fields, the area names and
	 * isDefault; a default address ("T") makes the user's others "F".
	 */
	static void address(Call call, String uid, JSONObject address, Integer province, Integer city, Integer cunty, String street,
			String linkman, String linkphone, String isDefault) throws Exception {
		if (linkman == null || linkman.trim().isEmpty() || linkphone == null || linkphone.trim().isEmpty() || province == null
				|| city == null || cunty == null) {
			throw new IllegalArgumentException("收货信息不完整");
		}
		address.put("uid", uid);
		address.put("province", province);
		address.put("provinceName", areaName(call, province));
		address.put("city", city);
		address.put("cityName", areaName(call, city));
		address.put("cunty", cunty);
		address.put("cuntyName", areaName(call, cunty));
		address.put("street", street);
		address.put("linkman", linkman);
		address.put("linkphone", linkphone);
		address.put("isDefault", "T".equals(isDefault) ? "T" : "F");
		if ("T".equals(isDefault)) {
			for (JSONObject other : where(call.state.list("addresses"), "uid", uid)) {
				if (other != address) {
					other.put("isDefault", "F");
				}
			}
		}
	}

	static String now() {
		return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
	}
}
