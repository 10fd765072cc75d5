/*
 * Carries the news-list request body: a required newsFlag, optional paging fields (client type,
 * index, count, arrow) and nested order and filter objects. The constructor creates the nested
 * objects once, and fromJSON and toJSON delegate to them. Both objects must therefore be non-null
 * whenever either method runs.
 */
package com.qualezo.yyl.protocol.GetNewsList;

import com.qualezo.protocol.JSONSerializable;
import com.qualezo.protocol.ProtocolFieldHelper;
import com.qualezo.protocol.exception.ProtocolInvalidMessageException;
import com.qualezo.protocol.exception.ProtocolMissingFieldException;
import com.qualezo.protocol.json.JSONObject;

/**
 * 获取新闻列表请求结构中，消息体结构
 */
public class GetNewsListRequestParameter extends JSONSerializable
{

	/**
	 * newsFlag is the only required field and uses its own name as the wire key, while clientType
	 * is carried under ctype.
	 */
	private Integer newsFlag = null;

	private Integer clientType = null;
	private Integer index = null;
	private Integer count = null;
	private Integer arrow = null;

	/**
	 * Both are dereferenced without a null check in fromJSON and toJSON, so passing null to
	 * setOrder or setFilter makes those calls throw NullPointerException.
	 */
	private GetNewsListRequestParameterOrder order = null;
	private GetNewsListRequestParameterFilter filter = null;

	public Integer getClientType()
	{
		return clientType;
	}

	public void setClientType(Integer clientType)
	{
		this.clientType = clientType;
	}

	public Integer getIndex()
	{
		return index;
	}

	public void setIndex(Integer index)
	{
		this.index = index;
	}

	public Integer getCount()
	{
		return count;
	}

	public void setCount(Integer count)
	{
		this.count = count;
	}

	public Integer getArrow()
	{
		return arrow;
	}

	public void setArrow(Integer arrow)
	{
		this.arrow = arrow;
	}

	public GetNewsListRequestParameterOrder getOrder()
	{
		return order;
	}

	public void setOrder(GetNewsListRequestParameterOrder order)
	{
		this.order = order;
	}

	public GetNewsListRequestParameterFilter getFilter()
	{
		return filter;
	}

	public void setFilter(GetNewsListRequestParameterFilter filter)
	{
		this.filter = filter;
	}

	public GetNewsListRequestParameter()
	{
		this.order = new GetNewsListRequestParameterOrder();
		this.filter = new GetNewsListRequestParameterFilter();
	}

	public Integer getNewsFlag()
	{
		return newsFlag;
	}

	public void setNewsFlag(Integer newsFlag)
	{
		this.newsFlag = newsFlag;
	}

	@Override
	public void fromJSON(final JSONObject json) throws ProtocolInvalidMessageException, ProtocolMissingFieldException
	{
		this.newsFlag = ProtocolFieldHelper.getRequiredIntegerField(json, "newsFlag");
		this.clientType = ProtocolFieldHelper.getOptionalIntegerField(json, "ctype");
		this.index = ProtocolFieldHelper.getOptionalIntegerField(json, "index");
		this.count = ProtocolFieldHelper.getOptionalIntegerField(json, "count");
		this.arrow = ProtocolFieldHelper.getOptionalIntegerField(json, "arrow");
		// The nested objects parse in place instead of being replaced, so the instances made in
		// the constructor are reused. Whatever the optional getter returns for a missing key is
		// passed straight to their fromJSON.
		this.order.fromJSON(ProtocolFieldHelper.getOptionalJSONObjectField(json, "order"));
		this.filter.fromJSON(ProtocolFieldHelper.getOptionalJSONObjectField(json, "filter"));

	}

	@Override
	public JSONObject toJSON() throws ProtocolMissingFieldException
	{
		final JSONObject json = new JSONObject();
		ProtocolFieldHelper.putRequiredField(json, "newsFlag", this.newsFlag);
		ProtocolFieldHelper.putOptionalField(json, "ctype", this.clientType);
		ProtocolFieldHelper.putOptionalField(json, "index", this.index);
		ProtocolFieldHelper.putOptionalField(json, "count", this.count);
		ProtocolFieldHelper.putOptionalField(json, "arrow", this.arrow);
		// Each nested toJSON builds and returns a new object, so order and filter reach
		// putOptionalField as non-null values even when all of their own fields are null.
		ProtocolFieldHelper.putOptionalField(json, "order", this.order.toJSON());
		ProtocolFieldHelper.putOptionalField(json, "filter", this.filter.toJSON());

		return json;
	}
}
