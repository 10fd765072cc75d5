/*
 * Maps one text-and-image news entry between its JSON form and six typed fields. fromJSON fills
 * the fields from the keys nid, index, image, title, intro and comment. toJSON writes the same six
 * keys into a new object. Both directions go through the required-field helpers for every key,
 * never the optional ones. index and comment are handled as Integer, and the other four as
 * strings.
 */
package com.qualezo.yyl.protocol.GetNewsList;

import com.qualezo.protocol.JSONSerializable;
import com.qualezo.protocol.ProtocolFieldHelper;
import com.qualezo.protocol.exception.ProtocolInvalidMessageException;
import com.qualezo.protocol.exception.ProtocolMissingFieldException;
import com.qualezo.protocol.json.JSONObject;

public class GetNewsListResponsePayloadListItemTextImageAttribute extends JSONSerializable {
    /* 新闻ID */
    private String newsID = null;
    /* 新闻在列表中的索引号 */
    private Integer newsIndex = null;
    /* 新闻略缩图URL */
    private String newsThumbUrl = null;
    /* 新闻标题 */
    private String newsTitle = null;
    /* 新闻简介 */
    private String newsIntroduce = null;
    /* 新闻评论数 */
    private Integer commentCount = null;

    public String getNewsID() { return newsID; }
    public void setNewsID(String newsID) { this.newsID = newsID; }

    public Integer getNewsIndex() { return newsIndex; }
    public void setNewsIndex(Integer newsIndex) { this.newsIndex = newsIndex; }

    public String getNewsThumbUrl() { return newsThumbUrl; }
    public void setNewsThumbUrl(String newsThumbUrl) { this.newsThumbUrl = newsThumbUrl; }

    public String getNewsTitle() { return newsTitle; }
    public void setNewsTitle(String newsTitle) { this.newsTitle = newsTitle; }

    public String getNewsIntroduce() { return newsIntroduce; }
    public void setNewsIntroduce(String newsIntroduce) { this.newsIntroduce = newsIntroduce; }

    public Integer getCommentCount() { return commentCount; }
    public void setCommentCount(Integer commentCount) { this.commentCount = commentCount; }

    /**
     * Reads run in the order written, and a failing helper call throws out of this method. When
     * that happens, the fields already read keep their new values and the later fields keep
     * whatever they held before. For example, if the image read fails, newsID and newsIndex are
     * already updated.
     */
    public void fromJSON(JSONObject jsonObject) throws ProtocolInvalidMessageException, ProtocolMissingFieldException {

        newsID = ProtocolFieldHelper.getRequiredStringField(jsonObject, "nid");
        newsIndex = ProtocolFieldHelper.getRequiredIntegerField(jsonObject, "index");
        newsThumbUrl = ProtocolFieldHelper.getRequiredStringField(jsonObject, "image");
        newsTitle = ProtocolFieldHelper.getRequiredStringField(jsonObject, "title");
        newsIntroduce = ProtocolFieldHelper.getRequiredStringField(jsonObject, "intro");
        commentCount = ProtocolFieldHelper.getRequiredIntegerField(jsonObject, "comment");
    }

    /**
     * Builds a fresh JSONObject on each call, so the result shares no state with earlier results.
     * Every field starts as null until it is set or read, and each one is passed to
     * putRequiredField, whose exception this method declares.
     */
    public JSONObject toJSON() throws ProtocolMissingFieldException {

        JSONObject jsonObject = new JSONObject();

        ProtocolFieldHelper.putRequiredField(jsonObject, "nid", this.newsID);
        ProtocolFieldHelper.putRequiredField(jsonObject, "index", this.newsIndex);
        ProtocolFieldHelper.putRequiredField(jsonObject, "image", this.newsThumbUrl);
        ProtocolFieldHelper.putRequiredField(jsonObject, "title", this.newsTitle);
        ProtocolFieldHelper.putRequiredField(jsonObject, "intro", this.newsIntroduce);
        ProtocolFieldHelper.putRequiredField(jsonObject, "comment",  this.commentCount);

        return jsonObject;
    }
}
