/*
 * Carries the hot-comments request body: a required news id and an optional client type and result
 * count. fromJSON and toJSON map these to the wire keys nid, ctype and count.
 */
package com.qualezo.yyl.protocol.GetNewsHotComments;

import com.qualezo.protocol.JSONSerializable;
import com.qualezo.protocol.ProtocolFieldHelper;
import com.qualezo.protocol.exception.ProtocolInvalidMessageException;
import com.qualezo.protocol.exception.ProtocolMissingFieldException;
import com.qualezo.protocol.json.JSONObject;

/**
 * @Description:获取新闻热门评论Request的消息体
 */
public class GetNewsHotCommentsRequestParameter extends JSONSerializable
{
	private Integer clientType = null;
	private Integer count = null;
	private String newsID = null;

	public Integer getClientType() {
		return clientType;
	}

	public void setClientType(Integer clientType) {
		this.clientType = clientType;
	}

	public Integer getCount() {
		return count;
	}

	public void setCount(Integer count) {
		this.count = count;
	}

	public String getNewsID() {
		return newsID;
	}

	public void setNewsID(String newsID) {
		this.newsID = newsID;
	}
	
	@Override
	public void fromJSON(final JSONObject json) throws ProtocolInvalidMessageException, ProtocolMissingFieldException
	{
		this.clientType = ProtocolFieldHelper.getOptionalIntegerField(json, "ctype");
		this.count = ProtocolFieldHelper.getOptionalIntegerField(json, "count");
		// nid is the one field read through the required getter, while ctype and count use the
		// optional integer getter.
		this.newsID = ProtocolFieldHelper.getRequiredStringField(json, "nid");
	}

	@Override
	public JSONObject toJSON() throws ProtocolMissingFieldException
	{
		final JSONObject json = new JSONObject();
		// Keys are written in a different order than fromJSON reads them. Only the key names have
		// to match between the two methods, not their order.
		ProtocolFieldHelper.putOptionalField(json, "ctype", this.clientType);
		ProtocolFieldHelper.putRequiredField(json, "nid", this.newsID);
		ProtocolFieldHelper.putOptionalField(json, "count", this.count);
		return json;
	}

}
