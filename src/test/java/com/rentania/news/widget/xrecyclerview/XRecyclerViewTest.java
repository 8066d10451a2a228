/*
 * Checks the load-more guard of XRecyclerView by calling onScrollStateChanged with the idle state
 * directly instead of scrolling. A three-row adapter in a plain activity sits under a listener
 * whose two counters record each refresh and load-more callback. The single test steps through the
 * states that should allow or block a load: one already running, loadMoreComplete, setNoMore, and
 * a refresh until it completes.
 */
package com.rentania.news.widget.xrecyclerview;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class XRecyclerViewTest {

    /**
     * Counts of the listener's callbacks, raised only by the listener below and read by the
     * assertions.
     */
    private int refreshes;
    private int loads;

    @Test
    public void loadsMoreOnceAtTheEndUntilCompleteAndNeverAfterNoMore() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        XRecyclerView list = new XRecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return new RecyclerView.ViewHolder(new TextView(parent.getContext())) { };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                ((TextView) holder.itemView).setText("row " + position);
            }

            @Override
            public int getItemCount() {
                return 3;
            }
        });
        list.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                refreshes++;
            }

            @Override
            public void onLoadMore() {
                loads++;
            }
        });
        activity.setContentView(list);
        // Runs the pending layout so the list has its rows before the first idle call, which then
        // counts as reaching the end.
        shadowOf(Looper.getMainLooper()).idle();

        list.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
        // A second idle call while the first load is unfinished leaves the count at 1.
        list.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
        assertEquals("a load in progress is not asked again", 1, loads);

        // loadMoreComplete ends the running load, so the next idle call asks for another.
        list.loadMoreComplete();
        list.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
        assertEquals(2, loads);

        // setNoMore(true) blocks further loads until it is set back to false.
        list.setNoMore(true);
        list.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
        assertEquals("no more pages after setNoMore", 2, loads);

        list.setNoMore(false);
        // refresh() calls onRefresh at once, and no load starts while the refresh is running.
        list.refresh();
        assertEquals(1, refreshes);
        list.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
        assertEquals("no load while refreshing", 2, loads);
        list.refreshComplete();
        // Gives the main looper a second after refreshComplete, so anything the list posted while
        // ending the refresh has run before the next idle call asks for a load.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        list.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
        assertEquals(3, loads);
    }
}
