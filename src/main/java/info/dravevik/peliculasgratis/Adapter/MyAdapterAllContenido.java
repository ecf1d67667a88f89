/*
 * Shows ArrayId items as cards with poster, title and year, and narrows them by a search text that
 * matches either category or title. Binding reads mData, while the filter always searches the
 * construction-time copy and writes its result back into mData before refreshing every row.
 * Tapping a card copies the item at that row's position into static Constant fields and starts
 * DownActivity.
 */
package info.dravevik.peliculasgratis.Adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;

import info.dravevik.peliculasgratis.Array.ArrayId;
import info.dravevik.peliculasgratis.Constant;
import info.dravevik.peliculasgratis.DownActivity;
import info.dravevik.peliculasgratis.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists ArrayId items with title search; mData is what is shown and is replaced by each filter
 * result, while mDataSearch keeps the full set.
 */
public class MyAdapterAllContenido extends RecyclerView.Adapter<MyAdapterAllContenido.MyViewHolder> implements Filterable {

    private Context mContext;
    private int resource;
    private ArrayList<ArrayId> mData;
    private ArrayList<ArrayId> mDataSearch;
    private int position;
    private Context _Con = null;
    private MyViewHolder holder;

    /**
     * mData is the caller's list and is cleared and refilled by filtering, so the caller sees
     * those changes; mDataSearch is a snapshot taken here and never refreshed, so items added later
     * are never searchable.
     */
    public MyAdapterAllContenido(Context mContext, ArrayList<ArrayId> mData) {
        this.mContext = mContext;
        this.mData = mData;
        mDataSearch = new ArrayList<>(mData);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View mView = LayoutInflater.from(mContext).inflate(R.layout.cardveiw_item_book, parent, false);
        final MyViewHolder viewHolder = new MyViewHolder(mView);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        this.holder = holder;
        this.position = position;
        // The title goes to book_title_id2 and the year to book_title_id, following how
        // MyViewHolder wires its two text fields.
        holder.tv_book_title.setText(mData.get(position).getTitle());
        holder.tv_book_title2.setText(mData.get(position).getAño());

        holder.cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No extras are added; the item is passed through Constant's static fields, all
                // assigned before startActivity, so the latest tap wins.
                Intent intent = new Intent(mContext, DownActivity.class);
                // Reads mData when clicked, not when bound, using the position captured at bind
                // time; after each filter, notifyDataSetChanged rebinds rows so the captured
                // position matches the current list.
                Constant.Id = mData.get(position).getId();
                Constant.Image = mData.get(position).getImage();
                Constant.ImagePortada = mData.get(position).getImagenPortada();
                Constant.Title = mData.get(position).getTitle();
                Constant.Descripcion = mData.get(position).getDescription();
                Constant.Opcion1 = mData.get(position).getOpcion1();
                Constant.Opcion2 = mData.get(position).getOpcion2();
                Constant.Opcion3 = mData.get(position).getOpcion3();
                Constant.urlCapitulos = mData.get(position).geturlCapitulos();
                Constant.cantidadTemporada = mData.get(position).getcantidadTemporada();
                Constant.Categoria = mData.get(position).getCategoria();
                Constant.Calidad = mData.get(position).getCalidad();
                Constant.Triler = mData.get(position).getTriler();
                Constant.Año = mData.get(position).getAño();
                Constant.Raring = mData.get(position).getRating();
                Constant.Temporada = mData.get(position).getUrlTemporada();
                Constant.Icono = mData.get(position).getIcono();
                mContext.startActivity(intent);
            }
        });
        try{
            // Fixes each poster at 240 by 340 pixels, with the launcher icon shown while loading
            // and when the download fails.
            Picasso.with(mContext)
                    .load(mData.get(position).getImage())
                    .placeholder(R.mipmap.ic_launcher)
                    .error(R.mipmap.ic_launcher)
                    .resize(240, 340)
                    .into(holder.img_book_thumbnail);
        }catch (Exception e){
            // An empty address throws before the load starts: show the error image instead of
            // the picture left in a reused row.
            Picasso.with(mContext).load((String) null).placeholder(R.mipmap.ic_launcher)
                    .into(holder.img_book_thumbnail);
        }

    }

    @Override
    public int getItemCount() {
        // Counts mData, so after a filter this is the number of matches, not the full set.
        return mData.size();
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tv_book_title;
        TextView tv_book_title2;
        ImageView img_book_thumbnail;
        CardView cardView;

        /**
         * The casts assume cardveiw_item_book defines these four ids as TextViews, an ImageView
         * and a CardView; a different type throws here.
         */
        public MyViewHolder(View itemView) {
            super(itemView);
            tv_book_title = (TextView) itemView.findViewById(R.id.book_title_id2);
            tv_book_title2 = (TextView) itemView.findViewById(R.id.book_title_id);
            img_book_thumbnail = (ImageView) itemView.findViewById(R.id.book_img_id);
            cardView = (CardView) itemView.findViewById(R.id.cardview_id);

        }
    }

    @Override
    public Filter getFilter() {
        return searchFilter;
    }

    //seasH FilterMyAdapter
    private Filter searchFilter = new Filter() {
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            // Android's Filter runs this off the main thread, so it only reads mDataSearch and
            // builds a new list; mData is touched only in publishResults.
            List<ArrayId> filterList = new ArrayList<>();
            if (constraint == null || constraint.length() == 0) {
                // A null or empty constraint restores every item from the snapshot.
                filterList.addAll(mDataSearch);
            } else {
                // Lowercased and trimmed once, so "  Drama " searches for "drama"; a constraint of
                // only spaces trims to an empty pattern, which every string contains, so it
                // matches all items.
                String filterPattern = constraint.toString().toLowerCase().trim();
                for (ArrayId item : mDataSearch) {
                    // Category is tested first and title only when that fails, so an item matching
                    // both is added once; for pattern "acc", a category "Acción" matches even if
                    // the title does not.
                    if (item.getCategoria().toLowerCase().contains(filterPattern)) {
                        filterList.add(item);
                    } else if (item.getTitle().toLowerCase().contains(filterPattern)) {
                        filterList.add(item);
                    }
                }
            }
            FilterResults mFilterResults = new FilterResults();
            mFilterResults.values = filterList;
            return mFilterResults;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // Runs on the main thread; clearing and refilling the same list object keeps the
            // caller's reference showing the filtered set, and notifyDataSetChanged redraws all
            // rows since any position may have moved.
            mData.clear();
            mData.addAll((List<ArrayId>) results.values);
            notifyDataSetChanged();
        }
    };
}
