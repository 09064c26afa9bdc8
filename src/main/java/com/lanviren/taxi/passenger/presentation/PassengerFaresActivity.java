/*
 * Displays the sections a SectionedInfoPresenter holds without copying them. Each time the list
 * draws, the adapter asks the presenter for counts, view types and row contents, and hands it
 * small wrappers over the row views to fill in. The presenter signals changes through insertRange,
 * updateItems and deleteRange, which all just redraw the list. Taps on rows, not headers, go back
 * to the presenter as an ItemPosition.
 */
package com.lanviren.taxi.passenger.presentation;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.lanviren.taxi.android.presentation.ProcessorActivity;

import java.util.List;

import unnamed.InfoHeaderView;
import unnamed.InfoItemView;
import unnamed.InfoViewType;
import unnamed.ItemPosition;
import unnamed.ItemRange;
import unnamed.LayoutIds;
import unnamed.PassengerNavigator;
import unnamed.PassengerState;
import unnamed.SectionedInfoPresenter;
import unnamed.SectionedInfoView;
import unnamed.ViewIds;

/**
 * The fares page: one section per tariff, its header (company, service class) over its rows of
 * fees and options; tapping a checked row opens or closes what is under it.
 */
public class PassengerFaresActivity extends ProcessorActivity<PassengerState, PassengerNavigator, SectionedInfoPresenter>
        implements SectionedInfoView
{
    private final RowsAdapter adapter = new RowsAdapter();

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.fares);
        ListView list = (ListView) findViewById(ViewIds.fares_recycler);
        list.setAdapter(adapter);
        // Header rows come back with row -1 and are not reported.
        list.setOnItemClickListener((parent, view, position, id) -> {
            ItemPosition row = adapter.positionAt(position);
            if (row.row >= 0)
            {
                getCallback().onInfoViewClicked(row);
            }
        });
    }

    @Override
    public void onBackPressed()
    {
        if (hasCallback())
        {
            getCallback().onCloseClicked();
        }
        else
        {
            super.onBackPressed();
        }
    }

    @Override
    public void insertRange(ItemRange itemRange)
    {
        // The range is not used: the adapter reads everything live from the presenter, so a full
        // redraw shows the change.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void updateItems(List<ItemPosition> positions)
    {
        // The positions are ignored too; every visible row is bound again.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void deleteRange(ItemRange itemRange)
    {
        adapter.notifyDataSetChanged();
    }

    /**
     * Each section shows as its header, at row -1, then its rows.
     */
    private final class RowsAdapter extends BaseAdapter
    {
        /**
         * Walks the sections, each taking its size plus one header slot. Example: sizes 2 and 3
         * give 7 rows; position 2 is section 0 row 1, position 3 is section 1's header (row -1),
         * position 6 is section 1 row 2. A position past the end throws.
         */
        ItemPosition positionAt(int position)
        {
            SectionedInfoPresenter presenter = getCallback();
            int sections = presenter.getSectionCount();
            for (int section = 0; section < sections; section++)
            {
                int size = presenter.getSectionSize(section);
                if (position <= size)
                {
                    return new ItemPosition(section, position - 1);
                }
                position -= size + 1;
            }
            throw new IndexOutOfBoundsException();
        }

        @Override
        public int getCount()
        {
            // Without a processor the list is empty, so positionAt, which needs one, is never
            // reached.
            if (!hasCallback())
            {
                return 0;
            }
            int count = 0;
            for (int section = 0; section < getCallback().getSectionCount(); section++)
            {
                // Plus one for each section's header, matching positionAt's walk.
                count += getCallback().getSectionSize(section) + 1;
            }
            return count;
        }

        @Override
        public Object getItem(int position)
        {
            return positionAt(position);
        }

        @Override
        public long getItemId(int position)
        {
            // The flat position; ids are not stable across changes.
            return position;
        }

        @Override
        public int getViewTypeCount()
        {
            // One slot per InfoViewType, so any ordinal from getItemViewType falls inside the
            // range ListView expects.
            return InfoViewType.values().length;
        }

        @Override
        public int getItemViewType(int position)
        {
            return typeAt(positionAt(position)).ordinal();
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent)
        {
            ItemPosition row = positionAt(position);
            InfoViewType type = typeAt(row);
            // The layout follows the row's type; ListView passes a recycled convertView only for a
            // row of the same type, so it already has the right layout.
            int layout = type == InfoViewType.HEADER ? LayoutIds.fares_header_view
                    : type == InfoViewType.SUB_INFO ? LayoutIds.fares_sub_info_view : LayoutIds.fares_info_view;
            View view = convertView != null ? convertView : LayoutInflater.from(parent.getContext()).inflate(layout, parent, false);
            if (type == InfoViewType.HEADER)
            {
                // Fresh wrappers on each bind; the presenter fills the row through them.
                getCallback().initHeaderView(row.section, new HeaderRow(view));
            }
            else
            {
                getCallback().initInfoView(row, new InfoRow(view, type == InfoViewType.SUB_INFO));
            }
            return view;
        }

        private InfoViewType typeAt(ItemPosition row)
        {
            // Headers are known by position alone; for other rows the presenter gives the type.
            return row.row < 0 ? InfoViewType.HEADER : getCallback().getViewType(row);
        }
    }

    private static final class HeaderRow implements InfoHeaderView
    {
        private final View view;

        HeaderRow(View view)
        {
            this.view = view;
        }

        @Override
        public void setTitleAndValue(String title, String value)
        {
            ((TextView) view.findViewById(ViewIds.fares_header_view_vehicle_class_name)).setText(title);
            TextView subName = (TextView) view.findViewById(ViewIds.fares_header_view_vehicle_class_sub_name);
            subName.setText(value);
            // A null value hides the sub name rather than leaving an empty line.
            subName.setVisibility(value == null ? View.GONE : View.VISIBLE);
        }

        @Override
        public void setTitle(String text)
        {
            ((TextView) view.findViewById(ViewIds.fares_header_view_company_name)).setText(text);
        }
    }

    /**
     * An INFO row shows its title, subtitle, detail and, for a row that opens, its state; a
     * SUB_INFO row its title and subtitle, or a spinner while it has neither.
     */
    private static final class InfoRow implements InfoItemView
    {
        private final View view;
        private final boolean sub;
        private final TextView title;
        private final TextView info;

        InfoRow(View view, boolean sub)
        {
            this.view = view;
            this.sub = sub;
            // Each kind has its own ids; info is the second line, which setSubtitle writes on both
            // kinds.
            title = (TextView) view.findViewById(sub ? ViewIds.fares_sub_info_view_title : ViewIds.fares_info_view_title);
            info = (TextView) view.findViewById(sub ? ViewIds.fares_sub_info_view_info : ViewIds.fares_info_view_sub_title);
        }

        @Override
        public void setOptionalFlag(Boolean optionFlag)
        {
            // null clears the marker, true shows "-" and false "+"; SUB_INFO rows have no marker
            // view.
            if (!sub)
            {
                ((TextView) view.findViewById(ViewIds.fares_info_view_arrow)).setText(optionFlag == null ? null : optionFlag ? "-" : "+");
            }
        }

        @Override
        public void setTitle(String text)
        {
            title.setText(text);
            if (sub)
            {
                // The spinner shows while the title is null and hides once a title is set.
                view.findViewById(ViewIds.fares_sub_info_view_progress).setVisibility(text == null ? View.VISIBLE : View.GONE);
            }
        }

        @Override
        public void setBold(boolean bold)
        {
            title.setTypeface(null, bold ? Typeface.BOLD : Typeface.NORMAL);
        }

        @Override
        public void setDetail(String text)
        {
            // SUB_INFO rows have no detail view, so the detail is dropped for them.
            if (!sub)
            {
                ((TextView) view.findViewById(ViewIds.fares_info_view_info)).setText(text);
            }
        }

        @Override
        public void setChecked(boolean checked)
        {
            // An unchecked row is drawn disabled; the whole row view, not only its text, takes the
            // state.
            view.setEnabled(checked);
        }

        @Override
        public void setSubtitle(String text)
        {
            info.setText(text);
        }
    }
}
