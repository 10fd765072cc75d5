/*
 * Holds the query values of a shoot result list request and maps them to and from a JSON object
 * under keys equal to the field names. Each field is read and written through the optional helper
 * calls, and the getters and setters expose the same four values.
 */
package com.qualezo.yyl.protocol.GetLottoShootResultList;

import com.qualezo.protocol.JSONSerializable;
import com.qualezo.protocol.ProtocolFieldHelper;
import com.qualezo.protocol.exception.ProtocolInvalidMessageException;
import com.qualezo.protocol.exception.ProtocolMissingFieldException;
import com.qualezo.protocol.json.JSONObject;

public class GetLottoShootResultListRequestParameter extends JSONSerializable {

  private Integer lottoStatus; // 摇奖历史标签
  /**
   * Index 1, count 20 and arrow 0 are starting values for an object built in code; lottoStatus has
   * no default and stays null until set.
   */
  private Integer index = 1;   //开始下标
  private Integer count = 20;   //获取数量
  private Integer arrow = 0;



  @Override
  public void fromJSON(JSONObject json) throws ProtocolInvalidMessageException, ProtocolMissingFieldException {
      // Each assignment replaces the field default with whatever the helper returns for that key,
      // so the constructor values for index, count and arrow do not outlast decoding unless the
      // helper supplies them.
      lottoStatus = ProtocolFieldHelper.getOptionalIntegerField(json, "lottoStatus");
      index =  ProtocolFieldHelper.getOptionalIntegerField(json, "index");
      count =  ProtocolFieldHelper.getOptionalIntegerField(json, "count");
       arrow = ProtocolFieldHelper.getOptionalIntegerField(json, "arrow");

  }

  @Override
  public JSONObject toJSON() throws ProtocolMissingFieldException {
    // Uses the same four keys that fromJSON reads, so a key renamed on one side must be renamed on
    // the other or that value is lost on a round trip.
    JSONObject json = new JSONObject();
    ProtocolFieldHelper.putOptionalField(json, "lottoStatus", lottoStatus);
    ProtocolFieldHelper.putOptionalField(json, "index", index);
    ProtocolFieldHelper.putOptionalField(json, "count", count);
    ProtocolFieldHelper.putOptionalField(json, "arrow", arrow);
    return json;
  }


  public Integer getLottoStatus() {
    return lottoStatus;
  }

  public void setLottoStatus(Integer lottoStatus) {
    this.lottoStatus = lottoStatus;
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
