/*
 * Shows ArrayIds items as cards with title, year and a Picasso-loaded poster, and narrows them
 * with a text filter. Tapping a card copies every field of the item into the static fields of
 * Constant and then starts DownActivity with an intent carrying no extras, so the chosen item
 * reaches that screen only through those shared fields. The filter searches a snapshot taken in
 * the constructor and writes its result back into mData. mData is the caller's own list, so that
 * list changes with every search.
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
import java.util.Collection;
import java.util.List;

public class MyAdapterAllContenidoss extends RecyclerView.Adapter<MyAdapterAllContenidoss.MyViewHolder>implements Filterable {

    private Context mContext, _Con=null;
    /**
     * The caller's list itself, not a copy; publishResults empties and refills it in place.
     */
    private ArrayList<ArrayIds> mData;
    /**
     * Copy taken once at construction and the only source every search reads, so items added to
     * the caller's list later are never found and an empty query restores only the original items.
     */
    private ArrayList<ArrayIds>mDataSearch;
    private int resource;
    private int position;
    private MyViewHolder holder;

    public MyAdapterAllContenidoss(Context mContext, ArrayList<ArrayIds> mData) {
        this.mContext = mContext;
        this.mData = mData;
        this.mDataSearch= new ArrayList<>(mData);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater mInflater = LayoutInflater.from(mContext);
        View view = mInflater.inflate(R.layout.card_home_view,parent,false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        this.holder =holder;
        this.position =position;
        holder.tv_book_title.setText(mData.get(position).getTitle());
        holder.tv_book_title2.setText(mData.get(position).getAño());

        holder.cardView.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                // Nothing goes into the intent; all the Constant assignments below must run before
                // startActivity, since they are how the item is handed over.
                Intent intent =new Intent(mContext, DownActivity.class);
                Constant.Id =mData.get(position).getId();
                Constant.Image=mData.get(position).getImage();
                Constant.ImagePortada=mData.get(position).getImagenPortada();
                Constant.Title=mData.get(position).getTitle();
                Constant.Descripcion =mData.get(position).getDescription();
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

        // Load failures fall back to the error image; an exception thrown while starting the load
        // is caught and shows the error image too.
        try{
            // Every poster is scaled to 240 by 340 pixels, with the error image shown both while
            // loading and when loading fails.
            Picasso.with(mContext).load(mData.get(position).getImage())
                    .placeholder(R.mipmap.error)
                    .error(R.mipmap.error)
                    .resize(240,340)
                    .into(holder.img_book_thumbnail);
        }catch (Exception num){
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


    /**
     * Android's Filter runs performFiltering on a worker thread and publishResults on the main
     * thread, so the displayed list is changed only in publishResults.
     */
    private Filter searchFilter = new Filter() {
        @Override
        protected FilterResults performFiltering(CharSequence charSequence) {

            List<ArrayIds> filteredList =new ArrayList<>();

            // Length is tested before trimming: a query of two spaces trims to an empty pattern,
            // and since every string contains the empty string, every item then matches on its
            // category.
            if (charSequence == null || charSequence.length()==0) {
                filteredList.addAll(mDataSearch);
            }else {
                // Both pattern and fields are lower-cased, so "ACC" matches the category "Acción".
                String filterPattern = charSequence.toString().toLowerCase().trim();

                for (ArrayIds item : mDataSearch){
                    if (item.getCategoria().toLowerCase().contains(filterPattern)){
                        filteredList.add(item);
                    }
                    // The else-if adds an item at most once, even when category and title match.
                    else if (item.getTitle().toLowerCase().contains(filterPattern)){
                        filteredList.add(item);
                    }
                }
            }

            FilterResults results = new FilterResults();
            results.values=filteredList;

            return results;
        }

        @Override
        protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
            mData.clear();
            // Refills the same list object that getItemCount and onBindViewHolder read, so they
            // see the filtered items once notifyDataSetChanged triggers a rebind.
            mData.addAll((Collection<? extends ArrayIds>) filterResults.values);
            notifyDataSetChanged();
        }
    };



    public static class MyViewHolder extends RecyclerView.ViewHolder{

        TextView tv_book_title, tv_book_title2;
        ImageView img_book_thumbnail;
        CardView cardView;

        public MyViewHolder(View itemView) {
            super(itemView);

            // The title field is bound to the view book_title_id2 and the year field to
            // book_title_id.
            tv_book_title =(TextView) itemView.findViewById(R.id.book_title_id2);
            tv_book_title2 =(TextView) itemView.findViewById(R.id.book_title_id);
            img_book_thumbnail=(ImageView) itemView.findViewById(R.id.book_img_id);
            cardView=(CardView) itemView.findViewById(R.id.cardview_id);
        }
    }
}
