/*
 * Binds Top5 objects to row_detail_top cards: the title is the entry's stored number and
 * equipment, the subtitle its technology. Tapping a card opens an AlertDialog built from the
 * Context given to the constructor. The dialog shows the getAnalisa, getRekomendasi and getCatatan
 * texts captured when the row was bound.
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

import java.util.ArrayList;

public class Top5Adapter extends RecyclerView.Adapter<Top5Adapter.Top5ViewHolder> {

    ArrayList<Top5> top5ArrayList;
    Context context;

    public Top5Adapter(ArrayList<Top5> top5ArrayList, Context context) {
        this.top5ArrayList = top5ArrayList;
        this.context = context;
    }

    @NonNull
    @Override
    public Top5ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {

        View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.row_detail_top, viewGroup, false);

        return new Top5ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull Top5ViewHolder top5ViewHolder, final int position) {

        // The number comes from getNo, not from the position, so row order does not change it; No
        // 3 with equipment "Pump" gives "3. Pump".
        String num = String.valueOf(top5ArrayList.get(position).getNo());
        String equipment = top5ArrayList.get(position).getEquipment();

        String txtEquipmen = num + ". " + equipment;
        top5ViewHolder.txtEquipment.setText(txtEquipmen);

        String teknologi = top5ArrayList.get(position).getTeknologi();
        top5ViewHolder.txtTeknologi.setText(teknologi);

        // Copied into final locals so the click listener below sees this row's values; in the
        // dialog each fixed label is followed by its value on its own line.
        final String catatan = top5ArrayList.get(position).getCatatan();
        final String analisa = top5ArrayList.get(position).getAnalisa();
        final String rekomendasi = top5ArrayList.get(position).getRekomendasi();

        top5ViewHolder.cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // AlertDialog needs a context that can host a window, such as an Activity, and the
                // stored context is the one used here.
                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                builder.setMessage("Analisa: "+"\n"+analisa+"\n\nRekomendasi : \n"+rekomendasi+"\n\nCatatan : \n"+catatan);
                builder.create().show();

            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list reports no rows.
        if(top5ArrayList != null ){
            return top5ArrayList.size();
        }
        else
            return 0;
    }

    public class Top5ViewHolder extends RecyclerView.ViewHolder {

        TextView txtEquipment;
        TextView txtTeknologi;

        CardView cardView;

        public Top5ViewHolder(@NonNull View itemView) {
            super(itemView);

            txtEquipment = itemView.findViewById(R.id.txtEquipmentTop);
            txtTeknologi = itemView.findViewById(R.id.txtTeknologiTop);

            cardView = itemView.findViewById(R.id.cvDetailTop);
        }
    }
}
