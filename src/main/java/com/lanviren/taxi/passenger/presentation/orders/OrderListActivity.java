/*
 * Lists the passenger's orders in sections held by OrderListController, which owns the data; the
 * activity only asks it for counts and binds rows through it. SectionAdapter flattens the sections
 * into rows: each section is a header row followed by its item rows, and one spinner row ends the
 * list while working is set. Scrolling to the last row asks the controller for more, and the
 * controller's insert and delete notices simply redraw the whole list. Clicks on item rows are
 * turned back into a section and row before they reach the controller.
 */
package com.lanviren.taxi.passenger.presentation.orders;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.lanviren.taxi.android.presentation.ProcessorActivity;

import java.util.List;

import unnamed.ActivityFrames;
import unnamed.ItemPosition;
import unnamed.LayoutIds;
import unnamed.OrderItemView;
import unnamed.OrderListController;
import unnamed.OrderListView;
import unnamed.OrderSection;
import unnamed.OrderSectionHeaderView;
import unnamed.PassengerNavigator;
import unnamed.PassengerState;
import unnamed.ViewIds;
import unnamed.ColorIds;

/**
 * The passenger's orders: bookings to come and recent orders, each section under its header.
 * Scrolling to the end asks for more; a spinner row ends the list while a page loads.
 */
