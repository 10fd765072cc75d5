/*
 * Maps a new merchant ad between JSON and thirty fields. Two of those fields hold nested types: a
 * list of GoodsImageRequestParameter images and one AdMemoryRequestParameter question. fromJSON
 * reads each key into its field and hands the "ad_memory" object to
 * AdMemoryRequestParameter.fromJSON. toJSON writes the same flat keys in the same order and calls
 * ad_memory.toJSON for the nested one. Only ad_title, start and end use the required reads and
 * writes, so the other twenty-seven fields may stay null.
 */
package com.qualezo.yyl.protocol.AddMerchantAds;

import com.qualezo.protocol.JSONSerializable;
import com.qualezo.protocol.ProtocolFieldHelper;
import com.qualezo.protocol.exception.ProtocolInvalidMessageException;
import com.qualezo.protocol.exception.ProtocolMissingFieldException;
import com.qualezo.protocol.json.JSONObject;

import java.util.List;

/**
 * A new merchant ad, under the keys GetMerchantAdsContent returns it with.
 */
public class AddMerchantAdsRequestParameter extends JSONSerializable {
	/**
	 * start and end are plain strings that are neither parsed nor compared here, so an end earlier
	 * than the start passes through as given.
	 */
	private String ad_title = null;
	private String mer_mark = null;
	/**
	 * silver, multiple, maxlimit and daylimit are optional integers. No range, and no ordering
	 * between them, is enforced here.
	 */
	private Integer silver = null;
	private Integer multiple = null;
	private Integer maxlimit = null;
	private Integer daylimit = null;
	private String start = null;
	private String end = null;
	/**
	 * nation and users are Boolean rather than boolean, so an absent key stays null instead of
	 * turning into false.
	 */
	private Boolean nation = null;
	private Boolean users = null;
	/**
	 * Each min/max pair is stored independently and nothing checks their order: agemin 40 with
	 * agemax 20 is kept exactly as given.
	 */
	private Integer incomemin = null;
	private Integer incomemax = null;
	private Integer agemin = null;
	private Integer agemax = null;
	private Integer total = null;
	private Integer state = null;
	private Integer sort = null;
	/**
	 * Unlike AddMerchantAddrRequestParameter, which nests these under "address", this class keeps
	 * province, city and county at the top level.
	 */
	private Integer province = null;
	private Integer city = null;
	private Integer county = null;
	/**
	 * The list helpers are given GoodsImageRequestParameter.class as the element type, both when
	 * reading and when writing.
	 */
	private List<GoodsImageRequestParameter> images = null;
	private String ad_slogan = null;
	/**
	 * ad_tags and ad_gids are string lists handled by the same optional list helpers as images.
	 */
	private List<String> ad_tags = null;
	private List<String> ad_gids = null;
	private Integer ad_category = null;
	private String ad_link = null;
	private String ad_phone = null;
	private String ad_address = null;
	private String ad_desc = null;
	/**
	 * ad_memory is the only field that this class builds and serializes itself; every other field
	 * goes through a ProtocolFieldHelper call.
	 */
	private AdMemoryRequestParameter ad_memory = null;

	public AddMerchantAdsRequestParameter() {
		super();
	}

