/*
 * Holds the full detail of one exchangeable product (text, images, stock counts, price, limits,
 * discount and usage rules) and converts it to and from JSON. Every scalar key goes through the
 * optional helpers in both directions. Two nested objects, merchant (GetExgMerResponsePayload) and
 * convertPoint (GetExpAddrResponsePayload), are written and read by calling their own toJSON and
 * fromJSON. Both conversion methods create these nested objects when the fields are null, so after
 * either call the getters return non-null values for merchant and convertPoint.
 */
package com.qualezo.yyl.protocol.GetExgProductContent;

import com.qualezo.protocol.JSONSerializable;
import com.qualezo.protocol.ProtocolFieldHelper;
import com.qualezo.protocol.exception.ProtocolInvalidMessageException;
import com.qualezo.protocol.exception.ProtocolMissingFieldException;
import com.qualezo.protocol.json.JSONObject;

import java.util.List;

/**
 * Each instance owns its merchant and convertPoint objects; both conversion methods may replace a
 * null with a new instance, so serializing changes this object's state.
 */
public class GetExgProductContentResponsePayload extends JSONSerializable {

    /**
     * 商品标题
     */
    private String title;

    /**
     * 首图：兑换列表展示图
     */
    private String homeImage;

    /**
     * 图片集合
     */
    private List<String> imgs;
    
    /**
     * 简介
     */
    private String intro;
    
    /**
     * 详述
     */
    private String desc;
    
    /**
     * 规格 介绍
     */
    private String norms;
    
    /**
     * 商家Id
     */
    private String merid;
    
    /**
     * 商品识别码
     */
    private String key;
    
    /**
     * 商品数量
     */
    private Integer count;
    
    /**
     * 原始数量
     */
    private Integer allcount;
    
    
    /**
     * 兑换所需云币
     */
    private Double price;
    
    /**
     * 每日限购量
     */
    private Integer dayLimit;
    
    /**
     * 所有可兑换量
     */
    private Integer allLimit;
    
    /**
     * 兑换方式说明
     */
    private String convertWay;
    
    /**
     * 商品Id
     */
    private String gid;

    
    /**
     * 原始值折扣
     */
    private Double discount = 1d;
    
    /**
     * 是否可用
     */
    private Integer isavaible = 1;
    
    /**
     * 商家信息
     */
    private GetExgMerResponsePayload merchant;
    
    /**
     * 兑换方式
     */
    private GetExpAddrResponsePayload convertPoint;
    
    /**
     * 使用规则
     */
    private String agree;
    
    /**
     * 构造函数
     */
    public GetExgProductContentResponsePayload() {

    }

