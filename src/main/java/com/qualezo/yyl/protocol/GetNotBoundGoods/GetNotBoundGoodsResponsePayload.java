/*
 * Holds the GetNotBoundGoods response data: three integer counters, a merid string and a list of
 * GoodsResponsePayload entries. Each field is read and written under an optional JSON key of the
 * same name. fromJSON fills every field from one JSON object, and toJSON builds a new object from
 * the current field values.
 */
package com.qualezo.yyl.protocol.GetNotBoundGoods;

import com.qualezo.protocol.JSONSerializable;
import com.qualezo.protocol.ProtocolFieldHelper;
import com.qualezo.protocol.exception.ProtocolInvalidMessageException;
import com.qualezo.protocol.exception.ProtocolMissingFieldException;
import com.qualezo.protocol.json.JSONObject;

import java.util.List;

public class GetNotBoundGoodsResponsePayload extends JSONSerializable {

    /**
     * Primitive int, so it starts at 0 and can never be null, unlike merid and list.
     */
    private int total = 0;

    private int newdate = 0;

    private int count = 0;

    private String merid;

    private List<GoodsResponsePayload> list;

    public void fromJSON(JSONObject jsonObject) throws ProtocolInvalidMessageException,
            ProtocolMissingFieldException {

        // The three counters use the overload with 0 as its default, the same value the primitive
        // fields start with.
        total = ProtocolFieldHelper.getOptionalIntegerField(jsonObject, "total", 0);
        newdate = ProtocolFieldHelper.getOptionalIntegerField(jsonObject, "newdate", 0);
        count = ProtocolFieldHelper.getOptionalIntegerField(jsonObject, "count", 0);

        merid = ProtocolFieldHelper.getOptionalStringField(jsonObject, "merid");

        // Elements are built as GoodsResponsePayload, the class passed in. Neither merid nor list
        // gets a default argument, and both start as null.
        list = ProtocolFieldHelper.getOptionalListField(jsonObject, "list", GoodsResponsePayload.class);
    }

    public JSONObject toJSON() throws ProtocolMissingFieldException {
        JSONObject jsonObject = new JSONObject();

        // The counters are primitives, so a number is always passed here even if no setter or
        // fromJSON call ran. merid and list may still be null at this point.
        ProtocolFieldHelper.putOptionalField(jsonObject, "total", total);
        ProtocolFieldHelper.putOptionalField(jsonObject, "newdate", newdate);
        ProtocolFieldHelper.putOptionalField(jsonObject, "count", count);

        ProtocolFieldHelper.putOptionalField(jsonObject, "merid", merid);

        ProtocolFieldHelper.putOptionalField(jsonObject, "list", list);

        return jsonObject;
    }

    public String getMerid() {
        return merid;
    }

    public void setMerid(String merid) {
        this.merid = merid;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public int getNewdate() {
        return newdate;
    }

    public void setNewdate(int newdate) {
        this.newdate = newdate;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public List<GoodsResponsePayload> getList() {
        return list;
    }

    public void setList(List<GoodsResponsePayload> list) {
        this.list = list;
    }
}
