/*
 * Shows a list of Detail records as cards in a RecyclerView, one row_detail card per record.
 * onCreateViewHolder inflates the card and DetailViewHolder finds its views once; onBindViewHolder
 * then fills them from the record at that position, colours the level text by its letter, and
 * attaches a click handler that opens a dialog with the record's analysis, recommendation and
 * note. The adapter keeps only a reference to the list, and filterList can swap in another list,
 * after which every row is redrawn.
 */
package id.fensalin.pdmlontar;

import android.app.AlertDialog;
import android.content.Context;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;

public class DetailAdapter extends RecyclerView.Adapter<DetailAdapter.DetailViewHolder> {

    /**
     * Backing list read on every bind; null is allowed and gives an empty list, because
     * getItemCount then returns 0.
     */
    private ArrayList<Detail> dataList;
    /**
     * Used to read colour resources and to build the dialog shown when a card is tapped.
     */
    private Context context;

    public DetailAdapter(ArrayList<Detail> dataList,Context context) {
        this.dataList = dataList;
        this.context = context;
    }

    @Override
    public DetailViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_detail, parent, false);
        return new DetailViewHolder(view);
    }

    @Override
    public void onBindViewHolder(DetailViewHolder holder, final int position) {
        // Dates print as a two-digit day, a two-digit month and a four-digit year, separated by
        // slashes; getTanggal must return something SimpleDateFormat.format accepts, such as a
        // Date.
        SimpleDateFormat tanggal = new SimpleDateFormat("dd/MM/yyyy");
        holder.txtEquipment.setText(dataList.get(position).getEquipment());
        String nilai = dataList.get(position).getNilai();
        holder.txtNilai.setText("Nilai : "+ nilai);
        holder.txtTanggal.setText(tanggal.format(dataList.get(position).getTanggal()));
        holder.txtTitikUkur.setText(dataList.get(position).getTitik_ukur());
        String level = dataList.get(position).getLevel();
        holder.txtLevel.setText("Level : "+level);
        // A recycled row may still show another item's trend and running hour, so both are
        // cleared first. Trend text is written only when the value is non-null.
        holder.txtTrend.setText("");
        holder.txtRunningHour.setText("");
        if(dataList.get(position).getTrend() != null){
            holder.txtTrend.setText("Trend : "+dataList.get(position).getTrend());
        }
        // The running hour is shown only when it is present and is neither the text "undefined"
        // nor "0"; any other string, such as "12", gives "Running Hour : 12".
        if(dataList.get(position).getRunning_hour() != null){
            if(!dataList.get(position).getRunning_hour().equals("undefined")){
                if(!dataList.get(position).getRunning_hour().equals("0")){
                    holder.txtRunningHour.setText("Running Hour : "+dataList.get(position).getRunning_hour());
                }
            }
        }
        // Letters map to colours A to New, B to Normal, C to Warning and D to Danger; any other
        // letter leaves the text colour untouched.
        if(level.equals("A")){
            holder.txtLevel.setTextColor(context.getResources().getColor(R.color.New));
        } else if(level.equals("B")){
            holder.txtLevel.setTextColor(context.getResources().getColor(R.color.Normal));
        } else if(level.equals("C")){
            holder.txtLevel.setTextColor(context.getResources().getColor(R.color.Warning));
        } else if(level.equals("D")){
            holder.txtLevel.setTextColor(context.getResources().getColor(R.color.Danger));
        }

        // The three texts go into final locals so the listener captures this item's values at bind
        // time; each bind replaces the card's previous click listener.
        final String analisa = dataList.get(position).getAnalisa();
        final String rekomendasi = dataList.get(position).getRekomendasi();
        final String keterangan = dataList.get(position).getKeterangan();
        holder.cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                builder.setMessage("Analisa: \n"+analisa+"\n\nRekomendasi : \n"+rekomendasi+"\n\nCatatan : \n"+keterangan);
                builder.create().show();
            }
        });

    }

    @Override
    public int getItemCount() {
        return dataList != null ? dataList.size() : 0;
    }

    /**
     * Replaces the list reference with the one passed in, used as is, and tells RecyclerView that
     * every row may have changed, so all visible rows are bound again.
     */
    public void filterList(ArrayList<Detail> filtered){
        this.dataList = filtered;
                notifyDataSetChanged();
    }

    /**
     * Holds the card's views, found once when the row is created, so that binding does not search
     * the layout again; txtLevel is read from the view with id txtJudgement.
     */
    public class DetailViewHolder extends RecyclerView.ViewHolder {
        private TextView txtEquipment,txtTanggal,txtTitikUkur, txtNilai,txtLevel,txtTrend,txtRunningHour;
        CardView cardView;

        public DetailViewHolder(View view) {
            super(view);
            cardView = view.findViewById(R.id.cvDetail);
            txtEquipment = view.findViewById(R.id.txtEquipment);
            txtTanggal = view.findViewById(R.id.txtTanggal);
            txtTitikUkur = view.findViewById(R.id.txtTitikUkur);
            txtNilai = view.findViewById(R.id.txtNilai);
            txtLevel = view.findViewById(R.id.txtJudgement);
            txtTrend = view.findViewById(R.id.txtTrend);
            txtRunningHour = view.findViewById(R.id.txtRunningHour);
        }
    }
}
