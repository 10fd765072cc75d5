/*
 * Holds one receiving address and converts it to and from the protocol's JSON form through
 * ProtocolFieldHelper. toJSON and fromJSON use the same key names and the same split, eleven keys
 * through the required helpers and three (lag, lng, isDefault) through the optional ones, so an
 * object written by one can be read back by the other. Province, city and cunty are Integer codes,
 * each paired with a separate name string. The accessors work on the fields directly, so whatever
 * a caller sets is exactly what the next toJSON writes.
 */
package com.qualezo.yyl.protocol.GetExgDefaultReceivingAddr;

import com.qualezo.protocol.JSONSerializable;
import com.qualezo.protocol.ProtocolFieldHelper;
import com.qualezo.protocol.exception.ProtocolInvalidMessageException;
import com.qualezo.protocol.exception.ProtocolMissingFieldException;
import com.qualezo.protocol.json.JSONObject;

/**
 * Each instance is one address record; nothing is shared between instances, and both conversion
 * methods work only on this object's own fields.
 */
public class GetExgDefaultReceivingAddrResponsePayload extends JSONSerializable {

	
    /**
     * 收件人标识
     */
    private String raid;
    
    /**
     * 用户标识
     */
    private String uid;
    
    /**
     * 省
     */
    private Integer province;
    
    /**
     * 省名称
     */
    private String provinceName;
    
    /**
     * 市
     */
    private Integer city;
    
    /**
     * 市名称
     */
    private String cityName;
    
    /**
     * 区县
     */
    private Integer cunty;
    
    /**
     * 区县名称
     */
    private String cuntyName;
    
    /**
     * 街道
     */
    private String street;
    
    /**
     * 纬度
     */
    private String lag;
    
    /**
     * 经度
     */
    private String lng;
    
    /**
     * 联系人
     */
    private String linkman;
    
    /**
     * 联系电话
     */
    private String linkphone;
    
    /**
     * 是否为默认地址
     */
    private String isDefault = "F";
    
    /**
     * 构造函数
     */
    public GetExgDefaultReceivingAddrResponsePayload() {

    }

    /**
     * 转换成JSON
     */
    @Override
    public JSONObject toJSON() throws ProtocolMissingFieldException {
        // A new JSON object is made on each call, so no keys from an earlier call carry over into
        // this output.
        JSONObject json = new JSONObject();
        
        // The identifiers, the three region code and name pairs, the street and both contact
        // fields all go through putRequiredField, which can raise ProtocolMissingFieldException as
        // the method declares.
        ProtocolFieldHelper.putRequiredField(json, "raid", this.raid);
        ProtocolFieldHelper.putRequiredField(json, "uid", this.uid);
        // Province, city and cunty are written as Integer codes; their readable names follow as
        // separate string keys.
        ProtocolFieldHelper.putRequiredField(json, "province", this.province);
        ProtocolFieldHelper.putRequiredField(json, "provinceName", this.provinceName);
        ProtocolFieldHelper.putRequiredField(json, "city", this.city);
        ProtocolFieldHelper.putRequiredField(json, "cityName", this.cityName);
        ProtocolFieldHelper.putRequiredField(json, "cunty", this.cunty);   
        ProtocolFieldHelper.putRequiredField(json, "cuntyName", this.cuntyName);   
        ProtocolFieldHelper.putRequiredField(json, "street", this.street);  
        // Latitude and longitude are optional strings, so an address without coordinates can still
        // be written.
        ProtocolFieldHelper.putOptionalField(json, "lag", this.lag);
        ProtocolFieldHelper.putOptionalField(json, "lng", this.lng);
        ProtocolFieldHelper.putRequiredField(json, "linkman", this.linkman);
        ProtocolFieldHelper.putRequiredField(json, "linkphone", this.linkphone);
        // If setIsDefault was never called, isDefault still holds its initial "F", and that is the
        // value written here.
        ProtocolFieldHelper.putOptionalField(json, "isDefault", this.isDefault);

       
        ProtocolFieldHelper.putOptionalField(json, "isDefault", this.isDefault);
        return json;
    }

