/*
 * Carries the fields of an address update between a JSON object and typed fields. fromJSON and
 * toJSON use the same keys, which are the field names as written, including "cunty" and "lag", and
 * the same split. raid, province, city, cunty, street, linkman and linkphone are read and written
 * as required fields. lag, lng, isDefault and email are optional. Callers fill the object either
 * from JSON or through the setters before calling toJSON.
 */
package com.qualezo.yyl.protocol.UpdateExgReceivingAddr;

import com.qualezo.protocol.JSONSerializable;
import com.qualezo.protocol.ProtocolFieldHelper;
import com.qualezo.protocol.exception.ProtocolInvalidMessageException;
import com.qualezo.protocol.exception.ProtocolMissingFieldException;
import com.qualezo.protocol.json.JSONObject;

public class UpdateExgReceivingAddrRequestParameter  extends JSONSerializable {

 	 	 	
 			private String raid; 				
 			/**
 			 * province, city and cunty are boxed Integers, read with getRequiredIntegerField,
 			 * while every other field is a String.
 			 */
 			private Integer province; 				
 			private Integer city; 				
 			private Integer cunty; 				
 			private String street; 				
 			private String lag; 				
 			private String lng; 				
 			private String linkman; 				
 			private String linkphone; 				
 			/**
 			 * The "F" starting value matters only for objects filled through setters. fromJSON
 			 * always overwrites it with whatever getOptionalStringField returns for the
 			 * "isDefault" key.
 			 */
 			private String isDefault= "F"; 				
 			private String email; 
 
	/**
	 * Each field is assigned in turn from its key. A helper exception thrown partway through
	 * leaves the fields set before it already assigned.
	 */
	public void fromJSON(JSONObject jsonObject) 
			throws ProtocolInvalidMessageException, ProtocolMissingFieldException 
	{
		
		this.raid = ProtocolFieldHelper.getRequiredStringField(jsonObject, "raid");		
		this.province = ProtocolFieldHelper.getRequiredIntegerField(jsonObject, "province");		
		this.city = ProtocolFieldHelper.getRequiredIntegerField(jsonObject, "city");		
		this.cunty = ProtocolFieldHelper.getRequiredIntegerField(jsonObject, "cunty");		
		this.street = ProtocolFieldHelper.getRequiredStringField(jsonObject, "street");		
		this.lag = ProtocolFieldHelper.getOptionalStringField(jsonObject, "lag");		
		this.lng = ProtocolFieldHelper.getOptionalStringField(jsonObject, "lng");		
		this.linkman = ProtocolFieldHelper.getRequiredStringField(jsonObject, "linkman");		
		this.linkphone = ProtocolFieldHelper.getRequiredStringField(jsonObject, "linkphone");		
		this.isDefault = ProtocolFieldHelper.getOptionalStringField(jsonObject, "isDefault");		
		this.email = ProtocolFieldHelper.getOptionalStringField(jsonObject, "email");
 	}

	/**
	 * Writes each field under the same key and with the same required or optional choice as
	 * fromJSON. A JSON object read in and written back therefore follows the same field contract.
	 */
	public JSONObject toJSON() throws ProtocolMissingFieldException {

		JSONObject jsonObject = new JSONObject();		
		ProtocolFieldHelper.putRequiredField(jsonObject, "raid", this.raid);		
		ProtocolFieldHelper.putRequiredField(jsonObject, "province", this.province);		
		ProtocolFieldHelper.putRequiredField(jsonObject, "city", this.city);		
		ProtocolFieldHelper.putRequiredField(jsonObject, "cunty", this.cunty);		
		ProtocolFieldHelper.putRequiredField(jsonObject, "street", this.street);		
		ProtocolFieldHelper.putOptionalField(jsonObject, "lag", this.lag);		
		ProtocolFieldHelper.putOptionalField(jsonObject, "lng", this.lng);		
		ProtocolFieldHelper.putRequiredField(jsonObject, "linkman", this.linkman);		
		ProtocolFieldHelper.putRequiredField(jsonObject, "linkphone", this.linkphone);		
		ProtocolFieldHelper.putOptionalField(jsonObject, "isDefault", this.isDefault);		
		ProtocolFieldHelper.putOptionalField(jsonObject, "email", this.email);

		return jsonObject;
	} 	 	 	
 	 	 	
 			/**
 			 * The accessors store and return values as given, with no checks. The required and
 			 * optional rules apply only inside fromJSON and toJSON.
 			 */
 			public Integer getProvince() 
			{
				return province;
			} 				
			public void setProvince(Integer province) 
			{
				this.province = province;
			} 				
			public Integer getCity() 
			{
				return city;
			} 				
			public void setCity(Integer city) 
			{
				this.city = city;
			} 				
			public Integer getCunty() 
			{
				return cunty;
			} 				
			public void setCunty(Integer cunty) 
			{
				this.cunty = cunty;
			} 				
			public String getStreet() 
			{
				return street;
			} 				
			public void setStreet(String street) 
			{
				this.street = street;
			} 				
			public String getLag() 
			{
				return lag;
			} 				
			public void setLag(String lag) 
			{
				this.lag = lag;
			} 				
			public String getLng() 
			{
				return lng;
			} 				
			public void setLng(String lng) 
			{
				this.lng = lng;
			} 				
			public String getLinkman() 
			{
				return linkman;
			} 				
			public void setLinkman(String linkman) 
			{
				this.linkman = linkman;
			} 				
			public String getLinkphone() 
			{
				return linkphone;
			} 				
			public void setLinkphone(String linkphone) 
			{
				this.linkphone = linkphone;
			} 				
			public String getIsDefault() 
			{
				return isDefault;
			} 				
			public void setIsDefault(String isDefault) 
			{
				this.isDefault = isDefault;
			} 				
			public String getRaid() 
			{
				return raid;
			} 				
			public void setRaid(String raid) 
			{
				this.raid = raid;
			} 				
			public String getEmail() 
			{
				return email;
			} 				
			public void setEmail(String email) 
			{
				this.email = email;
			} 
}
