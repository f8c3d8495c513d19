package com.norberix.baoyou.cn.iteyeblog.util;

import com.norberix.baoyou.cn.iteyeblog.entity.IteyeItemEntity;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads the blog rows of a list page: each div.blog_item holds the author (div.author a with its
 * img, a.user), the title link (h3 a), the summary (div.summary) and span.time, span.view,
 * span.good and span.bad.
 */
public class IteyeJsoupPerformer {

	/**
	 * The rows of a list page, empty for a page without rows. A row without a title link is left
	 * out; any other missing field reads as empty text.
	 */
	public static List<IteyeItemEntity> getListIteyeEntity(String html) {
		List<IteyeItemEntity> list = new ArrayList<IteyeItemEntity>();
		// Null html gives an empty list instead of a parse failure.
		if (html == null) {
			return list;
		}
		Document doc = Jsoup.parse(html);
		for (Element item : doc.select("div.blog_item")) {
			Element titleLink = item.selectFirst("h3 a");
			// The title href becomes the row's link, so a row whose title link has no href is
			// dropped.
			if (titleLink == null || titleLink.attr("href").length() == 0) {
				continue;
			}
			Element user = item.selectFirst("a.user");
			Element pic = item.selectFirst("div.author img");
			// Argument order is user name, picture src, user link, title, summary, link, views,
			// good, bad, time. attr returns hrefs as written on the page.
			IteyeItemEntity entity = new IteyeItemEntity(text(user), pic == null ? "" : pic.attr("src"),
					user == null ? "" : user.attr("href"), titleLink.text(), text(item.selectFirst("div.summary")),
					titleLink.attr("href"), text(item.selectFirst("span.view")), text(item.selectFirst("span.good")),
					text(item.selectFirst("span.bad")), text(item.selectFirst("span.time")));
			// The row's whole markup is kept beside the parsed fields.
			entity.setHtml(item.outerHtml());
			list.add(entity);
		}
		return list;
	}

	/**
	 * The article of a blog page (div.blog_content), or the whole body when the page has none.
	 */
	public static String getBlogContent(String html) {
		// Null parses as an empty document, whose body jsoup always creates.
		Document doc = Jsoup.parse(html == null ? "" : html);
		Element content = doc.selectFirst("div.blog_content");
		return content == null ? doc.body().html() : content.html();
	}

	private static String text(Element element) {
		return element == null ? "" : element.text();
	}
}
