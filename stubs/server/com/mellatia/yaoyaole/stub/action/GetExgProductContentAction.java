package com.mellatia.yaoyaole.stub.action;

import com.mellatia.yaoyaole.stub.Action;
import com.mellatia.yaoyaole.stub.Call;
import com.mellatia.yaoyaole.stub.Reply;
import com.qualezo.yyl.protocol.GetExgProductContent.AddressResponsePayload;
import com.qualezo.yyl.protocol.GetExgProductContent.GetExgMerResponsePayload;
import com.qualezo.yyl.protocol.GetExgProductContent.GetExgProductContentRequestParameter;
import com.qualezo.yyl.protocol.GetExgProductContent.GetExgProductContentResponsePayload;
import com.qualezo.yyl.protocol.GetExgProductContent.GetExpAddrResponsePayload;
import com.qualezo.yyl.protocol.GetExgProductContent.PositionResponsePayload;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Server stand-in (test class path): GetExgProductContentAction, an entry of "goods" with its
 * merchant (from "merchants") and its exchange point: the goods' "point", or for goods sent by mail
 * the merchant's own address; agree = whether the user's "goodsFavorites" hold it.
 */
public class GetExgProductContentAction implements Action {

	@Override
	public Reply handle(Call call) throws Exception {
		String uid = call.user().getString("uid");
		String gid = call.param(new GetExgProductContentRequestParameter()).getGid();
		JSONObject goods = call.state.find("goods", "gid", gid);
		if (goods == null) {
			return Reply.fail(Reply.ERROR, "商品不存在");
		}
		JSONObject merchant = call.state.find("merchants", "merid", goods.optString("merid"));
		GetExgProductContentResponsePayload payload = new GetExgProductContentResponsePayload();
		payload.setGid(gid);
		payload.setTitle(goods.optString("title"));
		payload.setHomeImage(goods.optString("homeImage"));
		List<String> imgs = new ArrayList<String>();
		JSONArray list = goods.optJSONArray("imgs");
		for (int i = 0; list != null && i < list.length(); i++) {
			imgs.add(list.getString(i));
		}
		payload.setImgs(imgs);
		payload.setIntro(goods.optString("intro"));
		payload.setDesc(goods.optString("intro"));
		payload.setMerid(goods.optString("merid"));
		payload.setCount(goods.optInt("count"));
		payload.setAllcount(goods.optInt("allcount"));
		payload.setPrice(goods.optDouble("price"));
		payload.setDayLimit(goods.optInt("dayLimit"));
		payload.setAllLimit(goods.optInt("allLimit"));
		payload.setConvertWay(goods.optString("convertWay"));
		payload.setIsavaible(1);
		payload.setAgree(String.valueOf(EarnData.contains(call.state.list("goodsFavorites"), "uid", uid, "gid", gid)));
		GetExgMerResponsePayload mer = new GetExgMerResponsePayload();
		mer.setMerid(goods.optString("merid"));
		if (merchant != null) {
			mer.setName(merchant.optString("name"));
			mer.setPhone(merchant.optString("phone"));
			mer.setLogo(merchant.optString("logo"));
			mer.setVip(merchant.optInt("vip"));
			mer.setSilver(merchant.optInt("silver"));
			mer.setGolden(merchant.optInt("golden"));
			mer.setIsavailable(1);
		}
		payload.setMerchant(mer);
		payload.setConvertPoint(point(goods.optJSONObject("point"), merchant));
		return Reply.ok(payload);
	}

	private static GetExpAddrResponsePayload point(JSONObject point, JSONObject merchant) {
		GetExpAddrResponsePayload result = new GetExpAddrResponsePayload();
		AddressResponsePayload address = new AddressResponsePayload();
		PositionResponsePayload position = new PositionResponsePayload();
		if (point != null) {
			result.setPointId(point.optString("pointId"));
			result.setPointName(point.optString("pointName"));
			result.setContact(point.optString("contact"));
			result.setPhone(point.optString("phone"));
			result.setWorkday(point.optString("workday"));
			result.setWorktime(point.optString("worktime"));
			address.setProvinceName(point.optString("provinceName"));
			address.setCityName(point.optString("cityName"));
			address.setCountyName(point.optString("countyName"));
			address.setStreet(point.optString("street"));
			position.setLag(point.optString("lag"));
			position.setLng(point.optString("lng"));
		} else if (merchant != null) {
			result.setPointName(merchant.optString("name"));
			result.setPhone(merchant.optString("phone"));
			address.setCityName(merchant.optString("cityName"));
			address.setCountyName(merchant.optString("countyName"));
			address.setStreet(merchant.optString("address"));
			position.setLag(merchant.optString("lat"));
			position.setLng(merchant.optString("lng"));
		}
		result.setAddress(address);
		result.setPosition(position);
		return result;
	}
}
