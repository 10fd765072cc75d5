/*
 * Holds the paging and filter values sent with the mail order list request and converts them to
 * and from a JSON object under the keys state, index, count and arrow. A new instance starts at
 * state 1, index 1, count 20 and arrow 0, so a caller that only changes the page still sends the
 * other three defaults. Only state goes through the required helpers; the other three use the
 * optional ones.
 */
package com.qualezo.yyl.protocol.MerGetMailOrderList;

import com.qualezo.protocol.JSONSerializable;
import com.qualezo.protocol.ProtocolFieldHelper;
import com.qualezo.protocol.exception.ProtocolInvalidMessageException;
import com.qualezo.protocol.exception.ProtocolMissingFieldException;
import com.qualezo.protocol.json.JSONObject;

/**
 * 获取寄售订单列表请求体
 *
 */
public class MerGetMailOrderListRequestParameter extends JSONSerializable {
    /**状态**/
    private Integer state = 1;
    /**当前展示到第几页**/
    private Integer index = 1;
    /**当前展示的总数量**/
    private Integer count = 20;
    /**箭头**/
    private Integer arrow = 0;


    /**
     * Each read replaces its field outright, so the initializer defaults do not survive a parse;
     * whatever the optional helper returns for an absent key is what gets stored.
     */
    @Override
    public void fromJSON(JSONObject jsonObject) throws ProtocolInvalidMessageException, ProtocolMissingFieldException {
        state = ProtocolFieldHelper.getRequiredIntegerField(jsonObject, "state");
        index = ProtocolFieldHelper.getOptionalIntegerField(jsonObject, "index");
        count = ProtocolFieldHelper.getOptionalIntegerField(jsonObject, "count");
        arrow = ProtocolFieldHelper.getOptionalIntegerField(jsonObject, "arrow");
    }

    @Override
    public JSONObject toJSON() throws ProtocolMissingFieldException {
        // A new object is built on each call, and the keys match those fromJSON reads, so renaming
        // one side alone breaks the round trip.
        JSONObject jsonObject = new JSONObject();
        ProtocolFieldHelper.putRequiredField(jsonObject, "state", state);
        ProtocolFieldHelper.putOptionalField(jsonObject, "index", index);
        ProtocolFieldHelper.putOptionalField(jsonObject, "count", count);
        ProtocolFieldHelper.putOptionalField(jsonObject, "arrow", arrow);
        return jsonObject;
    }

    public Integer getState() {
        return state;
    }

    public void setState(Integer state) {
        this.state = state;
    }

    public Integer getIndex() {
        return index;
    }

    public void setIndex(Integer index) {
        this.index = index;
    }

    public Integer getCount() {
        return count;
    }

    public void setCount(Integer count) {
        this.count = count;
    }

    public Integer getArrow() {
        return arrow;
    }

    public void setArrow(Integer arrow) {
        this.arrow = arrow;
    }
}
