/*
 * Holds one merchant address point: identifiers, name, phone, workday, worktime and contact
 * strings, plus a nested AddressResponsePayload and PositionResponsePayload. fromJSON reads the
 * flat strings first and then fills the nested payloads from the address and position objects.
 * toJSON writes the strings and then each nested payload's own toJSON output.
 */
package com.qualezo.yyl.protocol.GetMerchantAddrContent;

import com.qualezo.protocol.JSONSerializable;
import com.qualezo.protocol.ProtocolFieldHelper;
import com.qualezo.protocol.exception.ProtocolInvalidMessageException;
import com.qualezo.protocol.exception.ProtocolMissingFieldException;
import com.qualezo.protocol.json.JSONObject;

public class GetMerchantAddrContentResponsePayload extends JSONSerializable {

	private String pointId;
	
	/*商家ID*/
	private String merid;
	
	/*分店或部门*/
	private String pointName;
	
	/*地址坐标*/
	private PositionResponsePayload position;
	
	/*地址*/
	private AddressResponsePayload address;
	
	/*联系电话*/
	private String phone;
	
	/*工作日期*/
	private String workday;

	/*工作时间*/
	private String worktime;
	
	/*拨打电话*/
	private String contact;

	/**
	 * Four keys go through getRequiredStringField (pointId, merid, pointName and contact), and the
	 * other three strings go through the optional getter. toJSON writes all seven through
	 * putOptionalField.
	 */
	@Override
	public void fromJSON(JSONObject json) throws ProtocolInvalidMessageException,
			ProtocolMissingFieldException 
	{
		this.pointId = ProtocolFieldHelper.getRequiredStringField(json, "pointId");
		this.merid = ProtocolFieldHelper.getRequiredStringField(json, "merid");
		this.pointName = ProtocolFieldHelper.getRequiredStringField(json, "pointName");
		
		this.phone = ProtocolFieldHelper.getOptionalStringField(json, "phone");
		this.workday = ProtocolFieldHelper.getOptionalStringField(json, "workday");
		this.worktime = ProtocolFieldHelper.getOptionalStringField(json, "worktime");
		this.contact = ProtocolFieldHelper.getRequiredStringField(json, "contact");
		
		// With no address object in the JSON, this block is skipped and the field keeps its
		// earlier value, which is null on a fresh instance.
		JSONObject adr = ProtocolFieldHelper.getOptionalJSONObjectField(json, "address");
		if(adr != null) 
		{
			// An existing address object is refilled in place, so one set through setAddress is
			// updated rather than replaced. A new one is made only when the field is null.
			if (this.address == null) {
				this.address = new AddressResponsePayload();
			}
			this.address.fromJSON(adr);
		}
		
		// Position follows the same reuse-or-create rule as address and is likewise left untouched
		// when the key is missing.
		JSONObject posit = ProtocolFieldHelper.getOptionalJSONObjectField(json, "position");
		if(posit != null) 
		{
			if (this.position == null) {
				this.position = new PositionResponsePayload();
			}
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
		

		// Nested payloads are converted with their own toJSON, and a null field passes null
		// instead. A ProtocolMissingFieldException from a nested toJSON propagates out of this
		// method.
		ProtocolFieldHelper.putOptionalField(json, "address", address != null ? address.toJSON() : null);
		ProtocolFieldHelper.putOptionalField(json, "position", position != null ? position.toJSON() : null);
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

	public void setPosition(PositionResponsePayload position) {
		this.position = position;
	}

	public AddressResponsePayload getAddress() {
		return address;
	}

	/**
	 * Stores the given object itself, so a later fromJSON with an address key refills this same
	 * instance.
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
