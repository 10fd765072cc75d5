package com.qualezo.yyl.news.utility;

import com.qualezo.yyl.protocol.GetNewsContent.GetNewsContentResponsePayload;
import com.qualezo.yyl.protocol.GetNewsContent.GetNewsContentResponsePayloadImagesItem;
import com.qualezo.yyl.protocol.GetNewsContent.GetNewsContentResponsePayloadVideosItem;

import java.util.List;

/**
 * Builds the page NewsContent shows for an article: title, source, time and comment count, the
 * summary, the text, then the article's images (plain img tags, in list order, so the page's
 * img click hook opens them) and videos. Every value is escaped; the text's lines become
 * paragraphs.
 */
public class NewsResponseToHtmlGenerator {

	/** Style sheet linked when generate gets none; it resolves against file:///android_asset/. */
	public static final String DEFAULT_CSS = "news.css";

	private GetNewsContentResponsePayload payload = null;

	public NewsResponseToHtmlGenerator(GetNewsContentResponsePayload payload) {
		this.payload = payload;
	}

	/**
	 * @param css style sheet to link, or null for news.css
	 * @param style extra CSS put into the page's head, or null for none
	 * @param source may be null; then the line shows time and comments only
	 */
	public String generate(String css, String style, String title, String time, String source,
			String commentCount, String summary) {
		StringBuilder html = new StringBuilder();
		html.append("<!DOCTYPE html>\n<html>\n<head>\n<meta charset=\"UTF-8\"/>\n");
		html.append("<meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0\"/>\n");
		html.append("<link rel=\"stylesheet\" type=\"text/css\" href=\"")
				.append(escape(css == null ? DEFAULT_CSS : css)).append("\"/>\n");
		if (style != null) {
			html.append("<style type=\"text/css\">").append(style).append("</style>\n");
		}
		html.append("<title>").append(escape(title)).append("</title>\n</head>\n<body>\n");
		html.append("<h1 class=\"title\">").append(escape(title)).append("</h1>\n");
		html.append("<div class=\"info\">");
		if (source != null && source.length() > 0) {
			html.append("<span class=\"source\">").append(escape(source)).append("</span> ");
		}
		html.append("<span class=\"time\">").append(escape(time)).append("</span>");
		if (commentCount != null) {
			html.append(" <span class=\"comment\">").append(escape(commentCount)).append("跟帖</span>");
		}
		html.append("</div>\n");
		if (summary != null && summary.length() > 0) {
			html.append("<div class=\"summary\">").append(escape(summary)).append("</div>\n");
		}
		html.append("<div class=\"content\">\n");
		appendParagraphs(html, payload.getNewsContent());
		List<GetNewsContentResponsePayloadImagesItem> images = payload.getNewsImages();
		if (images != null) {
			for (GetNewsContentResponsePayloadImagesItem image : images) {
				html.append("<div class=\"image\"><img src=\"").append(escape(image.getImageUrl()))
						.append("\" alt=\"").append(escape(image.getImageDescription())).append("\"/>");
				if (image.getImageDescription() != null && image.getImageDescription().length() > 0) {
					html.append("<p class=\"desc\">").append(escape(image.getImageDescription())).append("</p>");
				}
				html.append("</div>\n");
			}
		}
		List<GetNewsContentResponsePayloadVideosItem> videos = payload.getNewsVideos();
		if (videos != null) {
			for (GetNewsContentResponsePayloadVideosItem video : videos) {
				html.append("<div class=\"video\"><video controls=\"controls\" preload=\"none\" src=\"")
						.append(escape(video.getVideoUrl())).append("\"");
				String poster = video.getCoverImageUrl() != null ? video.getCoverImageUrl() : video.getVideoThumbUrl();
				if (poster != null) {
					html.append(" poster=\"").append(escape(poster)).append("\"");
				}
				if (video.getVideoWidth() != null) {
					html.append(" width=\"").append(escape(video.getVideoWidth())).append("\"");
				}
				if (video.getVideoHeight() != null) {
					html.append(" height=\"").append(escape(video.getVideoHeight())).append("\"");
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
