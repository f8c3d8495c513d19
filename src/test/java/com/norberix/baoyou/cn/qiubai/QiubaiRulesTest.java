package com.norberix.baoyou.cn.qiubai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import com.norberix.baoyou.cn.qiubai.entity.QiubaiEnitity;
import com.norberix.baoyou.cn.qiubai.request.event.factory.QiubaiDbEventFactory;
import com.norberix.baoyou.cn.qiubai.request.event.factory.QiubaiStringHttpEventFactory;

import org.json.JSONObject;
import org.junit.Test;

public class QiubaiRulesTest {

    private static JSONObject item(String format) throws Exception {
        return new JSONObject("{\"format\":\"" + format + "\",\"published_at\":1764550180000,"
                + "\"user\":{\"thumb\":\"//u/1.png\",\"login\":\"老王\",\"age\":21,\"gender\":\"F\"},"
                + "\"content\":\"笑话\",\"comments_count\":3,\"share_count\":3,\"votes\":{\"up\":13,\"down\":3},"
                + "\"pic_loc\":\"//v/1-pic.png\",\"high_loc\":\"//v/1.mp4\",\"low_loc\":\"//v/1-low.mp4\"}");
    }

    private static QiubaiEnitity formate(JSONObject json) {
        return new QiubaiEnitity().formate(json.toString());
    }

    @Test
    public void bothFactoriesRouteEachCategoryToItsOwnEventAndNoneForAnUnknownCode() {
        for (int code = 0x01; code <= 0x06; code++) {
            assertEquals(code, QiubaiDbEventFactory.getQiubaiDbEvent(code).category);
            assertEquals(code, QiubaiStringHttpEventFactory.getQiubaiStringHttpEvent(code).category);
        }
        assertNull(QiubaiDbEventFactory.getQiubaiDbEvent(0x07));
        assertNull(QiubaiStringHttpEventFactory.getQiubaiStringHttpEvent(0x07));
    }

    @Test
    public void formateRejectsAnItemMissingARequiredKeyButNotType() throws Exception {
        for (String key : new String[] {"format", "published_at", "user", "content", "comments_count",
                "share_count", "votes"}) {
            JSONObject json = item("word");
            json.remove(key);
            assertNull(key, formate(json));
        }
        JSONObject json = item("word");
        json.getJSONObject("user").remove("gender");
        assertNull(formate(json));
        json = item("word");
        json.getJSONObject("votes").remove("up");
        assertNull(formate(json));
        QiubaiEnitity entity = formate(item("word"));
        assertNull(entity.getType());
        assertEquals(13, entity.getVotesUp());
        assertEquals("joke", formate(item("word").put("type", "joke")).getType());
    }

    @Test
    public void formateReadsThePictureKeysOfItsFormat() throws Exception {
        QiubaiEnitity video = formate(item("video"));
        assertEquals("//v/1-pic.png", video.getPicLoc());
        assertEquals("//v/1.mp4", video.getHighLoc());
        assertEquals("//v/1-low.mp4", video.getLowLoc());
        JSONObject json = item("video");
        json.remove("pic_loc");
        assertNull(formate(json));

        json = item("image");
        json.remove("pic_loc");
        QiubaiEnitity image = formate(json);
        assertNull(image.getPicLoc());
        assertEquals("//v/1.mp4", image.getHighLoc());
        json.remove("low_loc");
        assertNull(formate(json));

        json = item("word");
        json.remove("high_loc");
        json.remove("low_loc");
        assertNotNull(formate(json));
        assertNull(formate(item("word")).getHighLoc());
    }
}
