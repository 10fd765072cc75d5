/*
 * Holds the VOD list query: paging values index and count, plus ctype, arrow, and nested order and
 * filter objects, and maps them to and from JSON. order and filter are created in the constructor
 * and reused. fromJSON fills them in place, and toJSON delegates to their own toJSON under the
 * keys 'order' and 'filter'. Every key, nested ones included, goes through the optional-field
 * helpers.
 */
package com.qualezo.yyl.protocol.GetVideoVodList;

import com.qualezo.protocol.JSONSerializable;
import com.qualezo.protocol.ProtocolFieldHelper;
import com.qualezo.protocol.exception.ProtocolInvalidMessageException;
import com.qualezo.protocol.exception.ProtocolMissingFieldException;
import com.qualezo.protocol.json.JSONObject;

public class GetVideoVodListRequestParameter extends JSONSerializable {
	// 视频主机类型
	private  Integer ctype = null;
	
	//开始的索引
	private Integer index;
	
	// 列表项的数量
	private Integer count;
	
	// 箭头（可选）
	private Integer arrow;
	
	
	// 排序信息（可选）
	private GetVideoVodListRequestParameterOrder order = null;

	// 过滤信息
	private GetVideoVodListRequestParameterFilter filter = null; 


	/**
	 * order and filter are the only fields not left null. They must stay non-null, because
	 * fromJSON and toJSON call methods on them directly.
	 */
	public GetVideoVodListRequestParameter() {
		this.ctype = null;
		this.index = null;
		this.count = null;
		this.arrow = null;
		this.order = new GetVideoVodListRequestParameterOrder();
		this.filter = new GetVideoVodListRequestParameterFilter();
		
		
	}

	
	public Integer getCtype() {
		return ctype;
	}
	public void setCtype(Integer ctype) {
		this.ctype = ctype;
	}


	public Integer getIndex() {
		return index;
	}

	public void setIndex(Integer index) {
		this.index = index;
	}

	public Integer getCount() {
		return count;
	} 

	public void setCount(Integer count) {
		this.count = count;
	}
	
	
	public Integer getArrow() {
		return arrow;
	}


	public void setArrow(Integer arrow) {
		this.arrow = arrow;
	}


	public GetVideoVodListRequestParameterOrder getOrder() {
		return order;
	}

	public void setOrder(GetVideoVodListRequestParameterOrder order) {
		this.order = order;
	}

	public GetVideoVodListRequestParameterFilter getFilter() {
		return filter;
	}

	public void setFilter(GetVideoVodListRequestParameterFilter filter) {
		this.filter = filter;
	}


	/**
	 * The integer keys are read first. Then the nested 'order' and 'filter' objects are handed to
	 * the existing order and filter instances, which overwrite their own fields from them.
	 */
	@Override
	public void fromJSON(JSONObject responseBody) throws ProtocolInvalidMessageException, ProtocolMissingFieldException {
		
		this.ctype = ProtocolFieldHelper.getOptionalIntegerField(responseBody, "ctype");
		
		this.index = ProtocolFieldHelper.getOptionalIntegerField(responseBody, "index");
		
		this.count = ProtocolFieldHelper.getOptionalIntegerField(responseBody, "count");
		
		this.arrow = ProtocolFieldHelper.getOptionalIntegerField(responseBody, "arrow");
		
		this.order.fromJSON(ProtocolFieldHelper.getOptionalJSONObjectField(responseBody, "order"));
		
		this.filter.fromJSON(ProtocolFieldHelper.getOptionalJSONObjectField(responseBody, "filter"));
		
		
	}
	
	@Override
	public JSONObject toJSON() throws ProtocolMissingFieldException{
		JSONObject result = new JSONObject();
		
		ProtocolFieldHelper.putOptionalField(result, "ctype", this.ctype); 
		
		ProtocolFieldHelper.putOptionalField(result, "index", this.index); 
		
		ProtocolFieldHelper.putOptionalField(result, "count", this.count);
		
		ProtocolFieldHelper.putOptionalField(result, "arrow", this.arrow);
		
		// Each nested object is serialized first and the resulting JSONObject is passed as an
		// optional value. For example, an order with type 1 and method 2 becomes
		// 'order':{'type':1,'method':2}.
		ProtocolFieldHelper.putOptionalField(result, "order", this.order.toJSON());
		
		ProtocolFieldHelper.putOptionalField(result, "filter", this.filter.toJSON());
		
		return result;
	}
	
}
