/*
 * Backs a RecyclerView image slider from a list of SliderItem entries. onCreateViewHolder inflates
 * a slide layout and keeps its ImageView. onBindViewHolder has Glide load the item's image into
 * that view and sets a click handler that passes the stored context to myprefrence.openCustomAd.
 */
package app.slider;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.sellaria.mplivgamesforyou.MixActivity.myprefrence;
import com.sosomodgmeospfasalkdfjaddfi.adfadadfiooosopspspp.R;

import java.util.List;

public class SliderAdapter extends RecyclerView.Adapter<SliderAdapter.SliderViewHolder> {

    private List<SliderItem> items;
    Context context;

    public SliderAdapter(List<SliderItem> sliderItems,Context context) {
        this.items = sliderItems;
        this.context=context;
    }

    @Override
    public int getItemCount() {
        // The list is held by reference, so changes to it show on screen only after the adapter is
        // notified.
        return items.size();
    }

    @Override
    public void onBindViewHolder(SliderViewHolder holder,@SuppressLint("RecyclerView") int position) {
        Glide.with(context).load(items.get(position).getImage())
                .into(holder.imageView);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myprefrence.openCustomAd(context);
            }
        });
    }

    @Override
    public SliderViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_slider_kajdfooaifoiauio, parent, false);
        return new SliderViewHolder(view);
    }

    public class SliderViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;
        public SliderViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.im_slider);
        }
    }

    private float scale = 1.0f;

}
