/*
 * Shows ArrayId items as RecyclerView cards with a title, year text and Picasso poster, and
 * filters them by text. mData drives binding and the count. Searches read mDataSearch and publish
 * their matches back into mData, followed by a full rebind. Tapping a card fills Constant's static
 * fields from that item and starts DownActivity; nothing travels in the Intent, so those statics
 * are the only link between the two screens.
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

public class MyAdapterDocumental extends RecyclerView.Adapter<MyAdapterDocumental.MyViewHolder>implements Filterable {
    private Context mContext ;
    private ArrayList<ArrayId> mData;
    private ArrayList<ArrayId> mDataSearch;
    private MyViewHolder holder;
    private int position;
    private Context _Con=null;
    private int resource;
    /**
     * mData is shared with the caller and replaced in place by every search. mDataSearch is copied
     * once here and is what searches scan. Later additions to the caller's list stay out of search
     * results.
     */
    public MyAdapterDocumental(Context mContext, ArrayList<ArrayId> mData) {
        this.mContext = mContext;
        this.mData = mData;
        this.mDataSearch = new ArrayList<>(mData);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater mInflater = LayoutInflater.from(mContext);
        // Not attaching to parent leaves the attach to RecyclerView, while parent still shapes the
        // card's layout params.
        View view = mInflater.inflate(R.layout.cardveiw_item_book,parent,false);

        return  new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder( MyViewHolder holder, final int position) {
        this.holder=holder;
        this.position=position;
        holder.tv_book_title.setText(mData.get(position).getTitle());
        holder.tv_book_title2.setText(mData.get(position).getAño());


        // Each bind swaps in a new listener on the reused card; mData is read only when the tap
        // happens.
        holder.cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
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

                // Called last, once every Constant field holds the tapped item's values.
                mContext.startActivity(intent);


            }
        });
        try{
            // Decodes the poster at 240 by 340 pixels; the error drawable shows while loading and
            // again if the load fails.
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
        // Counts mData, which holds only the matches after a search, or nothing if none matched.
        return mData.size();
    }

    @Override
    public Filter getFilter() {
        return searchFilter;

    }
    /**
     * Android runs performFiltering on a worker thread and publishResults on the main thread; only
     * the latter edits mData.
     */
    private Filter searchFilter = new Filter() {
        @Override
        protected FilterResults performFiltering(CharSequence charSequence) {
            List<ArrayId> listafiltered = new ArrayList<>();
            // A null or empty query returns every stored item, which undoes a previous search.
            if (charSequence == null || charSequence.length() == 0 ){
                listafiltered.addAll(mDataSearch);
            }else{
                // Case and outer spaces are ignored; "  " trims to "", which contains() finds
                // everywhere, so all items are kept.
                String filterPattern = charSequence.toString().toLowerCase().trim();

                for( ArrayId item : mDataSearch){
                    // Title is checked only when category does not match, so each item is added at
                    // most once; "doc" keeps an item with categoria "Documental" at once. Neither
                    // field may be null.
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
            // Clearing first cannot lose results, because results.values is the fresh list from
            // performFiltering, never mData itself.
            mData.clear();
            mData.addAll((List) results.values);
            // Rebinds all rows, since no single-item change is reported.
            notifyDataSetChanged();
        }
    };

    /**
     * Caches the card's title, year, poster and click views, found once when the row is inflated.
     */
    public static class MyViewHolder extends RecyclerView.ViewHolder {

        TextView tv_book_title;
        TextView tv_book_title2;
        ImageView img_book_thumbnail;
        CardView cardView;

        public MyViewHolder(View itemView) {
            super(itemView);

            tv_book_title= (TextView) itemView.findViewById(R.id.book_title_id2) ;
            tv_book_title2= (TextView) itemView.findViewById(R.id.book_title_id) ;
            img_book_thumbnail = (ImageView) itemView.findViewById(R.id.book_img_id);
            cardView = (CardView) itemView.findViewById(R.id.cardview_id);

        }
    }
}
