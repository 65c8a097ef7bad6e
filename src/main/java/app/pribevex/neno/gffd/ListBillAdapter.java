/*
 * Backs a list view with a JSON array of billing records. getCount and getItem read straight from
 * the array. getView inflates list_bill_item only when no recycled row is passed in, then fills
 * its three text views from the object at that position. The array is kept by reference, so later
 * changes to it appear only after notifyDataSetChanged() is called on the adapter.
 */
package app.pribevex.neno.gffd;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 결제정보 목록 어댑터. 각 행(list_bill_item)에 "billdate", "billitem", "billtype" 을 표시한다.
 */
public class ListBillAdapter extends BaseAdapter {

    Context context;
    JSONArray items = new JSONArray();

    public ListBillAdapter(Context context, JSONArray items) {
        super();
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.length();
    }

    @Override
    public Object getItem(int i) {
        try {
            // An out-of-range position makes JSONArray.get throw JSONException, which is turned
            // into null here.
            return items.get(i);
        } catch (JSONException e) {
            return null;
        }
    }

    @Override
    public long getItemId(int i) {
        // Every row reports id 0, so row ids cannot tell records apart.
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {

        context = viewGroup.getContext();

        // A recycled row already has its children, so inflating only when view is null avoids
        // building a new layout on every scroll. Passing false keeps the parent from attaching the
        // row itself.
        if (view == null) {
            view = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                    .inflate(R.layout.list_bill_item, viewGroup, false);
        }

        TextView bill_date = view.findViewById(R.id.bill_date);
        TextView bill_item = view.findViewById(R.id.bill_item);
        TextView bill_type = view.findViewById(R.id.bill_type);

        // Fields are set in order. If a key is missing, getString throws and the catch swallows
        // it, so the text views after it keep whatever the recycled row showed before.
        try {
            JSONObject result = (JSONObject) items.get(i);
            bill_date.setText(result.getString("billdate"));
            bill_item.setText(result.getString("billitem"));
            bill_type.setText(result.getString("billtype"));
        } catch (JSONException e) {

        }

        return view;
    }
}
