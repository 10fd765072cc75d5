package com.qualezo.yyl.baoliao.utility;

import com.qualezo.yyl.news.utility.NewsResponseToHtmlGenerator;
import com.qualezo.yyl.protocol.GetBaoliaoContent.GetBaoliaoContentResponsePayload;
import com.qualezo.yyl.protocol.GetBaoliaoContent.GetBaoliaoContentResponsePayloadImagesItem;
import com.qualezo.yyl.protocol.GetBaoliaoContent.GetBaoliaoContentResponsePayloadVideosItem;

import java.util.List;

/**
 * Builds the page NewsContent shows for a tip: title, the tipster's name, time and comment count,
 * the text, then the tip's images (plain img tags, in list order, so the page's img click hook
 * opens them) and videos, with the article page's pieces: it links news.css like that page, every
 * value is escaped and the text's lines become paragraphs.
 */
public class BaoliaoResponseToHtmlGenerator {

	/** Style sheet the page links; it resolves against file:///android_asset/. */
	public static final String CSS = "news.css";

	private GetBaoliaoContentResponsePayload payload = null;

	public BaoliaoResponseToHtmlGenerator(GetBaoliaoContentResponsePayload payload) {
		this.payload = payload;
	}

	public String generate() {
		StringBuilder html = new StringBuilder();
		NewsResponseToHtmlGenerator.appendTop(html, CSS, null, payload.getTitle(), payload.getTime(),
				payload.getUser() == null ? null : payload.getUser().getName(),
				payload.getComment() == null ? null : payload.getComment().toString());
		html.append("<div class=\"content\">\n");
		NewsResponseToHtmlGenerator.appendParagraphs(html, payload.getContent());
		List<GetBaoliaoContentResponsePayloadImagesItem> images = payload.getBaoliaoImages();
		if (images != null) {
			for (GetBaoliaoContentResponsePayloadImagesItem image : images) {
				NewsResponseToHtmlGenerator.appendImage(html, image.getImageUrl(), image.getImageDescription());
			}
		}
		List<GetBaoliaoContentResponsePayloadVideosItem> videos = payload.getBaoliaoVideos();
		if (videos != null) {
			for (GetBaoliaoContentResponsePayloadVideosItem video : videos) {
				NewsResponseToHtmlGenerator.appendVideo(html, video.getVideoUrl(), video.getCoverImageUrl() != null
						? video.getCoverImageUrl() : video.getVideoThumbUrl(), video.getVideoWidth(), video.getVideoHeight(),
						video.getVideoDescription());
			}
		}
		html.append("</div>\n</body>\n</html>\n");
		return html.toString();
	}
}
