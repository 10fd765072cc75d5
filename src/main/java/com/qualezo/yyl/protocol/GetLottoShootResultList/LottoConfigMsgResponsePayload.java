/*
 * Describes the lotto activity a shoot result belongs to: its ids, title, description, a date
 * range held as strings, a time range held as numbers and a type. fromJSON and toJSON map each
 * field to a JSON key of the same name, reading strings and longs through the optional helpers.
 * LottoShootResultResponsePayload owns one instance and fills it from its lottoConfigMsg key.
 */
package com.qualezo.yyl.protocol.GetLottoShootResultList;

import com.qualezo.protocol.JSONSerializable;
import com.qualezo.protocol.ProtocolFieldHelper;
import com.qualezo.protocol.exception.ProtocolInvalidMessageException;
import com.qualezo.protocol.exception.ProtocolMissingFieldException;
import com.qualezo.protocol.json.JSONObject;

public class LottoConfigMsgResponsePayload extends JSONSerializable {

  private String id;
  /**
   * The explicit null initialisers match the Java default, so these fields behave the same as id
   * when unset.
   */
  private String lottoID = null;
  private String lottoTitle = null;
  private String lottoDescription = null;
  private String startDate; // 有效开始日期
  private String endDate; // 有效结束日期
  /**
   * The two times are Long values kept apart from the string dates above and are read with the
   * long helper rather than the string one.
   */
  private Long startTime = null; // 收集云摇开始时间
  private Long endTime = null; // 收集云摇结束时间
  /**
   * The type starts as "1" for an object built in code, but fromJSON overwrites it with whatever
   * the helper returns for the lottoType key.
   */
  private String lottoType = "1"; // 类型

  @Override
  public void fromJSON(JSONObject json) throws ProtocolInvalidMessageException, ProtocolMissingFieldException {

    // Each key is read on its own, so an input carrying only some keys still assigns every field,
    // the absent ones taking the helper's result for a missing key.
    id = ProtocolFieldHelper.getOptionalStringField(json, "id");
    lottoID = ProtocolFieldHelper.getOptionalStringField(json, "lottoID");
    lottoTitle = ProtocolFieldHelper.getOptionalStringField(json, "lottoTitle");
    lottoDescription = ProtocolFieldHelper.getOptionalStringField(json, "lottoDescription");
    startDate = ProtocolFieldHelper.getOptionalStringField(json, "startDate");
    endDate = ProtocolFieldHelper.getOptionalStringField(json, "endDate");
    startTime = ProtocolFieldHelper.getOptionalLongField(json, "startTime");
    endTime = ProtocolFieldHelper.getOptionalLongField(json, "endTime");
    lottoType = ProtocolFieldHelper.getOptionalStringField(json, "lottoType");

  }

  @Override
  public JSONObject toJSON() throws ProtocolMissingFieldException {
    // Keys are written with the same spelling fromJSON reads; renaming one side without the other
    // would drop that field on a round trip.
    JSONObject json = new JSONObject();
    ProtocolFieldHelper.putOptionalField(json, "id", id);
    ProtocolFieldHelper.putOptionalField(json, "lottoID", lottoID);
    ProtocolFieldHelper.putOptionalField(json, "lottoTitle", lottoTitle);
    ProtocolFieldHelper.putOptionalField(json, "lottoDescription", lottoDescription);
    ProtocolFieldHelper.putOptionalField(json, "lottoDescription", lottoDescription);
    ProtocolFieldHelper.putOptionalField(json, "startDate", startDate);
    ProtocolFieldHelper.putOptionalField(json, "endDate", endDate);
    // The times go out as the Long values held, the same numeric form getOptionalLongField reads
    // back.
    ProtocolFieldHelper.putOptionalField(json, "startTime", startTime);
    ProtocolFieldHelper.putOptionalField(json, "endTime", endTime);
    ProtocolFieldHelper.putOptionalField(json, "lottoType", lottoType);


    return json;
  }


  public String getId() {
    return id;
  }

  public void setId(String id) {
    this.id = id;
  }

  public String getLottoID() {
    return lottoID;
  }

  public void setLottoID(String lottoID) {
    this.lottoID = lottoID;
  }

  public String getLottoTitle() {
    return lottoTitle;
  }

  public void setLottoTitle(String lottoTitle) {
    this.lottoTitle = lottoTitle;
  }

  public String getLottoDescription() {
    return lottoDescription;
  }

  public void setLottoDescription(String lottoDescription) {
    this.lottoDescription = lottoDescription;
  }

  public String getStartDate() {
    return startDate;
  }

  public void setStartDate(String startDate) {
    this.startDate = startDate;
  }

  public String getEndDate() {
    return endDate;
  }

  public void setEndDate(String endDate) {
    this.endDate = endDate;
  }

  public Long getStartTime() {
    return startTime;
  }

  public void setStartTime(Long startTime) {
    this.startTime = startTime;
  }

  public Long getEndTime() {
    return endTime;
  }

  public void setEndTime(Long endTime) {
    this.endTime = endTime;
  }

  public String getLottoType() {
    return lottoType;
  }

  public void setLottoType(String lottoType) {
    this.lottoType = lottoType;
  }
}
