/*
 * Carries a user's profile update as JSON in both directions: toJSON builds the body from eleven
 * fields, and fromJSON fills them from a received object. Every key uses the optional getter and
 * putter, none uses the required ones, and each key is written under the same name it is read
 * from.
 */
package com.qualezo.yyl.protocol.UpdateYYLUserInfo;

import com.qualezo.protocol.JSONSerializable;
import com.qualezo.protocol.ProtocolFieldHelper;
import com.qualezo.protocol.exception.ProtocolInvalidMessageException;
import com.qualezo.protocol.exception.ProtocolMissingFieldException;
import com.qualezo.protocol.json.JSONObject;

/**
 * The user's profile to store, under the keys of GetYYLUserInfoResponsePayload. Every field is
 * optional; unset ones are left out.
 */
public class UpdateYYLUserInfoRequestParameter extends JSONSerializable {

	/**
	 * All fields start as null, which is how an unset value is held before it reaches
	 * putOptionalField.
	 */
	private String nickName = null;
	private String head = null;
	/**
	 * sex and birthday are plain strings; no value set or date format is checked here.
	 */
	private String sex = null;
	private String birthday = null;
	/**
	 * province, city and district are Integer values, unlike the other eight string fields. They
	 * are passed on as numbers, and the class does not check that they fit together.
	 */
	private Integer province = null;
	private Integer city = null;
	private Integer district = null;
	/**
	 * otherPhonenum, qq, weibo and weixin are free text with no format check in this class.
	 */
	private String otherPhonenum = null;
	private String qq = null;
	private String weibo = null;
	private String weixin = null;

	public String getNickName() {
		return nickName;
	}

	public void setNickName(String nickName) {
		this.nickName = nickName;
	}

	public String getHead() {
		return head;
	}

	public void setHead(String head) {
		this.head = head;
	}

	public String getSex() {
		return sex;
	}

	public void setSex(String sex) {
		this.sex = sex;
	}

	public String getBirthday() {
		return birthday;
	}

	public void setBirthday(String birthday) {
		this.birthday = birthday;
	}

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

	public Integer getDistrict() {
		return district;
	}

	public void setDistrict(Integer district) {
		this.district = district;
	}

	public String getOtherPhonenum() {
		return otherPhonenum;
	}

	public void setOtherPhonenum(String otherPhonenum) {
		this.otherPhonenum = otherPhonenum;
	}

	public String getQq() {
		return qq;
	}

	public void setQq(String qq) {
		this.qq = qq;
	}

	public String getWeibo() {
		return weibo;
	}

	public void setWeibo(String weibo) {
		this.weibo = weibo;
	}

	public String getWeixin() {
		return weixin;
	}

	public void setWeixin(String weixin) {
		this.weixin = weixin;
	}

	@Override
	public void fromJSON(JSONObject json) throws ProtocolInvalidMessageException, ProtocolMissingFieldException {
		// These are eleven independent optional reads, and each key fills only its own field, so
		// their order does not change the result.
		this.nickName = ProtocolFieldHelper.getOptionalStringField(json, "nickName");
		this.head = ProtocolFieldHelper.getOptionalStringField(json, "head");
		this.sex = ProtocolFieldHelper.getOptionalStringField(json, "sex");
		this.birthday = ProtocolFieldHelper.getOptionalStringField(json, "birthday");
		// The three place keys go through the Integer getter rather than the String one used for
		// the other eight.
		this.province = ProtocolFieldHelper.getOptionalIntegerField(json, "province");
		this.city = ProtocolFieldHelper.getOptionalIntegerField(json, "city");
		this.district = ProtocolFieldHelper.getOptionalIntegerField(json, "district");
		this.otherPhonenum = ProtocolFieldHelper.getOptionalStringField(json, "otherPhonenum");
		this.qq = ProtocolFieldHelper.getOptionalStringField(json, "qq");
		this.weibo = ProtocolFieldHelper.getOptionalStringField(json, "weibo");
		this.weixin = ProtocolFieldHelper.getOptionalStringField(json, "weixin");
	}

	@Override
	public JSONObject toJSON() throws ProtocolMissingFieldException {
		// A new object is built per call. Each of the eleven fields goes through putOptionalField,
		// with the three place fields passed as Integer values.
		JSONObject json = new JSONObject();
		ProtocolFieldHelper.putOptionalField(json, "nickName", this.nickName);
		ProtocolFieldHelper.putOptionalField(json, "head", this.head);
		ProtocolFieldHelper.putOptionalField(json, "sex", this.sex);
		ProtocolFieldHelper.putOptionalField(json, "birthday", this.birthday);
		ProtocolFieldHelper.putOptionalField(json, "province", this.province);
		ProtocolFieldHelper.putOptionalField(json, "city", this.city);
		ProtocolFieldHelper.putOptionalField(json, "district", this.district);
		ProtocolFieldHelper.putOptionalField(json, "otherPhonenum", this.otherPhonenum);
		ProtocolFieldHelper.putOptionalField(json, "qq", this.qq);
		ProtocolFieldHelper.putOptionalField(json, "weibo", this.weibo);
		ProtocolFieldHelper.putOptionalField(json, "weixin", this.weixin);
		return json;
	}

}
