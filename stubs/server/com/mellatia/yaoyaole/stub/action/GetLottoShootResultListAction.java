package com.mellatia.yaoyaole.stub.action;

import com.mellatia.yaoyaole.stub.Action;
import com.mellatia.yaoyaole.stub.Call;
import com.mellatia.yaoyaole.stub.Reply;
import com.qualezo.yyl.protocol.GetLottoShootResultList.GetLottoShootResultListRequestParameter;
import com.qualezo.yyl.protocol.GetLottoShootResultList.GetLottoShootResultListResponsePayload;
import com.qualezo.yyl.protocol.GetLottoShootResultList.LottoConfigMsgResponsePayload;
import com.qualezo.yyl.protocol.GetLottoShootResultList.LottoShootAwardsMsgResponsePayload;
import com.qualezo.yyl.protocol.GetLottoShootResultList.LottoShootResultResponsePayload;

import org.json.JSONArray;
import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Server stand-in (test class path): GetLottoShootResultListAction, the logged-in user's draws of
 * "lottoDraws" that won an award (lottoStatus 1), most recent first, with the award and its
 * lottery. index is the 1-based position of the first one (0 or 1 = from the start; the screen
 * asks for count+1 to load more), count how many at most.
 */
public class GetLottoShootResultListAction implements Action {

	@Override
	public Reply handle(Call call) throws Exception {
		JSONObject user = call.user();
		GetLottoShootResultListRequestParameter prm = call.param(new GetLottoShootResultListRequestParameter());
		int start = prm.getIndex() == null || prm.getIndex() < 1 ? 0 : prm.getIndex() - 1;
		int count = prm.getCount() == null ? 10 : prm.getCount();
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		JSONArray draws = call.state.list("lottoDraws");
		List<LottoShootResultResponsePayload> list = new ArrayList<LottoShootResultResponsePayload>();
		int won = 0;
		for (int i = draws.length() - 1; i >= 0; i--) {
			JSONObject draw = draws.getJSONObject(i);
			JSONObject award = Lotto.anyAward(call, draw.optString("awardCode"));
			if (!draw.optString("uid").equals(user.optString("uid")) || award == null) {
				continue;
			}
			if (won++ < start || list.size() >= count) {
				continue;
			}
			JSONObject lotto = call.state.find("lotto", "lottoID", draw.optString("lottoID"));
			LottoShootResultResponsePayload item = new LottoShootResultResponsePayload();
			item.setUserID(user.optString("uid"));
			item.setLottoID(draw.optString("lottoID"));
			item.setLottoTransactionID(draw.optString("traid"));
			item.setLottoTime(draw.optLong("time"));
			item.setLottoDate(format.format(new Date(draw.optLong("time"))));
			item.setLottoAwardCode(award.optString("awardCode"));
			item.setLottoStatus(1);
			LottoShootAwardsMsgResponsePayload msg = new LottoShootAwardsMsgResponsePayload();
			msg.setAwardCode(award.optString("awardCode"));
			msg.setAwardTitle(award.optString("awardTitle"));
			msg.setAwardDescription(award.optString("awardDescription"));
			msg.setUrl(award.optString("url"));
			msg.setSponsorMsg(award.optString("sponsorMsg"));
			item.setLottoShootAwardsMsg(msg);
			LottoConfigMsgResponsePayload config = new LottoConfigMsgResponsePayload();
			config.setId(draw.optString("lottoID"));
			config.setLottoID(draw.optString("lottoID"));
			config.setLottoTitle(lotto == null ? "" : lotto.optString("lottoTitle"));
			config.setLottoDescription(lotto == null ? "" : lotto.optString("lottoDescription"));
			config.setLottoType(lotto == null ? "1" : lotto.optString("lottoType", "1"));
			item.setLottoConfigMsg(config);
			list.add(item);
		}
		GetLottoShootResultListResponsePayload payload = new GetLottoShootResultListResponsePayload();
		payload.setUid(user.optString("uid"));
		payload.setTotal(won);
		payload.setNewData(0);
		payload.setCount(list.size());
		payload.setIndex(prm.getIndex());
		payload.setList(list);
		return Reply.ok(payload);
	}
}
