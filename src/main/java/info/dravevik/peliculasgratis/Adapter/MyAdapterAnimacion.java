/*
 * Renders ArrayId items as cards showing title, year and a 240 by 340 poster, with a search that
 * narrows the visible items by category or title. A tap stores every field of the item in the
 * static Constant fields and starts DownActivity with an empty intent, so those fields are the
 * only channel for the selection. Searches read a copy made at construction and write results into
 * mData. mData is the list object the caller supplied, so the caller sees the filtered contents
 * too.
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
import java.util.Collection;
import java.util.List;

public class MyAdapterAnimacion extends RecyclerView.Adapter<MyAdapterAnimacion.MyViewHolder>implements Filterable {

    private Context mContext,_Con=null;
    /**
     * Shared with the caller rather than copied; every filter result replaces its contents.
     */
    private ArrayList<ArrayId>mData;
    /**
     * Fixed snapshot from the constructor; searches never see items the caller adds to its list
     * later.
     */
    private ArrayList<ArrayId>mDataSearch;
    private int resource;
    private int position;
    private MyViewHolder holder;

    public MyAdapterAnimacion(Context mContext, ArrayList<ArrayId> mData) {
        this.mContext = mContext;
        this.mData = mData;
        this.mDataSearch= new ArrayList<>(mData);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater mInflater = LayoutInflater.from(mContext);
        View view = mInflater.inflate(R.layout.cardveiw_item_book,parent,false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        this.holder =holder;
        this.position =position;
        holder.tv_book_title.setText(mData.get(position).getTitle());
        holder.tv_book_title2.setText(mData.get(position).getAño());

        // The click handler uses the position of this bind; after a search, notifyDataSetChanged
        // makes RecyclerView rebind, giving visible rows fresh listeners for the new contents.
        holder.cardView.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                // The intent carries nothing; the Constant assignments that follow must complete
                // before startActivity.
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

        try{
            // The error image stands in both during loading and after a failed load.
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
     * performFiltering runs on a worker thread and publishResults on the main thread, as Android's
     * Filter arranges, so mData changes only on the main thread.
     */
    private Filter searchFilter= new Filter() {
        @Override
        protected FilterResults performFiltering(CharSequence charSequence) {

            List<ArrayId> filteredList =new ArrayList<>();

            // The empty check precedes trimming: " " passes it, trims to "", and every category
            // contains "", so every item is returned.
            if (charSequence == null || charSequence.length()==0){

                filteredList.addAll(mDataSearch);
            }else {

                // Lower-casing pattern and fields lets "DRAMA" match a category stored as "Drama".
                String filterPattern =charSequence.toString().toLowerCase().trim();

                for (ArrayId item : mDataSearch){
                    if (item.getCategoria().toLowerCase().contains(filterPattern)){
                        filteredList.add(item);
                    }
                    // The else-if adds an item at most once, even when category and title match.
                    else if (item.getTitle().toLowerCase().contains(filterPattern)){
                        filteredList.add(item);
                    }
                }
            }
            FilterResults results =new FilterResults();
            results.values =filteredList;

            return results;
        }

        @Override
        protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
            mData.clear();
            // addAll into the existing list keeps getItemCount and onBindViewHolder reading the
            // filtered items.
            mData.addAll((Collection<? extends ArrayId>) filterResults.values);
            notifyDataSetChanged();
        }
    };



    public static class MyViewHolder extends RecyclerView.ViewHolder{

        TextView tv_book_title, tv_book_title2;
        ImageView img_book_thumbnail;
        CardView cardView;

        public MyViewHolder(View itemView) {
            super(itemView);

            // The title goes into book_title_id2 and the year into book_title_id, crosswise to the
            // field names.
            tv_book_title =(TextView) itemView.findViewById(R.id.book_title_id2);
            tv_book_title2 =(TextView) itemView.findViewById(R.id.book_title_id);
            img_book_thumbnail=(ImageView) itemView.findViewById(R.id.book_img_id);
            cardView=(CardView) itemView.findViewById(R.id.cardview_id);
        }
    }
}
