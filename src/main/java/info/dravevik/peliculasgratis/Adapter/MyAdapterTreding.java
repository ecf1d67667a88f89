/*
 * Feeds a RecyclerView with cards that show each item's title, its getAño text and an image loaded
 * by Picasso, and lets a search narrow the rows. Tapping a card copies every field of that item
 * into static fields of Constant, then starts DownActivity. Searches run through searchFilter:
 * performFiltering builds a matching sublist from a fixed snapshot, publishResults replaces the
 * contents of mData, and getItemCount and onBindViewHolder then read the narrowed list. Because
 * mData is the caller's own list, filtering also changes that list in place.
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
 * Adapter for a grid of cards built from ArrayId items, with a search filter over title and
 * category. The list shown is mData. The unfiltered base for searches is mDataSearch.
 */
public class MyAdapterTreding extends RecyclerView.Adapter<MyAdapterTreding.MyViewHolder> implements Filterable {

    private Context mContext ;
    /**
     * The caller's list itself, not a copy: publishResults clears and refills it, so the caller
     * sees the filtered contents too.
     */
    private ArrayList<ArrayId> mData ;
    /**
     * Copied once in the constructor and never updated, so every search starts from it; rows added
     * to the caller's list later never appear in results and are dropped by the next filter.
     */
    private ArrayList<ArrayId> mDataSearch;
    private int resource;
    private Context _Con = null;
    private  MyViewHolder holder;
    private int position;

    public MyAdapterTreding(Context mContext, ArrayList<ArrayId> mData) {
        this.mContext = mContext;
        this.mData = mData;
        mDataSearch = new ArrayList<>(mData);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; parent is still
        // passed so the card's layout params resolve against the grid.
        View con = LayoutInflater.from(mContext).inflate(R.layout.cardveiw_item_book,parent,false);
        return new MyViewHolder(con);
    }


    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        this.holder = holder;
        this.position = position;
        // tv_book_title is bound to the view with id book_title_id2, and tv_book_title2 to
        // book_title_id, so the field names are crossed against the layout ids.
        holder.tv_book_title.setText(mData.get(position).getTitle());
        holder.tv_book_title2.setText(mData.get(position).getAño());
        // The listener keeps this bind's position; after a filter, notifyDataSetChanged rebinds
        // the rows and replaces any listener holding an old index.
        holder.cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The Intent carries no extras: the item reaches DownActivity only through the
                // Constant fields set below, so all of them must be written before startActivity.
                Intent myPlay1 = new Intent(mContext, DownActivity.class);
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
                mContext.startActivity(myPlay1);
            }
        });
        try {
            Picasso.with(mContext).load(mData.get(position).getImage()) // Dirección de la imagen URL (Internet)
                    .placeholder(R.mipmap.error) // Imagen de vista previa (mientras se carga la imagen real de Internet)
                    .error(R.mipmap.error) // Una imagen en caso de error (por ejemplo, no se encontró una imagen o una URL incorrecta)
                    .resize(240, 340) // Cambiar el tamaño de la imagen
                    .into(holder.img_book_thumbnail);       // en cual ImageView mostrar
        }catch (Exception e){
            // An empty address throws before the load starts: show the error image instead of
            // the picture left in a reused row.
            Picasso.with(mContext).load((String) null).placeholder(R.mipmap.error)
                    .into(holder.img_book_thumbnail);
        }

    }



    @Override
    public int getItemCount() {
        // Counts the filtered list, so the grid shrinks to the matches.
        return mData.size();
    }




    /**
     * Looks up the four child views once per inflated row, so binding does no view lookups.
     */
    public  static class MyViewHolder extends RecyclerView.ViewHolder{

        TextView tv_book_title,tv_book_title2;
        ImageView img_book_thumbnail;
        CardView cardView;

        public MyViewHolder(View viewHolder) {
            super(viewHolder);

            tv_book_title = (TextView) viewHolder.findViewById(R.id.book_title_id2) ;
            tv_book_title2 = (TextView) viewHolder.findViewById(R.id.book_title_id) ;
            img_book_thumbnail = (ImageView) viewHolder.findViewById(R.id.book_img_id) ;
            cardView = (CardView) viewHolder.findViewById(R.id.cardview_id);

        }
    }

    @Override
    public Filter getFilter() {
        // Returns the same Filter instance on every call.
        return searchFilter;
    }

    private Filter searchFilter = new Filter() {
        // Runs on the Filter's worker thread, so it reads only the snapshot and returns a new
        // list, leaving every change to mData to publishResults.
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            List<ArrayId> filterData = new ArrayList<>();
            // A null or empty query brings back every snapshot item in its original order.
            if (constraint == null || constraint.length() == 0){
                filterData.addAll(mDataSearch);
            }else {
                // "  Drama " becomes "drama"; a query of only spaces trims to "", which every
                // string contains, so it also returns all items.
                String filterPattern = constraint.toString().toLowerCase().trim();
                // Coincidencia por categoría o por título
                for (ArrayId title : mDataSearch){
                    // Category is tested first; the else-if keeps an item that matches in both
                    // category and title from being added twice, and results keep the snapshot's
                    // order.
                    if (title.getCategoria().toLowerCase().contains(filterPattern)){
                        filterData.add(title);
                    }
                    else if (title.getTitle().toLowerCase().contains(filterPattern)){
                        filterData.add(title);
                    }
                }
            }
            FilterResults results = new FilterResults();
            results.values = filterData;
            return results;
        }

        // Runs on the UI thread; clear then addAll keeps the same list object the caller holds,
        // and notifyDataSetChanged rebinds every row because no finer change is computed.
        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            mData.clear();
            mData.addAll((List) results.values);
            notifyDataSetChanged();
        }
    };

}
