/*
 * Lists Detail records in row_detailohrp rows that show the equipment, PDM marking, note and
 * running hour. Unlike DetailAdapter, it has no filtering, level colouring or click dialog.
 */
package id.fensalin.pdmlontar;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;

public class OHRPDetailAdapter extends RecyclerView.Adapter<OHRPDetailAdapter.DetailViewHolder> {

    private ArrayList<Detail> dataList;
    private Context context;

    public OHRPDetailAdapter(ArrayList<Detail> dataList, Context context) {
        this.dataList = dataList;
        this.context = context;
    }

    @Override
    public DetailViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_detailohrp, parent, false);
        return new DetailViewHolder(view);
    }

    @Override
    public void onBindViewHolder(DetailViewHolder holder, final int position) {
        holder.txtEquipment.setText(dataList.get(position).getEquipment());
        holder.txtMarking.setText("Marking PDM : " + dataList.get(position).getMarking());
        holder.txtKeterangan.setText("Catatan : " + dataList.get(position).getKeterangan());
        holder.txtRunningHour.setText("Running Hour : " + dataList.get(position).getRunning_hour());
    }

    @Override
    public int getItemCount() {
        return dataList != null ? dataList.size() : 0;
    }

    /**
     * Finds the row's four text views once, when the row is inflated, so that binding reuses them.
     */
    public class DetailViewHolder extends RecyclerView.ViewHolder {
        private TextView txtEquipment, txtMarking, txtKeterangan, txtRunningHour;

        public DetailViewHolder(View view) {
            super(view);
            txtEquipment = view.findViewById(R.id.txtEquipment);
            txtMarking = view.findViewById(R.id.txtMarking);
            txtKeterangan = view.findViewById(R.id.txtKeterangan);
            txtRunningHour = view.findViewById(R.id.txtRunningHour);
        }
    }
}
