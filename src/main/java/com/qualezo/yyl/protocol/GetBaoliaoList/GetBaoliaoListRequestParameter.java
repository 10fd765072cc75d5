/*
 * Holds the list-query arguments: client type, index, count, arrow, and nested order and filter
 * objects, all handled as optional fields. The nested objects are created up front and parsed in
 * place from the order and filter sub-objects. On output, each nested object's toJSON result is
 * passed to putOptionalField.
 */
package com.qualezo.yyl.protocol.GetBaoliaoList;

import com.qualezo.protocol.JSONSerializable;
import com.qualezo.protocol.ProtocolFieldHelper;
import com.qualezo.protocol.exception.ProtocolInvalidMessageException;
import com.qualezo.protocol.exception.ProtocolMissingFieldException;
import com.qualezo.protocol.json.JSONObject;

public class GetBaoliaoListRequestParameter extends JSONSerializable {
	// Optional
	private Integer ctype = null;
	// Optional
	private Integer index = null;
	// Optional
	private Integer count = null;
	// Optional
	private Integer arrow = null;
	// Optional
	private GetBaoliaoListRequestParameterOrder order = null;
	// Optional
	private GetBaoliaoListRequestParameterFilter filter = null;
	
	public GetBaoliaoListRequestParameter(){
		super();
		order = new GetBaoliaoListRequestParameterOrder();
		// Both nested objects must exist before fromJSON or toJSON runs, because each method calls
		// into them directly. Setting either one to null makes those calls throw
		// NullPointerException.
		filter = new GetBaoliaoListRequestParameterFilter();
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

	public GetBaoliaoListRequestParameterOrder getOrder() {
		return order;
	}

	public void setOrder(GetBaoliaoListRequestParameterOrder order) {
		this.order = order;
	}

	public GetBaoliaoListRequestParameterFilter getFilter() {
		return filter;
	}

	public void setFilter(GetBaoliaoListRequestParameterFilter filter) {
		this.filter = filter;
	}

	@Override
	public void fromJSON(JSONObject json) throws ProtocolInvalidMessageException, ProtocolMissingFieldException {
		this.ctype = ProtocolFieldHelper.getOptionalIntegerField(json, "ctype");
		this.index = ProtocolFieldHelper.getOptionalIntegerField(json, "index");
		this.count = ProtocolFieldHelper.getOptionalIntegerField(json, "count");
		this.arrow = ProtocolFieldHelper.getOptionalIntegerField(json, "arrow");
		// Even when order or filter is absent from the message, the optional getter's result is
		// still passed to the nested fromJSON. Those methods therefore receive whatever that
		// getter returns for a missing key.
		this.order.fromJSON(ProtocolFieldHelper.getOptionalJSONObjectField(json, "order"));
		this.filter.fromJSON(ProtocolFieldHelper.getOptionalJSONObjectField(json, "filter"));
	}

	@Override
	public JSONObject toJSON() throws ProtocolMissingFieldException {
		JSONObject json = new JSONObject();
		ProtocolFieldHelper.putOptionalField(json, "ctype", this.ctype);
		ProtocolFieldHelper.putOptionalField(json, "index", this.index);
		ProtocolFieldHelper.putOptionalField(json, "count", this.count);
		ProtocolFieldHelper.putOptionalField(json, "arrow", this.arrow);
		// The nested toJSON methods each build a new JSONObject, so order and filter reach
		// putOptionalField as non-null objects even when every field inside them is null.
		ProtocolFieldHelper.putOptionalField(json, "order", this.order.toJSON());
		ProtocolFieldHelper.putOptionalField(json, "filter", this.filter.toJSON());
		return json;
	}

}
