/*
 * Binds ArrayId items to card rows showing the title, the year and a cover image, and filters them
 * by category or title text. The adapter keeps two lists: mData, which the screen shows and which
 * the filter rewrites in place, and mDataSearch, a fixed snapshot that every search reads. A tap
 * on a card writes the whole item into Constant's static fields and then launches DownActivity.
 * That Intent carries nothing, so the shared static fields are the only data path to the next
 * screen.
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

public class MyAdapterRromance extends RecyclerView.Adapter<MyAdapterRromance.MyViewHolder> implements Filterable {

    private MyViewHolder holder;

    @Override
    public Filter getFilter() {
        return searchFilter;
    }
    private int position;

    private Context _Con = null;

    private int resource;

    /**
     * Matching always runs over the constructor-time snapshot (mDataSearch), never over the current,
     * possibly narrowed, mData.
     */
    private Filter searchFilter = new Filter() {
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            List<ArrayId> filteredList = new ArrayList<>();

            // A null or empty query returns the whole snapshot, which undoes any earlier
            // narrowing.
            if (constraint == null || constraint.length() == 0){
                filteredList.addAll(mDataSearch);
            }else {
                String filterPattern = constraint.toString().toLowerCase().trim();
                for (ArrayId item:mDataSearch){
                    // The category and title are lower-cased and searched for the pattern as a
                    // substring, so "dra" matches a category of "Drama".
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
            // publishResults empties and refills the caller's own list, since mData is not a copy,
            // and notifyDataSetChanged then redraws every row.
            mData.clear();
            mData.addAll((List) results.values);
            notifyDataSetChanged();
        }
    };

    private Context mContext ;
    private ArrayList<ArrayId> mData ;
    private ArrayList<ArrayId> mDataSearch ;


    /**
     * The snapshot is taken here only once, so items added to the list afterwards never appear in
     * search results.
     */
    public MyAdapterRromance(Context mContext, ArrayList<ArrayId> mData) {
        this.mContext = mContext;
        this.mData = mData;
        this.mDataSearch = new ArrayList<>(mData);
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View layout;
        LayoutInflater inflater = LayoutInflater.from(mContext);
        // attachToRoot is false because RecyclerView adds the row itself; passing parent still
        // gives the card its layout params.
        layout = inflater.inflate(R.layout.cardveiw_item_book, parent, false);
        return new MyViewHolder(layout);
    }

    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder holder1, final int position) {
        holder=holder1;
        this.position=position;

        // tv_book_title holds the view with id book_title_id2 and tv_book_title2 holds
        // book_title_id, so the title is shown in book_title_id2 and the year in book_title_id.
        holder1.tv_book_title.setText(mData.get(position).getTitle());
        holder1.tv_book_title2.setText(mData.get(position).getAño());


        holder1.cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext,DownActivity.class);

                // All of these fields are set from the same item before startActivity, so after
                // the launch Constant holds that single item's values.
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
        // The count follows mData, so after a search it equals the number of matches.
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