    /**
     * 转换成JSON
     */
    @Override
    public JSONObject toJSON() throws ProtocolMissingFieldException {
        // A new JSON object is made on each call; the nested objects are serialized into fresh
        // JSON objects too, rather than stored by reference.
        JSONObject json = new JSONObject();
        
        // All scalar keys are optional here, so a product with only some fields set still
        // serializes; the same keys are read back in fromJSON.
        ProtocolFieldHelper.putOptionalField(json, "title", this.title);
        ProtocolFieldHelper.putOptionalField(json, "homeImage", this.homeImage);
        // The image list is passed to the helper as a List; fromJSON reads it back as a list of
        // String elements.
        ProtocolFieldHelper.putOptionalField(json, "imgs", this.imgs);
        ProtocolFieldHelper.putOptionalField(json, "intro", this.intro);
        ProtocolFieldHelper.putOptionalField(json, "desc", this.desc);
        ProtocolFieldHelper.putOptionalField(json, "norms", this.norms);
        ProtocolFieldHelper.putOptionalField(json, "merid", this.merid);
        ProtocolFieldHelper.putOptionalField(json, "key", this.key);
        ProtocolFieldHelper.putOptionalField(json, "count", this.count);
        ProtocolFieldHelper.putOptionalField(json, "allcount", this.allcount);
        // price is a Double (the coins needed for the exchange); count and allcount are Integers,
        // as are dayLimit and allLimit.
        ProtocolFieldHelper.putOptionalField(json, "price", this.price);
        ProtocolFieldHelper.putOptionalField(json, "dayLimit", this.dayLimit);
        ProtocolFieldHelper.putOptionalField(json, "allLimit", this.allLimit);
        ProtocolFieldHelper.putOptionalField(json, "convertWay", this.convertWay);
        ProtocolFieldHelper.putOptionalField(json, "gid", this.gid);
        ProtocolFieldHelper.putOptionalField(json, "isavaible", this.isavaible);
        // discount starts at 1d and isavaible at 1, so a product built in code without setting
        // them writes 1.0 and 1.
        ProtocolFieldHelper.putOptionalField(json, "discount", this.discount);
        // Without this, a null merchant would throw a NullPointerException on the toJSON call
        // below; the new instance also stays in the field afterwards.
        if (merchant == null) {
        	merchant = new GetExgMerResponsePayload();
        }
        // Example: with merchant unset, a new GetExgMerResponsePayload is created, and its vip,
        // silver and golden are each 1, so "merchant" is written as an object carrying vip 1,
        // silver 1 and golden 1.
        ProtocolFieldHelper.putOptionalField(json, "merchant", this.merchant.toJSON());
        // Guards the same way as merchant, since convertPoint.toJSON() is called unconditionally
        // on the next line.
        if (convertPoint == null) {
        	convertPoint = new GetExpAddrResponsePayload();
        }
        // convertPoint's JSON comes entirely from GetExpAddrResponsePayload.toJSON, so its keys
        // and required fields are set by that class.
        ProtocolFieldHelper.putOptionalField(json, "convertPoint", this.convertPoint.toJSON());
        
        ProtocolFieldHelper.putOptionalField(json, "agree", this.agree);
        
        return json;
    }

    /**
     * 从JSON对象转变过来
     */
    @Override
    public void fromJSON(JSONObject json) throws ProtocolInvalidMessageException,
            ProtocolMissingFieldException {

    	
    	// Reads every scalar key with the optional getters, mirroring toJSON, so no single missing
    	// key stops the parse.
    	this.title = ProtocolFieldHelper.getOptionalStringField(json, "title");
    	this.homeImage = ProtocolFieldHelper.getOptionalStringField(json, "homeImage");
    	// imgs is read with String.class as the element type, matching the List<String> field.
    	this.imgs = ProtocolFieldHelper.getOptionalListField(json, "imgs", String.class);
    	this.intro = ProtocolFieldHelper.getOptionalStringField(json, "intro");
    	this.desc = ProtocolFieldHelper.getOptionalStringField(json, "desc");
    	this.norms = ProtocolFieldHelper.getOptionalStringField(json, "norms");
    	this.merid = ProtocolFieldHelper.getOptionalStringField(json, "merid");
    	this.key = ProtocolFieldHelper.getOptionalStringField(json, "key");
    	this.count = ProtocolFieldHelper.getOptionalIntegerField(json, "count");
    	this.allcount = ProtocolFieldHelper.getOptionalIntegerField(json, "allcount");
    	// price and discount are read as Doubles to match their field types; the others in this
    	// block are Integers or Strings.
    	this.price = ProtocolFieldHelper.getOptionalDoubleField(json, "price");
    	this.dayLimit = ProtocolFieldHelper.getOptionalIntegerField(json, "dayLimit");
    	this.allLimit = ProtocolFieldHelper.getOptionalIntegerField(json, "allLimit");
    	this.convertWay = ProtocolFieldHelper.getOptionalStringField(json, "convertWay");
    	this.gid = ProtocolFieldHelper.getOptionalStringField(json, "gid");
    	this.isavaible = ProtocolFieldHelper.getOptionalIntegerField(json, "isavaible");
    	// discount and isavaible receive the getter's result, replacing their initial 1d and 1, so
    	// after parsing they reflect only the incoming JSON.
    	this.discount = ProtocolFieldHelper.getOptionalDoubleField(json, "discount");
    
    	// The merchant object is fetched first so it can be applied to the existing instance, not
    	// used to replace it.
    	JSONObject mer = ProtocolFieldHelper.getOptionalJSONObjectField(json, "merchant");
    	// An existing merchant is reused, so fromJSON merges into it; one is created only when the
    	// field is null.
    	if (merchant == null) {
    		merchant = new GetExgMerResponsePayload();
    	}
    	// When the key is absent, the merchant is left as it was: a new empty instance if it was
    	// null, or unchanged data if it was set before.
    	if (mer != null) {
    		merchant.fromJSON(mer);
    	}
        
        // convertPoint follows the same create-if-null, fill-if-present order as merchant.
        JSONObject point = ProtocolFieldHelper.getOptionalJSONObjectField(json, "convertPoint");
        if (convertPoint == null) {
        	convertPoint = new GetExpAddrResponsePayload();
        }
        // With no convertPoint key in the JSON, an existing convertPoint keeps its previous
        // values.
        if (point != null) {
        	convertPoint.fromJSON(point);
        }
        
    	// agree is read last, but key order does not affect the result since each field comes from
    	// its own key.
    	this.agree = ProtocolFieldHelper.getOptionalStringField(json, "agree");
    }

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getHomeImage() {
		return homeImage;
	}

