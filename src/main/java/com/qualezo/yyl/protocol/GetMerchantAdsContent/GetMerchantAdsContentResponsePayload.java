/*
 * Holds the full content of one merchant ad as flat strings, numbers, flags and lists plus a
 * nested AdMemoryResponsePayload, and maps it to and from a protocol JSONObject through
 * ProtocolFieldHelper. fromJSON reads every key and insists on ad_title, start, end, images,
 * ad_slogan, ad_tags, ad_gids and ad_link, then builds or refills the nested share object. toJSON
 * writes every field through the optional put and converts the nested object with its own toJSON.
 * Fields do not depend on each other. The ad_memory instance persists across repeated fromJSON
 * calls on the same object, so it is refilled rather than replaced.
 */
package com.qualezo.yyl.protocol.GetMerchantAdsContent;

import com.qualezo.protocol.JSONSerializable;
import com.qualezo.protocol.ProtocolFieldHelper;
import com.qualezo.protocol.exception.ProtocolInvalidMessageException;
import com.qualezo.protocol.exception.ProtocolMissingFieldException;
import com.qualezo.protocol.json.JSONObject;

import java.util.List;

/**
 * 手机App获取广告内容(包括：广告主信息、标签、图片、留言)
 */
public class GetMerchantAdsContentResponsePayload extends JSONSerializable{
	/**
	 * These initial values only matter for instances filled through the setters, because fromJSON
	 * assigns every field except ad_memory from the helper's return value; a parsed message does
	 * not fall back to these defaults unless the helper itself supplies them.
	 */
	private String ad_title = null; 			//广告标题
	private String mer_mark = null; 			//备注信息
	private Double silver = 0D; 				//银币金额
	private Integer multiple = 1; 				//收单次数
	private Integer maxlimit = 1; 				//单IP总限
	private Integer daylimit = 5; 				//单IP今日限
	private String start = null; 				//开始日期
	private String end = null; 					//结束日期
	private Boolean nation = true; 				//地区不限
	private Boolean users = false; 				//阅读者免单
	/**
	 * Each min/max pair is stored and sent exactly as given; neither fromJSON nor the setters
	 * check that the minimum stays at or below the maximum.
	 */
	private Integer incomemin = 1; 				//收单最小
	private Integer incomemax = 1; 				//收单最大
	private Integer agemin = 1; 				//Age最小
	private Integer agemax = 1; 				//Age最大
	private Integer total = null; 				//当前统计
	private Integer state = 0; 					//		广告状态	0:未提交 1:待审核	2:已审核 	3:未通过	4:已投放
	private Integer sort = 1; 					//1:广告S 2: 广告A 3:广告B
	private Integer ad_category = 0; 			//广告分类
	private String ad_desc; 					//摘要描述
	private List<GoodsImageResponsePayload> images;	//图片列表
	private String ad_slogan;					//标语
	/**
	 * After fromJSON returns this is never null, because fromJSON creates it on demand and then
	 * reuses it on later calls.
	 */
	private AdMemoryResponsePayload ad_memory;	//分享内容
	private List<String> ad_tags;				//标签部分
	private List<String> ad_gids;				//广告留言部分
	private String ad_link;					    //链接广告URL
	private Integer province;					//分销区域
	private Integer city;						//分销区域
	private Integer county;						//分销区域
	private String ad_phone;						//广告联系电话
	private String ad_address;					//广告联系地址
	@Override
	public void fromJSON(JSONObject json)
			throws ProtocolInvalidMessageException,
			ProtocolMissingFieldException {
		// Fields are assigned in this order, so an exception for a missing required key leaves a
		// partial update: a message lacking start has ad_title through daylimit already replaced,
		// while end and everything after it keep their old values.
		this.ad_title = ProtocolFieldHelper.getRequiredStringField(json,"ad_title");
		this.mer_mark = ProtocolFieldHelper.getOptionalStringField(json,"mer_mark");
		this.silver = ProtocolFieldHelper.getOptionalDoubleField(json,"silver");
		this.multiple = ProtocolFieldHelper.getOptionalIntegerField(json,"multiple");
		this.maxlimit = ProtocolFieldHelper.getOptionalIntegerField(json,"maxlimit");
		this.daylimit = ProtocolFieldHelper.getOptionalIntegerField(json,"daylimit");
		this.start = ProtocolFieldHelper.getRequiredStringField(json,"start");
		this.end = ProtocolFieldHelper.getRequiredStringField(json,"end");
		this.nation = ProtocolFieldHelper.getOptionalBooleanField(json,"nation");
		this.users = ProtocolFieldHelper.getOptionalBooleanField(json,"users");
		this.incomemin = ProtocolFieldHelper.getOptionalIntegerField(json,"incomemin");
		this.incomemax = ProtocolFieldHelper.getOptionalIntegerField(json,"incomemax");
		this.agemin = ProtocolFieldHelper.getOptionalIntegerField(json,"agemin");
		this.agemax = ProtocolFieldHelper.getOptionalIntegerField(json,"agemax");
		this.total = ProtocolFieldHelper.getOptionalIntegerField(json,"total");
		this.state = ProtocolFieldHelper.getOptionalIntegerField(json,"state");
		this.sort = ProtocolFieldHelper.getOptionalIntegerField(json,"sort");
		this.province = ProtocolFieldHelper.getOptionalIntegerField(json, "province");
		this.city = ProtocolFieldHelper.getOptionalIntegerField(json, "city");
		this.county = ProtocolFieldHelper.getOptionalIntegerField(json, "county");
		// The images entries are decoded into GoodsImageResponsePayload elements, and this key is
		// required, unlike the optional scalar fields around it.
		this.images = ProtocolFieldHelper.getRequiredListField(json,"images",GoodsImageResponsePayload.class);
		this.ad_slogan = ProtocolFieldHelper.getRequiredStringField(json, "ad_slogan");
		this.ad_tags = ProtocolFieldHelper.getRequiredListField(json, "ad_tags",String.class);
		this.ad_gids = ProtocolFieldHelper.getRequiredListField(json, "ad_gids",String.class);
		this.ad_category = ProtocolFieldHelper.getOptionalIntegerField(json, "ad_category");
		this.ad_link=ProtocolFieldHelper.getRequiredStringField(json, "ad_link");
		this.ad_phone=ProtocolFieldHelper.getOptionalStringField(json, "ad_phone");
		this.ad_address=ProtocolFieldHelper.getOptionalStringField(json, "ad_address");
		this.ad_desc = ProtocolFieldHelper.getOptionalStringField(json, "ad_desc");
		// The nested share content is fetched as a raw JSONObject so that AdMemoryResponsePayload
		// can decode it itself below.
		JSONObject adm = ProtocolFieldHelper.getOptionalJSONObjectField(json, "ad_memory");
		
		// The holder is created only when absent, so a second fromJSON on the same instance
		// refills the existing object. If that message has no ad_memory key, the earlier content
		// stays in place.
		if(this.ad_memory == null){
			this.ad_memory = new AdMemoryResponsePayload();
		}
		
		// When the key is absent and the holder was just created, the field ends up as an empty
		// AdMemoryResponsePayload rather than null.
		if(adm != null){
			this.ad_memory.fromJSON(adm);
		}
	}

