package com.qualezo.yyl.protocol.GetYYLUserInfo;

import com.qualezo.protocol.JSONSerializable;
import com.qualezo.protocol.ProtocolFieldHelper;
import com.qualezo.protocol.exception.ProtocolInvalidMessageException;
import com.qualezo.protocol.exception.ProtocolMissingFieldException;
import com.qualezo.protocol.json.JSONObject;

public class GetYYLUserInfoResponsePayload  extends JSONSerializable {
	
	
	/**
	 * String and Integer fields start as null, which differs from any value that is read in. The
	 * two double balances below start at 0.0 instead and have no null state.
	 */
	private String nickName = null;
	private String markId = null;
	private String head = null;
	private String phonenum = null;
	private String vipLevel = null;
	private String sex = null;
	private String birthday = null;
	/**
	 * Region values are kept as Integer codes, not names, and are read and written with the
	 * integer helper.
	 */
	private Integer province = null;
	private Integer city = null;
	private Integer district = null;
	private String otherPhonenum = null;
	private String qq = null;
	private String weibo = null;
	private String weixin = null;
	/**
	 * Stores the phone status code exactly as given. The class checks no range.
	 */
	private Integer phoneNumAuthenStatu = null;
	private String relName = null;
	private String idCard = null;
	/**
	 * Stores the real-name status code exactly as given, with no range check.
	 */
	private Integer relNameAuthenStatu = null;
	private String idCardPositive = null;
	private String idCardNegative = null;
	/**
	 * yinyuan and jinbi are primitive doubles, so they cannot be cleared to null the way the other
	 * fields can.
	 */
	private double yinyuan = 0.0;
	private double jinbi = 0.0;
	/**
	 * This field is read last and written last, and its key matches the field name exactly.
	 */
	private String zoneString = null;
	
	@Override
	public void fromJSON(JSONObject json)
			throws ProtocolInvalidMessageException,
			ProtocolMissingFieldException {
		// Every field is assigned here. A payload reused for a second parse therefore keeps
		// nothing from the first parse or from earlier setter calls. Each value becomes whatever
		// the helper returns for its key.
		this.nickName = ProtocolFieldHelper.getOptionalStringField(json, "nickName");
		this.markId = ProtocolFieldHelper.getOptionalStringField(json, "markId");
		this.head = ProtocolFieldHelper.getOptionalStringField(json, "head");
		this.phonenum = ProtocolFieldHelper.getOptionalStringField(json, "phonenum");
		this.vipLevel = ProtocolFieldHelper.getOptionalStringField(json, "vipLevel");
		this.sex = ProtocolFieldHelper.getOptionalStringField(json, "sex");
		this.birthday = ProtocolFieldHelper.getOptionalStringField(json, "birthday");
		// Province, city and district use the integer helper, so these keys must hold values that
		// the helper accepts as integers.
		this.province = ProtocolFieldHelper.getOptionalIntegerField(json, "province");
		this.city = ProtocolFieldHelper.getOptionalIntegerField(json, "city");
		this.district = ProtocolFieldHelper.getOptionalIntegerField(json, "district");
		this.otherPhonenum = ProtocolFieldHelper.getOptionalStringField(json, "otherPhonenum");
		this.qq = ProtocolFieldHelper.getOptionalStringField(json, "qq");
		this.weibo = ProtocolFieldHelper.getOptionalStringField(json, "weibo");
		this.weixin = ProtocolFieldHelper.getOptionalStringField(json, "weixin");
		// The status codes use the integer helper, matching their Integer fields.
		this.phoneNumAuthenStatu = ProtocolFieldHelper.getOptionalIntegerField(json, "phoneNumAuthenStatu");
		this.relName = ProtocolFieldHelper.getOptionalStringField(json, "relName");
		this.idCard = ProtocolFieldHelper.getOptionalStringField(json, "idCard");
		this.relNameAuthenStatu = ProtocolFieldHelper.getOptionalIntegerField(json, "relNameAuthenStatu");
		this.idCardPositive = ProtocolFieldHelper.getOptionalStringField(json, "idCardPositive");
		this.idCardNegative = ProtocolFieldHelper.getOptionalStringField(json, "idCardNegative");
		// The two balances use the double helper, matching their primitive double fields.
		this.yinyuan = ProtocolFieldHelper.getOptionalDoubleField(json, "yinyuan");
		this.jinbi = ProtocolFieldHelper.getOptionalDoubleField(json, "jinbi");
		this.zoneString = ProtocolFieldHelper.getOptionalStringField(json, "zoneString");

		
	}

