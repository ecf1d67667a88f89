/*
 * Shows a list of ArrayId items as cards with a title, a year and a Picasso-loaded cover, and
 * supports a text search. mData drives binding and the item count, while the filter scans the copy
 * mDataSearch and then refills mData in place. Tapping a card copies every field of its item into
 * static fields of Constant. It then starts DownActivity with an Intent that has no extras, so the
 * item's data reaches the next screen only through that shared static state, which each tap
 * overwrites.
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

public class MyAdapterPeliculas extends RecyclerView.Adapter<MyAdapterPeliculas.MyViewHolder> implements Filterable {

    private MyViewHolder holder;

    /**
     * performFiltering runs off the main thread and publishResults runs on it, so mData is only
     * changed on the main thread.
     */
    @Override
    public Filter getFilter() {
        return searchFilter;
    }
    private int position;

    private Context _Con = null;

    private int resource;

    /**
     * The filter always searches the constructor-time snapshot (mDataSearch), so a narrower query
     * never works from results that were already cut down.
     */
    private Filter searchFilter = new Filter() {
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            List<ArrayId> filteredList = new ArrayList<>();

            // The length check runs before trim, so a query of only spaces becomes "" in the else
            // branch; every string contains "", so every item is kept.
            if (constraint == null || constraint.length() == 0){
                filteredList.addAll(mDataSearch);
            }else {
                String filterPattern = constraint.toString().toLowerCase().trim();
                for (ArrayId item:mDataSearch){
                    // The title is tested only when the category fails, so an item matching both
                    // is added once. For example, the pattern "acción" keeps an item whose
                    // category is "Acción, Drama" whatever its title.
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
            // mData is the same list object the constructor received, so clearing and refilling it
            // here also changes the caller's list.
            mData.clear();
            mData.addAll((List) results.values);
            notifyDataSetChanged();
        }
    };

    private Context mContext ;
    private ArrayList<ArrayId> mData ;
    private ArrayList<ArrayId> mDataSearch ;


    /**
     * mData is kept by reference, while mDataSearch copies only the items present now.
     */
    public MyAdapterPeliculas(Context mContext, ArrayList<ArrayId> mData) {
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


        // The listener is replaced on every bind, so a reused card never keeps an old one. Inside
        // it, position is the final parameter rather than the field, which fixes the row at bind
        // time.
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
        // Only exceptions thrown while the request is built reach the catch. A download that fails
        // later shows R.mipmap.error through error().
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
