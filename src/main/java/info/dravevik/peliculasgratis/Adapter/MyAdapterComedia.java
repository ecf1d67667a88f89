/*
 * Turns a list of ArrayId items into RecyclerView cards with title, year text and a Picasso
 * poster, and narrows them with a text Filter. mData backs the count and every bind. The Filter
 * reads only mDataSearch, then publishResults refills mData with the matches and calls
 * notifyDataSetChanged. A tap writes the item's fields into Constant's static fields before
 * starting DownActivity, because the Intent itself carries none of them.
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

public class MyAdapterComedia extends RecyclerView.Adapter<MyAdapterComedia.MyViewHolder> implements Filterable {
    private Context mContext ;
    private ArrayList<ArrayId> mData;
    private ArrayList<ArrayId> mDataSearch;
    private MyViewHolder holder;
    private int position;
    private Context _Con=null;
    private int resource;
    /**
     * mData is the caller's list itself, which searches clear and refill. mDataSearch is a copy made
     * once here, and every search reads only that copy. Later changes to the caller's list are
     * never searched.
     */
    public MyAdapterComedia(Context mContext, ArrayList<ArrayId> mData) {
        this.mContext = mContext;
        this.mData = mData;
        this.mDataSearch = new ArrayList<>(mData);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater mInflater = LayoutInflater.from(mContext);
        // Inflating against parent without attaching lets RecyclerView add the view itself while
        // the card keeps parent-based layout params.
        View view = mInflater.inflate(R.layout.cardveiw_item_book,parent,false);

        return  new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        this.holder=holder;
        this.position=position;
        // book_title_id2 receives the title and book_title_id the year, as wired in the holder.
        holder.tv_book_title.setText(mData.get(position).getTitle());
        holder.tv_book_title2.setText(mData.get(position).getAño());


        // A fresh listener replaces the reused card's old one on each bind, and it looks up mData
        // only when tapped.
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

                // Runs only after all Constant fields are set, since DownActivity gets the item
                // from them and not from the Intent.
                mContext.startActivity(intent);


            }
        });
        try{
            // resize(240, 340) decodes to those pixel dimensions; the error drawable shows both
            // while loading and on a failed load.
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
        return mData.size();
    }

    @Override
    public Filter getFilter() {
        return searchFilter;

    }
    /**
     * performFiltering runs off the main thread and publishResults runs on it, which is why only
     * the latter changes mData.
     */
    private Filter searchFilter = new Filter() {
        @Override
        protected FilterResults performFiltering(CharSequence charSequence) {
            List<ArrayId> listafiltered = new ArrayList<>();
            // A null or empty query returns every stored item, restoring the full list once a
            // search is cleared.
            if (charSequence == null || charSequence.length() == 0 ){
                listafiltered.addAll(mDataSearch);
            }else{
                // Lowercasing both sides makes matching case-insensitive; trimming makes "  ac "
                // behave like "ac".
                String filterPattern = charSequence.toString().toLowerCase().trim();

                for( ArrayId item : mDataSearch){
                    // An item is added at most once: title is tested only when category fails.
                    // Query "com" keeps an item with categoria "Comedia" whatever its title.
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
            // mData is cleared and refilled rather than replaced, so the caller's list stays the
            // same object.
            mData.clear();
            mData.addAll((List) results.values);
            // No per-item change is known, so every row is rebound.
            notifyDataSetChanged();
        }
    };

    /**
     * Caches the lookups of the card's title, year, poster and click target once per inflated row.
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
