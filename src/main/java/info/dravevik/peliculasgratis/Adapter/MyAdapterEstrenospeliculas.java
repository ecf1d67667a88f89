/*
 * Shows a list of ArrayId items as cards with a title, a year and a cover, and can narrow that
 * list by a search string. The constructor keeps the caller's list as the live data and copies it
 * as the unfiltered source. The filter searches the copy and writes its matches back into the live
 * list, which the count, bind and click code then read. Tapping a card copies every field of that
 * item into static fields of Constant and then starts DownActivity.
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

public class MyAdapterEstrenospeliculas extends RecyclerView.Adapter<MyAdapterEstrenospeliculas.MyViewHolder> implements Filterable {
   private Context _Con      = null;
    private Context mContext;
    /**
     * Held by reference, not copied, so each filter run that clears and refills it changes the
     * caller's list as well.
     */
    private ArrayList<ArrayId> mData;
    private int resource;
    private MyViewHolder holder;
    private int position;
    /**
     * Every search runs against this copy, so items dropped by one query come back with the next.
     * Items added to the caller's list after construction are not in it.
     */
    private ArrayList<ArrayId> mDataSearch;

    private Filter searchFilter = new Filter() {
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {

            List<ArrayId> filteredList = new ArrayList<>();

            // A null or zero-length query restores the whole snapshot.
            if (constraint == null || constraint.length() == 0) {

                filteredList.addAll(mDataSearch);

            } else {
                // The length test above runs before the trim, so a query of only spaces becomes an
                // empty pattern here, and because every string contains "", every item passes.
                String filterPattern = constraint.toString().toLowerCase().trim();

                for (ArrayId item : mDataSearch)
                {
                    // The title is tested only when the category fails, so an item matching both
                    // is added once and the snapshot's order is kept. Both getters must return
                    // non-null strings. Example: "acc" keeps an item with category "Acción" or
                    // with title "Hacco".
                    if (item.getCategoria().toLowerCase().contains(filterPattern))
                    {
                        filteredList.add(item);
                    } else if (item.getTitle().toLowerCase().contains(filterPattern))
                    {
                        filteredList.add(item);
                    }
                }

            }

            FilterResults results = new FilterResults();
            results.values = filteredList;

            return results;

        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // Clearing and refilling keeps the same list object that getItemCount and
            // onBindViewHolder read; a full refresh then rebinds the visible rows.
            mData.clear();
            mData.addAll((List) results.values);
            notifyDataSetChanged();
        }
    };

    /**
     * The copy has to be taken here, before any filtering, because publishResults empties mData.
     */
    public MyAdapterEstrenospeliculas(Context context, ArrayList<ArrayId> data) {
        this.mContext = context;
        this.mData = data;
        this.mDataSearch = new ArrayList<>(mData);
    }

    @Override
    public MyAdapterEstrenospeliculas.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View mView = LayoutInflater.from(mContext).inflate(R.layout.cardveiw_item_book, parent, false);

        return new MyViewHolder(mView);
    }

    @Override
    public void onBindViewHolder(final MyAdapterEstrenospeliculas.MyViewHolder holder, final int position) {
        this.holder = holder;
        this.position = position;

        holder.tv_book_title.setText(mData.get(position).getTitle());
        holder.tv_book_title2.setText(mData.get(position).getAño());
        // The listener keeps the position from this bind; notifyDataSetChanged after a search
        // rebinds the rows, so each listener indexes the current list.
        holder.cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                    Intent myIntent = new Intent(mContext, DownActivity.class);

                    // No extras go into the intent; each field of the tapped item is written to
                    // Constant, replacing the previous tap, before startActivity runs.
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

                    mContext.startActivity(myIntent);

            }
        });
        try {
            // Each cover is scaled to 240 by 340 and shows R.mipmap.error both while loading and
            // when loading fails. An exception thrown by the call is caught and the error image
            // is shown.
            Picasso.with(mContext).load(mData.get(position).getImage()).placeholder(R.mipmap.error)
                    .error(R.mipmap.error)
                    .resize(240, 340)
                    .into(holder.img_book_thumbnail);
        } catch (Exception e) {
            // An empty address throws before the load starts: show the error image instead of
            // the picture left in a reused row.
            Picasso.with(mContext).load((String) null).placeholder(R.mipmap.error)
                    .into(holder.img_book_thumbnail);
        }

    }
    @Override
    public int getItemCount() {
        // Counts the current, possibly filtered list, not the snapshot.
        return mData.size();
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tv_book_title,tv_book_title2;
        ImageView img_book_thumbnail;
        CardView cardView;


        public MyViewHolder(View itemView) {
            super(itemView);

            tv_book_title = (TextView)itemView.findViewById(R.id.book_title_id2);
            tv_book_title2 = (TextView)itemView.findViewById(R.id.book_title_id);
            img_book_thumbnail = (ImageView)itemView.findViewById(R.id.book_img_id);
            cardView = (CardView)itemView.findViewById(R.id.cardview_id);
        }
    }


    public Filter getFilter() {
        // Returns one shared Filter instance on every call.
        return searchFilter;
    }
}
