package com.mellatia.yaoyaole.stub.action;

import com.mellatia.yaoyaole.stub.Action;
import com.mellatia.yaoyaole.stub.Call;
import com.mellatia.yaoyaole.stub.Reply;
import com.qualezo.yyl.protocol.GetVideoLiveSchedule.GetVideoLiveScheduleRequestParameter;
import com.qualezo.yyl.protocol.GetVideoLiveSchedule.GetVideoLiveScheduleResponsePayload;
import com.qualezo.yyl.protocol.GetVideoLiveSchedule.GetVideoLiveScheduleResponsePayloadListItem;
import com.qualezo.yyl.protocol.GetVideoLiveSchedule.GetVideoLiveScheduleResponsePayloadPre;

import org.json.JSONArray;
import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

/**
 * Server stand-in (test class path): GetVideoLiveScheduleAction, a channel's programmes of the last
 * six days, today first. Each programme of "liveSchedule" (vid, day: 0 today, -1 yesterday...,
 * start/end "HH:mm", title, replay: the recording's address) gets its date, and show "0" while it
 * runs now, "1" when it is still to come, "-1" when it is over (then android_url is the replay).
 */
public class GetVideoLiveScheduleAction implements Action {

	@Override
	public Reply handle(Call call) throws Exception {
		GetVideoLiveScheduleRequestParameter prm = call.param(new GetVideoLiveScheduleRequestParameter());
		JSONArray all = call.state.list("liveSchedule");
		SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd");
		SimpleDateFormat minute = new SimpleDateFormat("yyyy-MM-dd HH:mm");
		Date now = new Date();
		ArrayList<GetVideoLiveScheduleResponsePayload> days = new ArrayList<GetVideoLiveScheduleResponsePayload>();
		for (int offset = 0; offset > -6; offset--) {
			Calendar date = Calendar.getInstance();
			date.add(Calendar.DAY_OF_MONTH, offset);
			String dateText = day.format(date.getTime());
			ArrayList<GetVideoLiveScheduleResponsePayloadListItem> programmes = new ArrayList<GetVideoLiveScheduleResponsePayloadListItem>();
			for (int i = 0; i < all.length(); i++) {
				JSONObject programme = all.getJSONObject(i);
				if (!programme.optString("vid").equals(prm.getVid()) || programme.optInt("day") != offset) {
					continue;
				}
				Date start = minute.parse(dateText + " " + programme.getString("start"));
				Date end = minute.parse(dateText + " " + programme.getString("end"));
				GetVideoLiveScheduleResponsePayloadListItem item = new GetVideoLiveScheduleResponsePayloadListItem();
				item.setTitle(programme.optString("title"));
				item.setStart(dateText + " " + programme.getString("start") + ":00");
				item.setEnd(dateText + " " + programme.getString("end") + ":00");
				item.setShow(now.before(start) ? "1" : now.before(end) ? "0" : "-1");
				item.setAndroid_url(now.before(end) ? "" : programme.optString("replay"));
				programmes.add(item);
			}
			if (!programmes.isEmpty()) {
				GetVideoLiveScheduleResponsePayload payload = new GetVideoLiveScheduleResponsePayload();
				payload.setTime(dateText);
				payload.setReList(programmes);
				days.add(payload);
			}
		}
		GetVideoLiveScheduleResponsePayloadPre pre = new GetVideoLiveScheduleResponsePayloadPre();
		pre.setReList(days);
		return Reply.ok(pre);
	}
}
