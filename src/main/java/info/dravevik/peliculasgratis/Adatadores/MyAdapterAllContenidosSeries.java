/*
 * Lists series as cards showing quality, title, year and a poster, with text search and
 * tap-to-open. Rows come from mData, the caller's list; searches read only mDataSearch, a copy
 * taken in the constructor, and publishResults refills mData in place before redrawing. Tapping a
 * card stores every field of the item in static Constant fields and starts DownActivity. The
 * poster load sits in a try block so a bad image address falls back to the error image instead of
 * ending the bind with an exception.
 */
package info.dravevik.peliculasgratis.Adatadores;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.balysv.materialripple.MaterialRippleLayout;
import com.squareup.picasso.Picasso;

import info.dravevik.peliculasgratis.Array.ArrayIds;
import info.dravevik.peliculasgratis.Constant;
import info.dravevik.peliculasgratis.DownActivity;
import info.dravevik.peliculasgratis.R;

import java.util.ArrayList;

public class MyAdapterAllContenidosSeries extends RecyclerView.Adapter<MyAdapterAllContenidosSeries.MyViewHolder> implements Filterable {
    private MyViewHolder holder;
    private int position;
    private int resource;
    private Context _Con = null;





    public static class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tv_book_title, tv_book_title2,release_date_tv,imageView4;
        ImageView img_book_thumbnail;
        MaterialRippleLayout cardView;

        public MyViewHolder(View itemView) {
            super(itemView);
            // Besides the common card views, this row also binds release_date_tv, which
            // onBindViewHolder fills with the quality value, not a date.
            release_date_tv = (TextView)itemView.findViewById(R.id.release_date_tv);
            // The ids are crossed with the names: tv_book_title reads book_title_id2 and shows the
            // title, tv_book_title2 reads book_title_id and shows the year.
            tv_book_title = itemView.findViewById(R.id.book_title_id2);
            imageView4 = itemView.findViewById(R.id.imageView4);
            tv_book_title2 = itemView.findViewById(R.id.book_title_id);
            img_book_thumbnail = (ImageView) itemView.findViewById(R.id.book_img_id);
            cardView = itemView.findViewById(R.id.cardview_id);





        }
    }






    private Context mContext;
    private ArrayList<ArrayIds> mData;
    private ArrayList<ArrayIds> mDataSearch;



    public MyAdapterAllContenidosSeries(Context mContext, ArrayList<ArrayIds> mData) {
        this.mContext = mContext;
        this.mData = mData;
        // Copied once here, so later additions to the caller's list are never searched, while the
        // caller's list is the one that filtering rewrites.
        mDataSearch = new ArrayList<>(mData);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;

        view = LayoutInflater.from(mContext).inflate(R.layout.card_home_view, parent, false);


        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        this.holder = holder;
        this.position = position;




        holder.release_date_tv.setText(mData.get(position).getCalidad());
        holder.tv_book_title.setText(mData.get(position).getTitle());
        holder.tv_book_title2.setText(mData.get(position).getAño());
        // Values are read from mData at tap time using this bind's position; a rebind after
        // notifyDataSetChanged replaces the listener with one holding the new position.
        holder.cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The item travels only through static Constant fields set before startActivity;
                // no extras and no new-task flag, so mContext must be an Activity.
                Intent intent = new Intent(mContext, DownActivity.class);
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
        // The listener is set before this load, so the card stays tappable even when the load
        // throws.
        try {
            Picasso.with(mContext)
                    .load(mData.get(position).getImage())
                    .placeholder(R.mipmap.error)
                    .error(R.mipmap.error)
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
        return mData.size();
    }

    @Override
    public Filter getFilter() {
        return searchFilter;
    }
    private Filter searchFilter = new Filter() {
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {

            ArrayList<ArrayIds> filtered = new ArrayList<>();

            // An empty query restores the whole snapshot. A query of only spaces passes this
            // check, trims to an empty pattern, and contains of an empty string is true, so every
            // item passes then too.
            if(constraint == null || constraint.length() == 0){
                filtered.addAll(mDataSearch);
            }else{
                // Lowercased then trimmed: " Temporada " becomes "temporada" and matches any
                // category or title containing it; the else-if stops an item matching both from
                // being added twice.
                String filterPattern = constraint.toString().toLowerCase().trim();
                for (ArrayIds ids : mDataSearch){
                    if(ids.getCategoria().toLowerCase().contains(filterPattern)){
                        filtered.add(ids);
                    }
                    else if (ids.getTitle().toLowerCase().contains(filterPattern)){
                        filtered.add(ids);
                    }


                }
            }
            FilterResults filterResults = new FilterResults();
            filterResults.values = filtered;
            return filterResults;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // Runs on the UI thread; mData is emptied and refilled rather than replaced, so it
            // stays the caller's list and keeps matching what getItemCount reports.
            mData.clear();
            mData.addAll((ArrayList)results.values);
            notifyDataSetChanged();
        }
    };
}
