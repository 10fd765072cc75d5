/*
 * Carries the ad content returned by GetAdsContent and converts it to and from JSON. Scalar
 * strings and the optional clickFlag are mapped directly through ProtocolFieldHelper. The two
 * nested lists, award and banners, are converted element by element by delegating to each item's
 * own fromJSON or toJSON. The constructor creates both lists empty, fromJSON appends to them, and
 * toJSON requires them to be non-null.
 */
package com.qualezo.yyl.protocol.GetAdsContent;

import com.qualezo.protocol.JSONSerializable;
import com.qualezo.protocol.ProtocolFieldHelper;
import com.qualezo.protocol.exception.ProtocolInvalidMessageException;
import com.qualezo.protocol.exception.ProtocolMissingFieldException;
import com.qualezo.protocol.json.JSONArray;
import com.qualezo.protocol.json.JSONException;
import com.qualezo.protocol.json.JSONObject;

import java.util.ArrayList;

public class GetAdsContentResponsePayload extends JSONSerializable
{
	// adid
	// 必选字段，字符串类型
	private String adid = null;
	
	public String getAdid()
	{
		return adid;
	}
	public void setAdid(final String adid)
	{
		this.adid = adid;
	}
	
	// title
	// 必选字段，字符串类型
	private String title = null;
	
	public String getTitle()
	{
		return title;
	}
	public void setTitle(final String title)
	{
		this.title = title;
	}
	
	// slogan
	// 必选字段，字符串类型
	private String slogan = null;

	public String getSlogan()
	{
		return slogan;
	}
	public void setSlogan(final String slogan)
	{
		this.slogan = slogan;
	}
	
	// desc
	// 可选字段，字符串类型
	private String desc = null;
	
	public String getDesc()
	{
		return desc;
	}
	public void setDesc(final String desc)
	{
		this.desc = desc;
	}

	// merid
	// 必选字段，字符串类型
	private String merid = null;
	
	public String getMerid()
	{
		return merid;
	}
	public void setMerid(final String merid)
	{
		this.merid = merid;
	}
	
	// favor
	// 可选字段，字符串类型
	private String favor = null;
	
	public String getFavor()
	{
		return favor;
	}
	public void setFavor(final String favor)
	{
		this.favor = favor;
	}
	
	// award
	// 必选字段，GetAdsContentResponsePayloadAward列表类型
	private ArrayList<GetAdsContentResponsePayloadAward> award;
	
	/**
	 * Returns the stored list itself, so changes made through it show up in the next toJSON call.
	 */
	public ArrayList<GetAdsContentResponsePayloadAward> getAward()
	{
		return award;
	}
	public void setAward(final ArrayList<GetAdsContentResponsePayloadAward> award)
	{
		this.award = award;
	}
	
	// banners
	// 必选字段，GetAdsContentResponsePayloadBanners列表类型
	private ArrayList<GetAdsContentResponsePayloadBanners> banners;
	
	public ArrayList<GetAdsContentResponsePayloadBanners> getBanners()
	{
		return banners;
	}
	public void setBanners(final ArrayList<GetAdsContentResponsePayloadBanners> banners)
	{
		this.banners = banners;
	}
	
	// clickFlag
	// 可选字段，整数类型
	private Integer clickFlag = null;
	
	public Integer getClickFlag()
	{
		return clickFlag;
	}
	public void setClickFlag(final Integer clickFlag)
	{
		this.clickFlag = clickFlag;
	}
	
	/**
	 * Both lists start empty so fromJSON can append to them directly, and toJSON works without any
	 * setter call; the lists become null only through setAward(null) or setBanners(null).
	 */
	public GetAdsContentResponsePayload()
	{
		banners = new ArrayList<GetAdsContentResponsePayloadBanners>();
		award = new ArrayList<GetAdsContentResponsePayloadAward>();
	}
	
