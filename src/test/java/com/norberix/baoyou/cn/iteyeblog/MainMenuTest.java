package com.norberix.baoyou.cn.iteyeblog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.widget.GridView;
import android.widget.ListAdapter;

import com.norberix.baoyou.cn.iteyeblog.activity.BlogFavoriteBlogFragment;
import com.norberix.baoyou.cn.iteyeblog.activity.BlogFavoriteUserFragment;
import com.norberix.baoyou.cn.iteyeblog.activity.BlogHistoryFragment;
import com.norberix.baoyou.cn.iteyeblog.activity.BlogListFragment;
import com.norberix.baoyou.cn.iteyeblog.activity.MainActivity;
import com.norberix.baoyou.cn.iteyeblog.activity.OtherFragment;
import com.norberix.baoyou.cn.iteyeblog.entity.GridEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainMenuTest extends AppTestSupport {

    @Test
    public void menuItemsInSortOrderOpenTheirPagesAndUnknownIdChangesNothing() {
        seenSlides();
        MainActivity main = launch(MainActivity.class, new Intent(Intent.ACTION_MAIN));
        GridView menu = (GridView) main.findViewById(R.id.gv_main_menu);
        ListAdapter adapter = menu.getAdapter();
        String[] names = {"首页", "收藏", "关注", "历史", "其它"};
        Class<?>[] pages = {BlogListFragment.class, BlogFavoriteBlogFragment.class,
                BlogFavoriteUserFragment.class, BlogHistoryFragment.class, OtherFragment.class};
        assertEquals(names.length, adapter.getCount());
        // Clicks go from last to first. Home is shown at launch, so every click then switches to a
        // different page.
        for (int i = names.length - 1; i >= 0; i--) {
            assertEquals(names[i], ((GridEntity) adapter.getItem(i)).getName());
            menu.performItemClick(adapter.getView(i, null, menu), i, adapter.getItemId(i));
            // The condition is already true. The call is only here to let the pending fragment
            // change run.
            idleUntil("page " + names[i], () -> true);
            assertEquals(pages[i], shown(main).getClass());
        }
        Fragment before = shown(main);
        // 0x0a matches no menu entry. The same fragment instance must stay shown.
        main.OnIteyeGridViewItemclick(new GridEntity(0x0a));
        idleUntil("nothing", () -> true);
        assertSame(before, shown(main));
    }

    private static Fragment shown(MainActivity main) {
        return main.getSupportFragmentManager().findFragmentById(R.id.fl_main_content);
    }
}
