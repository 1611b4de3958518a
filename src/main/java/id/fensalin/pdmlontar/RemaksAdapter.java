/*
 * Binds a list of strings to row_remaks rows, prefixing each with its 1-based position; the list
 * is held by reference and the adapter only reads it.
 */
package id.fensalin.pdmlontar;

import android.support.annotation.NonNull;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;

public class RemaksAdapter extends RecyclerView.Adapter<RemaksAdapter.remaksViewHolder> {

    ArrayList<String> remaksArraylist;

    public RemaksAdapter(ArrayList<String> remaksArraylist) {
        this.remaksArraylist = remaksArraylist;
    }

    public class remaksViewHolder extends RecyclerView.ViewHolder {


        TextView textView;

        CardView cardView;

        public remaksViewHolder(@NonNull View itemView) {
            super(itemView);

            cardView = itemView.findViewById(R.id.cvRemaks);
            textView = itemView.findViewById(R.id.txtRemaks);
        }
    }

    @NonNull
    @Override
    public remaksViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {

        // attachToRoot is false because the RecyclerView adds the row itself.
        View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.row_remaks, viewGroup, false);

        return new remaksViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull remaksViewHolder remaksViewHolder, int position) {

        // Position is zero-based, so the first string shows as "1. text" and the fourth as "4.
        // text".
        String num = String.valueOf(position + 1);

        String remaks = num + ". " + remaksArraylist.get(position);
        remaksViewHolder.textView.setText(remaks);

    }

    @Override
    public int getItemCount() {
        // A null list reports no rows instead of throwing.
        if (remaksArraylist != null) {
            return remaksArraylist.size();
        } else {
            return 0;
        }
    }
}
