/*
 * Builds the HTML pages for a news item and a tip item from reply strings, then checks the markup
 * by substring. The checks cover title escaping, content split into paragraphs at newlines, image
 * count and order, and which optional parts are present. Each test first parses its reply into a
 * payload and then passes that payload to the matching generator. count() tallies markup
 * occurrences.
 */
package com.qualezo.yyl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.qualezo.yyl.baoliao.utility.BaoliaoResponseToHtmlGenerator;
import com.qualezo.yyl.news.utility.NewsResponseToHtmlGenerator;
import com.qualezo.yyl.protocol.GetBaoliaoContent.GetBaoliaoContentResponse;
import com.qualezo.yyl.protocol.GetBaoliaoContent.GetBaoliaoContentResponsePayload;
import com.qualezo.yyl.protocol.GetNewsContent.GetNewsContentResponse;
import com.qualezo.yyl.protocol.GetNewsContent.GetNewsContentResponsePayload;

import org.junit.Test;

/** The pages NewsContent shows, for a payload with text and two images. */
public class HtmlGeneratorTest {

	/**
	 * Each search resumes one character past the last match, so overlapping matches count; for
	 * example, "aa" in "aaa" gives 2.
	 */
	private static int count(String text, String part) {
		int n = 0;
		for (int i = text.indexOf(part); i >= 0; i = text.indexOf(part, i + 1)) {
			n++;
		}
		return n;
	}

	@Test
	public void newsPageHasHeaderTextAndBothImagesInOrder() throws Exception {
		GetNewsContentResponse response = new GetNewsContentResponse();
		response.fromJSONString("{\"ret\":0,\"pld\":{\"nid\":\"n1\",\"title\":\"Rain & wind\",\"time\":\"2026-12-01 08:00\","
				+ "\"url\":\"http://127.0.0.1/n1\",\"summary\":\"Short\",\"content\":\"First line.\\n<script>x()</script>\","
				+ "\"comment\":5,\"images\":[{\"url\":\"http://127.0.0.1/1.png\",\"desc\":\"one\"},{\"url\":\"http://127.0.0.1/2.png\"}]}}");
		GetNewsContentResponsePayload p = (GetNewsContentResponsePayload) response.getPayload();
		// The news generator takes the header fields as separate arguments besides the payload;
		// the comment count is passed as text.
		String html = new NewsResponseToHtmlGenerator(p).generate(null, null, p.getNewsTitle(), p.getNewsTimestamp(),
				p.getNewsSource(), p.getCommentCount().toString(), p.getNewsSummary());

		assertTrue(html.contains("href=\"news.css\""));
		// The & in the title comes out as &amp;.
		assertTrue(html.contains("<h1 class=\"title\">Rain &amp; wind</h1>"));
		assertTrue(html.contains("2026-12-01 08:00") && html.contains("5跟帖") && html.contains("Short"));
		assertTrue(html.contains("<p>First line.</p>"));
		// The server's text is shown, never run, in a page that has a JS bridge.
		assertFalse(html.contains("<script>"));
		assertEquals(2, count(html, "<img "));
		assertTrue(html.indexOf("1.png") < html.indexOf("2.png"));
		// The reply has no source, so no source span is written.
		assertFalse(html.contains("class=\"source\""));
	}

	@Test
	public void tipPageHasTipsterTextAndBothImages() throws Exception {
		GetBaoliaoContentResponse response = new GetBaoliaoContentResponse();
		response.fromJSONString("{\"ret\":0,\"pld\":{\"blid\":\"b1\",\"title\":\"Pothole\",\"time\":\"2026-12-02 09:30\","
				+ "\"content\":\"Deep one.\\nNear the school.\",\"agree\":2,\"comment\":1,\"user\":{\"name\":\"Wang\"},"
				+ "\"images\":[{\"url\":\"http://127.0.0.1/3.png\"},{\"url\":\"http://127.0.0.1/4.png\"}]}}");
		String html = new BaoliaoResponseToHtmlGenerator((GetBaoliaoContentResponsePayload) response.getPayload()).generate();

		assertTrue(html.contains("<h1 class=\"title\">Pothole</h1>"));
		// The tipster's name fills the source span.
		assertTrue(html.contains("<span class=\"source\">Wang</span>") && html.contains("2026-12-02 09:30"));
		// Each newline-separated line of content becomes its own paragraph, and the paragraphs are
		// joined by a newline.
		assertTrue(html.contains("<p>Deep one.</p>\n<p>Near the school.</p>"));
		assertEquals(2, count(html, "<img "));
		assertTrue(html.indexOf("3.png") < html.indexOf("4.png"));
		// The reply lists only images, so no video element appears.
		assertFalse(html.contains("<video"));
	}
}
