/*
 * Carries a goods listing (title, images, text, merid, stock count, price, limits and conversion
 * settings) and maps it to and from a JSONObject under the same keys. Six entries (title, intro,
 * desc, merid, count and price) go through the required-field helpers in both directions, and the
 * other eight go through the optional ones. fromJSON and toJSON visit the keys in the same order.
 * Adding a field means changing both methods, the field list and a getter/setter pair.
 */
package com.qualezo.yyl.protocol.PostGoods;

import com.qualezo.protocol.JSONSerializable;
import com.qualezo.protocol.ProtocolFieldHelper;
import com.qualezo.protocol.exception.ProtocolInvalidMessageException;
import com.qualezo.protocol.exception.ProtocolMissingFieldException;
import com.qualezo.protocol.json.JSONObject;

/**
 * 商城商品入驻
 */
public class PostGoodsRequestParameter extends JSONSerializable {

    /**
     * Each typed helper matches the Java type of its field: count uses the Integer reader and
     * price the Double reader. convert_point is read as a string, so no numeric parsing of it
     * happens here. If any helper throws, fields assigned earlier keep their new values and later
     * ones keep their old ones.
     */
    @Override
    public void fromJSON(JSONObject json) throws ProtocolInvalidMessageException, ProtocolMissingFieldException {
        this.title = ProtocolFieldHelper.getRequiredStringField(json, "title");
        // homeImage, images, norms and key are optional strings. images travels as a single string
        // here, whereas the response payload reads g_images as a list of strings.
        this.homeImage = ProtocolFieldHelper.getOptionalStringField(json, "homeImage");
        this.images = ProtocolFieldHelper.getOptionalStringField(json, "images");
        this.intro = ProtocolFieldHelper.getRequiredStringField(json, "intro");
        this.desc = ProtocolFieldHelper.getRequiredStringField(json, "desc");
        this.norms = ProtocolFieldHelper.getOptionalStringField(json, "norms");
        this.merid = ProtocolFieldHelper.getRequiredStringField(json, "merid");
        this.key = ProtocolFieldHelper.getOptionalStringField(json, "key");
        // count and price are boxed types, so they are null before fromJSON or a setter assigns
        // them. Here both come from the required readers.
        this.count = ProtocolFieldHelper.getRequiredIntegerField(json, "count");
        this.price = ProtocolFieldHelper.getRequiredDoubleField(json, "price");
        // dayLimit, allLimit, convertWay and convert_point are all optional, unlike count and
        // price just above them.
        this.dayLimit = ProtocolFieldHelper.getOptionalIntegerField(json, "dayLimit");
        this.allLimit = ProtocolFieldHelper.getOptionalIntegerField(json, "allLimit");
        this.convertWay = ProtocolFieldHelper.getOptionalStringField(json, "convertWay");
        this.convert_point = ProtocolFieldHelper.getOptionalStringField(json, "convert_point");
    }

    /**
     * Writes into a new JSONObject on each call. The boxed count and price pass to
     * putRequiredField as objects, and the limits and conversion fields pass to putOptionalField.
     */
    @Override
    public JSONObject toJSON() throws ProtocolMissingFieldException {
        JSONObject json = new JSONObject();
        ProtocolFieldHelper.putRequiredField(json, "title", this.title);
        ProtocolFieldHelper.putOptionalField(json, "homeImage", this.homeImage);
        ProtocolFieldHelper.putOptionalField(json, "images", this.images);
        ProtocolFieldHelper.putRequiredField(json, "intro", this.intro);
        ProtocolFieldHelper.putRequiredField(json, "desc", this.desc);
        ProtocolFieldHelper.putOptionalField(json, "norms", this.norms);
        ProtocolFieldHelper.putRequiredField(json, "merid", this.merid);
        ProtocolFieldHelper.putOptionalField(json, "key", this.key);
        ProtocolFieldHelper.putRequiredField(json, "count", this.count);
        ProtocolFieldHelper.putRequiredField(json, "price", this.price);
        ProtocolFieldHelper.putOptionalField(json, "dayLimit", this.dayLimit);
        ProtocolFieldHelper.putOptionalField(json, "allLimit", this.allLimit);
        ProtocolFieldHelper.putOptionalField(json, "convertWay", this.convertWay);
        ProtocolFieldHelper.putOptionalField(json, "convert_point", this.convert_point);
        return json;
    }

    //标题
    private String title;
    //首页预览图
    private String homeImage;
    //商品其他图片
    private String images;
    //简介
    private String intro;
    //详情
    private String desc;
    //规格描述
    private String norms;
    //企业编号
    private String merid;
    //关键字
    private String key;
    //库存
    private Integer count;
    //原价
    private Double price;
    //每日限制
    private Integer dayLimit;
    //总限制
    private Integer allLimit;
    //兑换方式
    private String convertWay;
    //兑换积分
    private String convert_point;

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

    public String getImages() {
        return images;
    }

    public void setImages(String images) {
        this.images = images;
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

    /**
     * Returns the boxed value as stored. Unboxing a null result to int throws
     * NullPointerException.
     */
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

    /**
     * Optional in the message, so this can return null after fromJSON. Unboxing it to int would
     * then throw NullPointerException.
     */
    public Integer getDayLimit() {
        return dayLimit;
    }

    public void setDayLimit(Integer dayLimit) {
        this.dayLimit = dayLimit;
    }

    /**
     * Same as getDayLimit: the value may be null, and unboxing a null throws.
     */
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

    public String getConvert_point() {
        return convert_point;
    }

    public void setConvert_point(String convert_point) {
        this.convert_point = convert_point;
    }
}
