/*
 * Builds one row per Category: its name, plus a nested two-column grid that shows the category's
 * units through OverviewUnitAdapter. The outer list is held by reference and a null list shows no
 * rows.
 */
package id.fensalin.pdmlontar;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;

public class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.CategoryViewHolder> {
    private ArrayList<Category> categoryArrayList;
    private Context context;

    /**
     * Takes the context first and the list second, the reverse of AWDetailAdapter's constructor.
     */
    public CategoryAdapter(Context context, ArrayList<Category> arrayList) {
        this.categoryArrayList = arrayList;
        this.context = context;
    }

    @NonNull
    @Override
    public CategoryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_category, parent, false);
        return new CategoryViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull CategoryViewHolder holder, int position) {
        holder.textView.setText(categoryArrayList.get(position).getName());

        // Rows are recycled across categories, so each bind sets a new grid layout manager and
        // adapter, making the inner grid show this category's units rather than the previous ones.
        ArrayList<Unit> units = categoryArrayList.get(position).getUnits();
        RecyclerView recyclerView = holder.recyclerView;
        recyclerView.setLayoutManager(new GridLayoutManager(context, 2));
        recyclerView.setAdapter(new OverviewUnitAdapter(units));
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return categoryArrayList != null ? categoryArrayList.size() : 0;
    }

    public class CategoryViewHolder extends RecyclerView.ViewHolder {

        TextView textView;
        RecyclerView recyclerView;

        /**
         * Both views are looked up once when the row is inflated, then reused on every bind.
         */
        public CategoryViewHolder(@NonNull View itemView) {
            super(itemView);

            textView = itemView.findViewById(R.id.categoryName);
            recyclerView = itemView.findViewById(R.id.rvUnit);
        }
    }
}