	@Override
	public void fromJSON(JSONObject json)
			throws ProtocolInvalidMessageException, ProtocolMissingFieldException {
		// The reads run top to bottom. A missing ad_title throws before any other field is
		// touched, but a missing start or end throws only after mer_mark through daylimit have
		// already been overwritten.
		ad_title = ProtocolFieldHelper.getRequiredStringField(json, "ad_title");
		mer_mark = ProtocolFieldHelper.getOptionalStringField(json, "mer_mark");
		silver = ProtocolFieldHelper.getOptionalIntegerField(json, "silver");
		multiple = ProtocolFieldHelper.getOptionalIntegerField(json, "multiple");
		maxlimit = ProtocolFieldHelper.getOptionalIntegerField(json, "maxlimit");
		daylimit = ProtocolFieldHelper.getOptionalIntegerField(json, "daylimit");
		start = ProtocolFieldHelper.getRequiredStringField(json, "start");
		end = ProtocolFieldHelper.getRequiredStringField(json, "end");
		nation = ProtocolFieldHelper.getOptionalBooleanField(json, "nation");
		users = ProtocolFieldHelper.getOptionalBooleanField(json, "users");
		incomemin = ProtocolFieldHelper.getOptionalIntegerField(json, "incomemin");
		incomemax = ProtocolFieldHelper.getOptionalIntegerField(json, "incomemax");
		agemin = ProtocolFieldHelper.getOptionalIntegerField(json, "agemin");
		agemax = ProtocolFieldHelper.getOptionalIntegerField(json, "agemax");
		total = ProtocolFieldHelper.getOptionalIntegerField(json, "total");
		state = ProtocolFieldHelper.getOptionalIntegerField(json, "state");
		sort = ProtocolFieldHelper.getOptionalIntegerField(json, "sort");
		province = ProtocolFieldHelper.getOptionalIntegerField(json, "province");
		city = ProtocolFieldHelper.getOptionalIntegerField(json, "city");
		county = ProtocolFieldHelper.getOptionalIntegerField(json, "county");
		images = ProtocolFieldHelper.getOptionalListField(json, "images", GoodsImageRequestParameter.class);
		ad_slogan = ProtocolFieldHelper.getOptionalStringField(json, "ad_slogan");
		ad_tags = ProtocolFieldHelper.getOptionalListField(json, "ad_tags", String.class);
		ad_gids = ProtocolFieldHelper.getOptionalListField(json, "ad_gids", String.class);
		ad_category = ProtocolFieldHelper.getOptionalIntegerField(json, "ad_category");
		ad_link = ProtocolFieldHelper.getOptionalStringField(json, "ad_link");
		ad_phone = ProtocolFieldHelper.getOptionalStringField(json, "ad_phone");
		ad_address = ProtocolFieldHelper.getOptionalStringField(json, "ad_address");
		ad_desc = ProtocolFieldHelper.getOptionalStringField(json, "ad_desc");
		// The question is read only when "ad_memory" is present. A malformed question makes this
		// whole parse throw, and when the key is absent ad_memory keeps its earlier value.
		JSONObject ad_memoryJson = ProtocolFieldHelper.getOptionalJSONObjectField(json, "ad_memory");
		if (ad_memoryJson != null) {
			// ad_memory is assigned before its fromJSON runs, so if that call throws, the field is
			// left holding a partly filled question.
			ad_memory = new AdMemoryRequestParameter();
			ad_memory.fromJSON(ad_memoryJson);
		}
	}

	@Override
	public JSONObject toJSON() throws ProtocolMissingFieldException {
		JSONObject json = new JSONObject();
		// The write order matches the read order. A null ad_title, start or end makes its required
		// put fail, and then no object is returned.
		ProtocolFieldHelper.putRequiredField(json, "ad_title", ad_title);
		ProtocolFieldHelper.putOptionalField(json, "mer_mark", mer_mark);
		ProtocolFieldHelper.putOptionalField(json, "silver", silver);
		ProtocolFieldHelper.putOptionalField(json, "multiple", multiple);
		ProtocolFieldHelper.putOptionalField(json, "maxlimit", maxlimit);
		ProtocolFieldHelper.putOptionalField(json, "daylimit", daylimit);
		ProtocolFieldHelper.putRequiredField(json, "start", start);
		ProtocolFieldHelper.putRequiredField(json, "end", end);
		ProtocolFieldHelper.putOptionalField(json, "nation", nation);
		ProtocolFieldHelper.putOptionalField(json, "users", users);
		ProtocolFieldHelper.putOptionalField(json, "incomemin", incomemin);
		ProtocolFieldHelper.putOptionalField(json, "incomemax", incomemax);
		ProtocolFieldHelper.putOptionalField(json, "agemin", agemin);
		ProtocolFieldHelper.putOptionalField(json, "agemax", agemax);
		ProtocolFieldHelper.putOptionalField(json, "total", total);
		ProtocolFieldHelper.putOptionalField(json, "state", state);
		ProtocolFieldHelper.putOptionalField(json, "sort", sort);
		ProtocolFieldHelper.putOptionalField(json, "province", province);
		ProtocolFieldHelper.putOptionalField(json, "city", city);
		ProtocolFieldHelper.putOptionalField(json, "county", county);
		ProtocolFieldHelper.putOptionalListToField(json, "images", images, GoodsImageRequestParameter.class);
		ProtocolFieldHelper.putOptionalField(json, "ad_slogan", ad_slogan);
		ProtocolFieldHelper.putOptionalListToField(json, "ad_tags", ad_tags, String.class);
		ProtocolFieldHelper.putOptionalListToField(json, "ad_gids", ad_gids, String.class);
		ProtocolFieldHelper.putOptionalField(json, "ad_category", ad_category);
		ProtocolFieldHelper.putOptionalField(json, "ad_link", ad_link);
		ProtocolFieldHelper.putOptionalField(json, "ad_phone", ad_phone);
		ProtocolFieldHelper.putOptionalField(json, "ad_address", ad_address);
		ProtocolFieldHelper.putOptionalField(json, "ad_desc", ad_desc);
		// A null ad_memory is passed on as null. Otherwise its own toJSON runs first, and a
		// ProtocolMissingFieldException from it, for example over an unset selected or options,
		// aborts this whole call.
		ProtocolFieldHelper.putOptionalField(json, "ad_memory", ad_memory == null ? null : ad_memory.toJSON());
		return json;
	}

