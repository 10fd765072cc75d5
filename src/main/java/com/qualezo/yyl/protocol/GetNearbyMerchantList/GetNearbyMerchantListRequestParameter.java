/*
 * Holds the position and paging values for the nearby-merchant request and maps them to and from
 * JSON under the keys lng, lag, index and count. fromJSON needs both coordinates, while the paging
 * reads fall back to whatever the fields already hold. toJSON sends the coordinates through the
 * required-field writer and the paging values through the optional one.
 */
package com.qualezo.yyl.protocol.GetNearbyMerchantList;

import com.qualezo.protocol.JSONSerializable;
import com.qualezo.protocol.ProtocolFieldHelper;
import com.qualezo.protocol.exception.ProtocolInvalidMessageException;
import com.qualezo.protocol.exception.ProtocolMissingFieldException;
import com.qualezo.protocol.json.JSONObject;

/**
 * 
 * 附近商户请求参数
 *
 */
public class GetNearbyMerchantListRequestParameter extends JSONSerializable {

	/**
	 * The defaults of page 1 and 20 items hold unless fromJSON reads a value for them.
	 */
	private Integer index = 1; // 页码
	private Integer count= 20;//每次返回条数
	/**
	 * Coordinates have no default and stay null until fromJSON or a setter assigns them.
	 */
	private Double lng;//当前经度
	private Double lag;//当前纬度

	public GetNearbyMerchantListRequestParameter()
	{
		super();
	}
	
	public void fromJSON(JSONObject serializedString)
			throws ProtocolInvalidMessageException,
			ProtocolMissingFieldException {
		// The coordinates use the required-field getter and get no fallback, unlike index and
		// count below.
		this.lng = ProtocolFieldHelper.getRequiredDoubleField(serializedString, "lng");
		this.lag = ProtocolFieldHelper.getRequiredDoubleField(serializedString, "lag");
		// An absent paging field keeps its default of 1 or 20.
		this.index = ProtocolFieldHelper.getOptionalIntegerField( serializedString, "index", this.index );
		// The fallback is the field's current value, not a constant: with only lng and lag
		// present, index stays 1 and count 20, but after setIndex(3) an absent index key keeps 3.
		this.count = ProtocolFieldHelper.getOptionalIntegerField( serializedString, "count", this.count );
	}

	public JSONObject toJSON() throws ProtocolMissingFieldException {

		JSONObject json = new JSONObject();
		// Set lng and lag before calling this when building a request, since they start null and
		// go through the required-field writer.
		ProtocolFieldHelper.putRequiredField(json, "lng", this.lng);
		ProtocolFieldHelper.putRequiredField(json, "lag", this.lag);
		ProtocolFieldHelper.putOptionalField(json, "index", this.index );
		ProtocolFieldHelper.putOptionalField(json,"count", this.count);
		return json;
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

	public Double getLng() {
		return lng;
	}

	public void setLng(Double lng) {
		this.lng = lng;
	}

	public Double getLag() {
		return lag;
	}

	public void setLag(Double lag) {
		this.lag = lag;
	}
	
	
}
