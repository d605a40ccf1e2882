/*
 * Binds skins to grid cells inflated from item_skin, decides for each skin whether its lock icon
 * shows, and starts the download screen on a tap. Both the skin list and the unlocked ids come
 * from outside. setItems replaces the list, while skinIds is assigned directly; refresh then
 * rebinds every cell so the lock states follow the new ids.
 */
package adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.apps.roblox.skins.R;
import com.apps.roblox.skins.activity.DownloadActivity;
import com.bumptech.glide.Glide;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

import model.Skin;

import java.util.ArrayList;

/**
 * Grid of skins: thumbnail, name and a lock on skins that are neither free nor unlocked. A tap
 * opens the skin's screen with the whole list and its position.
 */
public final class SkinAdapter extends RecyclerView.Adapter<SkinAdapter.SkinHolder> {

    /**
     * Marks the screen that owns the list.
     */
    public interface CategoryListener {
    }

    public final Context context;
    public final CategoryListener listener;
    public ArrayList<Skin> skins = new ArrayList<>();
    /**
     * Ids of the skins the user has unlocked.
     */
    public ArrayList<Integer> skinIds = new ArrayList<>();

    public SkinAdapter(Context context, CategoryListener listener) {
        this.context = context;
        this.listener = listener;
    }

    /**
     * Keeps the given list itself, not a copy, so later changes to that list show after the next
     * notify.
     */
    public final void setItems(ArrayList<Skin> items) {
        skins = items;
        notifyDataSetChanged();
    }

    public final void refresh() {
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public SkinHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new SkinHolder(LayoutInflater.from(context).inflate(R.layout.item_skin, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull SkinHolder holder, int position) {
        Skin skin = skins.get(position);
        holder.skinName.setText(skin.skinName);
        Glide.with(context).load(skin.skinThumbnail).into(holder.skinThumbnail);
        // Free skins are never locked; the type is matched after trimming and ignoring case. Any
        // other skin is unlocked only when its id is in skinIds. Example: type " free " gives
        // unlocked, and type "Premium" with id 7 absent from skinIds gives locked.
        boolean locked = !skin.skinType.trim().equalsIgnoreCase("Free") && !skinIds.contains(skin.skinId);
        holder.skinLock.setVisibility(locked ? View.VISIBLE : View.GONE);
        holder.itemView.setOnClickListener(view -> {
            Intent intent = new Intent(context, DownloadActivity.class);
            intent.putExtra("skinModelArrayList", skins);
            // The position is read at tap time rather than captured at bind time, so it stays
            // right if items moved after binding. It is NO_POSITION (-1) while the adapter has no
            // position for the holder.
            intent.putExtra("position", holder.getBindingAdapterPosition());
            context.startActivity(intent);
        });
    }

    @Override
    public int getItemCount() {
        return skins.size();
    }

    public static final class SkinHolder extends RecyclerView.ViewHolder {

        public final ShapeableImageView skinThumbnail;
        public final MaterialTextView skinName;
        public final ShapeableImageView skinLock;

        public SkinHolder(View itemView) {
            super(itemView);
            skinThumbnail = itemView.findViewById(R.id.skinThumbnail);
            skinName = itemView.findViewById(R.id.skinName);
            skinLock = itemView.findViewById(R.id.skinLock);
        }
    }
}