	public String getAd_title() {
		return ad_title;
	}

	public void setAd_title(String ad_title) {
		this.ad_title = ad_title;
	}

	public String getMer_mark() {
		return mer_mark;
	}

	public void setMer_mark(String mer_mark) {
		this.mer_mark = mer_mark;
	}

	public Integer getSilver() {
		return silver;
	}

	public void setSilver(Integer silver) {
		this.silver = silver;
	}

	public Integer getMultiple() {
		return multiple;
	}

	public void setMultiple(Integer multiple) {
		this.multiple = multiple;
	}

	public Integer getMaxlimit() {
		return maxlimit;
	}

	public void setMaxlimit(Integer maxlimit) {
		this.maxlimit = maxlimit;
	}

	public Integer getDaylimit() {
		return daylimit;
	}

	public void setDaylimit(Integer daylimit) {
		this.daylimit = daylimit;
	}

	public String getStart() {
		return start;
	}

	public void setStart(String start) {
		this.start = start;
	}

	public String getEnd() {
		return end;
	}

	public void setEnd(String end) {
		this.end = end;
	}

	public Boolean getNation() {
		return nation;
	}

	public void setNation(Boolean nation) {
		this.nation = nation;
	}

	public Boolean getUsers() {
		return users;
	}

	public void setUsers(Boolean users) {
		this.users = users;
	}

	public Integer getIncomemin() {
		return incomemin;
	}

	public void setIncomemin(Integer incomemin) {
		this.incomemin = incomemin;
	}

	public Integer getIncomemax() {
		return incomemax;
	}

	public void setIncomemax(Integer incomemax) {
		this.incomemax = incomemax;
	}

	public Integer getAgemin() {
		return agemin;
	}

	public void setAgemin(Integer agemin) {
		this.agemin = agemin;
	}

	public Integer getAgemax() {
		return agemax;
	}

	public void setAgemax(Integer agemax) {
		this.agemax = agemax;
	}

	public Integer getTotal() {
		return total;
	}

	public void setTotal(Integer total) {
		this.total = total;
	}

	public Integer getState() {
		return state;
	}

	public void setState(Integer state) {
		this.state = state;
	}

	public Integer getSort() {
		return sort;
	}

	public void setSort(Integer sort) {
		this.sort = sort;
	}

	public Integer getProvince() {
		return province;
	}

	public void setProvince(Integer province) {
		this.province = province;
	}

	public Integer getCity() {
		return city;
	}

	public void setCity(Integer city) {
		this.city = city;
	}

	public Integer getCounty() {
		return county;
	}

	public void setCounty(Integer county) {
		this.county = county;
	}

	public List<GoodsImageRequestParameter> getImages() {
		return images;
	}

	public void setImages(List<GoodsImageRequestParameter> images) {
		this.images = images;
	}

	public String getAd_slogan() {
		return ad_slogan;
	}

	public void setAd_slogan(String ad_slogan) {
		this.ad_slogan = ad_slogan;
	}

	public List<String> getAd_tags() {
		return ad_tags;
	}

	public void setAd_tags(List<String> ad_tags) {
		this.ad_tags = ad_tags;
	}

	public List<String> getAd_gids() {
		return ad_gids;
	}

	public void setAd_gids(List<String> ad_gids) {
		this.ad_gids = ad_gids;
	}

	public Integer getAd_category() {
		return ad_category;
	}

	public void setAd_category(Integer ad_category) {
		this.ad_category = ad_category;
	}

	public String getAd_link() {
		return ad_link;
	}

	public void setAd_link(String ad_link) {
		this.ad_link = ad_link;
	}

	public String getAd_phone() {
		return ad_phone;
	}

	public void setAd_phone(String ad_phone) {
		this.ad_phone = ad_phone;
	}

	public String getAd_address() {
		return ad_address;
	}

	public void setAd_address(String ad_address) {
		this.ad_address = ad_address;
	}

	public String getAd_desc() {
		return ad_desc;
	}

	public void setAd_desc(String ad_desc) {
		this.ad_desc = ad_desc;
	}

	public AdMemoryRequestParameter getAd_memory() {
		return ad_memory;
	}

	public void setAd_memory(AdMemoryRequestParameter ad_memory) {
		this.ad_memory = ad_memory;
	}
}
