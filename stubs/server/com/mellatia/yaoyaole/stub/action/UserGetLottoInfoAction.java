package com.mellatia.yaoyaole.stub.action;

import com.mellatia.yaoyaole.stub.Action;
import com.mellatia.yaoyaole.stub.Call;
import com.mellatia.yaoyaole.stub.Reply;
import com.qualezo.yyl.protocol.UserGetLottoInfo.LottoAwardConfigResponsePayload;
import com.qualezo.yyl.protocol.UserGetLottoInfo.UserGetLottoInfoResponsePayload;

import org.json.JSONArray;
import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

/**
 * Server stand-in (test class path): UserGetLottoInfoAction (/dis/Main), the current lottery of
 * "lotto" for a logged-in user: its times (and the server's), type and awards. No lottery is
 * ret 500 "暂无活动".
 */
public class UserGetLottoInfoAction implements Action {

	@Override
	public Reply handle(Call call) throws Exception {
		call.user();
		JSONObject lotto = Lotto.current(call);
		if (lotto == null) {
			return Reply.fail(Reply.ERROR, "暂无活动");
		}
		Lotto.fix(lotto);
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		long now = System.currentTimeMillis();
		UserGetLottoInfoResponsePayload payload = new UserGetLottoInfoResponsePayload();
		payload.setLottoID(lotto.getString("lottoID"));
		payload.setLottoType(lotto.optInt("lottoType", 1));
		payload.setLottoTitle(lotto.optString("lottoTitle"));
		payload.setLottoDescription(lotto.optString("lottoDescription"));
		payload.setStartDate(Lotto.start(lotto));
		payload.setStart(format.format(new Date(Lotto.start(lotto))));
		payload.setEndDate(Lotto.end(lotto));
		payload.setEnd(format.format(new Date(Lotto.end(lotto))));
		payload.setServerDate(now);
		payload.setServerTime(format.format(new Date(now)));
		ArrayList<LottoAwardConfigResponsePayload> list = new ArrayList<LottoAwardConfigResponsePayload>();
		JSONArray awards = lotto.getJSONArray("awards");
		for (int i = 0; i < awards.length(); i++) {
			JSONObject award = awards.getJSONObject(i);
			LottoAwardConfigResponsePayload item = new LottoAwardConfigResponsePayload();
			item.setAwardCode(award.getString("awardCode"));
			item.setAwardTitle(award.optString("awardTitle"));
			item.setAwardDescription(award.optString("awardDescription"));
			item.setAwardCount(award.optString("awardCount"));
			item.setUrl(award.optString("url"));
			item.setSponsorMsg(award.optString("sponsorMsg"));
			item.setIntegral(award.optString("integral"));
			list.add(item);
		}
		payload.setLottoAwardList(list);
		return Reply.ok(payload);
	}
}
