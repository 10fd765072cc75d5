/*
 * Holds a full news article returned by the news content action and converts it to and from a JSON
 * object. Scalar fields map to short wire keys such as "nid", "title", "time", "summary",
 * "content" and "comment". The tags, images, videos and related lists are handed to the list
 * helpers together with their element class, so each element is read or written as that type.
 * fromJSON and toJSON use the same keys and the same split between required and optional fields,
 * in the same order, so a payload written by one can be read by the other.
 */
package com.qualezo.yyl.protocol.GetNewsContent;

import com.qualezo.protocol.JSONSerializable;
import com.qualezo.protocol.ProtocolFieldHelper;
import com.qualezo.protocol.exception.ProtocolInvalidMessageException;
import com.qualezo.protocol.exception.ProtocolMissingFieldException;
import com.qualezo.protocol.json.JSONObject;

import java.util.ArrayList;

public class GetNewsContentResponsePayload extends JSONSerializable {
    private String newsID = null;
    private String newsTitle = null;
    /**
     * The timestamp is kept as the string received under "time"; no date parsing is done here.
     */
    private String newsTimestamp = null;
    private String newsUrl = null;
    private String newsSummary = null;
    private String newsSource = null;                              // 新闻来源

    /**
     * The four list fields start as empty lists in the constructor, and fromJSON replaces each
     * with what the list helper returns for its key.
     */
    private ArrayList<String> newsTags = null;
    private ArrayList<GetNewsContentResponsePayloadImagesItem> newsImages = null;
    private ArrayList<GetNewsContentResponsePayloadVideosItem> newsVideos = null;
    private String newsContent = null;
    /**
     * Sent and read under the key "comment", and required in both directions.
     */
    private Integer commentCount = null;
    private ArrayList<GetNewsContentResponsePayloadRelatedItem> relatedNews = null;

    /**
     * The empty lists let code that builds a payload add elements through the getters without
     * first setting a list.
     */
    public GetNewsContentResponsePayload() {
        setNewsTags(new ArrayList<String>());
        setNewsImages(new ArrayList<GetNewsContentResponsePayloadImagesItem>());
        setNewsVideos(new ArrayList<GetNewsContentResponsePayloadVideosItem>());
        setRelatedNews(new ArrayList<GetNewsContentResponsePayloadRelatedItem>());
    }

    public String getNewsID() {
        return newsID;
    }

    public void setNewsID(String newsID) {
        this.newsID = newsID;
    }

    public String getNewsTitle() {
        return newsTitle;
    }

    public void setNewsTitle(String newsTitle) {
        this.newsTitle = newsTitle;
    }

    public String getNewsTimestamp() {
        return newsTimestamp;
    }

    public void setNewsTimestamp(String newsTimestamp) {
        this.newsTimestamp = newsTimestamp;
    }

    public String getNewsUrl() {
        return newsUrl;
    }

    public void setNewsUrl(String newsUrl) {
        this.newsUrl = newsUrl;
    }

    public String getNewsSummary() {
        return newsSummary;
    }

    public void setNewsSummary(String newsSummary) {
        this.newsSummary = newsSummary;
    }

    /**
     * Returns the held list itself, so changes made by the caller show up in the next toJSON.
     */
    public ArrayList<String> getNewsTags() {
        return newsTags;
    }

    public void setNewsTags(ArrayList<String> newsTags) {
        this.newsTags = newsTags;
    }

    public ArrayList<GetNewsContentResponsePayloadImagesItem> getNewsImages() {
        return newsImages;
    }

    public void setNewsImages(ArrayList<GetNewsContentResponsePayloadImagesItem> newsImages) {
        this.newsImages = newsImages;
    }

    public ArrayList<GetNewsContentResponsePayloadVideosItem> getNewsVideos() {
        return newsVideos;
    }

    public void setNewsVideos(ArrayList<GetNewsContentResponsePayloadVideosItem> newsVideos) {
        this.newsVideos = newsVideos;
    }

