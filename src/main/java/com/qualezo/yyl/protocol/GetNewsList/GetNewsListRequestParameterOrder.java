/*
 * Holds the order part of a news-list request: an optional sort type and an optional sort method,
 * mapped to the keys type and method.
 */
package com.qualezo.yyl.protocol.GetNewsList;

import com.qualezo.protocol.JSONSerializable;
import com.qualezo.protocol.ProtocolFieldHelper;
import com.qualezo.protocol.exception.ProtocolInvalidMessageException;
import com.qualezo.protocol.exception.ProtocolMissingFieldException;
import com.qualezo.protocol.json.JSONObject;

/**
 * 获取新闻列表请求结构中，消息体结构 order结构
 */
public class GetNewsListRequestParameterOrder extends JSONSerializable
{

	private Integer orderType = null; // 排序类型：0-按发布时间 1-按. . .
	private Integer orderMethod = null; // 排序方法：0-升序，1-降序

	public Integer getOrderType()
	{
		return orderType;
	}

	public void setOrderType(Integer orderType)
	{
		this.orderType = orderType;
	}

	public Integer getOrderMethod()
	{
		return orderMethod;
	}

	public void setOrderMethod(Integer orderMethod)
	{
		this.orderMethod = orderMethod;
	}

	/**
	 * Called by GetNewsListRequestParameter.fromJSON with whatever the optional getter returned
	 * for the order key. Both fields are read with optional getters.
	 */
	@Override
	public void fromJSON(JSONObject json) throws ProtocolInvalidMessageException, ProtocolMissingFieldException
	{

		this.orderType = ProtocolFieldHelper.getOptionalIntegerField(json, "type");
		this.orderMethod = ProtocolFieldHelper.getOptionalIntegerField(json, "method");

	}

	@Override
	public JSONObject toJSON() throws ProtocolMissingFieldException
	{
		// A new object is built on each call, so the parent always receives a non-null order
		// object, even when both fields are null.
		final JSONObject json = new JSONObject();

		ProtocolFieldHelper.putOptionalField(json, "type", this.orderType);
		ProtocolFieldHelper.putOptionalField(json, "method", this.orderMethod);

		return json;
	}
}