	public void setHomeImage(String homeImage) {
		this.homeImage = homeImage;
	}

	/**
	 * Returns the stored list itself, so changes a caller makes to it show up in the next toJSON.
	 */
	public List<String> getImgs() {
		return imgs;
	}

	public void setImgs(List<String> imgs) {
		this.imgs = imgs;
	}

	public String getIntro() {
		return intro;
	}

	public void setIntro(String intro) {
		this.intro = intro;
	}

	public String getDesc() {
		return desc;
	}

	public void setDesc(String desc) {
		this.desc = desc;
	}

	public String getNorms() {
		return norms;
	}

	public void setNorms(String norms) {
		this.norms = norms;
	}

	public String getMerid() {
		return merid;
	}

	public void setMerid(String merid) {
		this.merid = merid;
	}

	public String getKey() {
		return key;
	}

	public void setKey(String key) {
		this.key = key;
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

	public Integer getDayLimit() {
		return dayLimit;
	}

	public void setDayLimit(Integer dayLimit) {
		this.dayLimit = dayLimit;
	}

	public Integer getAllLimit() {
		return allLimit;
	}

	public void setAllLimit(Integer allLimit) {
		this.allLimit = allLimit;
	}

	public String getConvertWay() {
		return convertWay;
	}

	public void setConvertWay(String convertWay) {
		this.convertWay = convertWay;
	}

	public String getGid() {
		return gid;
	}

	public void setGid(String gid) {
		this.gid = gid;
	}

	public Double getDiscount() {
		return discount;
	}

	public void setDiscount(Double discount) {
		this.discount = discount;
	}

	public Integer getIsavaible() {
		return isavaible;
	}

	public void setIsavaible(Integer isavaible) {
		this.isavaible = isavaible;
	}

	/**
	 * Returns null only before either conversion method has run and while no merchant has been
	 * set; both methods fill in a new instance when the field is null.
	 */
	public GetExgMerResponsePayload getMerchant() {
		return merchant;
	}

	public void setMerchant(GetExgMerResponsePayload merchant) {
		this.merchant = merchant;
	}

	public GetExpAddrResponsePayload getConvertPoint() {
		return convertPoint;
	}

	public void setConvertPoint(GetExpAddrResponsePayload convertPoint) {
		this.convertPoint = convertPoint;
	}

	public String getAgree() {
		return agree;
	}

	public void setAgree(String agree) {
		this.agree = agree;
	}

	public Integer getAllcount() {
		return allcount;
	}

	public void setAllcount(Integer allcount) {
		this.allcount = allcount;
	}

    
}
