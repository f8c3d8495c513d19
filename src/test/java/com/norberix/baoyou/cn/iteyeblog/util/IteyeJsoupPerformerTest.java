package com.norberix.baoyou.cn.iteyeblog.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.norberix.baoyou.cn.iteyeblog.entity.IteyeItemEntity;

import org.junit.Test;

import java.util.List;

public class IteyeJsoupPerformerTest {

    @Test
    public void pageWithoutItemsGivesNoRows() {
        // A page with no items, an empty string and null all give an empty list.
        assertTrue(IteyeJsoupPerformer.getListIteyeEntity("<html><body><p>维护中</p></body></html>").isEmpty());
        assertTrue(IteyeJsoupPerformer.getListIteyeEntity("").isEmpty());
        assertTrue(IteyeJsoupPerformer.getListIteyeEntity(null).isEmpty());
    }

    @Test
    public void rowWithoutTitleLinkIsLeftOutAndOtherMissingFieldsReadEmpty() {
        // The first item has no title link and the second has a link with no href. Both are left
        // out, and only the third is read.
        String html = "<div class=\"blog_item\"><div class=\"summary\">无标题</div></div>"
                + "<div class=\"blog_item\"><h3><a>无链接</a></h3></div>"
                + "<div class=\"blog_item\"><h3><a href=\"http://blog.example/articles/9.html\">只有标题</a></h3>"
                + "<span class=\"view\">5</span></div>";
        List<IteyeItemEntity> rows = IteyeJsoupPerformer.getListIteyeEntity(html);
        assertEquals(1, rows.size());
        IteyeItemEntity row = rows.get(0);
        assertEquals("只有标题", row.getTitle());
        assertEquals("http://blog.example/articles/9.html", row.getArticleLink());
        assertEquals("5", row.getSeeNum());
        // Fields missing from the item read as empty strings, not null.
        assertEquals("", row.getUserName());
        assertEquals("", row.getUserPicLink());
        assertEquals("", row.getUserBlogLink());
        assertEquals("", row.getContent());
        assertEquals("", row.getGoodNum());
        assertEquals("", row.getInsertTime());
    }
}