	@Override
	public JSONObject toJSON() throws ProtocolMissingFieldException {
		// Every field goes through putOptionalField, including the eight that fromJSON requires,
		// so building JSON never insists on them. A payload filled through setters without, say,
		// ad_link can be written here but will not read back through fromJSON.
		JSONObject json=new JSONObject();
		ProtocolFieldHelper.putOptionalField(json, "ad_title", this.ad_title);
		ProtocolFieldHelper.putOptionalField(json, "mer_mark", this.mer_mark);
		ProtocolFieldHelper.putOptionalField(json, "silver", this.silver);
		ProtocolFieldHelper.putOptionalField(json, "multiple", this.multiple);
		ProtocolFieldHelper.putOptionalField(json, "maxlimit", this.maxlimit);
		ProtocolFieldHelper.putOptionalField(json, "daylimit", this.daylimit);
		ProtocolFieldHelper.putOptionalField(json, "start", this.start);
		ProtocolFieldHelper.putOptionalField(json, "end", this.end);
		ProtocolFieldHelper.putOptionalField(json, "nation", this.nation);
		ProtocolFieldHelper.putOptionalField(json, "users", this.users);
		ProtocolFieldHelper.putOptionalField(json, "incomemin", this.incomemin);
		ProtocolFieldHelper.putOptionalField(json, "incomemax", this.incomemax);
		ProtocolFieldHelper.putOptionalField(json, "agemin", this.agemin);
		ProtocolFieldHelper.putOptionalField(json, "agemax", this.agemax);
		ProtocolFieldHelper.putOptionalField(json, "total", this.total);
		ProtocolFieldHelper.putOptionalField(json, "state", this.state);
		ProtocolFieldHelper.putOptionalField(json, "sort", this.sort);
		
		ProtocolFieldHelper.putOptionalField(json, "province", this.province);
		ProtocolFieldHelper.putOptionalField(json, "city", this.city);
		ProtocolFieldHelper.putOptionalField(json, "county", this.county);
		// The list is handed to the helper as it is, and conversion of its
		// GoodsImageResponsePayload elements is left to the helper.
		ProtocolFieldHelper.putOptionalField(json, "images", this.images);
		
		ProtocolFieldHelper.putOptionalField(json, "ad_slogan", this.ad_slogan);
		ProtocolFieldHelper.putOptionalField(json, "ad_tags", this.ad_tags);
		ProtocolFieldHelper.putOptionalField(json, "ad_gids", this.ad_gids);
		ProtocolFieldHelper.putOptionalField(json, "ad_category", this.ad_category);
		ProtocolFieldHelper.putOptionalField(json, "ad_link", this.ad_link);
		ProtocolFieldHelper.putOptionalField(json, "ad_phone", this.ad_phone);
		ProtocolFieldHelper.putOptionalField(json, "ad_address", this.ad_address);
		ProtocolFieldHelper.putOptionalField(json, "ad_desc", this.ad_desc);
		System.out.println("----+++" + this.ad_memory);
		// The null check covers an instance that was never parsed or whose ad_memory was set to
		// null through the setter. The nested object is turned into a JSONObject before it is
		// placed.
		ProtocolFieldHelper.putOptionalField(json, "ad_memory", this.ad_memory == null ? null : this.ad_memory.toJSON());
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

	public Double getSilver() {
		return silver;
	}

	public void setSilver(Double silver) {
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

	public String getAd_desc() {
		return ad_desc;
	}

	public void setAd_desc(String ad_desc) {
		this.ad_desc = ad_desc;
	}

	public List<GoodsImageResponsePayload> getImages() {
		return images;
	}

	/**
	 * Stores the caller's list itself, so later changes to that list appear in the next toJSON
	 * output.
	 */
	public void setImages(List<GoodsImageResponsePayload> images) {
		this.images = images;
	}

	public String getAd_slogan() {
		return ad_slogan;
	}

	public void setAd_slogan(String ad_slogan) {
		this.ad_slogan = ad_slogan;
	}

	public AdMemoryResponsePayload getAd_memory() {
		return ad_memory;
	}

	/**
	 * Whatever is set here becomes the object that the next fromJSON refills in place instead of
	 * replacing.
	 */
	public void setAd_memory(AdMemoryResponsePayload ad_memory) {
		this.ad_memory = ad_memory;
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
}
