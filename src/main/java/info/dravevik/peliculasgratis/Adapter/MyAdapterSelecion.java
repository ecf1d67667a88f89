/*
 * Feeds a RecyclerView with card rows built from ArrayId items, with a title, a year and a cover
 * fetched by Picasso, and implements a case-insensitive search. The search always reads the
 * constructor-time copy mDataSearch and writes its result into mData, the list being displayed. A
 * card tap first copies the item's fields into static members of Constant and then starts
 * DownActivity with an empty Intent, so those static members carry the selection across.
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

public class MyAdapterSelecion extends RecyclerView.Adapter<MyAdapterSelecion.MyViewHolder> implements Filterable {

    private MyViewHolder holder;

    @Override
    public Filter getFilter() {
        return searchFilter;
    }
    private int position;

    private Context _Con = null;

    private int resource;

    /**
     * Matching always scans mDataSearch rather than mData, so widening a query after narrowing it
     * brings the dropped items back.
     */
    private Filter searchFilter = new Filter() {
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            List<ArrayId> filteredList = new ArrayList<>();

            if (constraint == null || constraint.length() == 0){
                filteredList.addAll(mDataSearch);
            }else {
                // The pattern is lower-cased and trimmed once per search. For example, the query "
                // Terror " becomes "terror" and matches any category or title containing it.
                String filterPattern = constraint.toString().toLowerCase().trim();
                for (ArrayId item:mDataSearch){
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
            // The cast is unchecked, but results.values is always the ArrayList built in
            // performFiltering.
            mData.clear();
            mData.addAll((List) results.values);
            notifyDataSetChanged();
        }
    };

    private Context mContext ;
    private ArrayList<ArrayId> mData ;
    private ArrayList<ArrayId> mDataSearch ;


    /**
     * mDataSearch is a one-time copy, so it does not follow later changes to the passed list.
     */
    public MyAdapterSelecion(Context mContext, ArrayList<ArrayId> mData) {
        this.mContext = mContext;
        // mData is the caller's list itself, so later filter results are written into that same
        // list.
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

        // Each row reads its item from mData, which the filter may have shortened, so positions
        // refer to the current results and not to the original list.
        holder1.tv_book_title.setText(mData.get(position).getTitle());
        holder1.tv_book_title2.setText(mData.get(position).getAño());


        // The anonymous listener captures the final parameter position, which shadows the field of
        // the same name, and a new listener replaces the old one each time the card is reused.
        holder1.cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext,DownActivity.class);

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
        try {
            // The placeholder is shown while the image loads and the error image if loading fails.
            // resize scales the picture to 240 by 340 pixels before it is set.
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
     * Looks up the four row views once when a row is inflated, so binding does not search the view
     * tree again.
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
