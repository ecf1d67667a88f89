/*
 * Binds ArrayId items to title, year and cover cards in a RecyclerView and supports search through
 * getFilter. The caller's list is kept by reference as the shown data, while a copy made at
 * construction is the source every search reads. A search replaces the contents of the shown list
 * with its matches and refreshes the view. A tap on a card puts all of the item's fields into
 * static Constant fields and opens DownActivity.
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

public class MyAdapterEstrenosseries extends RecyclerView.Adapter<MyAdapterEstrenosseries.MyViewHolder> implements Filterable {
   private Context _Con      = null;
    private Context mContext;
    /**
     * The caller's own list object; filter results are written into it, so the caller's list
     * shrinks and grows with each search.
     */
    private ArrayList<ArrayId> mData;
    private int resource;
    private MyViewHolder holder;
    private int position;
    /**
     * Snapshot of the full list; searches never change it, so a wider query can bring back rows a
     * narrower one hid.
     */
    private ArrayList<ArrayId> mDataSearch;

    /**
     * Android's Filter calls performFiltering on a worker thread and publishResults on the main
     * thread, so only publishResults touches mData and the view.
     */
    private Filter searchFilter = new Filter() {
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {

            List<ArrayId> filteredList = new ArrayList<>();

            // An absent or empty query yields the full snapshot.
            if (constraint == null || constraint.length() == 0) {

                filteredList.addAll(mDataSearch);

            } else {
                // Matching is case-insensitive. A query like "  " passes the length test, trims to
                // "", and then matches every item.
                String filterPattern = constraint.toString().toLowerCase().trim();

                for (ArrayId item : mDataSearch)
                {
                    // Category first, title second: an item is added at most once even when both
                    // match. A null category or title is not allowed here.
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
            // Contents are replaced in place rather than the list being swapped, because the other
            // methods read the mData reference.
            mData.clear();
            mData.addAll((List) results.values);
            notifyDataSetChanged();
        }
    };

    /**
     * mDataSearch is copied now, while mData still holds every item.
     */
    public MyAdapterEstrenosseries(Context context, ArrayList<ArrayId> data) {
        this.mContext = context;
        this.mData = data;
        this.mDataSearch = new ArrayList<>(mData);
    }

    @Override
    public MyAdapterEstrenosseries.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View mView = LayoutInflater.from(mContext).inflate(R.layout.cardveiw_item_book, parent, false);

        return new MyViewHolder(mView);
    }

    @Override
    public void onBindViewHolder(final MyAdapterEstrenosseries.MyViewHolder holder, final int position) {
        this.holder = holder;
        this.position = position;

        holder.tv_book_title.setText(mData.get(position).getTitle());
        holder.tv_book_title2.setText(mData.get(position).getAño());
        // The click reads the position captured at bind time from the current mData.
        holder.cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                        Intent myIntent = new Intent(mContext, DownActivity.class);

                        // The tapped item is passed through static Constant fields rather than
                        // intent extras; each tap overwrites all of them, and they are set before
                        // startActivity is called.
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
            // Covers are scaled to 240 by 340, with R.mipmap.error as both the placeholder and the
            // failure image. An exception is caught and shows the error image.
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
        // Size of the filtered list.
        return mData.size();
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tv_book_title,tv_book_title2;
        ImageView img_book_thumbnail;
        CardView cardView;


        public MyViewHolder(View itemView) {
            super(itemView);

            // The views are found once per inflated card. tv_book_title, which shows the title, is
            // bound to book_title_id2, and tv_book_title2, which shows the year, to book_title_id.
            tv_book_title = (TextView)itemView.findViewById(R.id.book_title_id2);
            tv_book_title2 = (TextView)itemView.findViewById(R.id.book_title_id);
            img_book_thumbnail = (ImageView)itemView.findViewById(R.id.book_img_id);
            cardView = (CardView)itemView.findViewById(R.id.cardview_id);
        }
    }


    public Filter getFilter() {
        // The same Filter instance each time, so every search reads the one snapshot.
        return searchFilter;
    }
}
