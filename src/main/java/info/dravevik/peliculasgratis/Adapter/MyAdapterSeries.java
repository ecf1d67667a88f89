/*
 * Lists ArrayId entries as cards showing the title, the year and a cover image, with a search over
 * category and title. mData is what is bound and counted; mDataSearch is a copy taken at
 * construction that every search scans before refilling mData. Tapping a card overwrites the
 * static fields of Constant with the chosen item and then opens DownActivity with a bare Intent,
 * so that static state is the only way the item reaches DownActivity.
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

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;

import info.dravevik.peliculasgratis.Array.ArrayId;
import info.dravevik.peliculasgratis.Constant;
import info.dravevik.peliculasgratis.DownActivity;
import info.dravevik.peliculasgratis.R;

import java.util.ArrayList;
import java.util.List;

public class MyAdapterSeries extends RecyclerView.Adapter<MyAdapterSeries.MyViewHolder> implements Filterable {

    private MyViewHolder holder;

    /**
     * Callers run a search through getFilter().filter(text); the results replace the visible rows
     * once publishResults runs on the main thread.
     */
    @Override
    public Filter getFilter() {
        return searchFilter;
    }
    private int position;

    private Context _Con = null;

    private int resource;

    /**
     * Each search scans the snapshot mDataSearch, not mData, so earlier results never limit later
     * ones.
     */
    private Filter searchFilter = new Filter() {
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            List<ArrayId> filteredList = new ArrayList<>();

            // An empty or null query yields the full snapshot. A query made only of spaces is
            // trimmed to "" and also keeps every item, because contains("") is true.
            if (constraint == null || constraint.length() == 0){
                filteredList.addAll(mDataSearch);
            }else {
                String filterPattern = constraint.toString().toLowerCase().trim();
                for (ArrayId item:mDataSearch){
                    // The title is only checked when the category does not match, so each item is
                    // added at most once.
                    if (item.getCategoria().toLowerCase().contains(filterPattern)) {
                        filteredList.add(item);
                    } else if (item.getTitle().toLowerCase().contains(filterPattern)) {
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
            // mData was not copied in the constructor, so this refill also changes the list owned
            // by whoever built the adapter.
            mData.clear();
            mData.addAll((List) results.values);
            notifyDataSetChanged();
        }
    };

    private Context mContext ;
    private ArrayList<ArrayId> mData ;
    private ArrayList<ArrayId> mDataSearch ;


    /**
     * new ArrayList copies only the item references present now; items added to the list later
     * cannot be found by a search.
     */
    public MyAdapterSeries(Context mContext, ArrayList<ArrayId> mData) {
        this.mContext = mContext;
        this.mData = mData;
        this.mDataSearch = new ArrayList<>(mData);
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View layout;
        LayoutInflater inflater = LayoutInflater.from(mContext);
        layout = inflater.inflate(R.layout.cardveiw_item_book, parent, false);
        return new MyViewHolder(layout);
    }

    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder holder1, final int position) {
        holder=holder1;
        this.position=position;

        holder1.tv_book_title.setText(mData.get(position).getTitle());
        holder1.tv_book_title2.setText(mData.get(position).getAño());


        // The click handler reads the item through the captured position parameter, so the row it
        // uses is the one bound on the last bind.
        holder1.cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext,DownActivity.class);

                // Every Constant field is assigned before startActivity, and the next tap on any
                // card overwrites them all.
                Constant.Id=mData.get(position).getId();
                Constant.Image=mData.get(position).getImage();
                Constant.ImagePortada=mData.get(position).getImagenPortada();
                Constant.Title=mData.get(position).getTitle();
                Constant.Descripcion=mData.get(position).getDescription();

                Constant.Opcion1 =mData.get(position).getOpcion1();
                Constant.Opcion2 =mData.get(position).getOpcion2();
                Constant.Opcion3 =mData.get(position).getOpcion3();
                Constant.urlCapitulos =mData.get(position).geturlCapitulos();
                Constant.cantidadTemporada =mData.get(position).getcantidadTemporada();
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
        // A failed download does not reach the catch; Picasso shows R.mipmap.error through error()
        // instead.
        try {
            Picasso.with(mContext).load(mData.get(position).getImage())
                    .placeholder(R.mipmap.error)
                    .error(R.mipmap.error)
                    .resize(240,340)
                    .into(holder1.img_book_thumbnail);
        }catch (Exception e){
            // An empty address throws before the load starts: show the error image instead of
            // the picture left in a reused row.
            Picasso.with(mContext).load((String) null).placeholder(R.mipmap.error)
                    .into(holder1.img_book_thumbnail);
        }
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    /**
     * tv_book_title is bound to book_title_id2 and tv_book_title2 to book_title_id, which decides
     * where the title and the year appear.
     */
    public static class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tv_book_title, tv_book_title2;
        ImageView img_book_thumbnail;
        CardView cardView;
        public  MyViewHolder(View itemView){
            super(itemView);
            tv_book_title = itemView.findViewById( R.id.book_title_id2 );
            tv_book_title2 = itemView.findViewById( R.id.book_title_id );
            img_book_thumbnail = itemView.findViewById(R.id.book_img_id);
            cardView =itemView.findViewById( R.id.cardview_id);
        }
    }


}