	@Override
	public JSONObject toJSON() throws ProtocolMissingFieldException {
		// Starts from an empty object and adds one key per field. The key names must stay
		// identical to those read in fromJSON.
		JSONObject json = new JSONObject();
		ProtocolFieldHelper.putOptionalField(json, "nickName", nickName);
		ProtocolFieldHelper.putOptionalField(json, "markId", markId);
		ProtocolFieldHelper.putOptionalField(json, "head", head);
		ProtocolFieldHelper.putOptionalField(json, "phonenum", phonenum);
		ProtocolFieldHelper.putOptionalField(json, "vipLevel", vipLevel);
		ProtocolFieldHelper.putOptionalField(json, "sex", sex);
		ProtocolFieldHelper.putOptionalField(json, "birthday", birthday);
		// Integer fields are passed as they are and may be null. How a null is written is decided
		// by putOptionalField.
		ProtocolFieldHelper.putOptionalField(json, "province", province);
		ProtocolFieldHelper.putOptionalField(json, "city", city);
		ProtocolFieldHelper.putOptionalField(json, "district", district);
		ProtocolFieldHelper.putOptionalField(json, "otherPhonenum", otherPhonenum);
		ProtocolFieldHelper.putOptionalField(json, "qq", qq);
		ProtocolFieldHelper.putOptionalField(json, "weibo", weibo);
		ProtocolFieldHelper.putOptionalField(json, "weixin", weixin);
		ProtocolFieldHelper.putOptionalField(json, "phoneNumAuthenStatu", phoneNumAuthenStatu);
		ProtocolFieldHelper.putOptionalField(json, "relName", relName);
		ProtocolFieldHelper.putOptionalField(json, "idCard", idCard);
		ProtocolFieldHelper.putOptionalField(json, "relNameAuthenStatu", relNameAuthenStatu);
		ProtocolFieldHelper.putOptionalField(json, "idCardPositive", idCardPositive);
		ProtocolFieldHelper.putOptionalField(json, "idCardNegative", idCardNegative);
		// These doubles are autoboxed here, so these two keys always receive a non-null number.
		ProtocolFieldHelper.putOptionalField(json, "yinyuan", yinyuan);
		ProtocolFieldHelper.putOptionalField(json, "jinbi", jinbi);
		ProtocolFieldHelper.putOptionalField(json, "zoneString", zoneString);
	
		// Returns a new object on each call, so changing it does not touch this payload's fields.
		return json;
	}

	/**
	 * The getters and setters below store and return values with no checking or copying. A value
	 * set here is written by toJSON, but a later fromJSON call replaces it.
	 */
	public String getNickName() {
		return nickName;
	}

	public void setNickName(String nickName) {
		this.nickName = nickName;
	}

	public String getMarkId() {
		return markId;
	}

	public void setMarkId(String markId) {
		this.markId = markId;
	}

	public String getHead() {
		return head;
	}

	public void setHead(String head) {
		this.head = head;
	}

	public String getPhonenum() {
		return phonenum;
	}

	public void setPhonenum(String phonenum) {
		this.phonenum = phonenum;
	}

	public String getVipLevel() {
		return vipLevel;
	}

	public void setVipLevel(String vipLevel) {
		this.vipLevel = vipLevel;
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

	public Integer getPhoneNumAuthenStatu() {
		return phoneNumAuthenStatu;
	}

	public void setPhoneNumAuthenStatu(Integer phoneNumAuthenStatu) {
		this.phoneNumAuthenStatu = phoneNumAuthenStatu;
	}

	public String getRelName() {
		return relName;
	}

	public void setRelName(String relName) {
		this.relName = relName;
	}

	public String getIdCard() {
		return idCard;
	}

	public void setIdCard(String idCard) {
		this.idCard = idCard;
	}

	public Integer getRelNameAuthenStatu() {
		return relNameAuthenStatu;
	}

	public void setRelNameAuthenStatu(Integer relNameAuthenStatu) {
		this.relNameAuthenStatu = relNameAuthenStatu;
	}

	public String getIdCardPositive() {
		return idCardPositive;
	}

	public void setIdCardPositive(String idCardPositive) {
		this.idCardPositive = idCardPositive;
	}

	public String getIdCardNegative() {
		return idCardNegative;
	}

	public void setIdCardNegative(String idCardNegative) {
		this.idCardNegative = idCardNegative;
	}

	/**
	 * The balance accessors take and return primitive doubles, so callers always get a number and
	 * never null.
	 */
	public double getYinyuan() {
		return yinyuan;
	}

	public void setYinyuan(double yinyuan) {
		this.yinyuan = yinyuan;
	}

	public double getJinbi() {
		return jinbi;
	}

	public void setJinbi(double jinbi) {
		this.jinbi = jinbi;
	}

	/**
	 * Like the other String accessors, this one may return null if the value was never set or
	 * read.
	 */
	public String getZoneString() {
		return zoneString;
	}

	public void setZoneString(String zoneString) {
		this.zoneString = zoneString;
	}


}
