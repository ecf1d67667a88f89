/*
 * Lists ArrayIds items as cards showing poster, title and year, and filters them by text found in
 * either the category or the title. The displayed list mData is also the caller's list. The filter
 * scans a copy made in the constructor and publishes matches by rewriting mData and refreshing all
 * rows. A tap stores the tapped item's fields in static Constant fields and opens DownActivity.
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

import info.dravevik.peliculasgratis.Array.ArrayIds;
import info.dravevik.peliculasgratis.Constant;
import info.dravevik.peliculasgratis.DownActivity;
import info.dravevik.peliculasgratis.R;

import java.util.ArrayList;
import java.util.List;

public class MyAdapterAllContenidos extends RecyclerView.Adapter<MyAdapterAllContenidos.MyViewHolder> implements Filterable {

    private Context mContext;
    private int resource;
    private ArrayList<ArrayIds> mData;
    private ArrayList<ArrayIds> mDataSearch;
    private int position;
    private Context _Con = null;
    private MyViewHolder holder;

    /**
     * Filtering clears and refills the caller's list in place; mDataSearch is a copy taken here that
     * is never updated, so searches only cover items present at construction.
     */
    public MyAdapterAllContenidos(Context mContext, ArrayList<ArrayIds> mData) {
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
        // The title fills book_title_id2 and the year fills book_title_id, as the holder's field
        // wiring dictates.
        holder.tv_book_title.setText(mData.get(position).getTitle());
        holder.tv_book_title2.setText(mData.get(position).getAño());

        holder.cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The intent holds no extras: all item data goes into static Constant fields, set
                // before startActivity, and any later tap overwrites them.
                Intent intent = new Intent(mContext, DownActivity.class);
                // Each lookup uses the position captured when the row was bound and reads mData at
                // click time; after a filter, notifyDataSetChanged rebinds rows so position and
                // list agree.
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
        // Load exceptions show the error mipmap as well; it stands in while loading and on failure,
        // resized to 240x340 pixels.
        try{
            Picasso.with(mContext)
                    .load(mData.get(position).getImage())
                    .placeholder(R.mipmap.error)
                    .error(R.mipmap.error)
                    .resize(240, 340)
                    .into(holder.img_book_thumbnail);
        }catch (Exception e){
            // An empty address throws before the load starts: show the error image instead of
            // the picture left in a reused row.
            Picasso.with(mContext).load((String) null).placeholder(R.mipmap.error)
                    .into(holder.img_book_thumbnail);
        }

    }

    @Override
    public int getItemCount() {
        // Size of the shown list, which after filtering is the match count rather than everything
        // loaded.
        return mData.size();
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tv_book_title;
        TextView tv_book_title2;
        ImageView img_book_thumbnail;
        CardView cardView;

        /**
         * The casts expect cardveiw_item_book to define these ids as two TextViews, an ImageView
         * and a CardView; otherwise construction throws.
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
            // Android's Filter runs this on a worker thread, so it builds a fresh list from
            // mDataSearch and leaves mData alone until publishResults.
            List<ArrayIds> filterList = new ArrayList<>();
            if (constraint == null || constraint.length() == 0) {
                // No constraint, or an empty one, brings back every item from the copy.
                filterList.addAll(mDataSearch);
            } else {
                // For example, " Terror" becomes "terror"; whitespace-only input trims to an empty
                // pattern that every category contains, so all items pass.
                String filterPattern = constraint.toString().toLowerCase().trim();
                for (ArrayIds item : mDataSearch) {
                    // An item is added at most once, because the title is checked only when the
                    // category fails; a pattern "acc" matches category "Acción" whatever the
                    // title.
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
            // Called on the main thread; refilling the same list object keeps the caller's list in
            // step with what is shown, and the full refresh is needed because any position may
            // have changed.
            mData.clear();
            mData.addAll((List<ArrayIds>) results.values);
            notifyDataSetChanged();
        }
    };
}