public class OrderListActivity extends ProcessorActivity<PassengerState, PassengerNavigator, OrderListController>
        implements OrderListView
{
    /**
     * Reads the controller's data on every call and keeps no copy, so every change needs
     * notifyDataSetChanged before the list shows it.
     */
    private final SectionAdapter adapter = new SectionAdapter();
    private TextView noOrders;
    /**
     * Set by the controller through setWorking; it adds the spinner row and holds back further
     * showMore calls while a page loads.
     */
    private boolean working;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        ActivityFrames.setToolbarFrame(this, LayoutIds.order_list);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        noOrders = (TextView) findViewById(ViewIds.order_list_no_orders);
        ListView list = (ListView) findViewById(ViewIds.order_list);
        list.setAdapter(adapter);
        list.setOnItemClickListener((parent, view, position, id) -> {
            ItemPosition item = adapter.positionOf(position);
            // positionOf gives null for the spinner row, so its clicks are dropped, and nothing is
            // sent when no controller is attached.
            if (item != null && hasCallback())
            {
                getCallback().onOrderClicked(item);
            }
        });
        list.setOnScrollListener(new AbsListView.OnScrollListener()
        {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState)
            {
            }

            @Override
            public void onScroll(AbsListView view, int firstVisible, int visibleCount, int totalCount)
            {
                // onScroll fires on every scroll step, so this asks for more only once the last
                // row is on screen and no page is loading; an empty list (totalCount 0) never
                // asks.
                if (totalCount > 0 && firstVisible + visibleCount >= totalCount && !working && hasCallback())
                {
                    getCallback().showMore();
                }
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        if (item.getItemId() == android.R.id.home)
        {
            // Up takes the same route as back, so the controller decides both.
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed()
    {
        if (hasCallback())
        {
            // With a controller attached, back is its to handle; only without one does the system
            // finish the screen.
            getCallback().onBackClicked();
        }
        else
        {
            super.onBackPressed();
        }
    }

    @Override
    public void insertItems(List<Integer> addedSections, List<ItemPosition> addedItems)
    {
        // The added positions are not used; the adapter recomputes every row from the controller.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void deleteItems(List<Integer> removedSections, List<ItemPosition> removedItems)
    {
        adapter.notifyDataSetChanged();
    }

    @Override
    public void setVisibleNoOrdersText(boolean showEmptyState)
    {
        noOrders.setVisibility(showEmptyState ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setWorking(boolean working)
    {
        this.working = working;
        adapter.notifyDataSetChanged();
    }

    /**
     * Lays the sections out as rows: each section's header, then its orders, and the spinner row
     * last while a page loads.
     */
    private final class SectionAdapter extends BaseAdapter
    {
        private static final int HEADER = 0;
        private static final int ITEM = 1;
        private static final int PROGRESS = 2;

        @Override
        public int getCount()
        {
            // Example: two sections of 2 and 3 orders while working give 1 + (1+2) + (1+3) = 8
            // rows, which are header 0, items 1-2, header 3, items 4-6 and spinner 7.
            int count = working ? 1 : 0;
            if (hasCallback())
            {
                OrderListController controller = getCallback();
                for (int section = 0; section < controller.getSectionCount(); section++)
                {
                    count += 1 + controller.getSectionSize(section);
                }
            }
            return count;
        }

        /**
         * The section and row of a list row; the row is -1 for a header, and null stands for the
         * spinner row.
         */
        ItemPosition positionOf(int position)
        {
            OrderListController controller = getCallback();
            for (int section = 0; section < controller.getSectionCount(); section++)
            {
                int size = controller.getSectionSize(section);
                // Within a section, position 0 is its header and 1..size are its orders, so
                // position - 1 gives -1 for the header and the order index otherwise. Trace for
                // row 4 with sizes 2 and 3: 4 > 2, so 4 - 3 = 1 lands in the second section,
                // giving (1, 0).
                if (position <= size)
                {
                    return new ItemPosition(section, position - 1);
                }
                position -= size + 1;
            }
            // Once every section is passed, only the spinner row is left.
            return null;
        }

        @Override
        public int getViewTypeCount()
        {
            // Three types make ListView recycle a view only into a row of the same kind, which
            // getView relies on when it reuses convertView.
            return 3;
        }

        @Override
        public int getItemViewType(int position)
        {
            ItemPosition item = positionOf(position);
            return item == null ? PROGRESS : item.row < 0 ? HEADER : ITEM;
        }

        @Override
        public boolean isEnabled(int position)
        {
            // Only order rows take clicks; headers and the spinner stay inert.
            return getItemViewType(position) == ITEM;
        }

        @Override
        public Object getItem(int position)
        {
            return positionOf(position);
        }

        @Override
        public long getItemId(int position)
        {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent)
        {
            int type = getItemViewType(position);
            if (convertView == null)
            {
                // A view is inflated only when none is recycled; per-type recycling guarantees
                // that a recycled view already has this row's layout.
                int layout = type == HEADER ? LayoutIds.order_list_header
                        : type == ITEM ? LayoutIds.order_list_item : LayoutIds.order_list_progress;
                convertView = LayoutInflater.from(parent.getContext()).inflate(layout, parent, false);
            }
            ItemPosition item = positionOf(position);
            if (type == HEADER)
            {
                // A new wrapper is made for every bind and looks up its text views again; the
                // controller fills it.
                getCallback().bindHeader(item.section, new HeaderRow(convertView));
            }
            else if (type == ITEM)
            {
                getCallback().bindItem(item, new OrderRow(convertView));
            }
            return convertView;
        }
    }

    private static final class HeaderRow implements OrderSectionHeaderView
    {
        private final TextView title;

        HeaderRow(View view)
        {
            title = (TextView) view.findViewById(ViewIds.order_list_header_title);
        }

        @Override
        public void setSection(OrderSection section)
        {
            // The SCHEDULE section gets one header color and every other section gets the other.
            title.setBackgroundResource(section == OrderSection.SCHEDULE
                    ? ColorIds.list_header_scheduled_orders : ColorIds.list_header_recent_orders);
        }

        @Override
        public void setTitle(String text)
        {
            title.setText(text);
        }
    }

    private static final class OrderRow implements OrderItemView
    {
        private final TextView title;
        private final TextView subtitle;

        OrderRow(View view)
        {
            title = (TextView) view.findViewById(ViewIds.order_list_item_address);
            subtitle = (TextView) view.findViewById(ViewIds.order_list_item_status);
        }

        @Override
        public void setTitle(String text)
        {
            title.setText(text);
        }

        @Override
        public void setSubtitle(String text)
        {
            subtitle.setText(text);
        }
    }
}
