/*
 * Shows a numbered match schedule in a RecyclerView, built from three parallel string arrays.
 * RecyclerView asks getItemCount for the row count. onCreateViewHolder inflates a row and caches
 * its four TextViews in a MatchViewHolder. onBindViewHolder then fills those views from the arrays
 * at the row's position.
 */
package app.schedule;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.sosomodgmeospfasalkdfjaddfi.adfadadfiooosopspspp.R;

public class MatchScheduleAdapter extends RecyclerView.Adapter<MatchScheduleAdapter.MatchViewHolder> {

    FragmentActivity context;
    String[] matchNames;
    String[] dates;
    String[] times;

    /**
     * Arrays are kept by reference, not copied.
     */
    public MatchScheduleAdapter(FragmentActivity context, String[] matchNames, String[] dates, String[] times) {
        this.context = context;
        this.matchNames = matchNames;
        this.dates = dates;
        this.times = times;
    }

    @Override
    public int getItemCount() {
        // The count comes from matchNames alone, so dates and times must be at least as long, or
        // binding throws ArrayIndexOutOfBoundsException.
        return matchNames.length;
    }

    @Override
    public void onBindViewHolder(MatchViewHolder holder, int position) {
        // The serial number is one-based: position 0 shows "1" and position 4 shows "5".
        holder.srNoText.setText(String.valueOf(position+1));
        holder.matchText.setText(matchNames[position]);
        holder.dateText.setText(dates[position]);
        holder.timeText.setText(times[position]);
    }

    @Override
    public MatchViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself. The parent is still
        // passed so that the row's layout params are built for it.
        View view = LayoutInflater.from(context).inflate(R.layout.item_match_sedule_layout, parent, false);
        return new MatchViewHolder(view);
    }

    public class MatchViewHolder extends RecyclerView.ViewHolder {
        TextView srNoText,matchText,dateText,timeText;
        public MatchViewHolder(View itemView) {
            super(itemView);

            srNoText=itemView.findViewById(R.id.tv_srno);
            matchText=itemView.findViewById(R.id.tv_match);
            dateText=itemView.findViewById(R.id.tv_date);
            timeText=itemView.findViewById(R.id.tv_time);
        }
    }
}
