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
		appendTop(html, css, style, title, time, source, commentCount);
		if (summary != null && summary.length() > 0) {
			html.append("<div class=\"summary\">").append(escape(summary)).append("</div>\n");
		}
		html.append("<div class=\"content\">\n");
		appendParagraphs(html, payload.getNewsContent());
		List<GetNewsContentResponsePayloadImagesItem> images = payload.getNewsImages();
		if (images != null) {
			for (GetNewsContentResponsePayloadImagesItem image : images) {
				appendImage(html, image.getImageUrl(), image.getImageDescription());
			}
		}
		List<GetNewsContentResponsePayloadVideosItem> videos = payload.getNewsVideos();
		if (videos != null) {
			for (GetNewsContentResponsePayloadVideosItem video : videos) {
				appendVideo(html, video.getVideoUrl(), video.getCoverImageUrl() != null ? video.getCoverImageUrl()
						: video.getVideoThumbUrl(), video.getVideoWidth(), video.getVideoHeight(), video.getVideoDescription());
			}
		}
		html.append("</div>\n</body>\n</html>\n");
		return html.toString();
	}

	/** The page's head, then its title and the line of source, time and comment count; the tip page shares it. */
	public static void appendTop(StringBuilder html, String css, String style, String title, String time, String source,
			String commentCount) {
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
	}

	/** One image as a plain img tag (the page's img click hook opens it), with its description. */
	public static void appendImage(StringBuilder html, String url, String description) {
		html.append("<div class=\"image\"><img src=\"").append(escape(url)).append("\" alt=\"")
				.append(escape(description)).append("\"/>");
		appendDescription(html, description);
		html.append("</div>\n");
	}

	/** One video with its poster and size where given, and its description. */
	public static void appendVideo(StringBuilder html, String url, String poster, Object width, Object height,
			String description) {
		html.append("<div class=\"video\"><video controls=\"controls\" preload=\"none\" src=\"").append(escape(url))
				.append("\"");
		if (poster != null) {
			html.append(" poster=\"").append(escape(poster)).append("\"");
		}
		if (width != null) {
			html.append(" width=\"").append(escape(width.toString())).append("\"");
		}
		if (height != null) {
			html.append(" height=\"").append(escape(height.toString())).append("\"");
		}
		html.append("></video>");
		appendDescription(html, description);
		html.append("</div>\n");
	}

	private static void appendDescription(StringBuilder html, String description) {
		if (description != null && description.length() > 0) {
			html.append("<p class=\"desc\">").append(escape(description)).append("</p>");
		}
	}

	/** Each non-empty line of the text becomes one paragraph. */
	public static void appendParagraphs(StringBuilder html, String text) {
		if (text == null) {
			return;
		}
		for (String line : text.split("\r?\n")) {
			if (line.trim().length() > 0) {
				html.append("<p>").append(escape(line.trim())).append("</p>\n");
			}
		}
	}

	public static String escape(String text) {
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
