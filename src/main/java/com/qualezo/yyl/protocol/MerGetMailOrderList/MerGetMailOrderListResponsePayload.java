/*
 * Holds one page of the mail order list reply: the orders on the page, the page index, the shown
 * count and the overall total. fromJSON fills all four fields from a JSON object and toJSON writes
 * them back under the same keys, so a payload keeps its key names through a round trip. Every key
 * goes through the optional helpers, and no field has a default.
 */
package com.qualezo.yyl.protocol.MerGetMailOrderList;

import com.qualezo.protocol.JSONSerializable;
import com.qualezo.protocol.ProtocolFieldHelper;
import com.qualezo.protocol.exception.ProtocolInvalidMessageException;
import com.qualezo.protocol.exception.ProtocolMissingFieldException;
import com.qualezo.protocol.json.JSONObject;

import java.util.List;

/**
 * 获取寄售订单列表返回体
 *
 */
public class MerGetMailOrderListResponsePayload extends JSONSerializable {
    /**订单列表**/
    private List<OrdersResponsePayload> ordersList;
    /**当前展示到第几页**/
    private Integer index;
    /**当前展示的总数量**/
    private Integer showCount;
    /**订单总数**/
    private Integer total;

    @Override
    public void fromJSON(JSONObject jsonObject) throws ProtocolInvalidMessageException, ProtocolMissingFieldException {
        // The three numbers are read first and the list last; each list element is built as an
        // OrdersResponsePayload, and earlier field values are replaced, not merged.
        index = ProtocolFieldHelper.getOptionalIntegerField(jsonObject, "index");
        showCount = ProtocolFieldHelper.getOptionalIntegerField(jsonObject, "showCount");
        total = ProtocolFieldHelper.getOptionalIntegerField(jsonObject, "total");
        ordersList = ProtocolFieldHelper.getOptionalListField(jsonObject, "ordersList", OrdersResponsePayload.class);
    }

    @Override
    public JSONObject toJSON() throws ProtocolMissingFieldException {
        JSONObject jsonObject = new JSONObject();
        ProtocolFieldHelper.putOptionalField(jsonObject, "index", index);
        ProtocolFieldHelper.putOptionalField(jsonObject, "showCount", showCount);
        ProtocolFieldHelper.putOptionalField(jsonObject, "total", total);
        // The list is passed to the helper as it is held here; the key names match those fromJSON
        // reads, so changing a name on one side alone breaks the round trip.
        ProtocolFieldHelper.putOptionalField(jsonObject, "ordersList", ordersList);
        return jsonObject;
    }

    public List<OrdersResponsePayload> getOrdersList() {
        return ordersList;
    }

    public void setOrdersList(List<OrdersResponsePayload> ordersList) {
        this.ordersList = ordersList;
    }

    public Integer getIndex() {
        return index;
    }

    public void setIndex(Integer index) {
        this.index = index;
    }

    public Integer getShowCount() {
        return showCount;
    }

    public void setShowCount(Integer showCount) {
        this.showCount = showCount;
    }

    public Integer getTotal() {
        return total;
    }

    public void setTotal(Integer total) {
        this.total = total;
    }
}
