/*
 * Shows a list of string maps as rows of the row_manage_visitor layout, one row per map. Each
 * row's TextViews are looked up once when its ViewHolder is made and then refilled on every bind,
 * so a row that scrolls off can be reused for any other map in the list.
 */
package sketch.findusonwebdev.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.HashMap;

import sketch.findusonwebdev.R;

/**
 * One row per team member, each map holding the fields that Manage_My_Team reads from the reply.
 */
public class Adapter_manage_visitor extends RecyclerView.Adapter<Adapter_manage_visitor.ViewHolder> {
    /**
     * KEYS and VIEWS are matched by index, so both arrays must keep the same length and order: the
     * value under KEYS[i] goes into the view VIEWS[i]. For example, index 4 puts the "status"
     * value into R.id.status.
     */
    private static final String[] KEYS = {"name", "batch_number", "date", "business", "status", "phone", "position", "email"};
    private static final int[] VIEWS = {R.id.name, R.id.batch_number, R.id.date, R.id.business, R.id.status, R.id.phone, R.id.position, R.id.email};
    Context context;
    ArrayList<HashMap<String, String>> list;

    public Adapter_manage_visitor(Context context, ArrayList<HashMap<String, String>> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.row_manage_visitor, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        for (int i = 0; i < KEYS.length; i++) {
            holder.fields[i].setText(list.get(position).get(KEYS[i]));
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView[] fields = new TextView[VIEWS.length];

        ViewHolder(View itemView) {
            super(itemView);
            for (int i = 0; i < VIEWS.length; i++) {
                fields[i] = itemView.findViewById(VIEWS[i]);
            }
        }
    }
}
