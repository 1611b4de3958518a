/*
 * Binds a list of Detail records to rows of the row_detailaw layout, showing assets, week,
 * description and a judgement whose text colour depends on its code. Tapping a row's card opens a
 * dialog with the record's condition, recommendation and note. The list is held by reference and
 * read on every bind, so filterList swaps in a new list and redraws every row; DetailActivity
 * calls it with each search result.
 */
package id.fensalin.pdmlontar;

import android.app.AlertDialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;

public class AWDetailAdapter extends RecyclerView.Adapter<AWDetailAdapter.DetailViewHolder> {

    private ArrayList<Detail> dataList;
    private Context context;

    public AWDetailAdapter(ArrayList<Detail> dataList, Context context) {
        this.dataList = dataList;
        this.context = context;
    }

    @NonNull
    @Override
    public DetailViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false lets the row take its layout params from the
        // RecyclerView without being added to it twice.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_detailaw, parent, false);
        return new DetailViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull DetailViewHolder holder, int position) {

        SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");

        holder.txtAssets.setText(dataList.get(position).getAssets());
        holder.txtWeek.setText("Week : " + dataList.get(position).getWeek());
        holder.txtDescription.setText(dataList.get(position).getDescription());
        // Only "H", "K" and "M" change the text colour; any other code leaves whatever colour the
        // view already has from an earlier bind.
        String judgement = dataList.get(position).getJudgement();
        holder.txtJudgement.setText("Judgement : " + judgement);
        if (judgement.equals("H")) {
            holder.txtJudgement.setTextColor(context.getResources().getColor(R.color.Normal));
        } else if (judgement.equals("K")) {
            holder.txtJudgement.setTextColor(context.getResources().getColor(R.color.Warning));
        } else if (judgement.equals("M")) {
            holder.txtJudgement.setTextColor(context.getResources().getColor(R.color.Danger));
        }

        // A null value becomes "-", so the dialog prints a dash under that heading instead of the
        // word null.
        String recomendation = dataList.get(position).getRecomendation() == null ? "-" : dataList.get(position).getRecomendation();
        String condition = dataList.get(position).getCondition() == null ? "-" : dataList.get(position).getCondition();
        String keterangan = dataList.get(position).getKeterangan() == null ? "-" : dataList.get(position).getKeterangan();

        // The listener captures the three strings read at bind time, and a later bind of the same
        // holder replaces it, so a tap always shows the record currently bound to that card.
        holder.cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AlertDialog.Builder dialog = new AlertDialog.Builder(context);
                dialog.setMessage("Current Condition: \n" + condition + "\n\nRecomendation : \n" + recomendation + "\n\nNote : \n" + keterangan);
                dialog.create().show();
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list reports zero rows, so the RecyclerView draws nothing instead of failing.
        return dataList != null ? dataList.size() : 0;
    }

    /**
     * Views are looked up once per inflated row, so binding only sets text and colours.
     */
    public class DetailViewHolder extends RecyclerView.ViewHolder {

        private TextView txtAssets, txtWeek, txtDescription, txtJudgement, txtNilai;
        CardView cardView;

        public DetailViewHolder(@NonNull View itemView) {
            super(itemView);
            cardView = itemView.findViewById(R.id.cvDetailAW);
            txtAssets = itemView.findViewById(R.id.txtAssets);
            txtWeek = itemView.findViewById(R.id.txtWeek);
            txtDescription = itemView.findViewById(R.id.txtDescription);
            txtJudgement = itemView.findViewById(R.id.txtJudgement);
        }
    }

    /**
     * Replaces the list reference and redraws all rows without per-item animations; the caller
     * keeps its own full list.
     */
    public void filterList(ArrayList<Detail> filteredList) {
        dataList = filteredList;
        notifyDataSetChanged();
    }
}
