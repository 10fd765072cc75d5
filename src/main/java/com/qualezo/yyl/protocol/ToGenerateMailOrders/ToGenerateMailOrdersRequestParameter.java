/*
 * Carries the fields needed to create a mail order and maps each to a JSON key of the same name.
 * Six fields are read and written through the required helpers and only comment is optional; count
 * and price are boxed types, so an unset value stays null rather than 0.
 */
package com.qualezo.yyl.protocol.ToGenerateMailOrders;

import com.qualezo.protocol.JSONSerializable;
import com.qualezo.protocol.ProtocolFieldHelper;
import com.qualezo.protocol.exception.ProtocolInvalidMessageException;
import com.qualezo.protocol.exception.ProtocolMissingFieldException;
import com.qualezo.protocol.json.JSONObject;

public class ToGenerateMailOrdersRequestParameter extends JSONSerializable {
	
	/**商品id*/
	private String gid ;
	/**卖家用户名id**/
	private String raid ;
	/**商户用户名id**/
	private String merid ;
	/**购买数量*/
	private Integer count ;
	/**价格*/
	private Double price ;
	/**付款方式*/
	private String payway ;
	/**备注*/
	private String comment ;

	/**
	 * Constructs ToGenerateMailOrdersRequestParameter
	 */
	public ToGenerateMailOrdersRequestParameter() {}

	/**
	 * Each field is assigned from the message, so a reused parameter object keeps nothing from an
	 * earlier one; fields are read in declaration order.
	 */
	@Override
	public void fromJSON(JSONObject json) throws ProtocolInvalidMessageException, ProtocolMissingFieldException {
		
		this.gid = ProtocolFieldHelper.getRequiredStringField(json, "gid") ;
		this.raid = ProtocolFieldHelper.getRequiredStringField(json, "raid") ;
		this.merid = ProtocolFieldHelper.getRequiredStringField(json, "merid") ;
		// count and price use the typed Integer and Double getters; every other required field is
		// read as a string.
		this.count = ProtocolFieldHelper.getRequiredIntegerField(json, "count") ;
		this.price = ProtocolFieldHelper.getRequiredDoubleField(json, "price") ;
		this.payway = ProtocolFieldHelper.getRequiredStringField(json, "payway") ;
		this.comment = ProtocolFieldHelper.getOptionalStringField(json, "comment") ;
		
	}

	/**
	 * gid, raid, merid, count, price and payway go through putRequiredField, so they should be set
	 * before this is called; comment may be left null.
	 */
	@Override
	public JSONObject toJSON() throws ProtocolMissingFieldException {
		
		JSONObject json = new JSONObject() ;
		
		ProtocolFieldHelper.putRequiredField(json, "gid", this.gid) ;
		ProtocolFieldHelper.putRequiredField(json, "raid", this.raid) ;
		ProtocolFieldHelper.putRequiredField(json, "merid", this.merid) ;
		ProtocolFieldHelper.putRequiredField(json, "count", this.count) ;
		ProtocolFieldHelper.putRequiredField(json, "price", this.price) ;
		ProtocolFieldHelper.putRequiredField(json, "payway", this.payway) ;
		// comment uses the optional putter, matching its optional read in fromJSON.
		ProtocolFieldHelper.putOptionalField(json, "comment", this.comment) ;
		
		return json ;
	}

	public String getGid() {
		return gid;
	}

	public void setGid(String gid) {
		this.gid = gid;
	}

	public String getRaid() {
		return raid;
	}

	public void setRaid(String raid) {
		this.raid = raid;
	}

	public String getMerid() {
		return merid;
	}

	public void setMerid(String merid) {
		this.merid = merid;
	}

	public Integer getCount() {
		return count;
	}

	public void setCount(Integer count) {
		this.count = count;
	}

	public Double getPrice() {
		return price;
	}

	public void setPrice(Double price) {
		this.price = price;
	}

	public String getPayway() {
		return payway;
	}

	public void setPayway(String payway) {
		this.payway = payway;
	}

	public String getComment() {
		return comment;
	}

	public void setComment(String comment) {
		this.comment = comment;
	}
	
	

}
