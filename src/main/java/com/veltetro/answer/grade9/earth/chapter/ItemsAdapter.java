package com.veltetro.answer.grade9.earth.chapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import com.veltetro.answer.grade9.earth.R;

import java.util.List;

/**
 * One row per SubjectData, in list order: the page image, loaded from its URL by Picasso, with the
 * label as its content description.
 */
public class ItemsAdapter extends RecyclerView.Adapter<ItemsAdapter.ViewHolder> {

    private final Context context;
    private final List<SubjectData> subjectDataList;

    public ItemsAdapter(Context context, List<SubjectData> subjectDataList) {
        this.context = context;
        this.subjectDataList = subjectDataList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_page, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        SubjectData subjectData = subjectDataList.get(position);
        holder.image.setContentDescription(subjectData.getLabel());
        // With no network the load fails quietly and the row stays, without its image.
        Picasso.with(context).load(subjectData.getImageUrl()).into(holder.image);
    }

    @Override
    public int getItemCount() {
        return subjectDataList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        final ImageView image;

        ViewHolder(View itemView) {
            super(itemView);
            image = (ImageView) itemView;
        }
    }
}
