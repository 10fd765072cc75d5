/*
 * Builds the response for the lotto shoot result list action, tagged with the request's action
 * code and name, around a fresh, unfilled result list payload.
 */
package com.qualezo.yyl.protocol.GetLottoShootResultList;

import com.qualezo.protocol.QualezoBaseResponse;
import com.qualezo.yyl.protocol.YYLActionInfo;

public class GetLottoShootResultListResponse extends QualezoBaseResponse {

  public GetLottoShootResultListResponse () {
    setActionCode(YYLActionInfo.GetLottoShootResultListAction.code());
    setActionName(YYLActionInfo.GetLottoShootResultListAction.name());
    payload = new GetLottoShootResultListResponsePayload();
  }

}