	/**
	 * Scalars are read first and the arrays afterwards. Items are appended to the existing lists
	 * rather than replacing them, so calling this twice on one instance with a two-element award
	 * array leaves four awards; use a fresh instance for each parse.
	 */
	@Override
	public void fromJSON(JSONObject json) throws ProtocolInvalidMessageException, ProtocolMissingFieldException
	{
		adid = ProtocolFieldHelper.getRequiredStringField(json, "adid");
		title = ProtocolFieldHelper.getRequiredStringField(json, "title");
		slogan = ProtocolFieldHelper.getRequiredStringField(json, "slogan");
		desc = ProtocolFieldHelper.getOptionalStringField(json, "desc");
		merid = ProtocolFieldHelper.getRequiredStringField(json, "merid");
		favor = ProtocolFieldHelper.getOptionalStringField(json, "favor");
		clickFlag = ProtocolFieldHelper.getOptionalIntegerField(json, "clickFlag");
		
		JSONArray resultListArray = null;
		resultListArray = ProtocolFieldHelper.getRequiredJSONArrayField(json, "award");
		if (resultListArray != null)
		{
            for (int i = 0; i < resultListArray.length(); i++)
            {
            	// A JSONException from one element is swallowed and only that element is skipped.
            	// For example, if the second of three elements fails, award gains two items and
            	// parsing continues.
            	try
            	{
					JSONObject listItemObject = resultListArray.getJSONObject(i);
					GetAdsContentResponsePayloadAward listItem = new GetAdsContentResponsePayloadAward();
					if (listItem != null)
					{
						// Exceptions other than JSONException thrown by the item's fromJSON leave
						// this method. In that case award may hold only some items, and banners is
						// never read.
						listItem.fromJSON(listItemObject);
						this.award.add(listItem);
					}
            	}
				catch (JSONException e)
				{
					;
				}
            }
        }
		
		// The same local variable is reused for the banners array; the loop follows the same
		// append-and-skip rules as award.
		resultListArray = ProtocolFieldHelper.getRequiredJSONArrayField(json, "banners");
		if (resultListArray != null)
		{
            for (int i = 0; i < resultListArray.length(); i++)
            {
            	try
            	{
					JSONObject listItemObject = resultListArray.getJSONObject(i);
					GetAdsContentResponsePayloadBanners listItem = new GetAdsContentResponsePayloadBanners();
					if (listItem != null)
					{
						listItem.fromJSON(listItemObject);
						this.banners.add(listItem);
					}
            	}
				catch (JSONException e)
				{
					;
				}
            }
        }
	}

	/**
	 * Scalars are written first. Each list is then rebuilt into its own new JSONArray by calling
	 * toJSON on every element in list order. An empty list produces an empty array, which is still
	 * passed to putRequiredField.
	 */
	@Override
	public JSONObject toJSON() throws ProtocolMissingFieldException
	{
		JSONObject json = new JSONObject();
		ProtocolFieldHelper.putRequiredField(json, "adid", adid);
		ProtocolFieldHelper.putRequiredField(json, "title", title);
		ProtocolFieldHelper.putRequiredField(json, "slogan", slogan);
		ProtocolFieldHelper.putOptionalField(json, "desc", desc);
		ProtocolFieldHelper.putRequiredField(json, "merid", merid);
		ProtocolFieldHelper.putOptionalField(json, "favor", favor);
		ProtocolFieldHelper.putOptionalField(json, "clickFlag", clickFlag);
		
		JSONArray resultListArray = null;
		
		resultListArray = new JSONArray();
		// This branch is reachable only after setAward(null), since the constructor never leaves
		// the list null. The exception is thrown before the "award" key is written.
		if (this.award == null)
		{
			throw new ProtocolMissingFieldException("必选字段\"award\"不能为 NULL");
		}
		else
		{
			for (int i = 0; i < this.award.size(); i++)
			{
				// A ProtocolMissingFieldException from any element's toJSON aborts the whole call,
				// so no partial object is returned.
				resultListArray.put(this.award.get(i).toJSON());
			}
			ProtocolFieldHelper.putRequiredField(json, "award", resultListArray);
		}
		
		// A fresh array is created here so that banner items never mix with the award items
		// already placed under "award".
		resultListArray = new JSONArray();
		if (this.banners == null)
		{
			throw new ProtocolMissingFieldException("必选字段\"banners\"不能为 NULL");
		}
		else
		{
			for (int i = 0; i < this.banners.size(); i++)
			{
				resultListArray.put(this.banners.get(i).toJSON());
			}
			ProtocolFieldHelper.putRequiredField(json, "banners", resultListArray);
		}
		return json;
	}
}
