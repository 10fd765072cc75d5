/*
 * Holds the goods record returned by the listing action and maps it to and from a JSONObject.
 * Every key, g_id included, is read and written through the optional-field helpers, so any subset
 * of them may be present. g_images is the only list field and the rest are strings. merid keeps
 * the same key as in the request, while the other goods keys carry a g_ prefix.
 */
package com.qualezo.yyl.protocol.PostGoods;

import com.qualezo.protocol.JSONSerializable;
import com.qualezo.protocol.ProtocolFieldHelper;
import com.qualezo.protocol.exception.ProtocolInvalidMessageException;
import com.qualezo.protocol.exception.ProtocolMissingFieldException;
import com.qualezo.protocol.json.JSONObject;

import java.util.List;

/**
 * 商城商品入驻
 */
public class PostGoodsResponsePayload extends JSONSerializable {

    /**
     * Read order differs from the order the fields are declared in (g_home_image is declared last)
     * but matches toJSON. Keep both methods in step when adding a key.
     */
    @Override
    public void fromJSON(JSONObject json) throws ProtocolInvalidMessageException, ProtocolMissingFieldException {
        this.g_id = ProtocolFieldHelper.getOptionalStringField(json, "g_id");
        this.g_title = ProtocolFieldHelper.getOptionalStringField(json, "g_title");
        this.g_home_image = ProtocolFieldHelper.getOptionalStringField(json, "g_home_image");
        // Reads g_images as a list whose element type is given by String.class, unlike the
        // request, which sends images as one string.
        this.g_images = ProtocolFieldHelper.getOptionalListField(json, "g_images", String.class);
        this.g_intro = ProtocolFieldHelper.getOptionalStringField(json, "g_intro");
        this.g_desc = ProtocolFieldHelper.getOptionalStringField(json, "g_desc");
        this.g_norms = ProtocolFieldHelper.getOptionalStringField(json, "g_norms");
        this.merid = ProtocolFieldHelper.getOptionalStringField(json, "merid");
    }

    /**
     * Builds a new JSONObject on each call and passes the g_images list object itself to
     * putOptionalField.
     */
    @Override
    public JSONObject toJSON() throws ProtocolMissingFieldException {
        JSONObject json = new JSONObject();
        ProtocolFieldHelper.putOptionalField(json, "g_id", this.g_id);
        ProtocolFieldHelper.putOptionalField(json, "g_title", this.g_title);
        ProtocolFieldHelper.putOptionalField(json, "g_home_image", this.g_home_image);
        ProtocolFieldHelper.putOptionalField(json, "g_images", this.g_images);
        ProtocolFieldHelper.putOptionalField(json, "g_intro", this.g_intro);
        ProtocolFieldHelper.putOptionalField(json, "g_desc", this.g_desc);
        ProtocolFieldHelper.putOptionalField(json, "g_norms", this.g_norms);
        ProtocolFieldHelper.putOptionalField(json, "merid", this.merid);
        return json;
    }

    //商品编号
    private String g_id;
    //商品名称
    private String g_title;
    //商品图片
    private List<String> g_images;
    //商品简介
    private String g_intro;
    //商品详情
    private String g_desc;
    //商品规格
    private String g_norms;
    //商家编号
    private String merid;
    //首页预览图
    private String g_home_image;

    public String getG_id() {
        return g_id;
    }

    public void setG_id(String g_id) {
        this.g_id = g_id;
    }

    public String getG_title() {
        return g_title;
    }

    public void setG_title(String g_title) {
        this.g_title = g_title;
    }

    /**
     * Returns the stored list reference without copying it, so changes a caller makes through it
     * show up in this payload.
     */
    public List<String> getG_images() {
        return g_images;
    }

    /**
     * Stores the caller's list reference as given, so later changes the caller makes to that list
     * also appear here.
     */
    public void setG_images(List<String> g_images) {
        this.g_images = g_images;
    }

    public String getG_intro() {
        return g_intro;
    }

    public void setG_intro(String g_intro) {
        this.g_intro = g_intro;
    }

    public String getG_desc() {
        return g_desc;
    }

    public void setG_desc(String g_desc) {
        this.g_desc = g_desc;
    }

    public String getG_norms() {
        return g_norms;
    }

    public void setG_norms(String g_norms) {
        this.g_norms = g_norms;
    }

    public String getMerid() {
        return merid;
    }

    public void setMerid(String merid) {
        this.merid = merid;
    }

    public String getG_home_image() {
        return g_home_image;
    }

    public void setG_home_image(String g_home_image) {
        this.g_home_image = g_home_image;
    }
}
