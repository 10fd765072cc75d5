/*
 * Maps one entry of the "ralist" array to and from JSON. fromJSON reads each of the fourteen keys
 * with ProtocolFieldHelper's optional getters, taking the three region codes (province, city,
 * cunty) as Integers and the rest as Strings. toJSON writes them back with putOptionalField under
 * the same key names. The getters and setters only store and return fields, so a round trip
 * depends on the key strings in both methods staying identical.
 */
package com.qualezo.yyl.protocol.GetExgReceivingAddrList;

import com.qualezo.protocol.JSONSerializable;
import com.qualezo.protocol.ProtocolFieldHelper;
import com.qualezo.protocol.exception.ProtocolInvalidMessageException;
import com.qualezo.protocol.exception.ProtocolMissingFieldException;
import com.qualezo.protocol.json.JSONObject;

public class ReceivingAddrResponsePayload extends JSONSerializable {
    private String raid;
    private String uid;
    /**
     * The numeric code is kept apart from provinceName, and the two travel as separate keys, so
     * nothing in this class keeps a code and its name consistent.
     */
    private Integer province;    //省代码
    private String provinceName;
    private Integer city;
    private String cityName;
    private Integer cunty;//区县代码
    private String cuntyName;
    private String street;//街道
    /**
     * Kept as a String, not a number. fromJSON reads it with getOptionalStringField and toJSON
     * writes the String back unchanged, with no parsing in between.
     */
    private String lag;
    private String lng;
    private String linkman;
    private String linkphone;
    /**
     * Starts as "F", but this value only lasts until fromJSON runs, which replaces it with
     * whatever getOptionalStringField returns for "isDefault".
     */
    private String isDefault="F";//是否默认地址 是T 不是F


    @Override
    public void fromJSON(JSONObject json) throws ProtocolInvalidMessageException,
            ProtocolMissingFieldException {
        // Every read here goes through an optional getter, so this method never asks the helper
        // for a required field. Each assignment overwrites any value set earlier through the
        // setters.
        raid = ProtocolFieldHelper.getOptionalStringField(json, "raid");
        uid = ProtocolFieldHelper.getOptionalStringField(json, "uid");
        // The region codes use Integer rather than int, so these fields can hold null instead of a
        // number.
        province = ProtocolFieldHelper.getOptionalIntegerField(json, "province");
        provinceName = ProtocolFieldHelper.getOptionalStringField(json, "provinceName");
        city = ProtocolFieldHelper.getOptionalIntegerField(json, "city");
        cityName = ProtocolFieldHelper.getOptionalStringField(json, "cityName");
        cunty = ProtocolFieldHelper.getOptionalIntegerField(json, "cunty");
        cuntyName = ProtocolFieldHelper.getOptionalStringField(json, "cuntyName");
        street = ProtocolFieldHelper.getOptionalStringField(json, "street");
        lag = ProtocolFieldHelper.getOptionalStringField(json, "lag");
        lng = ProtocolFieldHelper.getOptionalStringField(json, "lng");
        linkman = ProtocolFieldHelper.getOptionalStringField(json, "linkman");
        linkphone = ProtocolFieldHelper.getOptionalStringField(json, "linkphone");
        isDefault = ProtocolFieldHelper.getOptionalStringField(json, "isDefault");

    }

    @Override
    public JSONObject toJSON() throws ProtocolMissingFieldException {
        // A fresh JSONObject is built on every call, so changes made through the setters after one
        // call show up only in the next call's output.
        JSONObject json = new JSONObject();
        ProtocolFieldHelper.putOptionalField(json, "raid", raid);
        ProtocolFieldHelper.putOptionalField(json, "uid", uid);
        ProtocolFieldHelper.putOptionalField(json, "province", province);
        ProtocolFieldHelper.putOptionalField(json, "provinceName", provinceName);
        ProtocolFieldHelper.putOptionalField(json, "city", city);
        ProtocolFieldHelper.putOptionalField(json, "cityName", cityName);
        ProtocolFieldHelper.putOptionalField(json, "cunty", cunty);
        ProtocolFieldHelper.putOptionalField(json, "cuntyName", cuntyName);
        ProtocolFieldHelper.putOptionalField(json, "street", street);
        ProtocolFieldHelper.putOptionalField(json, "lag", lag);
        ProtocolFieldHelper.putOptionalField(json, "lng", lng);
        ProtocolFieldHelper.putOptionalField(json, "linkman", linkman);
        ProtocolFieldHelper.putOptionalField(json, "linkphone", linkphone);
        ProtocolFieldHelper.putOptionalField(json, "isDefault", isDefault);
        ProtocolFieldHelper.putOptionalField(json, "isDefault", isDefault);
        return json;
    }

    /**
     * The accessors below read and write the fields directly with no validation, so a code and its
     * name can be set independently of each other.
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