    public String getNewsContent() {
        return newsContent;
    }

    public void setNewsContent(String newsContent) {
        this.newsContent = newsContent;
    }

    public Integer getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(Integer commentCount) {
        this.commentCount = commentCount;
    }

    public ArrayList<GetNewsContentResponsePayloadRelatedItem> getRelatedNews() {
        return relatedNews;
    }

    public void setRelatedNews(ArrayList<GetNewsContentResponsePayloadRelatedItem> relatedNews) {
        this.relatedNews = relatedNews;
    }

    public String getNewsSource() {
        return newsSource;
    }

    public void setNewsSource(String newsSource) {
        this.newsSource = newsSource;
    }

    @Override
    public void fromJSON(JSONObject  values) throws ProtocolInvalidMessageException, ProtocolMissingFieldException {
        // The required keys are nid, title, time, url, summary, content and comment; tags, images,
        // videos, related and newsSource are optional.
        newsID = ProtocolFieldHelper.getRequiredStringField(values, "nid");
        newsTitle = ProtocolFieldHelper.getRequiredStringField(values, "title");
        newsTimestamp = ProtocolFieldHelper.getRequiredStringField(values, "time");
        newsUrl = ProtocolFieldHelper.getRequiredStringField(values, "url");
        newsSummary = ProtocolFieldHelper.getRequiredStringField(values, "summary");
        // The element class tells the helper how to build each list element; tags are plain
        // strings, while the other lists hold payload item objects.
        newsTags = ProtocolFieldHelper.getOptionalListField(values, "tags", String.class);
        newsImages = ProtocolFieldHelper.getOptionalListField(values, "images", GetNewsContentResponsePayloadImagesItem.class);
        newsVideos = ProtocolFieldHelper.getOptionalListField(values, "videos", GetNewsContentResponsePayloadVideosItem.class);
        newsContent = ProtocolFieldHelper.getRequiredStringField(values, "content");
        commentCount = ProtocolFieldHelper.getRequiredIntegerField(values, "comment");
        relatedNews = ProtocolFieldHelper.getOptionalListField(values, "related", GetNewsContentResponsePayloadRelatedItem.class);
        // Unlike the other keys, newsSource keeps its Java name on the wire.
        newsSource = ProtocolFieldHelper.getOptionalStringField(values, "newsSource");
    }

    @Override
    public JSONObject toJSON() throws ProtocolMissingFieldException
    {
        JSONObject values = new JSONObject();
        // The keys and their required or optional status here must stay in step with fromJSON, or
        // a written payload will not read back.
        ProtocolFieldHelper.putRequiredField(values, "nid", newsID);
        ProtocolFieldHelper.putRequiredField(values, "title", newsTitle);
        ProtocolFieldHelper.putRequiredField(values, "time", newsTimestamp);
        ProtocolFieldHelper.putRequiredField(values, "url", newsUrl);
        ProtocolFieldHelper.putRequiredField(values, "summary", newsSummary);
        // Lists go through the list helper with their element class, the same pairing that
        // fromJSON uses.
        ProtocolFieldHelper.putOptionalListToField(values, "tags", newsTags, String.class);
        ProtocolFieldHelper.putOptionalListToField(values, "images", newsImages, GetNewsContentResponsePayloadImagesItem.class);
        ProtocolFieldHelper.putOptionalListToField(values, "videos", newsVideos, GetNewsContentResponsePayloadVideosItem.class);
        ProtocolFieldHelper.putRequiredField(values, "content", newsContent);
        ProtocolFieldHelper.putRequiredField(values, "comment", commentCount);
        ProtocolFieldHelper.putOptionalListToField(values, "related", relatedNews, GetNewsContentResponsePayloadRelatedItem.class);
        ProtocolFieldHelper.putOptionalField(values, "newsSource", newsSource);

        return values;
    }

}
