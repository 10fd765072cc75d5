/*
 * Holds merchant details nested inside a product-content response and converts them to and from
 * JSON. toJSON and fromJSON handle the same six keys (name, merid, phone, vip, silver, golden),
 * all through the optional helpers. The uid, logo, contact and isavailable fields are reached only
 * through their accessors and take no part in either conversion. The vip, silver, golden and
 * isavailable fields start at 1, which is what a merchant built in code carries until something
 * changes them.
 */
package com.qualezo.yyl.protocol.GetExgProductContent;

import com.qualezo.protocol.JSONSerializable;
import com.qualezo.protocol.ProtocolFieldHelper;
import com.qualezo.protocol.exception.ProtocolInvalidMessageException;
import com.qualezo.protocol.exception.ProtocolMissingFieldException;
import com.qualezo.protocol.json.JSONObject;

/**
 * Used as the merchant field of GetExgProductContentResponsePayload, which creates an empty
 * instance when it has none and then serializes it.
 */
public class GetExgMerResponsePayload extends JSONSerializable {

	
    /**
     * 商家Id
     */
    private String merid;
    
    /**
     * 商家单位名称
     */
    private String name;
    
    /**
     * 咨询电话
     */
    private String phone;
    
    /**
     * 包年
     */
    private Integer vip = 1;
    
    /**
     * 用户标识
     */
    private String uid;
    
    /**
     * Logo
     */
    private String logo;
    
    /**
     * 联系人
     */
    private String contact;
    
    /**
     * 包年
     */
    private Integer silver = 1;
    
    /**
     * 包年
     */
    private Integer golden = 1;
    
    
    /**
     * 是否可用
     */
    private Integer isavailable = 1;
    

    /**
     * 构造函数
     */
    public GetExgMerResponsePayload() {

    }

    /**
     * 转换成JSON
     */
    @Override
    public JSONObject toJSON() throws ProtocolMissingFieldException {
        // A new JSON object is made on each call, so nothing from an earlier call carries over.
        JSONObject json = new JSONObject();
        
        // Every key is written with putOptionalField, so a merchant with no name, merid or phone
        // can still be serialized; this is what lets the enclosing product payload serialize an
        // empty merchant object.
        ProtocolFieldHelper.putOptionalField(json, "name", this.name);
        ProtocolFieldHelper.putOptionalField(json, "merid", this.merid);
        ProtocolFieldHelper.putOptionalField(json, "phone", this.phone);
        // For a newly made instance, vip, silver and golden are each 1, so the object the product
        // payload creates when it has no merchant still carries vip 1, silver 1 and golden 1.
        ProtocolFieldHelper.putOptionalField(json, "vip", this.vip);
        ProtocolFieldHelper.putOptionalField(json, "silver", this.silver);
        ProtocolFieldHelper.putOptionalField(json, "golden", this.golden);
        
        return json;
    }

    /**
     * 从JSON对象转变过来
     */
    @Override
    public void fromJSON(JSONObject json) throws ProtocolInvalidMessageException,
            ProtocolMissingFieldException {
    	
        // Reads back the same six keys that toJSON writes, all through the optional getters, so a
        // missing key is not treated as an error here.
        this.merid = ProtocolFieldHelper.getOptionalStringField(json, "merid");
        this.name = ProtocolFieldHelper.getOptionalStringField(json, "name");
        this.phone = ProtocolFieldHelper.getOptionalStringField(json, "phone");
        // Each tier field is assigned the getter's result for its key, replacing the initial 1, so
        // after parsing, the defaults hold only if the JSON itself supplies them.
        this.vip = ProtocolFieldHelper.getOptionalIntegerField(json, "vip");
        this.silver = ProtocolFieldHelper.getOptionalIntegerField(json, "silver");
        this.golden = ProtocolFieldHelper.getOptionalIntegerField(json, "golden");
    }

	public String getMerid() {
		return merid;
	}

	public void setMerid(String merid) {
		this.merid = merid;
	}

	public String getUid() {
		return uid;
	}

	public void setUid(String uid) {
		this.uid = uid;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}


	public String getPhone() {
		return phone;
	}


	public void setPhone(String phone) {
		this.phone = phone;
	}

	public String getContact() {
		return contact;
	}

	public void setContact(String contact) {
		this.contact = contact;
	}

	public String getLogo() {
		return logo;
	}

	public void setLogo(String logo) {
		this.logo = logo;
	}


	/**
	 * isavailable starts at 1 and changes only through this setter, since neither conversion
	 * method reads or writes it.
	 */
	public Integer getIsavailable() {
		return isavailable;
	}


	public void setIsavailable(Integer isavailable) {
		this.isavailable = isavailable;
	}


	public Integer getVip() {
		return vip;
	}


	public void setVip(Integer vip) {
		this.vip = vip;
	}


	public Integer getSilver() {
		return silver;
	}


	public void setSilver(Integer silver) {
		this.silver = silver;
	}


	public Integer getGolden() {
		return golden;
	}


	public void setGolden(Integer golden) {
		this.golden = golden;
	}


}
