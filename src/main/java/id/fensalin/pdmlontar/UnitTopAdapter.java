/*
 * Binds a list of units to rows that each show the unit's name above a nested list.
 * onBindViewHolder turns the unit's detail map into a list of Top5 items, sorts it and hands it to
 * a fresh Top5Adapter. Each row gets its own layout manager and adapter every time it is bound.
 */
package id.fensalin.pdmlontar;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Map;

public class UnitTopAdapter extends RecyclerView.Adapter<UnitTopAdapter.UnitViewHolder>{

    /**
     * Held by reference, not copied; a null list gives zero rows.
     */
    private ArrayList<UnitTop5> unitTop5ArrayList;
    private Context context;

    @NonNull
    @Override
    public UnitViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_unit_top, parent, false);
        return new UnitViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull UnitViewHolder holder, int position) {

        // The position indexes this list directly, so it must stay in step with what the adapter
        // last reported.
        holder.name.setText(unitTop5ArrayList.get(position).getNama());

        // A recycled holder is given a new layout manager and adapter, so no state from its
        // previous unit carries over.
        LinearLayoutManager manager = new LinearLayoutManager(context);
        holder.recyclerView.setLayoutManager(manager);

        ArrayList<Top5> temp = new ArrayList<>();
        for (Map.Entry<String, Top5> x: unitTop5ArrayList.get(position).getDetail().entrySet()) {
            Top5 item = x.getValue();
            // Writes the map key into the value object itself, changing the instance held in the
            // map, so the key travels with the item into the nested list.
            item.setKey(x.getKey());
            temp.add(item);
        }
        // Order entries by their number
        Collections.sort(temp, new Comparator<Top5>() {
            @Override
            public int compare(Top5 x, Top5 y) {
                // Ascending by number; Collections.sort is stable, so equal numbers keep the map's
                // iteration order.
                return ((Integer) x.getNo()).compareTo(((Integer) y.getNo()));
            }
        });

        Log.i("Unit Top", unitTop5ArrayList.get(position).getDetail().toString());

        Top5Adapter adapter = new Top5Adapter(temp, context);

        holder.recyclerView.setAdapter(adapter);

    }

    @Override
    public int getItemCount() {
        return (unitTop5ArrayList != null) ? unitTop5ArrayList.size() : 0;
    }

    public class UnitViewHolder extends RecyclerView.ViewHolder {
        RecyclerView recyclerView;
        TextView name;

        public UnitViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.unitNameTop);
            recyclerView = itemView.findViewById(R.id.rvTopTop);
        }
    }

    public UnitTopAdapter(ArrayList<UnitTop5> unit, Context context) {
        this.unitTop5ArrayList = unit;
        this.context = context;
    }

}
