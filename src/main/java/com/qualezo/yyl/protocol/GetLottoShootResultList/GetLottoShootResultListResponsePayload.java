/*
 * Carries one page of shoot results for a user: a total, the page index and count, a newData flag
 * and a list of result records. fromJSON reads all six keys through the optional helpers, passing
 * LottoShootResultResponsePayload.class as the element type of the list, and toJSON writes the
 * same six keys back.
 */
package com.qualezo.yyl.protocol.GetLottoShootResultList;

import com.qualezo.protocol.JSONSerializable;
import com.qualezo.protocol.ProtocolFieldHelper;
import com.qualezo.protocol.exception.ProtocolInvalidMessageException;
import com.qualezo.protocol.exception.ProtocolMissingFieldException;
import com.qualezo.protocol.json.JSONObject;

import java.util.List;

public class GetLottoShootResultListResponsePayload extends JSONSerializable {
  private String uid;  //用户id
  private Integer total ;  //历史云摇总数
  private Integer newData;  //是否为最新数据
  private Integer count;  //返回数量
  /**
   * Unlike the request parameter, index here has no default, so it stays null until set or
   * decoded.
   */
  private Integer index;

  private List<LottoShootResultResponsePayload> list;   // 历史云摇Item 列表


  @Override
  public void fromJSON(JSONObject json) throws ProtocolInvalidMessageException, ProtocolMissingFieldException {

    uid = ProtocolFieldHelper.getOptionalStringField(json, "uid");
    total =  ProtocolFieldHelper.getOptionalIntegerField(json, "total");
    newData =  ProtocolFieldHelper.getOptionalIntegerField(json, "newData");
    count = ProtocolFieldHelper.getOptionalIntegerField(json, "count");
    index = ProtocolFieldHelper.getOptionalIntegerField(json, "index");
    // The class argument names the element type for the decoded entries and has to stay in step
    // with the declared type of list.
    list =  ProtocolFieldHelper.getOptionalListField(json, "list", LottoShootResultResponsePayload.class);

  }

  @Override
  public JSONObject toJSON() throws ProtocolMissingFieldException {
    JSONObject json = new JSONObject();
    ProtocolFieldHelper.putOptionalField(json, "uid", uid);
    ProtocolFieldHelper.putOptionalField(json, "total", total);
    ProtocolFieldHelper.putOptionalField(json, "newData", newData);
    ProtocolFieldHelper.putOptionalField(json, "count", count);
    ProtocolFieldHelper.putOptionalField(json, "index", index);
    // Writes the same six keys fromJSON reads, with list handed to the helper as the list object
    // itself rather than converted here.
    ProtocolFieldHelper.putOptionalField(json, "list", list);

    return json;
  }


  public String getUid() {
    return uid;
  }

  public void setUid(String uid) {
    this.uid = uid;
  }

  public Integer getTotal() {
    return total;
  }

  public void setTotal(Integer total) {
    this.total = total;
  }

  public Integer getNewData() {
    return newData;
  }

  public void setNewData(Integer newData) {
    this.newData = newData;
  }

  public Integer getCount() {
    return count;
  }

  public void setCount(Integer count) {
    this.count = count;
  }

  public List<LottoShootResultResponsePayload> getList() {
    return list;
  }

  public void setList(List<LottoShootResultResponsePayload> list) {
    this.list = list;
  }

  public Integer getIndex() {
    return index;
  }

  public void setIndex(Integer index) {
    this.index = index;
  }
}
