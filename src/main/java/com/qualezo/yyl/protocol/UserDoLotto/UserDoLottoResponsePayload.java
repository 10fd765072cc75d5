/*
 * Holds the outcome of a lottery draw in four fields: res, msg, traid and queue. They are
 * converted to and from JSON under keys identical to the field names. Every field is read with an
 * optional getter in fromJSON and written with putOptionalField in toJSON. The accessors expose
 * the fields to code that builds or inspects the response.
 */
package com.qualezo.yyl.protocol.UserDoLotto;

import com.qualezo.protocol.JSONSerializable;
import com.qualezo.protocol.ProtocolFieldHelper;
import com.qualezo.protocol.exception.ProtocolInvalidMessageException;
import com.qualezo.protocol.exception.ProtocolMissingFieldException;
import com.qualezo.protocol.json.JSONObject;

/*
 * @title 自主抽奖响应载荷
 */

public class UserDoLottoResponsePayload extends JSONSerializable {

    /**
     * A primitive boolean, so unlike the other three fields it starts as false rather than null
     * and can never hold null.
     */
    private boolean res;
    private String msg;       //提示消息
    private String traid;     //交易编号
    private Integer queue;    //队列号

    @Override
    public void fromJSON(JSONObject json) throws ProtocolInvalidMessageException, ProtocolMissingFieldException {
        // The helper's result is stored in the primitive res, while the other three fields keep
        // the wrapper or String type.
        this.res = ProtocolFieldHelper.getOptionalBooleanField(json,"res");
        this.msg = ProtocolFieldHelper.getOptionalStringField(json,"msg");
        this.traid = ProtocolFieldHelper.getOptionalStringField(json,"traid");
        this.queue = ProtocolFieldHelper.getOptionalIntegerField(json,"queue");
    }

    @Override
    public JSONObject toJSON() throws ProtocolMissingFieldException {
        JSONObject json = new JSONObject();
        // res is boxed here into a non-null Boolean, which is false when no setter or fromJSON has
        // assigned it.
        ProtocolFieldHelper.putOptionalField(json,"res",res);
        ProtocolFieldHelper.putOptionalField(json,"msg",msg);
        ProtocolFieldHelper.putOptionalField(json,"traid",traid);
        ProtocolFieldHelper.putOptionalField(json,"queue",queue);
        return json;
    }

    /**
     * Uses the is- prefix because res is a primitive boolean. The other fields use get- accessors.
     */
    public boolean isRes() {
        return res;
    }

    public void setRes(boolean res) {
        this.res = res;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getTraid() {
        return traid;
    }

    public void setTraid(String traid) {
        this.traid = traid;
    }

    public Integer getQueue() {
        return queue;
    }

    public void setQueue(Integer queue) {
        this.queue = queue;
    }
}
