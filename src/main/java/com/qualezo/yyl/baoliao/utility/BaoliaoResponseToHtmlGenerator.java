package com.qualezo.yyl.baoliao.utility;

import com.qualezo.yyl.protocol.GetBaoliaoContent.GetBaoliaoContentResponsePayload;
import com.qualezo.yyl.protocol.GetBaoliaoContent.GetBaoliaoContentResponsePayloadImagesItem;
import com.qualezo.yyl.protocol.GetBaoliaoContent.GetBaoliaoContentResponsePayloadVideosItem;

import java.util.List;

/**
 * Builds the page NewsContent shows for a tip: title, the tipster's name, time and comment count,
 * the text, then the tip's images (plain img tags, in list order, so the page's img click hook
 * opens them) and videos. It links news.css like the article page. Every value is escaped; the
 * text's lines become paragraphs.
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
		html.append("<!DOCTYPE html>\n<html>\n<head>\n<meta charset=\"UTF-8\"/>\n");
		html.append("<meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0\"/>\n");
		html.append("<link rel=\"stylesheet\" type=\"text/css\" href=\"").append(CSS).append("\"/>\n");
		html.append("<title>").append(escape(payload.getTitle())).append("</title>\n</head>\n<body>\n");
		html.append("<h1 class=\"title\">").append(escape(payload.getTitle())).append("</h1>\n");
		html.append("<div class=\"info\">");
		if (payload.getUser() != null && payload.getUser().getName() != null) {
			html.append("<span class=\"source\">").append(escape(payload.getUser().getName())).append("</span> ");
		}
		html.append("<span class=\"time\">").append(escape(payload.getTime())).append("</span>");
		if (payload.getComment() != null) {
			html.append(" <span class=\"comment\">").append(payload.getComment()).append("跟帖</span>");
		}
		html.append("</div>\n");
		html.append("<div class=\"content\">\n");
		appendParagraphs(html, payload.getContent());
		List<GetBaoliaoContentResponsePayloadImagesItem> images = payload.getBaoliaoImages();
		if (images != null) {
			for (GetBaoliaoContentResponsePayloadImagesItem image : images) {
				html.append("<div class=\"image\"><img src=\"").append(escape(image.getImageUrl()))
						.append("\" alt=\"").append(escape(image.getImageDescription())).append("\"/>");
				if (image.getImageDescription() != null && image.getImageDescription().length() > 0) {
					html.append("<p class=\"desc\">").append(escape(image.getImageDescription())).append("</p>");
				}
				html.append("</div>\n");
			}
		}
		List<GetBaoliaoContentResponsePayloadVideosItem> videos = payload.getBaoliaoVideos();
		if (videos != null) {
			for (GetBaoliaoContentResponsePayloadVideosItem video : videos) {
				html.append("<div class=\"video\"><video controls=\"controls\" preload=\"none\" src=\"")
						.append(escape(video.getVideoUrl())).append("\"");
				String poster = video.getCoverImageUrl() != null ? video.getCoverImageUrl() : video.getVideoThumbUrl();
				if (poster != null) {
					html.append(" poster=\"").append(escape(poster)).append("\"");
				}
				if (video.getVideoWidth() != null) {
					html.append(" width=\"").append(video.getVideoWidth()).append("\"");
				}
				if (video.getVideoHeight() != null) {
					html.append(" height=\"").append(video.getVideoHeight()).append("\"");
				}
				html.append("></video>");
				if (video.getVideoDescription() != null && video.getVideoDescription().length() > 0) {
					html.append("<p class=\"desc\">").append(escape(video.getVideoDescription())).append("</p>");
				}
				html.append("</div>\n");
			}
		}
		html.append("</div>\n</body>\n</html>\n");
		return html.toString();
	}

	/** Each non-empty line of the text becomes one paragraph. */
	private static void appendParagraphs(StringBuilder html, String text) {
		if (text == null) {
			return;
		}
		for (String line : text.split("\r?\n")) {
			if (line.trim().length() > 0) {
				html.append("<p>").append(escape(line.trim())).append("</p>\n");
			}
		}
	}

	private static String escape(String text) {
		if (text == null) {
			return "";
		}
		StringBuilder out = new StringBuilder(text.length());
		for (int i = 0; i < text.length(); i++) {
			char c = text.charAt(i);
			switch (c) {
			case '&':
				out.append("&amp;");
				break;
			case '<':
				out.append("&lt;");
				break;
			case '>':
				out.append("&gt;");
				break;
			case '"':
				out.append("&quot;");
				break;
			case '\'':
				out.append("&#39;");
				break;
			default:
				out.append(c);
			}
		}
		return out.toString();
	}
}
