/*
 * Adapts a JSONArray of member objects to a list, with one list_mem_item row per element showing
 * the member's nickname and image. Count and items come straight from the array. Each element is
 * cast to JSONObject and read for usernickname and userimg strings, and Glide loads the image into
 * the row.
 */
package app.pribevex.neno.gffd;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ListMemAdapter extends BaseAdapter {

    Context context;
    JSONArray items =  new JSONArray();
    int radius = 10;

    public ListMemAdapter(Context context, JSONArray items, int radius){
        super();
        this.context = context;
        this.items = items;
        this.radius = radius;
    }

    @Override
    public int getCount() {
        return items.length();
    }

    @Override
    public Object getItem(int i) {
        try {
            // An index outside the array throws JSONException, which is turned into a null item.
            return items.get(i);
        } catch (JSONException e) {
            return null;
        }
    }

    @Override
    public long getItemId(int i) {
        // Every row reports id 0, so item ids cannot tell rows apart.
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {

        // The parent's context is used for inflation and Glide, replacing the one given to the
        // constructor.
        context = viewGroup.getContext();

        // A view handed back for reuse is refilled; only a missing one is inflated, without
        // attaching it, because the list attaches rows itself.
        if(view == null){
            view = ((LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                    .inflate(R.layout.list_mem_item, viewGroup, false);
        }

        ImageView imageView = view.findViewById(R.id.image_mem);
        TextView textView = view.findViewById(R.id.text_mem);

        try {
            // If an element is not an object or lacks a field, the cast or getString throws. The
            // empty catch then returns the row without updating it, so a reused row keeps the
            // previous member's content.
            JSONObject result = (JSONObject) items.get(i);
            textView.setText(result.getString("usernickname"));
            // Loads at 512x512 with a 10% thumbnail first and center-crops the image. The logo
            // shows while loading, on error, and for a null source.
            Glide.with(context)
                    .load(Uri.parse(result.getString("userimg")))
                    .override(512,512).thumbnail(0.1f).transform(new CenterCrop())
                    .placeholder(R.drawable.logo)
                    .error(R.drawable.logo)
                    .fallback(R.drawable.logo)
                    .into(imageView);

        } catch (JSONException e) {

        }


        return view;
    }
}
