/*
 * A tab page of the main screen. It slices the static MainActivity.quotes array when its activity
 * is created, so it shows the array's order at that moment. A tapped row starts FinalActivity with
 * the slice and the row index.
 */
package emotional.status.english;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.ListFragment;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.util.Arrays;

/**
 * A tab page of MainActivity: page 0 lists the first half of MainActivity.quotes, page 1 the rest,
 * in the array's current order. A tapped row opens FinalActivity at that quote.
 */
public class QuotesFragment extends ListFragment {
    /**
     * Bundle key that newInstance writes and onActivityCreated reads.
     */
    private static final String ARG_PAGE = "page";
    /**
     * Kept so that a click sends exactly the slice the list shows.
     */
    private String[] pageQuotes;

    public static QuotesFragment newInstance(int page) {
        QuotesFragment fragment = new QuotesFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_PAGE, page);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Integer division gives the odd entry to the second page: with 7 quotes, half is 3, so
        // page 0 gets indices 0 to 2 and page 1 gets 3 to 6.
        int half = MainActivity.quotes.length / 2;
        // Any page number other than 0 gets the second half.
        pageQuotes = getArguments().getInt(ARG_PAGE) == 0
                ? Arrays.copyOfRange(MainActivity.quotes, 0, half)
                : Arrays.copyOfRange(MainActivity.quotes, half, MainActivity.quotes.length);
        setListAdapter(new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_1, pageQuotes));
    }

    @Override
    public void onListItemClick(ListView l, View v, int position, long id) {
        Intent intent = new Intent(getActivity(), FinalActivity.class);
        // The position counts from the start of this slice, not of MainActivity.quotes, so
        // FinalActivity receives the slice along with it.
        intent.putExtra("data", pageQuotes);
        intent.putExtra("currentPos", position);
        startActivity(intent);
    }
}
