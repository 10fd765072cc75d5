/*
 * Maps one service point's details between JSON and typed fields: fromJSON copies seven flat
 * string fields plus the nested address and position objects, and toJSON writes the same nine keys
 * back. Both methods first make sure address and position are non-null, creating empty payloads
 * when needed. After either call, getAddress() and getPosition() therefore do not return null. The
 * nested objects are read and written through their own fromJSON and toJSON, so their keys are
 * defined in those classes.
 */
package com.qualezo.yyl.protocol.GetExgProductContent;

import com.qualezo.protocol.JSONSerializable;
import com.qualezo.protocol.ProtocolFieldHelper;
import com.qualezo.protocol.exception.ProtocolInvalidMessageException;
import com.qualezo.protocol.exception.ProtocolMissingFieldException;
import com.qualezo.protocol.json.JSONObject;

public class GetExpAddrResponsePayload extends JSONSerializable{

	private String pointId = null;//点位id
	private String merid = null;//渠道商代码
	/**
	 * This "" default, like the one on contact, lasts only until fromJSON, which assigns whatever
	 * the helper returns for the key.
	 */
	private String pointName = "";//点位名称
	private AddressResponsePayload address;
	private String phone;//联系电话
	private String workday;//营业日
	private String worktime;//营业时间
	private String contact = "";//联系人
	private PositionResponsePayload position;

	@Override
	public void fromJSON(JSONObject clientResponse)
			throws ProtocolInvalidMessageException,
			ProtocolMissingFieldException {

		pointId = ProtocolFieldHelper
				.getOptionalStringField(clientResponse, "pointId");
		merid = ProtocolFieldHelper.getOptionalStringField(clientResponse,
				"merid");
		pointName = ProtocolFieldHelper.getOptionalStringField(clientResponse,
				"pointName");
		phone = ProtocolFieldHelper.getOptionalStringField(clientResponse,
				"phone");
		workday = ProtocolFieldHelper.getOptionalStringField(clientResponse,
				"workday");
		worktime = ProtocolFieldHelper.getOptionalStringField(clientResponse,
				"worktime");
		contact = ProtocolFieldHelper.getOptionalStringField(clientResponse,
				"contact");

		// The nested object is read before the null check below, but the empty address is created
		// either way, so callers can use getAddress() without a null check even when the key is
		// missing.
		JSONObject adr = ProtocolFieldHelper.getOptionalJSONObjectField(
				clientResponse, "address");
		if (address == null) {
			address = new AddressResponsePayload();
		}

		// An existing address is refilled in place rather than replaced; when "address" is absent,
		// an address left from an earlier fromJSON or setter keeps its old values.
		if (adr != null) {
			this.address.fromJSON(adr);
		}

		JSONObject posit = ProtocolFieldHelper.getOptionalJSONObjectField(
				clientResponse, "position");

		// Same pattern as address: position is non-null after fromJSON, and a missing "position"
		// key leaves an existing object unchanged.
		if (position == null) {
			position = new PositionResponsePayload();
		}

		if (posit != null) {
			this.position.fromJSON(posit);
		}

	}

	@Override
	public JSONObject toJSON() throws ProtocolMissingFieldException {
		JSONObject json = new JSONObject();

		ProtocolFieldHelper.putOptionalField(json, "pointId", pointId);
		ProtocolFieldHelper.putOptionalField(json, "merid", merid);
		ProtocolFieldHelper.putOptionalField(json, "pointName", pointName);
		ProtocolFieldHelper.putOptionalField(json, "phone", phone);
		ProtocolFieldHelper.putOptionalField(json, "workday", workday);
		ProtocolFieldHelper.putOptionalField(json, "worktime", worktime);
		ProtocolFieldHelper.putOptionalField(json, "contact", contact);

		// Serializing changes this object: after setAddress(null), a call to toJSON() stores a new
		// empty payload, so getAddress() no longer returns null.
		if (address == null) {
			address = new AddressResponsePayload();
		}
		ProtocolFieldHelper.putOptionalField(json, "address", address.toJSON());

		if (position == null) {
			position = new PositionResponsePayload();
		}
		ProtocolFieldHelper.putOptionalField(json, "position",
				position.toJSON());

		return json;
	}

	public String getPointId() {
		return pointId;
	}

	public void setPointId(String pointId) {
		this.pointId = pointId;
	}

	public String getMerid() {
		return merid;
	}

	public void setMerid(String merid) {
		this.merid = merid;
	}

	public String getPointName() {
		return pointName;
	}

	public void setPointName(String pointName) {
		this.pointName = pointName;
	}

	public PositionResponsePayload getPosition() {
		return position;
	}

	/**
	 * Accepts null; the field then stays null until the next fromJSON or toJSON call puts an empty
	 * payload there.
	 */
	public void setPosition(PositionResponsePayload position) {
		this.position = position;
	}

	public AddressResponsePayload getAddress() {
		return address;
	}

	/**
	 * Accepts null, which lasts only until the next fromJSON or toJSON replaces it with an empty
	 * address payload.
	 */
	public void setAddress(AddressResponsePayload address) {
		this.address = address;
	}

	public String getPhone() {
		return phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public String getWorkday() {
		return workday;
	}

	public void setWorkday(String workday) {
		this.workday = workday;
	}

	public String getWorktime() {
		return worktime;
	}

	public void setWorktime(String worktime) {
		this.worktime = worktime;
	}

	public String getContact() {
		return contact;
	}

	public void setContact(String contact) {
		this.contact = contact;
	}
}
