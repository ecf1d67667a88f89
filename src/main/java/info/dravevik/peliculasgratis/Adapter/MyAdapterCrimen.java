/*
 * Binds ArrayId items to card rows in a RecyclerView, showing title, year text and a poster
 * fetched by Picasso, and supports search through Filterable. Binding and counting read mData. A
 * search scans mDataSearch on a worker thread, and the results are copied back into mData before
 * every row is rebound. A tap stores the chosen item's fields in Constant's static fields and then
 * opens DownActivity, which gets the item through those statics rather than the Intent.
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

public class MyAdapterCrimen extends RecyclerView.Adapter<MyAdapterCrimen.MyViewHolder>implements Filterable {
    private Context mContext ;
    private ArrayList<ArrayId> mData;
    private ArrayList<ArrayId> mDataSearch;
    private MyViewHolder holder;
    private int position;
    private Context _Con=null;
    private int resource;
    /**
     * mData is kept by reference and gets mutated by each search. mDataSearch is a private copy from
     * construction time and the only list a search scans. Items the caller adds afterwards do not
     * appear in results.
     */
    public MyAdapterCrimen(Context mContext, ArrayList<ArrayId> mData) {
        this.mContext = mContext;
        this.mData = mData;
        this.mDataSearch = new ArrayList<>(mData);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater mInflater = LayoutInflater.from(mContext);
        // attachToRoot is false since RecyclerView adds each row on its own; parent is passed only
        // for layout params.
        View view = mInflater.inflate(R.layout.cardveiw_item_book,parent,false);

        return  new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder( MyViewHolder holder, final int position) {
        this.holder=holder;
        this.position=position;
        holder.tv_book_title.setText(mData.get(position).getTitle());
        holder.tv_book_title2.setText(mData.get(position).getAño());


        // Set anew on each bind so a recycled card never keeps the previous item's listener; mData
        // is read at the moment of the tap.
        holder.cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // No extras are added; the Constant assignments that follow are the only handover
                // to DownActivity.
                Intent intent = new Intent(mContext, DownActivity.class);

                Constant.Id= mData.get(position).getId();
                Constant.Image=mData.get(position).getImage();
                Constant.ImagePortada=mData.get(position).getImagenPortada();
                Constant.Title=mData.get(position).getTitle();
                Constant.Descripcion=mData.get(position).getDescription();
                Constant.Opcion1=mData.get(position).getOpcion1();
                Constant.Opcion2=mData.get(position).getOpcion2();
                Constant.Opcion3=mData.get(position).getOpcion3();

                Constant.urlCapitulos=mData.get(position).geturlCapitulos();
                Constant.cantidadTemporada=mData.get(position).getcantidadTemporada();
                Constant.Categoria=mData.get(position).getCategoria();
                Constant.Calidad=mData.get(position).getCalidad();
                Constant.Triler=mData.get(position).getTriler();
                Constant.Año=mData.get(position).getAño();
                Constant.Raring=mData.get(position).getRating();
                Constant.Temporada=mData.get(position).getUrlTemporada();
                Constant.Icono=mData.get(position).getIcono();

                mContext.startActivity(intent);


            }
        });
        try{
            // The poster is scaled to 240 by 340 pixels, and the error drawable covers both the
            // wait and a failed download.
            Picasso.with(mContext).load(mData.get(position).getImage()).placeholder(R.mipmap.error)
                    .error(R.mipmap.error).resize(240, 340).into(holder.img_book_thumbnail);
        }catch (Exception e){
            // An empty address throws before the load starts: show the error image instead of
            // the picture left in a reused row.
            Picasso.with(mContext).load((String) null).placeholder(R.mipmap.error)
                    .into(holder.img_book_thumbnail);
        }
    }

    @Override
    public int getItemCount() {
        // Reflects the current filtered mData, so the row count drops to the number of matches
        // after a search.
        return mData.size();
    }

    @Override
    public Filter getFilter() {
        return searchFilter;

    }
    /**
     * Filter calls performFiltering off the main thread and publishResults on it, keeping mData
     * and view changes on the main thread.
     */
    private Filter searchFilter = new Filter() {
        @Override
        protected FilterResults performFiltering(CharSequence charSequence) {
            List<ArrayId> listafiltered = new ArrayList<>();
            // Empty or null input yields every stored item, so clearing the search box shows the
            // full list again.
            if (charSequence == null || charSequence.length() == 0 ){
                listafiltered.addAll(mDataSearch);
            }else{
                // A query of only spaces trims to "", and every string contains "", so such a
                // query keeps all items.
                String filterPattern = charSequence.toString().toLowerCase().trim();

                for( ArrayId item : mDataSearch){
                    // The else-if tests title only when category fails, so no item is added twice;
                    // for "cri", a categoria of "Crimen" matches at once. Both fields must be
                    // non-null here.
                    if(item.getCategoria().toLowerCase().contains(filterPattern)){
                        listafiltered.add(item);
                    } else if(item.getTitle().toLowerCase().contains(filterPattern)){
                        listafiltered.add(item);
                    }

                }
            }
            FilterResults result= new FilterResults();
            result.values = listafiltered;
            return result;
        }

        @Override
        protected void publishResults(CharSequence charSequence, FilterResults results) {
            // Safe to clear first because results.values is the separate list built in
            // performFiltering, not mData.
            mData.clear();
            mData.addAll((List) results.values);
            notifyDataSetChanged();
        }
    };

    /**
     * Finds the row's views once when a card is inflated, so later binds reuse those references.
     */
    public static class MyViewHolder extends RecyclerView.ViewHolder {

        TextView tv_book_title;
        TextView tv_book_title2;
        ImageView img_book_thumbnail;
        CardView cardView;

        public MyViewHolder(View itemView) {
            super(itemView);

            // The title goes into book_title_id2 and the year text into book_title_id.
            tv_book_title= (TextView) itemView.findViewById(R.id.book_title_id2) ;
            tv_book_title2= (TextView) itemView.findViewById(R.id.book_title_id) ;
            img_book_thumbnail = (ImageView) itemView.findViewById(R.id.book_img_id);
            cardView = (CardView) itemView.findViewById(R.id.cardview_id);

        }
    }
}
