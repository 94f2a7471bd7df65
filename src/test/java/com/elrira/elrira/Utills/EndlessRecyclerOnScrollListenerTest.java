/*
 * Checks that an EndlessRecyclerOnScrollListener subclass asks for the next page once each time a
 * real RecyclerView is scrolled near its end, collecting the page numbers its onLoadMore receives.
 * The Rows adapter gives fixed-height rows and a count the test can change, so the list can grow
 * after a page and shrink for a new search. Each layout-changing step is followed by idle(), which
 * runs the main looper so layout and scroll callbacks have fired before the recorded pages are
 * checked.
 */
package com.elrira.elrira.Utills;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class EndlessRecyclerOnScrollListenerTest {

    /** Rows 100 px high. */
    static class Rows extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        /**
         * Read by getItemCount; the test assigns it directly and must then call
         * notifyDataSetChanged for the list to see the new size.
         */
        int count;

        Rows(int count) {
            this.count = count;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            TextView row = new TextView(parent.getContext());
            // Fixed 100 px rows inside a 400 px window put four rows on screen, so 20 rows start
            // far from the end.
            row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 100));
            return new RecyclerView.ViewHolder(row) { };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        }

        @Override
        public int getItemCount() {
            return count;
        }
    }

    @Test
    public void asksOnceForEachNextPageNearTheEnd() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView list = new RecyclerView(activity);
        LinearLayoutManager lm = new LinearLayoutManager(activity);
        list.setLayoutManager(lm);
        Rows rows = new Rows(20);
        list.setAdapter(rows);
        List<Integer> pages = new ArrayList<>();
        list.addOnScrollListener(new EndlessRecyclerOnScrollListener(lm) {
            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                pages.add(page);
            }
        });
        // The first layout shows rows 0 to 3 of 20, which is not near the end, so no page is asked
        // yet.
        activity.setContentView(list, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 400));
        idle();
        assertEquals(Arrays.asList(), pages);

        list.scrollToPosition(19);
        idle();
        // Moving up one row and back down gives the listener a downward scroll at the end, and
        // page 2 is asked just once.
        list.scrollBy(0, -100);
        list.scrollBy(0, 100);
        assertEquals(Arrays.asList(2), pages);

        rows.count = 40;
        rows.notifyDataSetChanged();
        idle();
        // After the list grows to 40 rows, reaching row 39 asks for page 3, so the listener counts
        // on from the pages already asked.
        list.scrollToPosition(39);
        idle();
        assertEquals(Arrays.asList(2, 3), pages);

        // A new search that shrinks the list starts again from the first page.
        rows.count = 3;
        rows.notifyDataSetChanged();
        idle();
        assertEquals(Arrays.asList(2, 3, 2), pages);
    }

    /**
     * Runs every task queued on the paused main looper, including the layout passes the
     * RecyclerView posts.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