    /**
     * 从JSON对象转变过来
     */
    @Override
    public void fromJSON(JSONObject json) throws ProtocolInvalidMessageException,
            ProtocolMissingFieldException {

        // Reads the same keys in the same order as toJSON, with the same required and optional
        // split, so a JSON object made by toJSON parses back into the same field values.
        this.raid = ProtocolFieldHelper.getRequiredStringField(json, "raid");
        this.uid = ProtocolFieldHelper.getRequiredStringField(json, "uid");
        // The three region codes are read as Integers to match how toJSON writes them; the
        // matching name keys are read as strings.
        this.province = ProtocolFieldHelper.getRequiredIntegerField(json, "province");
        this.provinceName = ProtocolFieldHelper.getRequiredStringField(json, "provinceName");
        this.city = ProtocolFieldHelper.getRequiredIntegerField(json, "city");
        this.cityName = ProtocolFieldHelper.getRequiredStringField(json, "cityName");
        this.cunty = ProtocolFieldHelper.getRequiredIntegerField(json, "cunty");
        this.cuntyName = ProtocolFieldHelper.getRequiredStringField(json, "cuntyName");
        this.street = ProtocolFieldHelper.getRequiredStringField(json, "street");
        // Coordinates are read as optional strings, mirroring toJSON, so their absence does not
        // stop the rest of the address from parsing.
        this.lag = ProtocolFieldHelper.getOptionalStringField(json, "lag");
        this.lng = ProtocolFieldHelper.getOptionalStringField(json, "lng");
        this.linkman = ProtocolFieldHelper.getRequiredStringField(json, "linkman");
        this.linkphone = ProtocolFieldHelper.getRequiredStringField(json, "linkphone");
        // The initial "F" is replaced by whatever the optional getter returns for this key, so
        // after parsing, isDefault reflects only the incoming JSON.
        this.isDefault = ProtocolFieldHelper.getOptionalStringField(json, "isDefault");
        
    }

	/**
	 * The accessors below neither validate nor copy; they read and assign the fields that both
	 * conversion methods use.
	 */
	public Integer getProvince() {
		return province;
	}

	public void setProvince(Integer province) {
		this.province = province;
	}

	public Integer getCity() {
		return city;
	}

	public void setCity(Integer city) {
		this.city = city;
	}

	public Integer getCunty() {
		return cunty;
	}

	public void setCunty(Integer cunty) {
		this.cunty = cunty;
	}

	public String getStreet() {
		return street;
	}

	public void setStreet(String street) {
		this.street = street;
	}

	public String getLag() {
		return lag;
	}

	public void setLag(String lag) {
		this.lag = lag;
	}

	public String getLng() {
		return lng;
	}

	public void setLng(String lng) {
		this.lng = lng;
	}

	public String getLinkman() {
		return linkman;
	}

	public void setLinkman(String linkman) {
		this.linkman = linkman;
	}

	public String getLinkphone() {
		return linkphone;
	}

	public void setLinkphone(String linkphone) {
		this.linkphone = linkphone;
	}

	public String getIsDefault() {
		return isDefault;
	}

	public void setIsDefault(String isDefault) {
		this.isDefault = isDefault;
	}

	public String getRaid() {
		return raid;
	}

	public void setRaid(String raid) {
		this.raid = raid;
	}

	public String getUid() {
		return uid;
	}

	public void setUid(String uid) {
		this.uid = uid;
	}

	public String getProvinceName() {
		return provinceName;
	}

	public void setProvinceName(String provinceName) {
		this.provinceName = provinceName;
	}

	public String getCityName() {
		return cityName;
	}

	public void setCityName(String cityName) {
		this.cityName = cityName;
	}

	public String getCuntyName() {
		return cuntyName;
	}

	public void setCuntyName(String cuntyName) {
		this.cuntyName = cuntyName;
	}



}
